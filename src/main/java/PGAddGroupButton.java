/*
 * Button that appends an empty particle group to the object template selected on the owning
 * ParticleGroupPanel, then redraws that panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

/**
 Adds a new group to the currently selected object
 */
class PGAddGroupButton extends JButton implements ActionListener {

    ParticleGroupPanel panel;

    public PGAddGroupButton(ParticleGroupPanel input) {
        super("New group");
        panel = input;
        addActionListener(this);
    }

    /**
     * Does nothing when no object is selected; the new group is built from -1 and an empty
     * template vector.
     */
    public void actionPerformed(ActionEvent event) {
        ObjectTemplate objectTemplate = panel.getSelectedObjectTemplate();
        if (objectTemplate == null) return;
        objectTemplate.getParticleGroups().addElement(new ParticleGroupTemplate(-1,new Vector()));
        panel.refresh();
    }
}
