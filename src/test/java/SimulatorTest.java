/*
 * Starts the program once with the transport sample, finds its main window by title and then
 * drives its Swing menus and tabs as a user would. All tests share that one window through a
 * static field, and the fixed name order runs them as start, tabs, then, so each sees what the one
 * before left behind. The middle test empties the simulation with File > New, builds a
 * two-particle template, bonds the pair, places two instances and runs them through the control
 * panel. The last reloads every Applications sample after another File > New.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The program as a user starts it, and a pair built from File > New through the tabs.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SimulatorTest {

    /**
     * Set once by start; it stays null if no frame title matches, and then every test fails on it.
     */
    static JFrame frame;

    @BeforeClass
    public static void start() {
	// These arguments load the protofilament sample: 40 pinned tubulin particles and 24 kinesin
	// particles, the 64 checked in the first test.
	Simulator.main(new String[]{"-transport", "20"});
	Frame[] frames = Frame.getFrames();
	for (int i = 0; i < frames.length; i++) {
	    // If several frames match the title, the last one found wins.
	    if (frames[i].getTitle().startsWith("Protein Simulation Package")) frame = (JFrame) frames[i];
	}
    }

    @Test
    public void startOpensTheWindowWithTheSample() {
	assertTrue(frame.isShowing());
	JMenuBar menus = frame.getJMenuBar();
	String[] menuNames = {"File", "Applications", "Help"};
	assertEquals(menuNames.length, menus.getMenuCount());
	for (int i = 0; i < menuNames.length; i++) assertEquals(menuNames[i], menus.getMenu(i).getText());
	String[] tabs = {"Medium and Boundary", "Particle Templates", "Object Templates", "Particle Groups", "Electrostatic", "Simulation"};
	JTabbedPane tabbedPane = Simulator.tabbedPane;
	assertEquals(tabs.length, tabbedPane.getTabCount());
	for (int i = 0; i < tabs.length; i++) assertEquals(tabs[i], tabbedPane.getTitleAt(i));
	SimulationCanvas canvas = (SimulationCanvas) Sim.find(frame.getContentPane(), SimulationCanvas.class);
	assertEquals(64, canvas.getSimulationGroup().numParticles);
	Sim.find(frame.getContentPane(), MediumPanel.class);
    }

    @Test
    public void tabsBuildAndRunABondedPairFromFileNew() throws Exception {
	// Menu 0, item 0 is File > New, which leaves the generator empty, so the particle count and
	// all six lists start at zero.
	frame.getJMenuBar().getMenu(0).getItem(0).doClick();
	JTabbedPane tabs = Simulator.tabbedPane;
	ParticleTemplatePanel particleTab = (ParticleTemplatePanel) tabs.getComponentAt(1);
	ObjectTemplatePanel objectTab = (ObjectTemplatePanel) tabs.getComponentAt(2);
	ParticleGroupPanel groupTab = (ParticleGroupPanel) tabs.getComponentAt(3);
	ElectrostaticPanel electrostaticTab = (ElectrostaticPanel) tabs.getComponentAt(4);
	SimulationPanel simulationTab = (SimulationPanel) tabs.getComponentAt(5);
	SimulationGenerator simGen = objectTab.getSimGen();
	assertEquals(0, simGen.getSimulationGroup().numParticles);
	int[] listSizes = {
	    particleTab.getList().getList().getModel().getSize(),
	    objectTab.objectTemplates.objectList.getModel().getSize(),
	    groupTab.getObjectTemplates().objectList.getModel().getSize(),
	    electrostaticTab.getObjectTemplates().objectList.getModel().getSize(),
	    simulationTab.templates.objectList.getModel().getSize(),
	    simulationTab.getObjectList().objectList.getModel().getSize()};
	for (int i = 0; i < listSizes.length; i++) assertEquals("list " + i, 0, listSizes[i]);

	((javax.swing.JButton) Sim.find(particleTab, NewParticleTemplateButton.class)).doClick();
	tabs.setSelectedIndex(2);
	objectTab.getNewObjectName().setText("Dimer");
	objectTab.addObjectButton.doClick();
	objectTab.objectTemplates.objectList.setSelectedIndex(0);
	objectTab.templates.ptList.setSelectedIndex(0);
	// The first click places a particle at the default offsets; after 4 is typed into the first
	// offset field, the second click places another particle 4 along that axis, the 4 nm the final
	// checks expect.
	objectTab.getInstanceButton().doClick();
	// Sim.type also fires keyReleased, so listeners that act on key release see the new text.
	Sim.type(objectTab.optf[0], "4");
	objectTab.getInstanceButton().doClick();
	tabs.setSelectedIndex(4);
	electrostaticTab.getObjectTemplates().objectList.setSelectedIndex(0);
	electrostaticTab.getObjectStateList().stateList.setSelectedIndex(0);
	electrostaticTab.getStartGroupList().pgList.setSelectedIndex(0);
	// Groups 0 and 1 are the Dimer's two particle nodes, and the value 4 sets the bond length
	// between them in state 0.
	electrostaticTab.getEndGroupList().pgList.setSelectedIndex(1);
	electrostaticTab.connectionVal.setText("4");
	electrostaticTab.connectionButton.doClick();
	tabs.setSelectedIndex(5);
	simulationTab.templates.objectList.setSelectedIndex(0);
	// One instance goes at the default offsets and one 50 along the second offset field, so the
	// two dimers start apart.
	simulationTab.getInstanceButton().doClick();
	Sim.type(simulationTab.optf[1], "50");
	simulationTab.getInstanceButton().doClick();
	assertEquals(2, simulationTab.getObjectList().objectList.getModel().getSize());

	SimulationGroup group = simGen.getSimulationGroup();
	assertEquals(4, group.numParticles);
	float[][] before = Sim.positions(group.part);
	ControlPanel controls = (ControlPanel) Sim.find(frame.getContentPane(), ControlPanel.class);
	// Clicked again after 1.5 s to stop; the further 500 ms pause lets a running step finish
	// before positions are read.
	controls.getStartButton().doClick();
	Thread.sleep(1500);
	controls.getStartButton().doClick();
	Thread.sleep(500);
	assertTrue(group.simulationTime > 0);
	Particle[] beads = ((ParticleTemplate) simGen.getParticleTemplates().elementAt(0)).getMembers();
	// Exact equality counts any change in x as movement, for all four particles.
	for (int i = 0; i < 4; i++) assertFalse(before[i][0] == beads[i].getPosition()[0]);
	// Each instance's two particles stay 4 nm apart.
	assertEquals(4f, Sim.dist(beads[0], beads[1]) / Sim.NANO, 0.05f);
	assertEquals(4f, Sim.dist(beads[2], beads[3]) / Sim.NANO, 0.05f);
    }

    @Test
    public void thenTheApplicationsMenuLoadsEachSampleIntoTheTabs() {
	javax.swing.JMenu applications = frame.getJMenuBar().getMenu(1);
	ParticleTemplatePanel particleTab = (ParticleTemplatePanel) Simulator.tabbedPane.getComponentAt(1);
	SimulationPanel simulationTab = (SimulationPanel) Simulator.tabbedPane.getComponentAt(5);
	// Indexed by Applications item: static microtubule with kinesin (520 + 24), protofilament
	// transport (40 + 24), microtubule (520) and charged dimers (4).
	int[] particles = {544, 64, 520, 4};
	int[] templates = {5, 5, 2, 3};
	int[] roots = {2, 2, 1, 2};
	for (int i = 0; i < particles.length; i++) {
	    // From an empty simulation too, as after File > New.
	    frame.getJMenuBar().getMenu(0).getItem(0).doClick();
	    applications.getItem(i).doClick();
	    SimulationGenerator simGen = particleTab.getSimGen();
	    assertEquals(particles[i], simGen.getSimulationGroup().numParticles);
	    assertEquals(templates[i], particleTab.getList().getList().getModel().getSize());
	    // Loading a sample leaves the first particle template selected.
	    assertEquals(0, particleTab.getList().getList().getSelectedIndex());
	    assertEquals(roots[i], simulationTab.getObjectList().objectList.getModel().getSize());
	}
    }
}
