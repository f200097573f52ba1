/*
 * Panel listing the particle groups of the template selected in the electrostatic panel. The panel
 * builds two of these, one for the start group and one for the end group of a link. The selected
 * index is used directly as the group index given to the template.
 */
import CoordinateLayout.Coordinate;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class EPParticleGroupList extends JPanel {

  SimulationGenerator simGen;

  JList pgList;

  ElectrostaticPanel panel;

  // Constructor

  public EPParticleGroupList (SimulationGenerator aSimGen,ElectrostaticPanel aPanel) {

    // Remember object creation arguments

    this.simGen = aSimGen;
    this.panel = aPanel;

    pgList = new JList();
    pgList.setVisibleRowCount(3);
    pgList.setFixedCellWidth(150);
    pgList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    pgList.setEnabled(true);
    // On the still-empty list this leaves nothing selected.
    pgList.setSelectedIndex(-1);

    pgList.addListSelectionListener(new ListSelectionListener() {

      // Implements ListSelectionListener interface

      public void valueChanged(ListSelectionEvent e) {

        // No action on selection; the link buttons read the index only when pressed.
        return;
        }

      });

    JScrollPane scrollPane = new JScrollPane(pgList);
    add(scrollPane,new Coordinate(0,0,8,7));

    refresh();
    }

  // Function to refresh contents of menu

  public void refresh() {

    // Retrieve selected template

    ObjectTemplate oT = panel.getSelectedObjectTemplate();

    // Saved before setListData clears it, then restored by position below; an index that no longer
    // fits leaves nothing selected.
    int selection = pgList.getSelectedIndex();

    Vector items = new Vector();

    // Rebuild list of particle groups

    if (oT!=null) {

      Vector pGs = oT.getParticleGroups();

      for (int i=0;i<pGs.size();i++) {

        // Labels start at 0, so "Group 2" is index 2, the same index passed to addElectrostatic,
        // addCollision or addConnection.
        items.add("Group "+i);
        }

      }

    pgList.setListData(items);
    pgList.setSelectedIndex(selection);

    return;
    }

  // Function to retrieve selected index

  public int getSelectedIndex() {

    return pgList.getSelectedIndex();
    }

  }
