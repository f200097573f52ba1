/*
 * Right-aligned text field whose name value, val, is copied from the text on every key release or
 * set through setVal.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 Text field to enter ParticleTemplate names.
 */
class PTNameTextField extends JTextField implements KeyListener {
    String val;

    public PTNameTextField() {
        super(6);
        disableField();
        setHorizontalAlignment(JTextField.RIGHT);
        addKeyListener(this);
    }

    /**
     * Only the text is cleared; val keeps the last name, and getVal still returns it.
     */
    public void disableField() {
        setText("");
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
        val = getText();
    }

    public void setVal(String inputVal) {
        val = inputVal;
        setText(val);
    }

    public String getVal() {
        return val;
    }
}
