import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

class ComponentPositionTextField extends JTextField implements KeyListener {

    /**
     * Kept as text so a disabled field can hold "", which getVal reports as 0.
     */
    String val;

    /**
    * Constructor for the ComponentPositionTextField Class
    */
    public ComponentPositionTextField() {
        super(6);
        enableField();
        setText("0");
        val = "0";
        setHorizontalAlignment(JTextField.RIGHT);
        this.addKeyListener(this);
    }

    public void disableField() {
        this.setText("");
        // After this, getVal returns 0 until a value is set or typed again.
        val = "";
        this.setEnabled(false);
    }

    public void enableField() {
        this.setEnabled(true);
    }

    public void keyPressed(KeyEvent e) {}

    public void keyTyped(KeyEvent e) {}

    /**
    * Parse the number out of the text field after each key event
    */
    public void keyReleased(KeyEvent e) {
       // Stores the parsed float back as text. For example, "1e3" becomes "1000.0". Unparseable
       // text keeps the previous val.
       String nonNormalisedText = this.getText();
       
       try {
           //Attempt to parse out the float value of the text in the field
           val = "" + Float.parseFloat(nonNormalisedText);
       }
       catch (NumberFormatException ex) {
           //Keep the last valid value
       }
    }

    /**
    * Set the value in the position textfield
    */
    public void setVal(float valIn) {
        val = valIn + "";
        this.setText(val);
    }

    /**
    * Return the position floating point variable
    */
    public float getVal() {
        try {
            return Float.parseFloat(val);
        } catch (NumberFormatException e) {}
        
        // Reached only when val is empty or unparseable.
        return 0;
    }
}
