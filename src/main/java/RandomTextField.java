/*
 * Text field holding the simulation's random seed. It picks a starting seed, shows it and passes
 * it to the simulation group, then after each key release parses the text and passes on any valid
 * number.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Random;

import javax.swing.JTextField;

class RandomTextField extends JTextField implements KeyListener {
	SimulationGenerator simGen;
	Random rand;
	long seed;
	
	public RandomTextField(SimulationGenerator inSimulationGenerator, Random r) {
		super(6);

		rand = r;
		// nextInt(100000000) gives a starting seed from 0 to 99,999,999.
		seed = rand.nextInt(100000000);
		
		setText(seed + "");
		
		simGen = inSimulationGenerator;
		simGen.getSimulationGroup().setSeed(seed);
		
		setHorizontalAlignment(JTextField.RIGHT);
		addKeyListener(this);
	}
	
	public void keyPressed(KeyEvent ev) { }
	public void keyTyped(KeyEvent ev) { }
	
	/**
	 * By the time a key is released the field's text already includes that keystroke.
	 */
	public void keyReleased(KeyEvent ev) {
		long newSeed;
		String curString;
	
		try {
			curString = getText();
			// Empty or non-numeric text, or a value outside the long range, throws
			// NumberFormatException and is ignored, so the last valid seed stays in effect.
			newSeed = Long.parseLong(curString);
	
			simGen.getSimulationGroup().setSeed(newSeed);
		} catch (NumberFormatException e) {
			// Do nothing
		}
	}
}
