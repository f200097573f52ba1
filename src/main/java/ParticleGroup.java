/*
 * Groups particle templates with a per-template array of allowed states, plus a reference to one
 * chosen particle. copy rebuilds a group inside another simulation's particle list by matching
 * positions between two parallel lists, and getParticles flattens the members of every template
 * into one array.
 */
import java.util.Vector;

/** These are collections of particles premade together. For instance, a single
 * object could have three particles in a chain, and two independent groups
 * within a membrane.
 */

public class ParticleGroup {
    /**
     * Parallel to states: element i of states is the int[] recorded together with template i by
     * addParticles.
     */
    Vector particleTemplates = new Vector();
    Vector states = new Vector();
    /**
     * May be null, for example when ParticleGroupTemplate.createInstance is given index -1.
     */
    Particle currentParticle;

    public ParticleGroup() {
    } /* Constructor; needs setParticleTemplates */



    public ParticleGroup (Particle current, int[] states) {
	setCurrentParticle (current);
    } /* Constructor */



    /**
     * Creates a copy of the current instance of this object group in the full
     * simulation.
     */
    public ParticleGroup copy (Vector oldAllParticles,
			       Vector newAllParticles) {
	// Only the vectors are new; the template objects and state arrays inside them are shared with
	// this group.
	Vector newTemplates = new Vector();
	for (int i = 0; i < particleTemplates.size(); i++) {
	    newTemplates.addElement (particleTemplates.elementAt (i));
	}

	Vector newStates = new Vector();
	for (int i = 0; i < states.size(); i++) {
	    newStates.addElement (states.elementAt (i));
	}

	ParticleGroup newGroup = new ParticleGroup();
	newGroup.setParticleTemplates (newTemplates);
	newGroup.setParticleStates (newStates);

	// oldAllParticles and newAllParticles must be index-aligned: the particle at index i of the
	// new list stands in for the one at index i of the old list.
	boolean found = false;
	for (int i = 0; i < oldAllParticles.size(); i++) {
	    if (oldAllParticles.elementAt (i) == currentParticle) {
		newGroup.setCurrentParticle (
		    (Particle) newAllParticles.elementAt (i));
		if (newAllParticles.elementAt (i) != null) {
		    found = true;
		}
	    }
	}

	// When the current particle is not in the old list, or its counterpart is null, the original
	// group itself is returned rather than the new one.
	if (found == false) {
	    System.out.println ("FALSE ");
	    return this;
	} else {
          System.out.println ("TRUE " + newGroup.getCurrentParticle().getPosition() [2]);
          return newGroup;
	}
    } /* copy */



    public void setParticleTemplates (Vector templates) {
	this.particleTemplates = templates;
    } /* setParticleTemplates */



    public void setParticleStates (Vector states) {
	this.states = states;
    } /* setParticleStates */



    /**
     * Appends to both vectors, so the two stay the same length.
     */
    public void addParticles (ParticleTemplate template, int[] states) {
	particleTemplates.addElement (template);
	this.states.addElement (states);
    } /* addParticles */



    public Particle[] getParticles() {
	Particle[] particles;
	Vector allParticles = new Vector();
	for (int i = 0; i < particleTemplates.size(); i++) {
	    // Members are collected in template order and duplicates are not removed.
	    Particle[] newParticles = ((ParticleTemplate) particleTemplates.
				       elementAt (i)).getMembers();
	    for (int j = 0; j < newParticles.length; j++) {
		allParticles.addElement (newParticles[j]);
	    }
	}
	particles = new Particle[allParticles.size()];
	allParticles.copyInto (particles);
	return particles;
    } /* getParticles */



    public void setCurrentParticle (Particle currentParticle) {
	this.currentParticle = currentParticle;
    } /* setCurrentParticle */



    public Particle getCurrentParticle (){
       return currentParticle ;
    }
}
