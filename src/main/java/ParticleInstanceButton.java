import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

/**
 * This is a push button that will add the selected particle template
 * to the currently selected object template when pressed.
 */

class ParticleInstanceButton extends JButton 
                             implements ActionListener{
    ObjectTemplatePanel panel;
    SimulationGenerator simGen;

    public ParticleInstanceButton (SimulationGenerator sg, 
                                                     ObjectTemplatePanel op){
        super ("Add particle >>>");
	this.panel = op;
	this.simGen = sg;

        addActionListener (this);
    } /* constructor */



    /**
     * -1 means no particle template is selected, so nothing is added.
     */
    public void actionPerformed (ActionEvent ae){
	int index = panel.getSelectedTemplate();
	if(index == -1) return;

	ObjectTemplate otp = panel.getSelectedObjectTemplate();
	if(otp != null){
	    float[] pos = panel.getPos();

	    Vector templates = simGen.getParticleTemplates();
	    otp.addParticle ((ParticleTemplate)templates.elementAt (index), 
			  pos);
	    panel.getParticleList().refresh();
	    // The list is refreshed, then the simulation is rebuilt to show the added particle.
	    simGen.updateSimulation();
	}
    } /* actionPerformed */
}
