/*
 * Right-aligned text field that keeps the last charge value it could parse in val, so getVal
 * reports a number even while the text is half typed.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 Special-purpose text field to enter ParticleTemplate charges.
 */
class PTChargeTextField extends JTextField implements KeyListener {
    /**
     * Normalized text of the last parseable entry, or empty after disableField.
     */
    String val;

    public PTChargeTextField() {
        super(6);
        disableField();
        setHorizontalAlignment(JTextField.RIGHT);
        addKeyListener(this);
    }

    public void disableField() {
        setText("");
        val = "";
        setEnabled(false);
    }

    public void enableField() {
        setEnabled(true);
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
        // Text that does not parse leaves val unchanged, e.g. typing 2.5x keeps 2.5; valid text is
        // stored in Float's string form, so 3 becomes 3.0.
        try {
            val = "" + Float.parseFloat(getText());
        } catch (NumberFormatException ex) {
        }
    }

    public void setVal(float inputVal) {
        val = inputVal + "";
        setText(val);
    }

    public float getVal() {
        float value;
        // An empty val, as left by disableField, yields 0.
        try {
            value = Float.parseFloat(val);
        } catch (NumberFormatException ex) {
            value = 0;
        }
        return value;
    }
}
