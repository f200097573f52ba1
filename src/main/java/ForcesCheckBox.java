import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

//*****************************************************************************************************

public class ForcesCheckBox extends JPanel {

  // Pane to contain forces checkboxes

  public ForcesCheckBox(SimulationGenerator simGen) {

    // A bordered panel of two toggles; each checkbox gets simGen to act on when it changes.
    setBorder(new EtchedBorder());
    // Both boxes use columns 1 to 8 of this 8 by 6 grid and sit in rows 1 to 3 and 3 to 5.
    setLayout(new CoordinateLayout(new Dimension(8,6),8,8));  

    // Add in option to turn Brownian motion on and off

    BrownianCheckBox brownian = new BrownianCheckBox(simGen);
    add(brownian,new Coordinate(1,1,8,3));

    // Add in option to turn electrostatic forces on and off

    ElectrostaticCheckBox electrostatic = new ElectrostaticCheckBox(simGen);
    add(electrostatic,new Coordinate(1,3,8,5));

    }

  }
