/*
 * Panel with a single-selection list showing the states of the template currently selected in the
 * electrostatic panel. refresh rebuilds the list from that template and keeps the previous
 * selection by position, and getSelectedIndex passes the chosen state index to the link buttons.
 */
import CoordinateLayout.Coordinate;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class EPObjectStateList extends JPanel {

  SimulationGenerator simGen;

  JList stateList;

  ElectrostaticPanel panel;

  // Constructor

  public EPObjectStateList(SimulationGenerator aSimGen,ElectrostaticPanel aPanel) {

    // Remember object creation arguments

    this.simGen = aSimGen;
    this.panel = aPanel;

    stateList = new JList();
    stateList.setVisibleRowCount(6);
    stateList.setFixedCellWidth(150);
    stateList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    stateList.setEnabled(true);

    // Selecting a state triggers nothing here; the buttons read the selection only when clicked.
    stateList.addListSelectionListener(new ListSelectionListener() {

      // Implements ListSelectionListener interface

      public void valueChanged(ListSelectionEvent e) {

        return;
        }

      });

    JScrollPane scrollPane = new JScrollPane(stateList);
    add(scrollPane,new Coordinate(0,0,8,7));

    refresh();
    }

  // Function to refresh contents of menu

  public void refresh() {

    // Retrieve selected template

    ObjectTemplate oT = panel.getSelectedObjectTemplate();

    // Saved before setListData, because replacing the data clears the selection.
    int selection = stateList.getSelectedIndex();

    Vector items = new Vector();

    // Rebuild list of states

    if (oT!=null) {

      Vector states = oT.getStates();

      for (int i=0;i<states.size();i++) {

        // Labels start at 1, while the index returned by getSelectedIndex starts at 0, so "State
        // 1" is index 0.
        items.add("State "+(i+1));
        }

      }

    stateList.setListData(items);
    // If the old index is beyond the new list's length, JList ignores it and nothing stays
    // selected.
    stateList.setSelectedIndex(selection);

    return;
    }

  // Function to retrieve selected index

  public int getSelectedIndex() {

    return stateList.getSelectedIndex();
    }

  }
