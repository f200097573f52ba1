/*
 * A template for StateChange: it holds ConditionTemplates and a target state. copy rebuilds the
 * condition list from each condition's own copy(particleCount). createInstance binds each
 * condition to the given particles and wraps the results in a StateChange.
 */
import java.util.Vector;

public class StateChangeTemplate {

    Vector conditionTemplates;
    int newState;

    public StateChangeTemplate(int newState) {
	conditionTemplates = new Vector();
	this.newState = newState;
    }

    public void setConditionTemplates(Vector templates) {
	// The given Vector is adopted by reference, so any later changes the caller makes to it show
	// up here.
	conditionTemplates = templates;
    }

    public void addCondition(ConditionTemplate template) {
	conditionTemplates.addElement(template);
    }

    public StateChangeTemplate copy(int particleCount) {
	StateChangeTemplate newStateChange = new StateChangeTemplate(newState);
	Vector newTemplates = new Vector();
	for (int i = 0; i < conditionTemplates.size(); i++) {
	    // particleCount is only passed through; each ConditionTemplate decides how to use it.
	    newTemplates.addElement(((ConditionTemplate) conditionTemplates.elementAt(i)).copy(particleCount));
	}
	newStateChange.setConditionTemplates(newTemplates);
	return newStateChange;
    }

    public StateChange createInstance(Vector particles) {
	// The array keeps the order of the templates, so condition i comes from template i.
	Condition[] conditions = new Condition[conditionTemplates.size()];
	for (int i = 0; i < conditionTemplates.size(); i++) {
	    conditions[i] = (((ConditionTemplate) conditionTemplates.elementAt(i)).createInstance(particles));
	} 
	return new StateChange(conditions, newState);
    }

}
