import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

class BoundaryUnitMenu extends JComboBox implements ItemListener {

    SimulationGenerator simulationGenerator;
    JLabel simElapseUnit;
    float boundaryUnit;

    /**
    * Constructor for the BoundaryUnitMenu Class
    */
    public BoundaryUnitMenu(SimulationGenerator simulationGeneratorLink) {
    	simulationGenerator = simulationGeneratorLink;
    	
    	addItem("Metres");
    	addItem("Millimetres");
    	addItem("Micrometres");
    	addItem("Nanometres");
        addItem("Picometres");
        addItem("Femtometres");
        
        setEditable(false);
        // Index 3 is "Nanometres". The listener is added only afterwards, so boundaryUnit has to
        // be set by hand to match.
        setSelectedIndex(3);
        
        boundaryUnit = (float) Math.pow(10, -9);
        
        addItemListener(this);
    }

    /**
    * Get the current boundary unit (allows other modules to do conversions)
    */
    public float getUnit() {
        return boundaryUnit;
    }

    /**
    * Do nothing when the item state has been changed other than keep track of the float value of the units chosen - used by other modules for conversion
    */
    public void itemStateChanged(ItemEvent e) {
    	// The handler ignores the state change. A deselect event sets the old unit, and the
    	// following select event sets the new one, so the final value matches the selection.
    	// Labels not listed leave the unit unchanged.
    	String menuItem = (String) e.getItem();
    	
    	if (menuItem.equals("Metres")) {
    	    boundaryUnit = 1;
    	}
    	
    	if (menuItem.equals("Millimetres")) {
    	    boundaryUnit = (float) Math.pow(10, -3);
    	}
    	
    	if (menuItem.equals("Micrometres")) {
    	    boundaryUnit = (float) Math.pow(10, -6);
    	}
    	
    	if (menuItem.equals("Nanometres")) {
    	    boundaryUnit = (float) Math.pow(10, -9);
    	}
    	
    	if (menuItem.equals("Picometres")) {
    	    boundaryUnit = (float) Math.pow(10, -12);
    	}
    	
    	if (menuItem.equals("Femtometres")) {
    	    boundaryUnit = (float) Math.pow(10, -15);
    	}
    }
}
