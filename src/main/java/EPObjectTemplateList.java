/*
 * Panel listing the names of all object templates held by the simulation generator. Its selection
 * decides which template the electrostatic panel edits. A change of selection makes the state list
 * and both particle-group lists rebuild for the newly selected template.
 */
import CoordinateLayout.Coordinate;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class EPObjectTemplateList extends JPanel {

  SimulationGenerator simGen;
  JList objectList;
  ElectrostaticPanel panel;

  // Constructor

  public EPObjectTemplateList(SimulationGenerator aSimGen,ElectrostaticPanel aPanel) {

    // Remember object creation arguments

    this.simGen = aSimGen;
    this.panel = aPanel;

    // Setup items

    objectList = new JList();
    objectList.setVisibleRowCount(6);
    objectList.setFixedCellWidth(150);
    objectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    objectList.setEnabled(true);
  
    // The dependent lists read the selected template back through the panel, so they must refresh
    // after this list's selection has changed.
    objectList.addListSelectionListener(new ListSelectionListener() { 

      public void valueChanged(ListSelectionEvent e) {
 
        panel.getObjectStateList().refresh();      
        panel.getStartGroupList().refresh();
        panel.getEndGroupList().refresh();
        }

      });

    JScrollPane scrollPane = new JScrollPane(objectList);
    add(scrollPane,new Coordinate(0,0,8,7));

    refresh();
    }

  // Function to refresh contents of menu

  public void refresh() {

    Vector oTs = simGen.getObjectTemplates();
    Vector labs = new Vector();

    // Rebuild list of object templates

    for (int i=0;i<oTs.size();i++) {

      // Labels follow the vector's order, so a list index is also the index into
      // getObjectTemplates.
      labs.add(((ObjectTemplate)oTs.elementAt(i)).getName());
     }

    // Kept by position, not by name. Replacing the data clears the selection and restoring it
    // fires the listener again, so the dependent lists end up rebuilt for the restored template.
    int selection = objectList.getSelectedIndex();
    objectList.setListData(labs);
    objectList.setSelectedIndex(selection);

    return;
    }

  // Function to retrieve selected index

  public int getSelectedIndex() {

    return objectList.getSelectedIndex();
    }

  }
