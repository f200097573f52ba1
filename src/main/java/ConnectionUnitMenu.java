/*
 * Drop-down that chooses the length unit for a connection distance and keeps the matching factor
 * in metres per unit in connectionUnit. ElectrostaticPanel multiplies this factor by the typed
 * number through getUnit. The factor is set once in the constructor for the default entry, then
 * updated from the chosen item's text on every item event.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

//*****************************************************************************************************

class ConnectionUnitMenu extends JComboBox implements ItemListener {

  SimulationGenerator simulationGenerator;

  JLabel simElapseUnit;
  /**
   * Metres per selected unit, such as 1e-6 for Micrometres.
   */
  float connectionUnit;

  // Constructor

  public ConnectionUnitMenu(SimulationGenerator sGen) {

    // Remember supplied reference
 
    simulationGenerator = sGen;

    // Build combo box item list

    addItem("Metres");
    addItem("Millimetres");
    addItem("Micrometres");
    addItem("Nanometres");
    addItem("Picometres");
    addItem("Femtometres");
    setEditable(false);
    // Index 3 is Nanometres, so the factor is set to match by hand; the listener is added only
    // afterwards and so receives no event for this first selection.
    setSelectedIndex(3);
    connectionUnit = (float)Math.pow(10.0,-9.0);
    
    // Register to get events

    addItemListener(this);

    return;
    }

  // Function to return unit factor

  public float getUnit() {
 
    return connectionUnit;  
    }

  // ItemListener interface

  public void itemStateChanged(ItemEvent event) {

    // Every item added is a String, so this cast holds. Both the deselect and the select events
    // reach this method, and the select event comes last, so the factor ends up matching the new
    // item.
    String text = (String)event.getItem();

    if (text.equals("Metres")) connectionUnit = 1.0f;
    if (text.equals("Millimetres")) connectionUnit = (float)Math.pow(10.0,-3.0);
    if (text.equals("Micrometres")) connectionUnit = (float)Math.pow(10.0,-6.0);
    if (text.equals("Nanometres")) connectionUnit = (float)Math.pow(10.0,-9.0);
    if (text.equals("Picometres")) connectionUnit = (float)Math.pow(10.0,-12.0);
    if (text.equals("Femtometres")) connectionUnit = (float)Math.pow(10.0,-15.0);

    return;
    }
  }
