/*
 * Button labelled Add that appends the typed state name to the states of the template selected in
 * the panel's list, then refreshes the state list and clears the entry field. An empty name
 * changes nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ParticleTemplateAddStateButton extends JButton implements ActionListener {
	ParticleTemplatePanel panel;
	
	public ParticleTemplateAddStateButton(ParticleTemplatePanel inPanel) {
		super("Add");
		
		panel = inPanel;
		
		addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent ev) {
		int selected;
		selected = panel.getList().getList().getSelectedIndex();	//current particle template
		// Needs a selected template, because elementAt(-1) throws; the list disables this button
		// when nothing is selected.
		ParticleTemplate template = (ParticleTemplate)panel.getSimGen().getParticleTemplates().elementAt(selected);
		
		String newState = panel.getNewStateName().getVal();
		
		if (!newState.equals("")) {
			template.getStates().addElement(newState);
			panel.getStateList().refresh();
			panel.getNewStateName().setVal("");
		}
	}
	
}
