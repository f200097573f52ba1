/*
 * Lays out a four-column editor for object templates, their particle groups, particle templates
 * and the templates inside the selected group. Each list gets both the simulation generator and
 * this panel, so it can read the shared data and query the other lists' selections through the
 * getters here. refresh pushes a redraw to all four lists after any edit. The selection getters
 * turn list indices into entries of the generator's vectors, returning null when there is nothing
 * usable to return.
 */
import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Constructs a panel whose sole purpose is to provide structure and listeners
 * for organising the simulation.
 */

public class ParticleGroupPanel extends JPanel{
    SimulationGenerator simGen;
    PGObjectTemplateList objectTemplates;
    PGParticleGroupList particleGroups;
    PGAddGroupButton addGroupButton;
    PGParticleTemplateList templateList;
    PGGroupTemplateList groupTemplates;
    PGAddTemplateButton addTemplateButton;

    public ParticleGroupPanel (SimulationGenerator sg){
	this.simGen = sg;

	/* Organise the data display and manipulation: */
	setLayout (new BorderLayout());
	JPanel paramTemplatePanel = new JPanel();
	// The 200-pixel preferred height is split among the grid rows of the layout set just below.
	paramTemplatePanel.setPreferredSize (new Dimension (800, 200));
	// The CoordinateLayout grid here matches the Coordinate corners used below, which split the
	// panel into four 8-column bands.
	paramTemplatePanel.setLayout (new CoordinateLayout (new Dimension (33, 32), 4, 4));

	// Each column repeats the same vertical pattern: a label on top, the list below it, and in two
	// columns an add button under the list.
	objectTemplates = new PGObjectTemplateList (this.simGen, this);
	paramTemplatePanel.add (new JLabel ("Object templates:"),
				new Coordinate (1, 1, 8, 4));
	paramTemplatePanel.add (objectTemplates,
				new Coordinate (1, 4, 8, 26));

	particleGroups = new PGParticleGroupList (this.simGen, this);
	paramTemplatePanel.add (new JLabel ("Particle groups:"),
				new Coordinate (9, 1, 16, 4));
	paramTemplatePanel.add (particleGroups,
				new Coordinate (9, 4, 16, 26));
	addGroupButton = new PGAddGroupButton (this);
	paramTemplatePanel.add (addGroupButton,
				new Coordinate (9, 27, 16, 31));

	templateList = new PGParticleTemplateList (this.simGen, this);
	paramTemplatePanel.add (new JLabel ("Particle templates:"),
				new Coordinate (17, 1, 24, 4));
	paramTemplatePanel.add (templateList,
				new Coordinate (17, 4, 24, 26));
	addTemplateButton = new PGAddTemplateButton (this);
	paramTemplatePanel.add (addTemplateButton, 
				new Coordinate (17, 27, 24, 31));

	groupTemplates = new PGGroupTemplateList (this.simGen, this);
	paramTemplatePanel.add (new JLabel ("Templates in selected group:"),
				new Coordinate (25, 1, 32, 4));
	paramTemplatePanel.add (groupTemplates,
				new Coordinate (25, 4, 32, 26));
	// Placed at WEST, so the panel keeps its preferred width instead of being stretched across the
	// centre region.
	this.add (paramTemplatePanel, BorderLayout.WEST);
    } /* constructor */



    /**
     * Called after any change to the generator's data so that every list shows the current
     * contents.
     */
    public void refresh(){
	objectTemplates.refresh();
	particleGroups.refresh();
	templateList.refresh();
	groupTemplates.refresh();
    } /* refresh */



    public ObjectTemplate getSelectedObjectTemplate(){
	int objIndex = objectTemplates.getSelectedIndex();
	if(objIndex == -1) return null;
	// The list's index can run past the generator's vector if the two drift apart; that case is
	// treated as no selection.
	if(simGen.getObjectTemplates().size() <= objIndex){
	    return null;
	} else {
	    return (ObjectTemplate) simGen.getObjectTemplates().
		elementAt (objIndex);
	}
    } /* getSelectedObjectTemplate */



    /**
     * Depends on two selections: the group index is only meaningful within the object template
     * picked in the first column.
     */
    public ParticleGroupTemplate getSelectedGroup(){
	ObjectTemplate template = getSelectedObjectTemplate();
	if(template == null){
	    return null;
	} else {
	    int gpIndex = particleGroups.getSelectedIndex();
	    if(gpIndex == -1){
		return null;
	    } else if(template.getParticleGroups().size() <= gpIndex){
		return null;
	    } else {
		return (ParticleGroupTemplate) template.getParticleGroups().
		    elementAt (gpIndex);
	    }
	}
    } /* getSelectedGroup */



    /**
     * Returns null when nothing is selected or the generator holds no particle templates;
     * otherwise the list index is used as an index into the generator's vector.
     */
    public ParticleTemplate getParticleTemplate(){
	Vector particleTemplates = this.simGen.getParticleTemplates();
	int ptIndex = templateList.getSelectedIndex();
	if(ptIndex == -1) return null;
	if(particleTemplates.size() != 0){
	    return (ParticleTemplate) particleTemplates.elementAt (ptIndex);
	} else return null;
    } /* getParticleTemplate */



    /**
     * Exposed so the button and list components can read or refresh the other columns.
     */
    public PGParticleGroupList getParticleGroups(){
	return particleGroups;
    } /* getParticleGroups */



    public PGObjectTemplateList getObjectTemplates(){
	return objectTemplates;
    } /* getObjectTemplates */



    PGParticleTemplateList getTemplateList(){
	return templateList;
    } /* getTemplateList */



    PGGroupTemplateList getGroupTemplates(){
	return groupTemplates;
    } /* getGroupTemplates */



    public SimulationGenerator getSimGen(){
	return simGen;
    } /* getSimGen */
}
