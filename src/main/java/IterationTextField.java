import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

class IterationTextField extends JTextField implements KeyListener {

    SimulationGenerator simGen;
    int val;

    /**
     * The field and the simulation group both start at 500 position passes per frame.
     */
    public IterationTextField(SimulationGenerator simGen) {
	super(6);
	this.setText("500");
	this.simGen = simGen;
	val = 500;
	// Pushes the starting value so the group matches what the field shows.
	simGen.getSimulationGroup().setIterations(val);
	this.setHorizontalAlignment(RIGHT);
	this.addKeyListener(this);
    }

    public void keyPressed(KeyEvent k) {}
    public void keyTyped(KeyEvent k) {}
    /**
     * Text that does not parse leaves the last valid number in place.
     */
    public void keyReleased(KeyEvent k) {
	try {
	    // Runs on every key release, so each keystroke that leaves a whole number takes effect at
	    // once.
	    val = Integer.parseInt(this.getText());
	    simGen.getSimulationGroup().setIterations(val);
	}
	catch (NumberFormatException e) {
	}
    }

    /**
     * Sends the number again, to the group in use now.
     */
    public void refresh() {
	simGen.getSimulationGroup().setIterations(val);
    }
}
