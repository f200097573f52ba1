/*
 * Button that appends a state to the object template selected in the electrostatic panel and then
 * redraws the panel's lists.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class EPAddStateButton extends JButton implements ActionListener {

  ElectrostaticPanel panel;

  // Constructor

  public EPAddStateButton(ElectrostaticPanel aPanel) {

    super("New state");
    this.panel = aPanel;
    addActionListener(this);
    }

  // Implements ActionListener interface

  public void actionPerformed(ActionEvent event) {

    // Retrieve object template

    ObjectTemplate oT = panel.getSelectedObjectTemplate();

    // Update

    if (oT!=null) oT.addState();

    // Runs even with no template selected; otherwise it lets the state list show the new row.
    panel.refresh();

    return;
    }

  }
