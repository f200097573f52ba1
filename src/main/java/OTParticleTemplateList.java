/*
 * Lists the names of all particle templates in the generator, for choosing the one to add as a
 * particle. refresh rebuilds the names and keeps the chosen row when it still exists.
 * getSelectedIndex is how the panel learns which template to use.
 */
import CoordinateLayout.Coordinate;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 A scrolling list with the particle templates in simGen available to add as particles
 */
class OTParticleTemplateList extends JPanel {
    SimulationGenerator simGen;
    JList ptList;

    ObjectTemplatePanel panel;

    public OTParticleTemplateList(SimulationGenerator inputSimGen, ObjectTemplatePanel inputPanel) {
        super();
        simGen = inputSimGen;
        panel = inputPanel;
        ptList = new JList();
        ptList.setVisibleRowCount(6);
        ptList.setFixedCellWidth(150);
        ptList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ptList.setEnabled(true);
        add(new JScrollPane(ptList), new Coordinate(0, 0, 8, 7));
        refresh();
    }

    public void refresh() {
        Vector templateVec = simGen.getParticleTemplates();
        Vector vec = new Vector();
        for (int i = 0; i < templateVec.size(); i++) {
            ParticleTemplate template = (ParticleTemplate) templateVec.elementAt(i);
            String str = template.getName();
            vec.add(str);
        }
        int selected = ptList.getSelectedIndex();
        // A row past the new end cannot be chosen again. For example, with row 2 chosen and only
        // two names left, 2 is not below 2, so the choice becomes -1.
        if (vec.size() <= selected) selected = -1;
        ptList.setListData(vec);
        // setListData has already cleared the selection, so -1 leaves nothing chosen.
        ptList.setSelectedIndex(selected);
    }

    public int getSelectedIndex() {
        return ptList.getSelectedIndex();
    }
}
