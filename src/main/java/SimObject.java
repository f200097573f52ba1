/*
 * One simulation object that moves through an array of ObjectState, with currentState indexing the
 * active one. apply runs the active state, and checkStateChanged asks that state for the next
 * index, where -1 means stay put. markedStates records state indexes, starting with the initial
 * one, and reset restores from them.
 */
import java.util.Vector;

public class SimObject {
	ObjectState[] objectState;
	int currentState;
	Vector markedStates;
	ObjectTemplate template;
	
	public SimObject(ObjectState[] os, int cs, ObjectTemplate t) {
		objectState = os;
		currentState = cs;
		markedStates = new Vector();
		markedStates.addElement(new Integer(currentState));
		
		template = t;
	}
	
	public String getName() {
		return template.getName();
	}
	
	public void apply() {
		// If currentState is past the end of the array, nothing runs.
		if (currentState < objectState.length) objectState[currentState].apply();
	}
	
	public void checkStateChanged() {
		if (currentState < objectState.length) {
			int newState = objectState[currentState].getState();
			if (newState != -1) {
				currentState = newState;
			}
		}
	}

	public void reset(int newCurrentState) {
		// newCurrentState indexes markedStates, not objectState, so reset(0) returns to the cs
		// given to the constructor; each ObjectState then receives the same mark index.
		currentState = ((Integer)(markedStates.elementAt(newCurrentState))).intValue();
		
		for (int i=0;i<objectState.length;i++) {
			objectState[i].reset(newCurrentState);
		}
	}
}
