/**
 * One state of a live object: the hinges, electrostatic links, connections and collisions that
 * hold while the object is in it, and the state changes that can lead out of it.
 */
public class ObjectState {

    HingeObj[] hinges;
    ElectrostaticObj[] electrostatics;
    ConnectionObj[] connections;
    CollisionObj[] collisions;
    StateChange[] stateChanges;

    public ObjectState(HingeObj[] hinges, ElectrostaticObj[] electrostatics, ConnectionObj[] connections, CollisionObj[] collisions, StateChange[] stateChanges) {
	this.hinges = hinges;
	this.electrostatics = electrostatics;
	this.connections = connections;
	this.collisions = collisions;
	this.stateChanges = stateChanges;
    }

    /**
     * Every array must be non-null; an empty one applies nothing.
     */
    public void apply() {
	for (int i = 0; i < hinges.length; i++) {
	    hinges[i].apply();
	}
	for (int i = 0; i < electrostatics.length; i++) {
	    electrostatics[i].apply();
	}
	for (int i = 0; i < connections.length; i++) {
	    connections[i].apply();
	}
	for (int i = 0; i < collisions.length; i++) {
	    collisions[i].apply();
	}
    }

    /**
     * The new state of the first state change whose conditions all hold, or -1 to stay.
     */
    public int getState() {
	// Array order sets priority: when several changes hold at once, the earliest one wins.
	for (int i = 0; i < stateChanges.length; i++) {
	    int newState = stateChanges[i].getState();
	    if (newState != -1) {
		return newState;
	    }
	}
	// Always -1 when the state has no state changes.
	return -1;
    }

    /**
     * A state holds nothing that a run moves on: SimObject puts back the current state and each
     * Particle its position.
     */
    public void reset(int index) {
    }

}
