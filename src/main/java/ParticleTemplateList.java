/*
 * Wraps a single-selection JList of template names taken from the generator's template vector, and
 * drives the panel's editing fields from that selection. Selecting a template loads its name,
 * radius, charge, units and colour into the fields and enables them; losing the selection disables
 * them all and empties the state list. List positions match template vector indexes because
 * refresh builds the names in vector order. The constructor calls the panel's getters, so the
 * panel's fields and buttons must exist before this object is built.
 */
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ParticleTemplateList {
	SimulationGenerator simGen;
	
	JPanel panel;
	JList templateList;
	
	PTNameTextField name;
	ParticleTemplateApplyButton applyButton;
	
	ParticleTemplatePanel main;
	
	public ParticleTemplateList(SimulationGenerator inSimGen, JPanel inPanel, PTNameTextField inName, ParticleTemplateApplyButton inApply, ParticleTemplatePanel inMain) {
		simGen = inSimGen;
		panel = inPanel;
		name = inName;
		applyButton = inApply;
		main = inMain;
		
		templateList = new JList();
		templateList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Sets the initial enabled state before the selection listener is attached; with no
		// templates every field starts disabled.
		if (simGen.getParticleTemplates().size() >= 1) {
			name.enableField();
			applyButton.setEnabled(true);
			main.getAddStateButton().setEnabled(true);
			main.getRadField().enableField();
			main.getRadUnit().enableField();
			main.getChargeField().enableField();
			main.getChargeUnit().enableField();
			main.getColourSelector().enableField();
			main.getStateList().refresh();
			main.getNewStateName().enableField();
		} else {
			name.disableField();
			applyButton.setEnabled(false);
			main.getAddStateButton().setEnabled(false);
			main.getRadField().disableField();
			main.getRadUnit().disableField();
			main.getChargeField().disableField();
			main.getChargeUnit().disableField();
			main.getColourSelector().disableField();
			main.getStateList().disableField();
			main.getNewStateName().disableField();
		}
				
		
		//set action for selection
		templateList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent ev) {
				int index = templateList.getSelectedIndex();
				if (simGen.getParticleTemplates().size() <= index) index = -1;	//index past the templates counts as no selection
				if (index == -1) {
					name.disableField();
					applyButton.setEnabled(false);
					main.getAddStateButton().setEnabled(false);
					main.getRadField().disableField();
					main.getRadUnit().disableField();
					main.getChargeField().disableField();
					main.getChargeUnit().disableField();
					main.getColourSelector().disableField();
					main.getStateList().disableField();
					main.getNewStateName().disableField();
				} else {
					// The list index is used directly as the template vector index.
					ParticleTemplate template = (ParticleTemplate)simGen.getParticleTemplates().elementAt(index);
					
					name.setVal(template.getName());
					name.enableField();
					
					applyButton.setEnabled(true);
					
					main.getAddStateButton().setEnabled(true);
					
					main.getRadField().setVal(template.getRadiusVal());
					main.getRadField().enableField();
					
					main.getRadUnit().setUnit(template.getRadiusUnit());
					main.getRadUnit().enableField();
					
					main.getChargeField().setVal(template.getChargeVal());
					main.getChargeField().enableField();

					main.getChargeUnit().setUnit(template.getChargeUnit());
					main.getChargeUnit().enableField();

					main.getColourSelector().setColour(template.getColour());
					main.getColourSelector().enableField();
					
					main.getNewStateName().enableField();
					// The state list reads the selected index itself, so it is refreshed only
					// after the selection is in place.
					main.getStateList().refresh();
					
				}
			}
		});
		
		
		this.refresh();
		// Selected only once the list is filled, so the listener fills the fields from the first
		// template; with no templates the list is empty and this does nothing.
		templateList.setSelectedIndex(0);
	}
	
	/**
	 * setListData drops the current selection, so the old index is saved first and reapplied
	 * afterwards; reselecting fires the listener again, which reloads the fields from the template
	 * at that index.
	 */
	public void refresh() {
		//come up with list of names
		Vector v = simGen.getParticleTemplates();
		Vector names = new Vector();
		for (int i=0;i<v.size();i++) {
			names.add(((ParticleTemplate)v.elementAt(i)).getName());
		}
		
		//reset list
		int selected = templateList.getSelectedIndex();
		templateList.setListData(names);
		templateList.setSelectedIndex(selected);
	}
	
	public JList getList() {
		return templateList;
	}
	
	/**
	 * Needs a selection, because a selected index of -1 makes elementAt throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public ParticleTemplate getCurrentTemplate() {
		return (ParticleTemplate)simGen.getParticleTemplates().elementAt(templateList.getSelectedIndex());
	}
}
