/*
 * On a click, adds the object template picked in the panel's sub-object list to the selected
 * object template, at the panel's position offset. It then refreshes that list and the simulation.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class SubObjectInstanceButton extends JButton implements ActionListener {
    
    ObjectTemplatePanel panel;
    SimulationGenerator simGen;

    public SubObjectInstanceButton(SimulationGenerator simGen, ObjectTemplatePanel panel) {
	super("Add sub-object >>>");
	this.panel = panel;
	this.simGen = simGen;
	addActionListener(this);
    }

    public void actionPerformed(ActionEvent event) {
	int val = panel.getSelectedSubObjectTemplate();
	// Nothing happens if the sub-object index is -1 or no target template is selected. val indexes
	// simGen.getObjectTemplates().
	if (val != -1) {
	    ObjectTemplate template = panel.getSelectedObjectTemplate();
	    if (template != null) {
		float[] offset = panel.getPos();
		template.addObject((ObjectTemplate) simGen.getObjectTemplates().elementAt(val), offset);
		panel.getSubObjectList().refresh();
		simGen.updateSimulation();
	    }
	}
    }
}
