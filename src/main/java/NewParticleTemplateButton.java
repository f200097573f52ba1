import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class NewParticleTemplateButton extends JButton implements ActionListener {
	SimulationGenerator simGen;
	ParticleTemplateList list;
	
	public NewParticleTemplateButton(SimulationGenerator s, ParticleTemplateList l) {
		super("New template");
		simGen = s;
		list = l;
		
		addActionListener(this);
	}
	
	/**
	 * The new template registers itself in the generator's list; selecting it fills and enables
	 * the editing fields.
	 */
	public void actionPerformed(ActionEvent ev) {
		new ParticleTemplate(simGen.getParticleTemplates());
		// Refreshed first, so the last index exists in the list before it is selected.
		list.refresh();
		// Selects the last entry, where the new template is expected.
		list.getList().setSelectedIndex(simGen.getParticleTemplates().size() - 1);
	}
}
