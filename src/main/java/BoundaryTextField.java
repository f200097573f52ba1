import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * val holds the last text that parsed. The text shown and the value used can differ until the text
 * parses again.
 */
class BoundaryTextField extends JTextField implements KeyListener {

    SimulationGenerator simGen;
    float val;

    /**
    * Constructor for the BoundaryTextField Class
    */
    public BoundaryTextField(SimulationGenerator simGenIn) {
        super(6);
        setText("500");
        simGen = simGenIn;
        // Matches the initial text, so getVal is consistent before any key is pressed.
        val = 500;
        setHorizontalAlignment(JTextField.RIGHT);
        this.addKeyListener(this);
    }

    /**
    * Nothing should be done when a key is pressed
    */
    public void keyPressed(KeyEvent e) {}

    /**
    * Nothing should be done when a key is typed
    */
    public void keyTyped(KeyEvent e) {}

    /**
    * Parse the number out of the text field after each key event
    */
    public void keyReleased(KeyEvent e) {
    	// val changes only after a key release in this field. An empty field or unparseable text
    	// keeps the previous value.
    	try {
    	    //Attempt to parse out the float value of the text in the field
    	    val = Float.parseFloat(this.getText());
    	} catch (NumberFormatException ex) {
    	  //Keep the last valid value
    	}
    }
    

    /**
    * Return the val floating point variable
    */
    public float getVal() {
        return val;
    }
}
