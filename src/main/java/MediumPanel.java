import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MediumPanel extends JPanel {

    //Reference to the simulation generator
    SimulationGenerator simGen;

    public MediumPanel(SimulationGenerator simGenLink) {

        simGen = simGenLink;
        //Configure the layout manager for the panel
        this.setLayout(new CoordinateLayout(new Dimension(8, 4), 4, 4));

        //Add the temperature label, text field and unit menu
        this.add(new JLabel("Temperature :"), new Coordinate(0, 0, 8, 1));
        // Text fields take columns 0 to 2 and the unit menus columns 3 to 7.
        this.add(new TemperatureTextField(simGen), new Coordinate(0, 1, 3, 2));
        this.add(new TemperatureUnitMenu(simGen), new Coordinate(3, 1, 8, 2));

        //Add the viscosity label, text field and unit menu
        this.add(new JLabel("Viscosity :"), new Coordinate(0, 2, 8, 3));
        this.add(new ViscosityTextField(simGen), new Coordinate(0, 3, 3, 4));
        this.add(new ViscosityUnitMenu(simGen), new Coordinate(3, 3, 8, 4));
    }
}
