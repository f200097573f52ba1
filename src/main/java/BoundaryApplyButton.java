import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Sends the typed size, multiplied by the chosen unit, to the generator only when pressed. For
 * example, 500 nanometres gives 500 × 1e-9. Typing alone changes nothing.
 */
class BoundaryApplyButton extends JButton implements ActionListener {

    SimulationGenerator simGen;
    BoundaryTextField boundTextField;
    BoundaryUnitMenu boundaryUnitMenu;

    /**
    * Constructor for the BoundaryApplyButton Class
    */
    public BoundaryApplyButton(SimulationGenerator simGenIn, BoundaryTextField textFieldIn, BoundaryUnitMenu unitMenuIn) {
    	super("Apply");
    	addActionListener(this);
    	simGen = simGenIn;
    	boundTextField = textFieldIn;
    	boundaryUnitMenu = unitMenuIn;
    	
    }

    /**
    * Apply the change made in the boundary value text field
    */
    public void actionPerformed(ActionEvent e) {
    	//The text field only updates its value with a valid number, so no error check here
    	simGen.setBoundVal((boundTextField.getVal()) * (boundaryUnitMenu.getUnit()));
    	
    }
}
