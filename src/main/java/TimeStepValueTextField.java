/*
 * A text field that sets the SimulationGroup time value after every key release. It starts at 1,
 * and text that cannot be parsed leaves the previous value in place.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

class TimeStepValueTextField extends JTextField implements KeyListener {

    SimulationGenerator simGen;

    public TimeStepValueTextField(SimulationGenerator simGen) {
	super(6);
	this.setText("1");
	this.simGen = simGen;
	// The group is given 1.0 at construction so that it matches the text shown at start.
	simGen.getSimulationGroup().setTimeValue(1.0F);
	this.setHorizontalAlignment(RIGHT);
	this.addKeyListener(this);
    }

    public void keyPressed(KeyEvent k) {}
    public void keyTyped(KeyEvent k) {}
    public void keyReleased(KeyEvent k) {
	try {
	    float v = Float.parseFloat(this.getText());
	    simGen.getSimulationGroup().setTimeValue(v);
	}
	catch (NumberFormatException e) {
	}
    } 
}
