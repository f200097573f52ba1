/*
 * Small bordered panel with a label, a seed text field and a new-seed button. The Random it
 * creates is seeded from the current time and passed to the text field, which draws the
 * simulation's first seed from it.
 */
import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.Dimension;
import java.util.Date;
import java.util.Random;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class RandomPanel extends JPanel {
	SimulationGenerator simGen;
	Random random;

	public RandomPanel(SimulationGenerator s) {
		// Seeding with the current time in milliseconds gives a different starting seed on each
		// run.
		random = new Random((new Date()).getTime());
		
		simGen = s;
		setBorder(new EtchedBorder());
		setLayout(new CoordinateLayout(new Dimension(32,6),4,4));

		JLabel label = new JLabel("Random seed :");
		
		RandomTextField seedField = new RandomTextField(simGen, random);
		
		add(label, new Coordinate(1,1, 32,3));
		
		add(seedField, new Coordinate(1,3, 20,5));
		add(new NewSeedButton(simGen, seedField), new Coordinate(20,3, 31,5));
	}
}
