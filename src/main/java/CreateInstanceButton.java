import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

class CreateInstanceButton extends JButton implements ActionListener {

  SimulationPanel panel;
  SimulationGenerator simGen;

  // Constructor

  public CreateInstanceButton(SimulationGenerator aSimGen,SimulationPanel aPanel) {

    super("Add instance >>>");
    this.panel = aPanel;
    simGen = aSimGen;
    addActionListener(this);
    }

  // Implements ActionListener interface

  public void actionPerformed(ActionEvent event) {

    // If an item on the menu is selected, add this item to the simulation

    int menuItem = panel.getSelectedTemplate();

    // -1 means no template is chosen. Otherwise the index is used directly on
    // getObjectTemplates(), so the panel's list must follow that vector's order.
    if (menuItem != -1) {

      float[] pos = panel.getPos();
      Vector objTemps = simGen.getObjectTemplates();
      simGen.addObjectInstance((ObjectTemplate)objTemps.elementAt(menuItem),pos);
      // The instance is added, the simulation updated, then the object list refreshed, in that
      // order.
      simGen.updateSimulation();
      panel.getObjectList().refresh();
      }
    }

  }
