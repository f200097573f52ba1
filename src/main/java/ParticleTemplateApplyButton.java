/*
 * Button that copies the panel's edited name, radius, charge and colour into the template selected
 * in the list. It then refreshes the template list and asks the simulation generator to update.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ParticleTemplateApplyButton extends JButton implements ActionListener {
	ParticleTemplatePanel panel;
	SimulationGenerator simGen;
	
	public ParticleTemplateApplyButton(ParticleTemplatePanel inPanel, SimulationGenerator inSimGen) {
		super("Apply Changes");
		panel = inPanel;
		simGen = inSimGen;
		
		addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent event) {
		int selected;
		selected = panel.getList().getList().getSelectedIndex();	//current particle template
		ParticleTemplate template = (ParticleTemplate)panel.getSimGen().getParticleTemplates().elementAt(selected);
		
		template.setName(panel.getNameField().getVal());

		// Each setter recomputes radius from both parts, so after both calls radius is the new
		// value times the new unit whatever the order.
		template.setRadiusVal(panel.getRadField().getVal());
		template.setRadiusUnit(panel.getRadUnit().getUnit());
		
		template.setChargeVal(panel.getChargeField().getVal());
		template.setChargeUnit(panel.getChargeUnit().getUnit());

		template.setColour(panel.getColourSelector().getColour());

		// Rebuilds the displayed names so a renamed template shows its new name.
		panel.getList().refresh();
		simGen.updateSimulation();
	}

}
