import javax.swing.JTextField;

/**
 Special-purpose text field to enter the name of a new ObjectTemplate before it is added
 */
class OTNewObjectField extends JTextField {

    public OTNewObjectField() {
        // Six columns, right-aligned, as IterationTextField is.
        super(6);
        setHorizontalAlignment(JTextField.RIGHT);
    }

    public void setVal(String inputVal) {
        setText(inputVal);
    }

    public String getVal() {
        return getText();
    }
}
