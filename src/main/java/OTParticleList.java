/*
 * Shows the particles of the object template chosen in the editor panel, one row each, as the
 * particle's index and its particle template's name. refresh rebuilds the rows from that template
 * and is called when the chosen template changes. The list is display only; nothing reads its
 * selection here.
 */
import CoordinateLayout.Coordinate;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 A scrolling list with the particles of the selected object template
 */
class OTParticleList extends JPanel {
    SimulationGenerator simGen;
    JList particleList;

    ObjectTemplatePanel panel;

    public OTParticleList(SimulationGenerator inputSimGen, ObjectTemplatePanel inputPanel) {
        super();
        simGen = inputSimGen;
        panel = inputPanel;
        particleList = new JList();
        particleList.setVisibleRowCount(6);
        particleList.setFixedCellWidth(150);
        particleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        particleList.setEnabled(true);
        add(new JScrollPane(particleList), new Coordinate(0, 0, 8, 7));
        refresh();
    }

    public void refresh() {
        // With no template chosen the rows are cleared rather than left showing the last
        // template's particles.
        ObjectTemplate template = panel.getSelectedObjectTemplate();
        Vector vec = new Vector();
        if (template != null) {
            Vector particles = template.getParticleTemplates();
            for (int i = 0; i < particles.size(); i++) {
                // Numbered by particle index, which the template's particle nodes refer to.
                vec.add(i + ": " + ((ParticleTemplate) particles.elementAt(i)).getName());
            }
        }
        // A particle added twice from the same template shows as two rows with different indexes,
        // for example "0: Bead" and "1: Bead".
        particleList.setListData(vec);
    }
}
