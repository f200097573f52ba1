import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class BoundaryPanel extends JPanel {

    //Reference to the simulation generator
    SimulationGenerator simGen;
    
    public BoundaryPanel(SimulationGenerator simGenLink) {
    	
    	simGen = simGenLink;
    	//Configure the layout manager for the panel
        this.setLayout(new CoordinateLayout(new Dimension(8, 3), 4, 4));
        
        //Add the first label
        this.add(new JLabel("Boundary size :"), new Coordinate(0, 0, 8, 1));
        
        //Add the text field for inputting the boundary size
        BoundaryTextField boundaryTextField = new BoundaryTextField(simGen);
        
        this.add(boundaryTextField, new Coordinate(0, 1, 3, 2));
        
        //Add the menu for choosing the boundary units
        BoundaryUnitMenu boundaryUnitMenu = new BoundaryUnitMenu(simGen);
        
        this.add(boundaryUnitMenu, new Coordinate(3, 1, 8, 2));
        
        //Add the apply button
        BoundaryApplyButton boundaryApplyButton = new BoundaryApplyButton(simGen, boundaryTextField, boundaryUnitMenu);
        
        // The button is given the same text field and unit menu shown here. It reads both only
        // when pressed, so the two inputs are not otherwise connected.
        this.add(boundaryApplyButton, new Coordinate(5, 2, 8, 3));
    }
}
