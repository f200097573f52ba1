/*
 * Button that adds a fixed-distance connection between the chosen start and end particle groups,
 * in the chosen state of the selected template.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class EPConnectionButton extends JButton implements ActionListener {

  ElectrostaticPanel panel;

  // Constructor

  public EPConnectionButton(ElectrostaticPanel aPanel) {

    super("Create Connection");
    this.panel = aPanel;
    addActionListener(this);
    }

  // Implements ActionListener interface

  public void actionPerformed(ActionEvent event) {

    // Retrieve object template

    ObjectTemplate oT = panel.getSelectedObjectTemplate();

    // Retrieve distance

    float dist = panel.getDistance();

    // Update

    if (oT!=null) {

      int stateNum = panel.getSelectedState();
      int pg1 = panel.getStartGroupList().getSelectedIndex();
      int pg2 = panel.getEndGroupList().getSelectedIndex();

      // All three lists must have a selection, because -1 means none.
      if (stateNum>=0 && pg1>=0 && pg2>=0) {

        oT.addConnection(pg1,pg2,dist,stateNum);
        }

      }

    panel.refresh();

    return;
    }

  }
