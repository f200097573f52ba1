/*
 * Scrolling single-selection list of the names of the particle templates in the group selected on
 * the owning ParticleGroupPanel. Other components call refresh to redraw it, and getSelectedIndex
 * exposes the chosen row.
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
 A scrolling list with the particle templates of the selected particle group
 */
class PGGroupTemplateList extends JPanel {
    SimulationGenerator simGen;
    JList pgList;

    ParticleGroupPanel panel;

    public PGGroupTemplateList(SimulationGenerator inputSimGen, ParticleGroupPanel inputPanel) {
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
                    // Selecting a row triggers nothing; the index is only read through
                    // getSelectedIndex.
                    public void valueChanged(ListSelectionEvent event) {
                    }

                }
        );
        add(new JScrollPane(pgList), new Coordinate(0, 0, 8, 7));
        refresh();
    }

    /**
     * Rebuilds the rows from the group's template vector in its order. With no group selected, the
     * list is emptied and the selection cleared. Otherwise the old row stays selected only while
     * it still exists, e.g. row 4 becomes -1 once the group holds just 3 templates.
     */
    public void refresh() {
        ParticleGroupTemplate group = panel.getSelectedGroup();
        int selected = -1;
        Vector vec = new Vector();
        if (group != null) {
            Vector templates = group.getParticleTemplates();
            for (int i = 0; i < templates.size(); i++) {
                ParticleTemplate template = (ParticleTemplate) templates.elementAt(i);
                String str = template.getName();
                vec.add(str);
            }
            selected = pgList.getSelectedIndex();
            if (vec.size() <= selected) selected = -1;
        }
        pgList.setListData(vec);
        pgList.setSelectedIndex(selected);
    }

    public int getSelectedIndex() {
        return pgList.getSelectedIndex();
    }
}
