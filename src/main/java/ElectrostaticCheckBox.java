/*
 * Check box that switches electrostatic forces on or off in the current simulation group whenever
 * its state changes.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class ElectrostaticCheckBox extends JCheckBox implements ItemListener {

  SimulationGenerator simGen;

  // Constructor

  public ElectrostaticCheckBox(SimulationGenerator sGen) {

    super("Electrostatic Forces");
    // Ticked before the listener is added, so this initial state is not sent to the simulation
    // group.
    setSelected(true);
    addItemListener(this);
    simGen = sGen;
    }

  // Implements ItemListener interface
 
  public void itemStateChanged(ItemEvent event) {

    // isSelected already holds the new state when the event arrives.
    simGen.getSimulationGroup().setElectrostaticOn(isSelected());
    }

  }
