import java.util.Vector;

/**
 * A named template for an object: its particles, its nodes and the states that link the nodes.
 * Node i is element i of the particle groups vector, numbered in the order of addition. A particle
 * is held there as a group whose current particle is that particle's index.
 */
public class ObjectTemplate {

    String name;

    Vector particleTemplates;	// The template of each particle
    Vector particlePositions;	// and for each particle its position in the object
    Vector particleGroups;		// The nodes: particles and free particle groups

    StructureTemplate structure;

    Vector subObjects;			// The template of each sub-object added, flattened
    Vector subStructures;		// and for each sub-object its structure, shifted onto these nodes

    /**
     * Registers itself in the given vector, as ParticleTemplate does.
     */
    public ObjectTemplate(Vector objectTemplates) {
	// Every template starts as "Untitled" until renamed.
	name = "Untitled";
	particleTemplates = new Vector();
	particlePositions = new Vector();
	particleGroups = new Vector();
	structure = new StructureTemplate();
	subObjects = new Vector();
	subStructures = new Vector();
	// Appended, so the new template's index is the vector's old size.
	objectTemplates.addElement(this);
    }

    public void setName(String n) {
	name = n;
    }

    public String getName() {
	return name;
    }

    /**
     * The position is copied, so the caller can reuse its array.
     */
    public void addParticle(ParticleTemplate template, float[] pos) {
	particleTemplates.addElement(template);
	particlePositions.addElement(new float[]{pos[0], pos[1], pos[2]});
	// Particle and node numbers agree only until addParticleGroup is called. After particle A, a
	// group and particle B, B is particle 1 but node 2.
	particleGroups.addElement(new ParticleGroupTemplate(particleTemplates.size() - 1, new Vector()));
    }

    /**
     * The group becomes the next node, after all earlier particles and groups.
     */
    public void addParticleGroup(ParticleGroupTemplate group) {
	particleGroups.addElement(group);
    }

    /**
     * Returns the live vector of nodes, so callers can add groups through it.
     */
    public Vector getParticleGroups() {
	return particleGroups;
    }

    /**
     * Returns the live vector, so changes made through it alter this template.
     */
    public Vector getParticleTemplates() {
	return particleTemplates;
    }

    public Vector getSubObjects() {
	return subObjects;
    }

    /**
     * Copies sub into this template at offset: its particles and nodes follow this template's own,
     * and its structure, with those of its own sub-objects, is shifted by the nodes already here.
     */
    public void addObject(ObjectTemplate sub, float[] offset) {
	// Counted first, so a template added to itself is copied once.
	int particleOffset = particleTemplates.size();
	int nodeOffset = particleGroups.size();
	int particleCount = sub.particleTemplates.size();
	int nodeCount = sub.particleGroups.size();
	int subObjectCount = sub.subStructures.size();
	for (int i = 0; i < particleCount; i++) {
	    float[] pos = (float[]) sub.particlePositions.elementAt(i);
	    particleTemplates.addElement(sub.particleTemplates.elementAt(i));
	    // offset must hold at least three values, as pos does.
	    particlePositions.addElement(new float[]{pos[0] + offset[0], pos[1] + offset[1], pos[2] + offset[2]});
	}
	for (int i = 0; i < nodeCount; i++) {
	    // Moves the node's particle indices past this template's own: with 3 particles here, sub's
	    // particle 0 becomes 3.
	    particleGroups.addElement(((ParticleGroupTemplate) sub.particleGroups.elementAt(i)).copy(particleOffset));
	}
	// subObjects and subStructures grow together, and createInstance pairs them by index.
	subObjects.addElement(sub);
	// With 4 nodes here, sub's node 1 becomes node 5.
	subStructures.addElement(sub.structure.copy(nodeOffset));
	for (int i = 0; i < subObjectCount; i++) {
	    subObjects.addElement(sub.subObjects.elementAt(i));
	    // Nested structures already sit on sub's nodes, so a single further shift by nodeOffset
	    // puts them onto these.
	    subStructures.addElement(((StructureTemplate) sub.subStructures.elementAt(i)).copy(nodeOffset));
	}
    }

    public void addState() {
	structure.addState();
    }

    public Vector getStates() {
	return structure.getStates();
    }

    public void addConnection(int p1, int p2, float restLength, int state) {
	structure.addConnection(p1, p2, restLength, state);
    }

    public void addCollision(int p1, int p2, int state) {
	structure.addCollision(p1, p2, state);
    }

    public void addElectrostatic(int p1, int p2, int state) {
	structure.addElectrostatic(p1, p2, state);
    }

    public void addStateChange(int newState, int state) {
	structure.addStateChange(newState, state);
    }

    public void addCondition(ConditionTemplate template, int changeIndex, int state) {
	structure.addCondition(template, changeIndex, state);
    }

    /**
     * Makes the particles at pos and the nodes over them. Element 0 is this template's own object,
     * followed by one object for each sub-object, all over the same nodes.
     */
    public SimObject[] createInstance(float[] pos) {
	Vector particles = new Vector();
	for (int i = 0; i < particleTemplates.size(); i++) {
	    float[] p = (float[]) particlePositions.elementAt(i);
	    // The stored positions are relative, so every particle moves with pos.
	    float[] at = {pos[0] + p[0], pos[1] + p[1], pos[2] + p[2]};
	    particles.addElement(((ParticleTemplate) particleTemplates.elementAt(i)).createInstance(at));
	}
	Vector nodes = new Vector();
	for (int i = 0; i < particleGroups.size(); i++) {
	    // Every node is built over the same particles vector, so all returned objects share the
	    // same particles.
	    nodes.addElement(((ParticleGroupTemplate) particleGroups.elementAt(i)).createInstance(particles, null));
	}
	// One slot for this template's structure plus one per flattened sub-structure: 2 sub-objects
	// give 3 objects.
	SimObject[] objects = new SimObject[subStructures.size() + 1];
	objects[0] = structure.createInstance(nodes, this);
	for (int i = 0; i < subStructures.size(); i++) {
	    // Each sub-structure is paired with its own template, not this one.
	    objects[i + 1] = ((StructureTemplate) subStructures.elementAt(i)).createInstance(nodes, (ObjectTemplate) subObjects.elementAt(i));
	}
	return objects;
    }

}
