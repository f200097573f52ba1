/*
 * Builds the template editor: a list of templates on one side and fields for name, radius, charge,
 * colour and states placed on a coordinate grid. The panel holds every component, so the list,
 * buttons and state list reach each other through its getters. Components are created before the
 * ParticleTemplateList because that constructor and its listener call those getters. refresh is
 * used after the template vector changes: it rebuilds the names, selects the first template and
 * switches the fields on or off to match.
 */
import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ParticleTemplatePanel extends JPanel {
	SimulationGenerator simGen;

	ParticleTemplateList ptList;
	
	PTNameTextField nameField;
	PTRadiusTextField radVal;
	PTRadiusUnitMenu radUnit;
	PTChargeTextField chargeVal;
	PTChargeUnitMenu chargeUnit;
	ColourSelector colour;
	ParticleTemplateStateList states;
	PTNewStateField newStateName;
	ParticleTemplateAddStateButton addStateButton;
	ParticleTemplateApplyButton applyButton;
	
	public ParticleTemplatePanel(SimulationGenerator s) {
		simGen = s;
		setLayout(new BorderLayout());
	
		JPanel center = new JPanel();
		center.setPreferredSize(new Dimension(800, 200));
		center.setLayout(new CoordinateLayout(new Dimension(25,8), 4,4));
	
		// Create components
		addStateButton = new ParticleTemplateAddStateButton(this);
		// The state list's constructor calls its own refresh, which sees getList() return null
		// here because ptList is not built yet, so it loads nothing.
		states = new ParticleTemplateStateList(simGen, this);
		newStateName = new PTNewStateField();
		nameField = new PTNameTextField();
		radVal = new PTRadiusTextField();
		radUnit = new PTRadiusUnitMenu();
		chargeVal = new PTChargeTextField();
		chargeUnit = new PTChargeUnitMenu();
		colour = new ColourSelector();
		applyButton = new ParticleTemplateApplyButton(this, simGen);
		
		// Build interface
		ptList = new ParticleTemplateList(simGen, center, nameField, applyButton, this);
		// ptList is created only after every field and button exists, since its constructor
		// enables or disables them and refreshes the state list through this panel.
		JList actualList = ptList.getList();

		// The list sits in a scroll pane so a long list of templates can be scrolled.
		center.add(new JScrollPane(actualList), new Coordinate(1,1, 8,6));
		center.add(new JLabel("Particle templates:"), new Coordinate(1,0, 8,1));
		center.add(new NewParticleTemplateButton(simGen, ptList), new Coordinate(1,6, 8,7));
		center.add(new JLabel("Name:"), new Coordinate(9,2, 12,3)); 
		center.add(nameField, new Coordinate(11,2, 16,3));
		center.add(new JLabel("Radius:"), new Coordinate(9,3, 11,4));
		center.add(radVal, new Coordinate(11,3, 13,4));
		center.add(radUnit, new Coordinate(13,3, 16,4));
		center.add(new JLabel("Charge:"), new Coordinate(9,4, 11,5));
		center.add(chargeVal, new Coordinate(11,4, 13,5));
		center.add(chargeUnit, new Coordinate(13,4, 16,5));
		center.add(new JLabel("Colour:"), new Coordinate(9,5, 11,6));
		center.add(colour, new Coordinate(11,5, 16,6));
        center.add(new JLabel("States:"), new Coordinate(17,2, 19,3));
        center.add(states, new Coordinate(17,3, 22,5));
        center.add(newStateName, new Coordinate(17,5, 20,6));
        center.add(addStateButton, new Coordinate(20,5, 22,6));
        center.add(applyButton, new Coordinate(9,6, 16,7));
        
        //add to panel
        add(center, BorderLayout.WEST);
        
	}
	
	public void resetIndex() {
		ptList.getList().setSelectedIndex(-1);
	}
	
	public void refresh() {
		ptList.refresh();
		if (simGen.getParticleTemplates().size() >= 1) {
			// Always moves to the first template, replacing whatever selection ptList.refresh
			// restored, and the listener loads that template into the fields.
			ptList.getList().setSelectedIndex(0);
			nameField.enableField();
			applyButton.setEnabled(true);
			this.getAddStateButton().setEnabled(true);
			getRadField().enableField();
			getRadUnit().enableField();
			getChargeField().enableField();
			getChargeUnit().enableField();
			getColourSelector().enableField();
			// Runs after index 0 is selected, so the state list shows the first template's states.
			getStateList().refresh();
			getNewStateName().enableField();
		} else {
			// With no templates the list is empty and nothing can be selected, so every editing
			// control is switched off.
			nameField.disableField();
			applyButton.setEnabled(false);
			this.getAddStateButton().setEnabled(false);
			getRadField().disableField();
			getRadUnit().disableField();
			getChargeField().disableField();
			getChargeUnit().disableField();
			getColourSelector().disableField();
			getStateList().disableField();
			getNewStateName().disableField();
		}
	}
	
	public ParticleTemplateAddStateButton getAddStateButton() {
		return addStateButton;
	}
	
	/**
	 * Carries the same requirement as getCurrentTemplate: a template must be selected.
	 */
	public ParticleTemplate currentTemplate() {
		return ptList.getCurrentTemplate();
	}
	
	public ParticleTemplateList getList() {
		return ptList;
	}
	
	public SimulationGenerator getSimGen() {
		return simGen;
	}
	
	public PTNameTextField getNameField() {
		return nameField;
	}
	
	public PTRadiusTextField getRadField() {
		return radVal;
	}
	
	public PTRadiusUnitMenu getRadUnit() {
		return radUnit;
	}
	
	public PTChargeTextField getChargeField() {
		return chargeVal;
	}
	
	public PTChargeUnitMenu getChargeUnit() {
		return chargeUnit;
	}
	
	public ColourSelector getColourSelector() {
		return colour;
	}
	
	public ParticleTemplateStateList getStateList() {
		return states;
	}
	
	public PTNewStateField getNewStateName() {
		return newStateName;
	}
}
