/*
 * Lists all object templates in the generator, for choosing one to add as a sub-object of the
 * template being edited. refresh rebuilds the names and keeps the chosen row when it still exists.
 * The template being edited is offered as well.
 */
import CoordinateLayout.Coordinate;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 A scrolling list with the object templates in simGen available to add as sub-objects
 */
class OTSubObjectTemplateList extends JPanel {
    SimulationGenerator simGen;
    JList objectList;

    ObjectTemplatePanel panel;

    public OTSubObjectTemplateList(SimulationGenerator inputSimGen, ObjectTemplatePanel inputPanel) {
        super();
        simGen = inputSimGen;
        panel = inputPanel;
        objectList = new JList();
        objectList.setVisibleRowCount(6);
        objectList.setFixedCellWidth(150);
        objectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        objectList.setEnabled(true);
        add(new JScrollPane(objectList), new Coordinate(0, 0, 8, 7));
        refresh();
    }

    public void refresh() {
        // The template being edited is included. addObject counts its sizes before copying, so
        // adding a template to itself copies it once.
        Vector objectVec = simGen.getObjectTemplates();
        Vector vec = new Vector();
        for (int i = 0; i < objectVec.size(); i++) {
            ObjectTemplate template = (ObjectTemplate) objectVec.elementAt(i);
            String str = template.getName();
            vec.add(str);
        }
        int selected = objectList.getSelectedIndex();
        // Same bound as the particle template list: with three names and row 3 chosen, 3 is not
        // below 3, so the choice is cleared.
        if (vec.size() <= selected) selected = -1;
        objectList.setListData(vec);
        objectList.setSelectedIndex(selected);
    }

    /**
     * -1 when nothing is chosen; a caller must check it before indexing the templates.
     */
    public int getSelectedIndex() {
        return objectList.getSelectedIndex();
    }
}
