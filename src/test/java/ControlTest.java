/*
 * Drives the control column, the seed and medium panels, the force boxes and the boundary panel
 * through their own widgets on a generator loaded with the -electrodimers argument, then checks
 * the simulation group. Runs go through the Start button and wait by polling with waitFor. Because
 * a run works on its own thread, each test ends with the run paused or disabled.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * The control column and the medium, through their own fields and buttons.
 */
public class ControlTest {

    SimulationGenerator simGen;
    ControlPanel controls;

    @Before
    public void setUp() {
	// Each test gets a new generator, so no settings carry over between tests.
	simGen = Sim.load(new String[]{"-electrodimers"});
	// The controls take a tabbed pane so the test can see it disabled while a run is going.
	JTabbedPane tabs = new JTabbedPane();
	tabs.addTab("Medium and Boundary", new JPanel());
	controls = new ControlPanel(simGen, tabs);
	// Sets the medium to water, as the window does.
	new MediumPanel(simGen);
    }

    /**
     * Polls about once a millisecond. It fails after ten seconds with a message naming what it
     * waited for, so a run that never advances does not hang the test.
     */
    static void waitFor(String what, java.util.concurrent.Callable condition) throws Exception {
	long end = System.currentTimeMillis() + 10000;
	while (!((Boolean) condition.call()).booleanValue()) {
	    assertTrue("waiting for " + what, System.currentTimeMillis() < end);
	    Thread.sleep(1);
	}
    }

    /**
     * Start, then Pause as soon as the first frame has begun; returns when it has ended. The
     * clicks take no press time, so no second frame starts in between.
     */
    private void runOneFrame() throws Exception {
	final SimulationGroup group = simGen.getSimulationGroup();
	controls.getStartButton().doClick(0);
	waitFor("a frame", new java.util.concurrent.Callable() {
		public Object call() { return Boolean.valueOf(group.simulationTime > 0); }
	    });
	// A second click on the same button pauses the run.
	controls.getStartButton().doClick(0);
	// The frame-rate label leaving "-" is taken as the sign that the frame has ended, so positions
	// read after this are stable.
	waitFor("its frame rate", new java.util.concurrent.Callable() {
		public Object call() { return Boolean.valueOf(!controls.frameLab.getText().equals("-")); }
	    });
    }

    @Test
    public void startCountsSimulatedTimeInTheChosenUnitAndPauseStops() throws Exception {
	final SimulationGroup group = simGen.getSimulationGroup();
	controls.timeUnitMenu.setSelectedItem("Picoseconds");
	// With the unit set to picoseconds, a step of 2 makes each frame 2 ps of simulated time.
	Sim.type((JTextField) Sim.find(controls, TimeStepValueTextField.class), "2");
	controls.getStartButton().doClick();
	assertEquals("Pause", controls.getStartButton().getText());
	assertFalse(controls.getTabbedPane().isEnabled());
	// 4e-12 s is two frames of 2 ps.
	waitFor("two frames", new java.util.concurrent.Callable() {
		public Object call() { return Boolean.valueOf(group.simulationTime >= 4e-12f); }
	    });
	controls.getStartButton().doClick();
	assertEquals("Start", controls.getStartButton().getText());
	// Gives a frame still running at the click time to end. The next 200 ms must then show no
	// change.
	Thread.sleep(300);
	float stopped = group.simulationTime;
	Thread.sleep(200);
	assertEquals(stopped, group.simulationTime, 0f);
	// Each frame is 2 ps; the label counts picoseconds.
	float frames = stopped / 2e-12f;
	// For example, stopping at 6e-12 s gives 3.0 frames, a whole number, so a frame is never cut
	// short.
	assertEquals(Math.round(frames), frames, 1e-3f);
	// The elapsed label counts in the chosen unit: 6e-12 s shows as 6.
	assertEquals(stopped / 1e-12f, Float.parseFloat(controls.simElapsed.getText()), 0.01f);
	assertTrue(Float.parseFloat(controls.frameLab.getText()) > 0);
    }

    @Test
    public void iterationsAndTimeUnitOutliveARebuild() {
	Sim.type(controls.iterations, "7");
	// Each key release sends the number to the group at once.
	assertEquals(7, simGen.getSimulationGroup().iterations);
	Sim.type(controls.iterations, "seven");
	// Text that is not a number leaves the last valid value.
	assertEquals(7, simGen.getSimulationGroup().iterations);
	controls.timeUnitMenu.setSelectedItem("Microseconds");
	SimulationGroup old = simGen.getSimulationGroup();
	// updateSimulation builds a new group, and the iteration count and time unit must be carried
	// over to it.
	simGen.updateSimulation();
	assertNotEquals(old, simGen.getSimulationGroup());
	assertEquals(7, simGen.getSimulationGroup().iterations);
	// Microseconds make one frame unit 1e-6 s.
	assertEquals(1e-6f, simGen.getSimulationGroup().frameUnit, 0f);
    }

    @Test
    public void aSeedRepeatsItsRunAfterResetAndNewSeedChangesIt() throws Exception {
	RandomPanel randomPanel = new RandomPanel(simGen);
	JTextField seedField = (JTextField) Sim.find(randomPanel, RandomTextField.class);
	Sim.type(seedField, "1234");
	// Typing a seed sets it on the group straight away.
	assertEquals(1234, simGen.getSimulationGroup().seed);
	JButton reset = (JButton) Sim.find(controls, ResetButton.class);

	runOneFrame();
	float[][] first = Sim.positions(simGen.getSimulationGroup().part);
	reset.doClick();
	// Reset puts the elapsed label back to "0".
	assertEquals("0", controls.simElapsed.getText());
	runOneFrame();
	float[][] again = Sim.positions(simGen.getSimulationGroup().part);
	// With the same seed the two runs must match exactly, so the tolerance is zero.
	for (int i = 0; i < first.length; i++) assertArrayEquals(first[i], again[i], 0f);

	String before = seedField.getText();
	((JButton) Sim.find(randomPanel, NewSeedButton.class)).doClick();
	// The new seed is drawn at random, so the text changes and the group takes the same number.
	assertNotEquals(before, seedField.getText());
	assertEquals(Long.parseLong(seedField.getText()), simGen.getSimulationGroup().seed);
	reset.doClick();
	runOneFrame();
	// After a reset with the new seed, the first particle ends somewhere else.
	assertFalse(first[0][0] == simGen.getSimulationGroup().part[0].getPosition()[0]);
    }

    @Test
    public void temperatureAndViscosityDriveTheBrownianSpread() {
	MediumPanel mediumPanel = new MediumPanel(simGen);
	JTextField temperature = (JTextField) Sim.find(mediumPanel, TemperatureTextField.class);
	JComboBox temperatureUnit = (JComboBox) Sim.find(mediumPanel, TemperatureUnitMenu.class);
	JTextField viscosity = (JTextField) Sim.find(mediumPanel, ViscosityTextField.class);
	JComboBox viscosityUnit = (JComboBox) Sim.find(mediumPanel, ViscosityUnitMenu.class);
	Medium medium = simGen.getSimulationGroup().part[0].getMedium();
	assertSame(simGen.medium, medium);
	// The starting medium is water at 20 °C: 20 + 273.15 = 293.15 K and 1e-3 Pa.s.
	assertEquals(293.15f, medium.getTemperatureK(), 1e-3f);
	assertEquals(1e-3f, medium.getViscosity(), 1e-9f);

	temperatureUnit.setSelectedItem("Kelvin");
	Sim.type(temperature, "300");
	assertEquals(300f, medium.getTemperatureK(), 0f);
	float cool = spread();
	Sim.type(temperature, "1200");
	// Spread grows as the square root of temperature. Going from 300 K to 1200 K is four times the
	// temperature, so the same draw moves twice as far.
	assertEquals(2 * cool, spread(), 1e-3f * cool);
	// "-" does not parse, so the temperature stays at 1200 K.
	Sim.type(temperature, "-");
	assertEquals(1200f, medium.getTemperatureK(), 0f);
	temperatureUnit.setSelectedItem("Celcius");
	// In Celsius, 26.85 + 273.15 = 300 K.
	Sim.type(temperature, "26.85");
	assertEquals(300f, medium.getTemperatureK(), 1e-3f);
	// The generator's own Kelvin constant is told apart from Celsius.
	simGen.setTemperatureUnit(simGen.KELVIN);
	simGen.setTemperature(300);
	assertEquals(300f, medium.getTemperatureK(), 0f);

	Sim.type(viscosity, "4");
	// In the viscosity menu's starting unit, 4 becomes 4e-3 Pa.s.
	assertEquals(4e-3f, medium.getViscosity(), 1e-9f);
	// Four times the viscosity at 300 K gives a quarter of the diffusion, so half the spread.
	assertEquals(cool / 2, spread(), 1e-3f * cool);
	viscosityUnit.setSelectedItem("Pa.S");
	// Changing the unit reads the same number 4 again, now as Pa.s.
	assertEquals(4f, medium.getViscosity(), 0f);
	viscosityUnit.setSelectedItem("\u00B5Pa.S");
	assertEquals(4e-6f, medium.getViscosity(), 1e-12f);
	Sim.type(viscosity, "");
	// Empty text leaves the viscosity as it was.
	assertEquals(4e-6f, medium.getViscosity(), 1e-12f);
    }

    /** One particle's Brownian displacement over 1 ns, from a fixed draw. */
    private float spread() {
	// A fixed seed gives the same Gaussian draw on every call, so only the medium changes the
	// result, and the ratios above are exact up to float rounding.
	float[] displacement = new float[3];
	simGen.getSimulationGroup().part[0].calculateBrownianDisplacement(1e-9f, displacement, new Random(7));
	return Math.abs(displacement[0]);
    }

    @Test
    public void forceBoxesSwitchBrownianMotionAndElectrostatics() {
	ForcesCheckBox forces = new ForcesCheckBox(simGen);
	JCheckBox brownian = (JCheckBox) Sim.find(forces, BrownianCheckBox.class);
	JCheckBox electrostatic = (JCheckBox) Sim.find(forces, ElectrostaticCheckBox.class);
	SimulationGroup group = simGen.getSimulationGroup();
	brownian.doClick();
	electrostatic.doClick();
	// Both boxes start checked, so one click each turns both forces off.
	assertFalse(group.isBrownianOn());
	assertFalse(group.isElectrostaticOn());
	// The dimers sit at their bond length, so with both forces off nothing moves.
	float[][] before = Sim.positions(group.part);
	// One update with both forces off must leave every coordinate exactly where it was.
	group.updateWithDissertationAlgorithm();
	for (int i = 0; i < before.length; i++) assertArrayEquals(before[i], group.part[i].getPosition(), 0f);
	electrostatic.doClick();
	assertTrue(group.isElectrostaticOn());
	group.updateWithDissertationAlgorithm();
	// Electrostatics alone are enough to move the first particle.
	assertFalse(before[0][0] == group.part[0].getPosition()[0]);
	brownian.doClick();
	assertTrue(group.isBrownianOn());
    }

    @Test
    public void boundaryApplyWrapsParticlesAndKeepsTheControlColumn() throws Exception {
	// Set before the boundary panel exists, so the test shows that applying a boundary keeps the
	// count.
	Sim.type(controls.iterations, "7");
	BoundaryPanel boundaryPanel = new BoundaryPanel(simGen);
	((JComboBox) Sim.find(boundaryPanel, BoundaryUnitMenu.class)).setSelectedItem("Nanometres");
	Sim.type((JTextField) Sim.find(boundaryPanel, BoundaryTextField.class), "60");
	// The neutral particle of the positive dimer sits at 54 nm, past the new edge at 30 nm.
	Particle neutral = Sim.member(simGen, 2, 0);
	assertEquals(54f, neutral.getPosition()[0] / Sim.NANO, 1e-3f);
	((JButton) Sim.find(boundaryPanel, BoundaryApplyButton.class)).doClick();
	// A 60 nm box has edges at ±30 nm, so 54 nm wraps to 54 − 60 = −6 nm.
	assertEquals(-6f, neutral.getPosition()[0] / Sim.NANO, 1e-3f);

	final SimulationGroup group = simGen.getSimulationGroup();
	assertEquals(7, group.iterations);
	controls.getStartButton().doClick();
	waitFor("the elapsed time", new java.util.concurrent.Callable() {
		public Object call() { return Boolean.valueOf(!controls.simElapsed.getText().equals("0.00")); }
	    });
	// Starting after an apply runs the same group, with no rebuild.
	assertSame(group, simGen.getSimulationGroup());
	// Stops the run so its thread does not keep moving particles after the test.
	group.enabled(false);
    }

    @Test
    public void brownianSpreadFollowsStokesEinstein() {
	Medium medium = new Medium();
	medium.setTemperatureK(300);
	medium.setViscosity(1e-3f);
	float radius = 2e-9f, timeStep = 1e-9f;
	Random random = new Random(3);
	double sum = 0;
	int draws = 20000;
	for (int i = 0; i < draws; i++) {
	    double x = medium.calculateBrownianTranslation(radius, timeStep, random);
	    sum += x * x;
	}
	// About 4.14e-21 J / 3.77e-11 Pa.s·m, which is about 1.10e-10 m²/s; times 2 × 1e-9 s, that is
	// about 2.2e-19 m² of mean square step.
	double diffusion = 1.380649e-23 * 300 / (6 * Math.PI * 1e-3 * radius);
	// The 20000 draws must land within 5% of 2 D times the time step.
	assertEquals(2 * diffusion * timeStep, sum / draws, 0.05 * 2 * diffusion * timeStep);
	// A sphere four times larger spreads half as far.
	float small = medium.calculateBrownianTranslation(radius, timeStep, new Random(5));
	// Four times the radius gives a quarter of the diffusion, so with the same seed 5 the step is
	// half as long.
	float large = medium.calculateBrownianTranslation(4 * radius, timeStep, new Random(5));
	assertEquals(small / 2, large, 1e-4f * Math.abs(small));
    }
}
