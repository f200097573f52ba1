/**
 * Pairs a list of conditions with a target state. getState returns newState only if every
 * condition's check() passes, and -1 otherwise. With an empty conditions array it always returns
 * newState.
 */
public class StateChange {
    
    Condition[] conditions;
    int newState;

    public StateChange(Condition[] conditions, int newState) {
	this.conditions = conditions;
	this.newState = newState;
    }

    public int getState() {
	for (int i = 0; i < conditions.length; i++) {
	    if (!conditions[i].check()) {
		return -1;
	    }
	}
	return newState;
    }

}
