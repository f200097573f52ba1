/*
 * A combo box with six time units. Each unit maps to a multiplier in seconds, from 1 down to
 * 1e-15, which is stored as the SimulationGroup time unit. The default is Nanoseconds (index 3,
 * 1e-9). On a change, the menu also writes the unit name into the elapsed-time label. refresh
 * reapplies the current selection to the group without touching the label.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

class TimeStepUnitMenu extends JComboBox implements ItemListener {
    
    SimulationGenerator simGen;
    JLabel simElapseUnit;

    public TimeStepUnitMenu(SimulationGenerator simGen, JLabel simElapseUnit) {
	this.simGen = simGen;
	this.simElapseUnit = simElapseUnit;
	this.addItem("Seconds");
	this.addItem("Milliseconds");
	this.addItem("Microseconds");
	this.addItem("Nanoseconds");
	this.addItem("Picoseconds");
	this.addItem("Femtoseconds");
	this.setEditable(false);
	this.setSelectedIndex(3);
	// setSelectedIndex runs before the listener is attached and so does not fire it. That is why
	// the matching 1e-9 is set directly here.
	this.simGen.getSimulationGroup().setTimeUnit((float) (Math.pow(10, -9)));
	this.addItemListener(this);
    }
    
    public void itemStateChanged(ItemEvent event) {
	// As with any JComboBox, both a DESELECTED and a SELECTED event arrive, and the later one for
	// the new item sets the final unit and label.
	String s = (String) event.getItem();
	SimulationGroup simGroup = simGen.getSimulationGroup();
	// Each unit is 1000 times smaller than the one before it. The double from Math.pow is narrowed
	// to float.
	if (s.equals("Seconds")) {
	    simGroup.setTimeUnit(1);
	}
	if (s.equals("Milliseconds")) {
	    simGroup.setTimeUnit((float) Math.pow(10, -3));
	}
	if (s.equals("Microseconds")) {
	    simGroup.setTimeUnit((float) Math.pow(10, -6));
	}
	if (s.equals("Nanoseconds")) {
	    simGroup.setTimeUnit((float) Math.pow(10, -9));
	}
	if (s.equals("Picoseconds")) {
	    simGroup.setTimeUnit((float)Math.pow(10, -12));
	}
	if (s.equals("Femtoseconds")) {
	    simGroup.setTimeUnit((float) Math.pow(10, -15));
	}
	// The label receives the item of whichever event came last, which is the newly selected unit.
	simElapseUnit.setText(s);
    }

    public void refresh() {
	// Reads the current selection rather than an event, so, for example, with Picoseconds selected
	// the group's unit is set to 1e-12 again.
	String s = (String) this.getSelectedItem();
	SimulationGroup simGroup = simGen.getSimulationGroup();
	if (s.equals("Seconds")) {
	    simGroup.setTimeUnit(1);
	}
	if (s.equals("Milliseconds")) {
	    simGroup.setTimeUnit((float) Math.pow(10, -3));
	}
	if (s.equals("Microseconds")) {
	    simGroup.setTimeUnit((float) Math.pow(10, -6));
	}
	if (s.equals("Nanoseconds")) {
	    simGroup.setTimeUnit((float) Math.pow(10, -9));
	}
	if (s.equals("Picoseconds")) {
	    simGroup.setTimeUnit((float)Math.pow(10, -12));
	}
	if (s.equals("Femtoseconds")) {
	    simGroup.setTimeUnit((float) Math.pow(10, -15));
	}
    }
}
