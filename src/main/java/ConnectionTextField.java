import javax.swing.JTextField;

class ConnectionTextField extends JTextField {

  // Constructor

  public ConnectionTextField() {

    super(6);
    setText("1");
    setHorizontalAlignment(JTextField.RIGHT);

    return;
    }

  // Return argument in the text field as a float

  public float getVal() {

    float val;

    try {
      val = Float.parseFloat(getText());
      }

    catch (NumberFormatException e) {

      // Empty or unparsable text gives 0 rather than an exception, so the distance becomes zero.
      val = 0.0f;
      }

    return val;
    }

  }
