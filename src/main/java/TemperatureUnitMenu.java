/*
 * A combo box that sets the generator's temperature unit code: 0 for Celcius, 1 for Kelvin.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class TemperatureUnitMenu extends JComboBox implements ItemListener {
    
    SimulationGenerator simGen;
    
    int temperatureUnit;

    final int CELCIUS = 0;
    final int KELVIN  = 1;

    public TemperatureUnitMenu(SimulationGenerator simGen) {
	this.simGen = simGen;
	this.addItem("Celcius");
	this.addItem("Kelvin");
	this.setEditable(false);
	this.setSelectedIndex(CELCIUS);
	temperatureUnit = CELCIUS;
	this.addItemListener(this);
    }
    
    /**
     * A selection change fires a DESELECTED event for the old item and then a SELECTED event for
     * the new one. Because each event sets the unit from its own item, the later SELECTED event
     * decides the final value.
     */
    public void itemStateChanged(ItemEvent event) {
	String s = (String) event.getItem();
	if (s.equals("Celcius")) {
	    simGen.setTemperatureUnit(CELCIUS);
	}
	else {
	    simGen.setTemperatureUnit(KELVIN);
	}
    }

}
