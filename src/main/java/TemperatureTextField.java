/*
 * A text field that sends its temperature to the generator after every key release.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

class TemperatureTextField extends JTextField implements KeyListener {

    SimulationGenerator simGen;

    public TemperatureTextField(SimulationGenerator simGen) {
	super(6);
	this.setText("20");
	this.simGen = simGen;
	// The model is set to 20 so that it matches the text shown at start.
	simGen.setTemperature(20.0F);
	this.setHorizontalAlignment(RIGHT);
	this.addKeyListener(this);
    }

    public void keyPressed(KeyEvent k) {}
    public void keyTyped(KeyEvent k) {}
    public void keyReleased(KeyEvent k) {
	try {
	    float v = Float.parseFloat(getText());
	    // Text that cannot be parsed, such as an empty field or "2a", is ignored, and the previous
	    // temperature stays in effect.
	    simGen.setTemperature(v);
	} catch (NumberFormatException e) {

	}
    }
}
