import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.media.j3d.TransformGroup;
import javax.swing.JTextField;

/**
 * Test helpers: a generator loaded the way mainMenu loads a sample, typing into a field, and
 * distances between particles.
 */
class Sim {

    /**
     * Positions and lengths are in metres.
     */
    static final float NANO = 1e-9f;

    static SimulationGenerator load(String[] sample) {
	SimulationGenerator simGen = new SimulationGenerator(new TransformGroup(), new String[0]);
	simGen.newSimulation();
	simGen.sampleApplications(sample);
	simGen.updateSimulation();
	return simGen;
    }

    /** Sets the text and releases a key, as a user typing into the field does. */
    static void type(JTextField field, String text) {
	field.setText(text);
	KeyListener[] listeners = field.getKeyListeners();
	for (int i = 0; i < listeners.length; i++) {
	    // The listeners are called directly rather than through the event queue, so they have run
	    // when type returns.
	    listeners[i].keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED));
	}
    }

    /** The first component of that type inside parent, at any depth. */
    static Component find(Component parent, Class type) {
	Component found = search(parent, type);
	if (found == null) throw new AssertionError("no " + type.getName());
	return found;
    }

    private static Component search(Component parent, Class type) {
	// The parent must be a Container, or the cast throws.
	Component[] children = ((Container) parent).getComponents();
	for (int i = 0; i < children.length; i++) {
	    // Depth first: a match is returned without searching its own children.
	    Component found = type.isInstance(children[i]) ? children[i] : children[i] instanceof Container ? search(children[i], type) : null;
	    if (found != null) return found;
	}
	return null;
    }

    static float dist(Particle a, Particle b) {
	float[] p = a.getPosition();
	float[] q = b.getPosition();
	return (float) Math.sqrt((p[0] - q[0]) * (p[0] - q[0]) + (p[1] - q[1]) * (p[1] - q[1]) + (p[2] - q[2]) * (p[2] - q[2]));
    }

    static float[][] positions(Particle[] part) {
	float[][] copy = new float[part.length][];
	for (int i = 0; i < part.length; i++) {
	    // A copy, so later steps cannot change these values.
	    copy[i] = (float[]) part[i].getPosition().clone();
	}
	return copy;
    }

    static Particle member(SimulationGenerator simGen, int template, int index) {
	// Throws if either index is out of range.
	return ((ParticleTemplate) simGen.getParticleTemplates().elementAt(template)).getMembers()[index];
    }
}
