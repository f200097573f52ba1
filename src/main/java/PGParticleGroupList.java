/*
 * Scrolling single-selection list of the particle groups in the object template selected on the
 * owning panel; a new selection makes the panel's group template list redraw.
 */
import CoordinateLayout.Coordinate;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 A scrolling list to select particle groups from an ObjectTemplate available to edit
 */
class PGParticleGroupList extends JPanel {
    SimulationGenerator simGen;
    JList pgList;

    ParticleGroupPanel panel;

    public PGParticleGroupList(SimulationGenerator inputSimGen, ParticleGroupPanel inputPanel) {
        super();
        simGen = inputSimGen;
        panel = inputPanel;
        pgList = new JList();
        pgList.setVisibleRowCount(6);
        pgList.setFixedCellWidth(150);
        pgList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        pgList.setEnabled(true);
        pgList.addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent event) {
                        panel.getGroupTemplates().refresh();
                    }

                }
        );
        add(new JScrollPane(pgList), new Coordinate(0, 0, 8, 7));
        refresh();
    }

    /**
     * Groups are shown by position, numbered from 1, so the group at index 0 appears as Group 1.
     * The selected index is read before the data is replaced and reapplied afterwards. With no
     * selected object, the list is emptied.
     */
    public void refresh() {
        ObjectTemplate template = panel.getSelectedObjectTemplate();
        int selected = pgList.getSelectedIndex();

        Vector vec = new Vector();
        if (template != null) {
            Vector groups = template.getParticleGroups();
            for (int i = 0; i < groups.size(); i++) {
                vec.add("Group " + (i + 1));
            }
        }
        pgList.setListData(vec);
        pgList.setSelectedIndex(selected);
    }

    public int getSelectedIndex() {
        return pgList.getSelectedIndex();
    }
}
