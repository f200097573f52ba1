/*
 * Button that appends the particle template chosen on the panel to the panel's selected particle
 * group, then redraws the panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

/**
 Adds the selected particle template to the currently selected group
 */
class PGAddTemplateButton extends JButton implements ActionListener {

    ParticleGroupPanel panel;

    public PGAddTemplateButton(ParticleGroupPanel input) {
        super("Add to group >>>");
        panel = input;
        addActionListener(this);
    }

    /**
     * Both selections are required. Nothing checks for an existing entry, so two clicks put the
     * same template object in the group twice.
     */
    public void actionPerformed(ActionEvent event) {
        ParticleTemplate template = panel.getParticleTemplate();
        ParticleGroupTemplate group = panel.getSelectedGroup();
        if ((template == null)||(group == null)) return;
        Vector templates = group.getParticleTemplates();
        templates.addElement(template);
        panel.refresh();
    }
}
