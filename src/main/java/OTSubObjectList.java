/*
 * Shows the names of the sub-objects of the object template chosen in the editor panel. The rows
 * follow the template's own sub-object vector, so their order is the order the sub-objects were
 * added. refresh is called when the chosen template changes or a sub-object is added.
 */
import CoordinateLayout.Coordinate;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 A scrolling list with the sub-objects of the selected object template
 */
class OTSubObjectList extends JPanel {
    SimulationGenerator simGen;
    JList subObjectList;

    ObjectTemplatePanel panel;

    public OTSubObjectList(SimulationGenerator inputSimGen, ObjectTemplatePanel inputPanel) {
        super();
        simGen = inputSimGen;
        panel = inputPanel;
        subObjectList = new JList();
        subObjectList.setVisibleRowCount(6);
        subObjectList.setFixedCellWidth(150);
        subObjectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        subObjectList.setEnabled(true);
        add(new JScrollPane(subObjectList), new Coordinate(0, 0, 8, 7));
        refresh();
    }

    public void refresh() {
        // With no template chosen the list is emptied.
        ObjectTemplate template = panel.getSelectedObjectTemplate();
        Vector vec = new Vector();
        if (template != null) {
            // Sub-objects of sub-objects are listed too, after the one that brought them.
            Vector subObjects = template.getSubObjects();
            // A template added twice appears twice, once for each copy.
            for (int i = 0; i < subObjects.size(); i++) {
                vec.add(((ObjectTemplate) subObjects.elementAt(i)).getName());
            }
        }
        // Nothing is kept selected; the list only displays.
        subObjectList.setListData(vec);
    }
}
