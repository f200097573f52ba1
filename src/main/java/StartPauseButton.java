/*
 * A button that toggles whether the simulation group runs, and changes its label between Start and
 * Pause to match. Starting a run also jumps to the first tab and disables the tabbed pane.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class StartPauseButton extends JButton implements ActionListener {
    
    SimulationGenerator simGen;
    ControlPanel panel;

    public StartPauseButton(SimulationGenerator simGen, ControlPanel panel) {
	super("Start");
	this.addActionListener(this);
	this.simGen = simGen;
	this.panel = panel;
	// The group is forced off at construction so that the initial "Start" label matches the real
	// state.
	this.simGen.getSimulationGroup().enabled(false);
    }

    public void actionPerformed(ActionEvent event) {
	if (!simGen.getSimulationGroup().isEnabled()) {
	    setText("Pause");
	    // Index 0 is the "Medium and Boundary" tab that Simulator adds first.
	    panel.getTabbedPane().setSelectedIndex(0);
	    panel.getTabbedPane().setEnabled(false);
	    simGen.getSimulationGroup().enabled(true);
	} else {
	    setText("Start");
	    simGen.getSimulationGroup().enabled(false);
	}
    }
}
