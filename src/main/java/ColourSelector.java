/*
 * A panel that pairs a disabled text field, used only as a colour swatch, with a button that opens
 * a colour chooser; the picked colour is kept and painted onto the swatch. Other code reads it
 * with getColour or replaces it with setColour, while disableField resets it to white and blocks
 * the button until enableField is called.
 */
import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

class ColourSelector extends JPanel implements ActionListener {

    JButton change;
    JTextField swatch;
    Color colour;

    /**
    * Constructor for the ColourSelector class
    */
    public ColourSelector() {
    	setLayout(new CoordinateLayout(new Dimension(8, 1), 4, 4));
    	
    	colour = new Color(255, 255, 255);
    	
    	swatch = new JTextField();
    	swatch.setEnabled(false);
    	swatch.setBackground(colour);
    	
    	add(swatch, new Coordinate(0, 0, 4, 1));
    	
    	change = new JButton("change");
    	change.addActionListener(this);
    	add(change, new Coordinate(4, 0, 8, 1));
    }

    /**
    * Handle the button pressed event
    */
    public void actionPerformed(ActionEvent e) {
        Color oldCol = colour;

        colour = JColorChooser.showDialog(this, "Particle Colour", colour);

        // The chooser returns null when the dialog is cancelled, so the previous colour is
        // restored rather than leaving colour null for getColour.
        if (colour == null) {
        	colour = oldCol;
        }

        swatch.setBackground(colour);
        // Repaints the swatch straight away instead of waiting for a queued repaint.
        swatch.paintImmediately(swatch.getVisibleRect());
    }

    /**
    * Get the particle colour selected
    */
    public Color getColour() {
        return colour;
    }

    /**
    * Set the colour without using the colour chooser
    */
    public void setColour(Color colIn) {
        colour = colIn;
        swatch.setBackground(colour);
    }

    /**
    * Reset the colour to white and disable the colour selection
    */
    public void disableField() {
        // The swatch itself stays disabled throughout, so only the button needs enabling again.
        colour = new Color(255, 255, 255);
        swatch.setBackground(colour);
        change.setEnabled(false);
    }

    public void enableField() {
        change.setEnabled(true);
    }
}
