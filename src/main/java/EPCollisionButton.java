/*
 * Button that adds a collision link between the chosen start and end particle groups, in the
 * chosen state of the selected template.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class EPCollisionButton extends JButton implements ActionListener {

  ElectrostaticPanel panel;

  // Constructor

  public EPCollisionButton (ElectrostaticPanel aPanel) {

    super("Create Collision");
    this.panel = aPanel;
    addActionListener(this);
    }

  // Implements ActionListener interface

  public void actionPerformed(ActionEvent event) {

    // Retrieve object template

    ObjectTemplate oT = panel.getSelectedObjectTemplate();

    // Update

    if (oT!=null) {

      int stateNum = panel.getSelectedState();
      int pg1 = panel.getStartGroupList().getSelectedIndex();
      int pg2 = panel.getEndGroupList().getSelectedIndex();

      // Any of the three indices is -1 when its list has no selection; the template is then left
      // unchanged.
      if (stateNum>=0 && pg1>=0 && pg2>=0) {

        oT.addCollision(pg1,pg2,stateNum);
        }

      }

    panel.refresh();

    return;
    }

  }
