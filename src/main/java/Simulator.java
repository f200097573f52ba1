/*
 * Builds and shows the main window: a SimulationCanvas in the centre, a control column on the
 * right, a menu bar, and a tabbed pane of editor panels along the bottom. Every panel and menu
 * gets the one SimulationGenerator taken from the canvas, so they all edit the same model. The
 * tabbed pane is kept in a static field and handed to ControlPanel and mainMenu so they can switch
 * or disable tabs. A change listener refreshes five of the tab panels each time the selected tab
 * changes.
 */
import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Simulator extends JPanel {

    static JTabbedPane tabbedPane;

    public static void main(String[] args) {
	try {
	    // If the system look and feel cannot be set, the exception is ignored and Swing keeps its
	    // default look and feel.
	    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	}
	catch (Exception ex) {}
	JFrame f = new JFrame("Protein Simulation Package - Sam Placeholder, 2002.");
	f.setSize(800, 600);
	f.getContentPane().setLayout(new BorderLayout());
	f.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent event) {
		// Closing the window ends the whole JVM, including any simulation that is running.
		System.exit(0);
	    }
	});
	SimulationCanvas canvas = new SimulationCanvas(args);
	f.getContentPane().add(canvas, BorderLayout.CENTER);
	// The canvas must be built first because it supplies the generator that every panel below
	// shares.
	SimulationGenerator simGen = canvas.getSimulationGenerator();
	// control panel
	tabbedPane = new JTabbedPane();
	JPanel controlPanelPanel = new JPanel();
	// The Coordinate values added to this panel below cover rows 0 to 7, 7 to 10 and 10 to 13,
	// which together use all 13 given here.
	controlPanelPanel.setLayout(new CoordinateLayout(new Dimension(1, 13), 8, 8));
	controlPanelPanel.setPreferredSize(new Dimension(200, 330));
	// ControlPanel receives the tabbed pane before any tab has been added, so it must not assume
	// tabs exist when it is constructed.
	ControlPanel controlPanel = new ControlPanel(simGen, tabbedPane);
	controlPanelPanel.add(controlPanel, new Coordinate(0, 0, 1, 7));
	f.setJMenuBar(new mainMenu(simGen, tabbedPane, controlPanel));
	JComponent randomPanel = new RandomPanel(simGen);
	controlPanelPanel.add(randomPanel, new Coordinate(0, 7, 1, 10));
	JComponent panel = new JPanel();
	panel.setLayout(new BorderLayout());
	panel.add(controlPanelPanel, BorderLayout.NORTH);
	// Wrapping the column in a BorderLayout NORTH slot keeps it at its preferred height of 330,
	// instead of stretching it to the full height of the EAST region.
	f.getContentPane().add(panel, BorderLayout.EAST);
	// medium, boundary and forces panels
	BoundaryPanel particlePanel = new BoundaryPanel(simGen);
	// This BoundaryPanel and the MediumPanel below go into the first tab, not into the right-hand
	// column.
	particlePanel.setPreferredSize(new Dimension(200, 80));
	MediumPanel viscosityPanel = new MediumPanel(simGen);
	viscosityPanel.setPreferredSize(new Dimension(200, 150));
	ForcesCheckBox showF = new ForcesCheckBox(simGen);
	showF.setPreferredSize(new Dimension(200, 150));
	controlPanelPanel.add(showF, new Coordinate(0, 10, 1, 13));
	// medium and boundary panel
	JPanel leftPanel = new JPanel();
	leftPanel.setLayout(new CoordinateLayout(new Dimension(14, 3), 8, 8));
	// The preferred height of 0 leaves the height to the BorderLayout of mediumPanel, which gives
	// its WEST component the full available height.
	leftPanel.setPreferredSize(new Dimension(600, 0));
	leftPanel.add(viscosityPanel, new Coordinate(2,0,7,3));
	leftPanel.add(particlePanel, new Coordinate(9,0,14,2));
	JPanel mediumPanel = new JPanel();
	mediumPanel.setLayout(new BorderLayout());
	mediumPanel.add(leftPanel, BorderLayout.WEST);
	// The two 40-pixel fillers pad the tab content above and below.
	JPanel topfiller = new JPanel();
	topfiller.setPreferredSize(new Dimension(40, 40));
	mediumPanel.add(topfiller, BorderLayout.NORTH);
	JPanel botfiller = new JPanel();
	botfiller.setPreferredSize(new Dimension(40, 40));
	mediumPanel.add(botfiller, BorderLayout.SOUTH);
	final SimulationPanel simPanel = new SimulationPanel(simGen);
	// Only the preferred height of 220 matters here, because BorderLayout stretches a SOUTH
	// component to the full width.
	tabbedPane.setPreferredSize(new Dimension(100, 220));
	// This tab must stay at index 0, because StartPauseButton selects index 0 when a run starts.
	tabbedPane.addTab("Medium and Boundary", mediumPanel);
	// particle tab
	final ParticleTemplatePanel pPanel = new ParticleTemplatePanel(simGen);
	tabbedPane.addTab("Particle Templates", pPanel);
	final ObjectTemplatePanel oPanel = new ObjectTemplatePanel(simGen);
	tabbedPane.addTab("Object Templates", oPanel);
	ParticleGroupPanel pgPanel = new ParticleGroupPanel(simGen);
	tabbedPane.addTab("Particle Groups", pgPanel);
	ElectrostaticPanel ePanel = new ElectrostaticPanel(simGen);
	tabbedPane.addTab("Electrostatic", ePanel);
	// simulation tab
	tabbedPane.addTab("Simulation", simPanel);
	// change listener, refreshes the panels whenever the selected tab changes
	tabbedPane.addChangeListener(new ChangeListener() {
		// All five panels are refreshed whichever tab was chosen, so each tab shows current data
		// when it is opened.
		public void stateChanged(ChangeEvent e) {
		    simPanel.refresh();
		    oPanel.refresh();
		    pPanel.refresh();
			pgPanel.refresh();
		    ePanel.refresh();
		    
		}
	    });
	// add the tabbed pane.
	f.getContentPane().add(tabbedPane, BorderLayout.SOUTH);
	// The frame is shown only after all components are added, so the first paint uses the complete
	// layout.
	f.setVisible(true);
    }
}
