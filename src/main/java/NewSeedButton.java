import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class NewSeedButton extends JButton implements ActionListener {
	SimulationGenerator simGen;
	RandomTextField seedField;
	
	public NewSeedButton(SimulationGenerator s, RandomTextField f) {
		super("New");
		this.addActionListener(this);
		simGen = s;
		seedField = f;
	}
	
	/**
	 * Draws a seed the way the field draws its first one, shows it and sets it on the group.
	 */
	public void actionPerformed(ActionEvent ev) {
		// Seeds fall in 0 to 99,999,999. A new draw can repeat the seed already shown.
		seedField.seed = seedField.rand.nextInt(100000000);
		seedField.setText(seedField.seed + "");
		// Goes to the group in use now.
		simGen.getSimulationGroup().setSeed(seedField.seed);
	}
}
