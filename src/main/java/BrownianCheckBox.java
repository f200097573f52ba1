import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class BrownianCheckBox extends JCheckBox implements ItemListener {

    //Reference to the main simulation generator object
    SimulationGenerator simGen;

    /**
    * Constructor for the BrownianCheckBox class
    */
    public BrownianCheckBox(SimulationGenerator simGenIn) {
        super("Brownian Motion");
        // The box is selected before the listener is attached, so the simulation group is not
        // notified here. Its own initial Brownian setting has to agree.
        setSelected(true);
        this.addItemListener(this);
        simGen = simGenIn;
    }

    /**
    * Handle a change in selection
    */
    public void itemStateChanged(ItemEvent e) {
        simGen.getSimulationGroup().setBrownianOn(this.isSelected());
    }
}
