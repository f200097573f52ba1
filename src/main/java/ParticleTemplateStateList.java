/*
 * Panel showing the state names of the template selected in the main list, in a two-row scrolling
 * single-selection JList. refresh copies the names from that template's states vector and restores
 * the previous row selection; disableField empties the list.
 */
import CoordinateLayout.Coordinate;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

class ParticleTemplateStateList extends JPanel {
	SimulationGenerator simGen;
	
	JList stateList;
	ParticleTemplatePanel panel;
	
	public ParticleTemplateStateList(SimulationGenerator sG, ParticleTemplatePanel inPanel) {
		simGen = sG;
		panel = inPanel;
		
		stateList = new JList();
		stateList.setVisibleRowCount(2);
		stateList.setFixedCellWidth(150);
		stateList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		stateList.setEnabled(true);
		// Selected rows draw black text on a white background.
		stateList.setSelectionForeground(new Color(0, 0, 0));
		stateList.setSelectionBackground(new Color(255, 255, 255));
		
		add(new JScrollPane(stateList), new Coordinate(0,0, 8,7));
		
		this.refresh();
	}
	
	public void refresh() {
		// getList() is null while ParticleTemplatePanel is still being built, so the refresh from
		// this constructor does nothing.
		if (panel.getList() != null) {
			int selected;
			selected = panel.getList().getList().getSelectedIndex();	//current particle template
			// Needs a selected template; a selected index of -1 makes elementAt throw.
			ParticleTemplate template = (ParticleTemplate)simGen.getParticleTemplates().elementAt(selected);
			Vector states = template.getStates();
	
			//come up with list of names
			Vector names = new Vector();
			// The names go into a new Vector, so the list model does not share the template's own
			// states vector.
			for (int i=0;i<states.size();i++) {
				names.add(states.elementAt(i));
			}
			
			//reset list
			int selected2 = stateList.getSelectedIndex();
			stateList.setListData(names);
			stateList.setSelectedIndex(selected2);
		}
	}
	
	public void disableField() {
		stateList.setListData(new Vector());
	}
	
	public JList getList() {
		return stateList;
	}
}
