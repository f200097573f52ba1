/*
 * A combo box with three viscosity units. Each maps to a multiplier (1, 1e-3, 1e-6) that is passed
 * to the generator. The default is mPa.S.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class ViscosityUnitMenu extends JComboBox implements ItemListener {
    
    SimulationGenerator simGen;

    public ViscosityUnitMenu(SimulationGenerator simGen) {
	this.simGen = simGen;
	this.addItem("Pa.S");
	this.addItem("mPa.S");
	this.addItem("\u00B5Pa.S");
	this.setEditable(false);
	this.setSelectedIndex(1);
	// The listener is attached only after the default is selected, so the 1e-3 multiplier for
	// mPa.S is set directly here.
	simGen.setViscosityUnit((float) (Math.pow(10, -3)));
	this.addItemListener(this);
    }
    
    public void itemStateChanged(ItemEvent event) {
	String s = (String) event.getItem();
	if (s.equals("Pa.S")) {
	    simGen.setViscosityUnit(1);
	}
	if (s.equals("mPa.S")) {
	    simGen.setViscosityUnit((float) (Math.pow(10, -3)));
	}
	if (s.equals("\u00B5Pa.S")) {
	    simGen.setViscosityUnit((float) (Math.pow(10, -6)));
	}
    }
}
