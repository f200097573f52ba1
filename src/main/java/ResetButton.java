/*
 * Reset button that disables the simulation group, resets it with 0, sets the start button's label
 * back to Start and re-enables the tabbed pane.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ResetButton extends JButton implements ActionListener {
	SimulationGenerator simGen;
	ControlPanel controlPanel;
	
	public ResetButton(SimulationGenerator s, ControlPanel c) {
		super("Reset");
		this.addActionListener(this);
		simGen = s;
		controlPanel = c;
	}
	
	public void actionPerformed(ActionEvent ev) {
		simGen.getSimulationGroup().enabled(false);
		simGen.getSimulationGroup().reset(0);
		controlPanel.getStartButton().setText("Start");
		controlPanel.getTabbedPane().setEnabled(true);
	}
}
