import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class ComponentPositionUnitMenu extends JComboBox implements ItemListener {

    float positionUnit;

    /**
    * Constructor for the ComponentPositionUnitMenu Class
    */
    public ComponentPositionUnitMenu() {
    	addItem("Metres");
    	addItem("Millimetres");
    	addItem("Micrometres");
    	addItem("Nanometres");
        addItem("Picometres");
        addItem("Femtometres");
        
        setEditable(false);
        // This runs before the listener is added, so setSelectedIndex does not overwrite
        // positionUnit here.
        setUnit((float) Math.pow(10, -9));
        
        addItemListener(this);
    }

    public float getUnit() {
        return positionUnit;
    }

    public void setUnit(float valIn) {
        positionUnit = valIn;
    	
         // Each power of ten is matched by a window one decade wide on either side, not by
         // equality, because float powers are inexact. For example, 1e-9 lies in (1e-10, 1e-8) and
         // gives index 3. Values between windows leave the selection as it was.
         if (valIn < 1.1f && valIn > .9f) {
             setSelectedIndex(0);
         }

    	// Once the listener is attached, a selection change fires itemStateChanged, which replaces
    	// positionUnit with that item's exact power.
    	if (valIn < (float) Math.pow(10, -2) && valIn > (float) Math.pow(10, -4)) {
            setSelectedIndex(1);
    	}

    	if (valIn < (float) Math.pow(10, -5) && valIn > (float) Math.pow(10, -7)) {
            setSelectedIndex(2);
    	}

    	if (valIn < (float) Math.pow(10, -8) && valIn > (float) Math.pow(10, -10)) {
            setSelectedIndex(3);
    	}

    	if (valIn < (float) Math.pow(10, -11) && valIn > (float) Math.pow(10, -13)) {
            setSelectedIndex(4);
    	}

    	if (valIn < (float) Math.pow(10, -14) && valIn > (float) Math.pow(10, -16)) {
            setSelectedIndex(5);
    	}
    }

    public void itemStateChanged(ItemEvent e) {
    	// Labels not listed, including the blank placeholder, leave positionUnit unchanged.
    	String menuItem = (String) e.getItem();
    	
    	if (menuItem.equals("Metres")) {
    	    positionUnit = 1;
    	}
    	
    	if (menuItem.equals("Millimetres")) {
    	    positionUnit = (float) Math.pow(10, -3);
    	}
    	
    	if (menuItem.equals("Micrometres")) {
    	    positionUnit = (float) Math.pow(10, -6);
    	}
    	
    	if (menuItem.equals("Nanometres")) {
    	    positionUnit = (float) Math.pow(10, -9);
    	}
    	
    	if (menuItem.equals("Picometres")) {
    	    positionUnit = (float) Math.pow(10, -12);
    	}
    	
    	if (menuItem.equals("Femtometres")) {
    	    positionUnit = (float) Math.pow(10, -15);
    	}
    }

    public void enableField() {
        // Removes the blank placeholder that disableField adds. The kept unit's entry is selected
        // first, since removing the selected blank item would select Femtometres.
        setUnit(positionUnit);
        this.removeItem("");
        this.setEnabled(true);
    }

    public void disableField() {
        this.addItem("");
        // Selecting the blank item matches no unit label, so positionUnit keeps its last value.
        this.setSelectedItem("");
        this.setEnabled(false);
    }
}
