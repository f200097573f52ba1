/*
 * Describes one state of a structure as five template lists: hinges, electrostatic links,
 * connections, collisions and state changes, each naming particles by index. The add methods
 * append templates. copy builds a new StateTemplate whose lists hold the copy(particleCount)
 * result of each entry. createInstance turns each list, in order, into an array bound to a
 * particle Vector, and bundles the arrays into an ObjectState. The setters replace whole lists and
 * are what copy uses to fill the new instance.
 */
import java.util.Vector;

public class StateTemplate {
    
    Vector hingeTemps;
    Vector electroTemps;
    Vector connectTemps;
    Vector collisionTemps;
    
    Vector stateChangeTemps;


    /**
     * All lists start empty, so the add methods and createInstance work on a new instance without
     * any setup.
     */
    public StateTemplate() {
	hingeTemps = new Vector();
	electroTemps = new Vector();
	connectTemps = new Vector();
	collisionTemps = new Vector();
	
	stateChangeTemps = new Vector();
    }

    /**
     * Fresh Vectors are built for the copy, so adding templates to the copy later does not change
     * this template's lists.
     */
    public StateTemplate copy(int particleCount) {
	StateTemplate stateTemp = new StateTemplate();
	Vector newHinge = new Vector();
	for (int i = 0; i < hingeTemps.size(); i++) {
	    newHinge.addElement((((HingeObjTemplate) hingeTemps.elementAt(i)).copy(particleCount)));
	}
	stateTemp.setHingeTemplates(newHinge);
	Vector newElectrostatic = new Vector();
	for (int i = 0; i < electroTemps.size(); i++) {
	    newElectrostatic.addElement((((ElectrostaticObjTemplate) electroTemps.elementAt(i)).copy(particleCount)));
	}
	stateTemp.setElectrostaticTemplates(newElectrostatic);
	Vector newConnection = new Vector();
	for (int i = 0; i < connectTemps.size(); i++) {
	    newConnection.addElement((((ConnectionObjTemplate) connectTemps.elementAt(i)).copy(particleCount)));
	}
	stateTemp.setConnectionTemplates(newConnection);
	Vector newCollision = new Vector();
	for (int i = 0; i < collisionTemps.size(); i++) {
	    newCollision.addElement(((CollisionObjTemplate)collisionTemps.elementAt(i)).copy(particleCount));
	}
	stateTemp.setCollisionTemplates(newCollision);
	Vector newStateChange = new Vector();
	for (int i = 0; i < stateChangeTemps.size(); i++) {
	    newStateChange.addElement(((StateChangeTemplate)stateChangeTemps.elementAt(i)).copy(particleCount));
	}
	stateTemp.setStateChangeTemplates(newStateChange);
	
	return stateTemp;
    }

    /**
     * Each setter adopts the given Vector by reference; it does not copy it.
     */
    public void setStateChangeTemplates(Vector temps) {
	stateChangeTemps = temps;
    }

    public void setHingeTemplates(Vector temps) {
	hingeTemps = temps;
    }

    public void setElectrostaticTemplates(Vector temps) {
	electroTemps = temps;
    }

    public void setConnectionTemplates(Vector temps) {
	connectTemps = temps;
    }

    public void setCollisionTemplates(Vector temps) {
	collisionTemps = temps;
    }
    
    public void addConnection(int p1, int p2, float restLength) {
	connectTemps.addElement(new ConnectionObjTemplate(p1, p2, restLength));
    }

    public void addHinge(int p1, int p2, int p3, float strength) {
	hingeTemps.addElement(new HingeObjTemplate(p1, p2, p3, strength));
    }

    public void addElectrostatic(int p1, int p2) {
	electroTemps.addElement(new ElectrostaticObjTemplate(p1, p2));
    }

    public void addCollision(int p1, int p2) {
	collisionTemps.addElement(new CollisionObjTemplate(p1, p2));
    }

    /**
     * The new state change starts with no conditions. Conditions are attached afterwards by
     * position: after the first addStateChange call, addCondition(t, 0) targets it.
     */
    public void addStateChange(int newState) {
	stateChangeTemps.addElement(new StateChangeTemplate(newState));
    }

    /**
     * index is a position in stateChangeTemps. An index outside 0 to size-1 makes Vector.elementAt
     * throw ArrayIndexOutOfBoundsException.
     */
    public void addCondition(ConditionTemplate template, int index) {
	((StateChangeTemplate)stateChangeTemps.elementAt(index)).addCondition(template);
    }
    
    /**
     * Each array has the same size and order as its list. The arrays are built connections first,
     * but they are passed to ObjectState in the order hinge, electrostatic, connection, collision,
     * state change.
     */
    public ObjectState createInstance(Vector particles) {
	ConnectionObj[] connectObjs = new ConnectionObj[connectTemps.size()];
	for (int i = 0; i < connectTemps.size(); i++) {
	    connectObjs[i] = ((ConnectionObjTemplate) connectTemps.elementAt(i)).createInstance(particles);
	}
	HingeObj[] hingeObjs = new HingeObj[hingeTemps.size()];
	for (int i = 0; i < hingeTemps.size(); i++) {
	    hingeObjs[i] = ((HingeObjTemplate) hingeTemps.elementAt(i)).createInstance(particles);
	}
	ElectrostaticObj[] electrostaticObjs = new ElectrostaticObj[electroTemps.size()];
	for (int i = 0; i < electroTemps.size(); i++) {
	    electrostaticObjs[i] = ((ElectrostaticObjTemplate) electroTemps.elementAt(i)).createInstance(particles);
	}
	CollisionObj[] collisionObjs = new CollisionObj[collisionTemps.size()];
	for (int i = 0; i < collisionTemps.size(); i++) {
	    collisionObjs[i] = ((CollisionObjTemplate) collisionTemps.elementAt(i)).createInstance(particles);
	}
	StateChange[] stateChanges = new StateChange[stateChangeTemps.size()];
	for (int i = 0; i < stateChangeTemps.size(); i++) {
	    stateChanges[i] = ((StateChangeTemplate) stateChangeTemps.elementAt(i)).createInstance(particles);
	}
	return new ObjectState(hingeObjs, electrostaticObjs, connectObjs, collisionObjs, stateChanges);
    }

}
