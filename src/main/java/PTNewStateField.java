import javax.swing.JTextField;

/**
 Special-purpose text field to enter the name of a new ParticleState before it is added
 */
class PTNewStateField extends JTextField {
    String val;

    public PTNewStateField() {
        super(6);
        disableField();
        setHorizontalAlignment(JTextField.RIGHT);
    }

    public void disableField() {
        setText("");
        setEnabled(false);
    }

    public void enableField() {
        setEnabled(true);
    }

    public void setVal(String inputVal) {
        setText(inputVal);
    }

    /**
     * Reads the current text directly, so unlike the other fields no key listener or cached value
     * is needed.
     */
    public String getVal() {
        return getText();
    }
}
