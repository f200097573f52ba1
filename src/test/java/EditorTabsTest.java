/*
 * Works each editor tab (particle templates, object templates, particle groups, electrostatics,
 * simulation) through its buttons and lists on a generator with one particle template and one
 * two-particle object template. Each test builds one panel and checks the templates and the
 * simulation group it changes. Lists refresh after a click and can drop their selection, so tests
 * choose rows again before the next click.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Vector;

import javax.media.j3d.TransformGroup;
import javax.swing.JButton;

import org.junit.Before;
import org.junit.Test;

/**
 * The editor tabs, each through its own buttons and lists, on one generator as Simulator joins
 * them.
 */
public class EditorTabsTest {

    SimulationGenerator simGen;
    ParticleTemplate bead;
    ObjectTemplate pair;

    /** An empty simulation with one particle template and a two-particle object template. */
    @Before
    public void setUp() {
	// An empty scene and no arguments give a generator with no templates until setUp adds them.
	simGen = new SimulationGenerator(new TransformGroup(), new String[0]);
	bead = new ParticleTemplate(simGen.getParticleTemplates());
	bead.setName("Bead");
	pair = new ObjectTemplate(simGen.getObjectTemplates());
	pair.setName("Pair");
	pair.addParticle(bead, new float[]{0, 0, 0});
	// The second bead sits 4 nm along x from the first, so each is its own node and the pair has
	// two groups.
	pair.addParticle(bead, new float[]{4 * Sim.NANO, 0, 0});
    }

    @Test
    public void particleTemplatesTabMakesEditsAndAddsStates() {
	ParticleTemplatePanel panel = new ParticleTemplatePanel(simGen);
	// Built with a template, the tab shows the first one, ready to edit.
	assertEquals(0, panel.getList().getList().getSelectedIndex());
	assertEquals("Bead", panel.getNameField().getText());
	((JButton) Sim.find(panel, NewParticleTemplateButton.class)).doClick();
	assertEquals(2, simGen.getParticleTemplates().size());
	assertEquals(1, panel.getList().getList().getSelectedIndex());
	assertTrue(panel.getNameField().isEnabled());
	ParticleTemplate made = panel.currentTemplate();
	assertEquals("Untitled", panel.getNameField().getText());

	Sim.type(panel.getNameField(), "Tau");
	Sim.type(panel.getRadField(), "3");
	// 3 in micrometres becomes 3e-6 m after apply.
	panel.getRadUnit().setSelectedItem("Micrometres");
	// Disabling and enabling a unit menu keeps its unit.
	panel.getRadUnit().disableField();
	panel.getRadUnit().enableField();
	Sim.type(panel.getChargeField(), "-2");
	// -2 in attocoulombs becomes -2e-18 C.
	panel.getChargeUnit().setSelectedItem("Attocoloumbs");
	panel.getColourSelector().setColour(Color.red);
	SimulationGroup old = simGen.getSimulationGroup();
	// Apply writes every field into the template and rebuilds the simulation group, as the next
	// checks show.
	panel.applyButton.doClick();
	assertEquals("Tau", made.getName());
	assertEquals(3e-6f, made.getRadius(), 1e-12f);
	assertEquals(-2e-18f, made.getCharge(), 1e-24f);
	assertEquals(Color.red, made.getColour());
	assertEquals("Tau", panel.getList().getList().getModel().getElementAt(1));
	assertNotEquals(old, simGen.getSimulationGroup());

	panel.getNewStateName().setText("Bound");
	panel.getAddStateButton().doClick();
	panel.getNewStateName().setText("");
	// A click with an empty name adds no state. The template starts with one state, so one named
	// state makes two.
	panel.getAddStateButton().doClick();
	assertEquals(2, made.getStates().size());
	assertEquals("Bound", made.getStates().elementAt(1));
	assertEquals(2, panel.getStateList().getList().getModel().getSize());
    }

    @Test
    public void objectTemplatesTabMakesTemplatesAndAddsParticlesAndSubObjects() {
	ObjectTemplatePanel panel = new ObjectTemplatePanel(simGen);
	panel.getNewObjectName().setText("Chain");
	panel.addObjectButton.doClick();
	// The first click clears the name field, so the second click adds nothing and only Pair and
	// Chain remain.
	panel.addObjectButton.doClick();
	assertEquals(2, simGen.getObjectTemplates().size());
	ObjectTemplate chain = (ObjectTemplate) simGen.getObjectTemplates().elementAt(1);
	assertEquals("Chain", chain.getName());
	assertEquals("Chain", panel.subObjTemplates.objectList.getModel().getElementAt(1));

	panel.objectTemplates.objectList.setSelectedIndex(1);
	panel.templates.ptList.setSelectedIndex(0);
	// optf[1] is the y coordinate, so Bead is placed 5 µm up once the unit is set.
	Sim.type(panel.optf[1], "5");
	panel.opum[1].setSelectedItem("Micrometres");
	panel.opum[1].disableField();
	panel.opum[1].enableField();
	panel.getInstanceButton().doClick();
	assertEquals(1, chain.getParticleTemplates().size());
	assertEquals(5e-6f, ((float[]) chain.particlePositions.elementAt(0))[1], 1e-12f);
	assertEquals("0: Bead", panel.particles.particleList.getModel().getElementAt(0));

	panel.subObjTemplates.objectList.setSelectedIndex(0);
	// Adding Pair as a sub-object copies its two particles after Chain's one, making three.
	panel.getSOInstanceButton().doClick();
	assertEquals(3, chain.getParticleTemplates().size());
	assertSame(pair, chain.getSubObjects().elementAt(0));
	assertEquals("Pair", panel.subObjectList.subObjectList.getModel().getElementAt(0));
	// Choosing another template shows its own particles.
	panel.objectTemplates.objectList.setSelectedIndex(0);
	assertEquals(2, panel.particles.particleList.getModel().getSize());
	assertEquals(0, panel.subObjectList.subObjectList.getModel().getSize());
    }

    @Test
    public void particleGroupsTabAddsGroupsAndTheirTemplates() {
	ParticleGroupPanel panel = new ParticleGroupPanel(simGen);
	panel.getObjectTemplates().objectList.setSelectedIndex(0);
	// Each particle added to Pair brought its own node, so the list starts with two.
	assertEquals(2, panel.getParticleGroups().pgList.getModel().getSize());
	// A free group is appended as node 2.
	panel.addGroupButton.doClick();
	assertEquals(3, pair.getParticleGroups().size());
	assertEquals(3, panel.getParticleGroups().pgList.getModel().getSize());

	panel.getParticleGroups().pgList.setSelectedIndex(2);
	panel.getTemplateList().pgList.setSelectedIndex(0);
	panel.addTemplateButton.doClick();
	Vector templates = ((ParticleGroupTemplate) pair.getParticleGroups().elementAt(2)).getParticleTemplates();
	assertEquals(1, templates.size());
	assertSame(bead, templates.elementAt(0));
	// The refresh drops the group's selection; choosing it again shows its templates.
	panel.getParticleGroups().pgList.setSelectedIndex(2);
	assertEquals("Bead", panel.getGroupTemplates().pgList.getModel().getElementAt(0));
    }

    /** Chooses the template, a state and the start and end groups; each click's refresh drops them. */
    private void choose(ElectrostaticPanel panel, int state, int start, int end) {
	panel.getObjectTemplates().objectList.setSelectedIndex(0);
	panel.getObjectStateList().stateList.setSelectedIndex(state);
	panel.getStartGroupList().pgList.setSelectedIndex(start);
	panel.getEndGroupList().pgList.setSelectedIndex(end);
    }

    @Test
    public void electrostaticTabAddsStatesAndLinksInTheChosenState() {
	ElectrostaticPanel panel = new ElectrostaticPanel(simGen);
	panel.getObjectTemplates().objectList.setSelectedIndex(0);
	panel.addStateButton.doClick();
	assertEquals(2, pair.getStates().size());
	assertEquals(2, panel.getObjectStateList().stateList.getModel().getSize());

	// Without an end group nothing is made.
	choose(panel, 1, 0, -1);
	panel.connectionButton.doClick();
	StateTemplate state = (StateTemplate) pair.getStates().elementAt(1);
	assertEquals(0, state.connectTemps.size());

	panel.connectionVal.setText("2.5");
	panel.connectionUnit.setSelectedItem("Micrometres");
	// The connection takes the value in the chosen unit: 2.5 µm is 2.5e-6 m.
	choose(panel, 1, 0, 1);
	panel.connectionButton.doClick();
	choose(panel, 1, 0, 1);
	panel.collisionButton.doClick();
	// Start and end are reversed here, so the link made by this click runs from group 1.
	choose(panel, 1, 1, 0);
	panel.applyButton.doClick();
	assertEquals(1, state.connectTemps.size());
	ConnectionObjTemplate connection = (ConnectionObjTemplate) state.connectTemps.elementAt(0);
	assertEquals(0, connection.part1);
	assertEquals(1, connection.part2);
	assertEquals(2.5e-6f, connection.dist, 1e-12f);
	assertEquals(1, state.collisionTemps.size());
	assertEquals(1, ((ElectrostaticObjTemplate) state.electroTemps.elementAt(0)).part1);
	StateTemplate first = (StateTemplate) pair.getStates().elementAt(0);
	// Everything went into state 1; state 0 gains nothing.
	assertEquals(0, first.connectTemps.size() + first.collisionTemps.size() + first.electroTemps.size());
    }

    @Test
    public void simulationTabPlacesInstancesInTheScene() {
	SimulationPanel panel = new SimulationPanel(simGen);
	panel.templates.objectList.setSelectedIndex(0);
	// Places the instance 10 nm along x.
	Sim.type(panel.optf[0], "10");
	panel.getInstanceButton().doClick();
	assertEquals(1, simGen.getRootObjects().size());
	assertEquals("Pair", panel.getObjectList().objectList.getModel().getElementAt(0));
	SimulationGroup group = simGen.getSimulationGroup();
	assertEquals(2, group.numParticles);
	assertEquals(2, group.numChildren());
	// The second bead lands at 10 + 4 = 14 nm.
	assertEquals(14e-9f, group.part[1].getPosition()[0], 1e-15f);
    }
}
