/*
 * Scrolling single-selection list of every object template name in the SimulationGenerator.
 * Changing its selection makes the owning panel redraw its group list, its particle template list
 * and its group template list, in that order.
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
 A scrolling list with the object templates in simGen available to edit
 */
class PGObjectTemplateList extends JPanel {
    SimulationGenerator simGen;
    JList objectList;

    ParticleGroupPanel panel;

    public PGObjectTemplateList(SimulationGenerator inputSimGen, ParticleGroupPanel inputPanel) {
        super();
        simGen = inputSimGen;
        panel = inputPanel;
        objectList = new JList();
        objectList.setVisibleRowCount(6);
        objectList.setFixedCellWidth(150);
        objectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        objectList.setEnabled(true);
        objectList.addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent event) {
                        // The group list comes first because its refresh reads the newly selected
                        // object template from the panel.
                        panel.getParticleGroups().refresh();
                        panel.getTemplateList().refresh();
                        panel.getGroupTemplates().refresh();
                    }

                }
        );
        add(new JScrollPane(objectList), new Coordinate(0, 0, 8, 7));
        refresh();
    }

    /**
     * Rows follow simGen's object template vector by position, so a row number is also the vector
     * index. The old selection index is reapplied after the data is replaced. Replacing the data
     * and reselecting both change the selection, so a refresh can also run the listener above and
     * redraw the three dependent lists.
     */
    public void refresh() {
        Vector objectVec = simGen.getObjectTemplates();
        Vector vec = new Vector();
        for (int i = 0; i < objectVec.size(); i++) {
            ObjectTemplate template = (ObjectTemplate) objectVec.elementAt(i);
            String str = template.getName();
            vec.add(str);
        }
        int i = objectList.getSelectedIndex();
        objectList.setListData(vec);
        objectList.setSelectedIndex(i);
    }

    public int getSelectedIndex() {
        return objectList.getSelectedIndex();
    }
}
