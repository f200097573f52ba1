/*
 * A list of StateTemplates, one for each state an object can be in, plus the index of the starting
 * state. The add methods send each template to the state at a given index, and print a message
 * when the index is too large. createInstance builds one ObjectState per state and passes them to
 * a SimObject, together with currentState and the owning ObjectTemplate.
 */
import java.util.Vector;

public class StructureTemplate {
    
    Vector stateTemps;

    int currentState;

    public StructureTemplate() {
	stateTemps = new Vector();
	// Construction always leaves one state, so index 0 is valid from the start.
	stateTemps.addElement(new StateTemplate());
	currentState = 0;
    }

    public StructureTemplate copy(int particleCount) {
	// The default state that the new template creates for itself is thrown away by
	// setStateTemplates below.
	StructureTemplate newTemplate = new StructureTemplate();
	newTemplate.setCurrentState(currentState);
	Vector newStateTemplates = new Vector();
	for (int i = 0; i < stateTemps.size(); i++) {
	    newStateTemplates.addElement(((StateTemplate) stateTemps.elementAt(i)).copy(particleCount));
	}
	newTemplate.setStateTemplates(newStateTemplates);
	return newTemplate;
    }

    public void setStateTemplates(Vector stateTemps) {
	this.stateTemps = stateTemps;
    }

    public void setCurrentState(int state) {
	currentState = state;
    }

    /**
     * Returns the number of states after the add, not the new state's index. With one state,
     * addState returns 2, while the new state sits at index 1.
     */
    public int addState() {
	stateTemps.addElement(new StateTemplate());
	return stateTemps.size();
    }

    /**
     * Returns the live Vector, so changes made by the caller affect this template.
     */
    public Vector getStates() {
	return stateTemps;
    }

    public void addConnection(int p1, int p2, float restLength, int index) {
	// Only the upper bound is checked here. A negative index reaches Vector.elementAt, which
	// throws ArrayIndexOutOfBoundsException.
	if (index < stateTemps.size()) {
	    ((StateTemplate) stateTemps.elementAt(index)).addConnection(p1, p2, restLength);
	} else {
	    System.out.println("Attempt to add a connection to a non-existant state.");
	}
    }

    public void addCollision(int p1, int p2, int index) {
	if (index < stateTemps.size()) {
	    ((StateTemplate) stateTemps.elementAt(index)).addCollision(p1, p2);
	} else {
	    System.out.println("Attempt to add a collision to a non-existant state.");
	}
    }

    public void addHinge(int p1, int p2, int p3, float strength, int index) {
	if (index < stateTemps.size()) {
	    ((StateTemplate) stateTemps.elementAt(index)).addHinge(p1, p2, p3, strength);
	}
	else {
	    System.out.println("Attempt to add a hinge to a non-existant state.");
	}
    }

    public void addElectrostatic(int p1, int p2, int index) {
	if (index < stateTemps.size()) {
	    ((StateTemplate) stateTemps.elementAt(index)).addElectrostatic(p1, p2);
	}
	else {
	    System.out.println("Attempt to add an electrostatic connection to a non-existant state.");
	}
    }

    public void addStateChange(int state, int index) {
	if (index < stateTemps.size()) {
	    ((StateTemplate) stateTemps.elementAt(index)).addStateChange(state);
	}
	else {
	    System.out.println("Attempt to add a stateChange to a non-existant state.");
	}
    }

    /**
     * Only stateIndex is checked here; an out-of-range changeIndex throws inside
     * StateTemplate.addCondition.
     */
    public void addCondition(ConditionTemplate template, int changeIndex, int stateIndex) {
	if (stateIndex < stateTemps.size()) {
	    ((StateTemplate) stateTemps.elementAt(stateIndex)).addCondition(template, changeIndex);
	} else {
	    System.out.println("Attempt to add a condition to a non-existant state.");
	}
    }

    public SimObject createInstance(Vector particles, ObjectTemplate template) {
	// states[i] is built from state template i, so currentState indexes this array in the same
	// order.
	ObjectState[] states = new ObjectState[stateTemps.size()];
	for (int i = 0; i < stateTemps.size(); i++) {
	    states[i] = ((StateTemplate) stateTemps.elementAt(i)).createInstance(particles);
	}
	return new SimObject(states, currentState, template);
    }

}
