/*
 * A text field that sends its viscosity value to the generator after every key release.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

class ViscosityTextField extends JTextField implements KeyListener {

    SimulationGenerator simGen;


    public ViscosityTextField(SimulationGenerator simGen) {
	super(6);
	this.setText("1");
	this.simGen = simGen;
	// The model is set to 1.0 so that it matches the text shown at start.
	simGen.setViscosityValue(1.0F);
	this.setHorizontalAlignment(RIGHT);
	this.addKeyListener(this);
    }

    public void keyPressed(KeyEvent k) {}
    public void keyTyped(KeyEvent k) {}
    public void keyReleased(KeyEvent k) {

	try {
	    float v = Float.parseFloat(this.getText());
	    // Text that cannot be parsed is ignored, and the previous viscosity stays in effect.
	    simGen.setViscosityValue(v);
	} catch (NumberFormatException e) {

	}
    }
}
