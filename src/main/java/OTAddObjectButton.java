/*
 * When clicked, adds an object template named from the editor panel's name field to the
 * generator's list, refreshes the panel's lists and clears the field for the next name.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class OTAddObjectButton extends JButton implements ActionListener {
	ObjectTemplatePanel panel;
	
	public OTAddObjectButton(ObjectTemplatePanel inPanel) {
		super("Add");
		
		panel = inPanel;
		
		addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent ev) {
		String newName = panel.getNewObjectName().getVal();
		
		// An empty name adds nothing, so no "Untitled" template is made.
		if (!newName.equals("")) {
			// The new template registers itself in the generator's list.
			ObjectTemplate template = new ObjectTemplate(panel.getSimGen().getObjectTemplates());
			template.setName(newName);
			panel.refresh();
			panel.getNewObjectName().setVal("");
		}
	}
	
}
