/*
 * Scrolling single-selection list of every particle template name held by the SimulationGenerator;
 * refresh redraws it, and getSelectedIndex exposes the chosen row.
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
 A scrolling list with the particle templates in simGen available to edit
 */
class PGParticleTemplateList extends JPanel {
    SimulationGenerator simGen;
    JList pgList;

    ParticleGroupPanel panel;

    public PGParticleTemplateList(SimulationGenerator inputSimGen, ParticleGroupPanel inputPanel) {
        super();
        simGen = inputSimGen;
        panel = inputPanel;
        pgList = new JList();
        pgList.setVisibleRowCount(6);
        pgList.setFixedCellWidth(150);
        pgList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        pgList.setEnabled(true);
        pgList.setSelectedIndex(-1);
        pgList.addListSelectionListener(
                new ListSelectionListener() {
                    // Selecting a row has no effect of its own; the index is only read when asked
                    // for.
                    public void valueChanged(ListSelectionEvent event) {
                    }

                }
        );
        add(new JScrollPane(pgList), new Coordinate(0, 0, 8, 7));
        refresh();
    }

    /**
     * Row order matches simGen's particle template vector, so a row number doubles as the vector
     * index. The earlier selection is kept only if that row still exists, e.g. row 2 survives a
     * list of 3 but becomes -1 once only 2 remain.
     */
    public void refresh() {
        Vector templateVec = simGen.getParticleTemplates();
        Vector vec = new Vector();
        for (int i = 0; i < templateVec.size(); i++) {
            ParticleTemplate template = (ParticleTemplate) templateVec.elementAt(i);
            String str = template.getName();
            vec.add(str);
        }
        int selected = pgList.getSelectedIndex();
        if (vec.size() <= selected) selected = -1;
        pgList.setListData(vec);
        pgList.setSelectedIndex(selected);
    }

    public int getSelectedIndex() {
        return pgList.getSelectedIndex();
    }
}
