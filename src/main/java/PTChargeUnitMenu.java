import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 Special-purpose drop-down menu to input the units for a ParticleTemplate's charge.
 */
class PTChargeUnitMenu extends JComboBox implements ItemListener {
    /**
     * Stays 0 until an entry is chosen or setUnit is called, because the listener is added after
     * the items.
     */
    float chargeUnit;

    public PTChargeUnitMenu() {
        super();
        addItem("Coloumbs");
        addItem("Millicoloumbs");
        addItem("Microcoloumbs");
        addItem("Nanocoloumbs");
        addItem("Picocoloumbs");
        addItem("Femtocoloumbs");
        addItem("Attocoloumbs");
        setEditable(false);
        addItemListener(this);
    }

    public float getUnit() {
        return chargeUnit;
    }

    /**
     * Each window brackets one power of ten, e.g. 0.001 lies between 1e-4 and 1e-2 and selects
     * Millicoloumbs. A value in no window leaves the selection as it was. If the index changes,
     * the listener then replaces chargeUnit with that entry's exact power.
     */
    public void setUnit(float chargeUnit) {
        this.chargeUnit = chargeUnit;
        if (chargeUnit < 1.1f && chargeUnit > 0.9f) setSelectedIndex(0);
        if (chargeUnit < (float) Math.pow(10, -2) && chargeUnit > (float) Math.pow(10, -4)) setSelectedIndex(1);
        if (chargeUnit < (float) Math.pow(10, -5) && chargeUnit > (float) Math.pow(10, -7)) setSelectedIndex(2);
        if (chargeUnit < (float) Math.pow(10, -8) && chargeUnit > (float) Math.pow(10, -10)) setSelectedIndex(3);
        if (chargeUnit < (float) Math.pow(10, -11) && chargeUnit > (float) Math.pow(10, -13)) setSelectedIndex(4);
        if (chargeUnit < (float) Math.pow(10, -14) && chargeUnit > (float) Math.pow(10, -16)) setSelectedIndex(5);
        if (chargeUnit < (float) Math.pow(10, -17) && chargeUnit > (float) Math.pow(10, -19)) setSelectedIndex(6);
    }

    /**
     * Both deselection and selection events reach this method. Swing sends the deselection first,
     * so the newly selected entry sets the final value. The blank entry matches nothing.
     */
    public void itemStateChanged(ItemEvent e) {
        String value = (String) e.getItem();

        if (value.equals("Coloumbs")) {
            chargeUnit = 1;
        }

        if (value.equals("Millicoloumbs")) {
            chargeUnit = (float) Math.pow(10, -3);
        }

        if (value.equals("Microcoloumbs")) {
            chargeUnit = (float) Math.pow(10, -6);
        }

        if (value.equals("Nanocoloumbs")) {
            chargeUnit = (float) Math.pow(10, -9);
        }

        if (value.equals("Picocoloumbs")) {
            chargeUnit = (float) Math.pow(10, -12);
        }

        if (value.equals("Femtocoloumbs")) {
            chargeUnit = (float) Math.pow(10, -15);
        }

        if (value.equals("Attocoloumbs")) {
            chargeUnit = (float) Math.pow(10, -18);
        }
    }

    public void enableField() {
        // The kept unit's entry is selected first, since removing the selected blank entry would
        // make the model select the entry before it, Attocoloumbs, and chargeUnit would follow.
        setUnit(chargeUnit);
        removeItem("");
        setEnabled(true);
    }

    public void disableField() {
        // While the blank entry is shown, chargeUnit keeps the last real unit.
        addItem("");
        setSelectedItem("");
        setEnabled(false);
    }

}
