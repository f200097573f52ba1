/*
 * Lists the names of all of the generator's object templates and lets one be chosen as the
 * template to edit. Choosing one refreshes the panel's particle and sub-object lists, which read
 * the choice back through the panel. refresh rebuilds the names from the generator and tries to
 * keep the same row selected.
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
class OTObjectTemplateList extends JPanel {
    SimulationGenerator simGen;
    JList objectList;

    ObjectTemplatePanel panel;

    public OTObjectTemplateList(SimulationGenerator inputSimGen, ObjectTemplatePanel inputPanel) {
        super();
        simGen = inputSimGen;
        panel = inputPanel;
        objectList = new JList();
        objectList.setVisibleRowCount(6);
        objectList.setFixedCellWidth(150);
        objectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        objectList.setEnabled(true);
        // The listener runs on every selection change, including the ones refresh itself causes.
        objectList.addListSelectionListener(
                new ListSelectionListener() {
                    // The particle and sub-object lists show the contents of the selected template.
                    public void valueChanged(ListSelectionEvent event) {
                        panel.getParticleList().refresh();
                        panel.getSubObjectList().refresh();
                    }

                }
        );
        add(new JScrollPane(objectList), new Coordinate(0, 0, 8, 7));
        // Filled once here; after that the list only changes when refresh is called.
        refresh();
    }

    public void refresh() {
        Vector objectVec = simGen.getObjectTemplates();
        Vector vec = new Vector();
        for (int i = 0; i < objectVec.size(); i++) {
            ObjectTemplate template = (ObjectTemplate) objectVec.elementAt(i);
            String str = template.getName();
            vec.add(str);
        }
        // setListData drops the selection, so the index is read first and set again. New templates
        // are appended, so with template 1 chosen and a third one added, index 1 still picks the
        // same template.
        int i = objectList.getSelectedIndex();
        objectList.setListData(vec);
        objectList.setSelectedIndex(i);
    }

    /**
     * -1 when no template is chosen.
     */
    public int getSelectedIndex() {
        return objectList.getSelectedIndex();
    }
}
