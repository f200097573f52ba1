import java.util.Vector;

/**
 * This class represents a collection of particles that make up an object.
 */

public class ParticleGroupTemplate {
    Vector templates; /* can be more than one particle template in the same
		      * group */
    int currentParticle;

    /**
     * Create a new particle group template. currentParticle is an index into
     * the list of all particles, or -1 for none.
     */
    public ParticleGroupTemplate (int currentParticle, Vector templates) {
        this.templates = templates;
        this.currentParticle = currentParticle;
    } /* constructor */



    public int getCurrentParticle() {
        return currentParticle;
    } /* getCurrentParticle */



    public Vector getParticleTemplates() {
        return templates;
    } /* getParticleTemplates */



    /**
     * offset moves the index past particles added before this copy; -1 stays -1 so "no particle"
     * survives the shift.
     */
    public ParticleGroupTemplate copy (int offset) {
        if (currentParticle != -1) {
            return new ParticleGroupTemplate (currentParticle + offset, templates);
        } else {
            return new ParticleGroupTemplate (-1, templates);
        }
    } /* copy */



    /**
     * allStates is not used, and the new group shares this template vector instead of copying it.
     */
    public ParticleGroup createInstance (Vector allParticles, Vector allStates) {
	Particle current;
	if (currentParticle == -1)
	    current = null; 
	else
	    current = ((Particle) allParticles.elementAt (currentParticle));
	ParticleGroup newGroup = new ParticleGroup();
        newGroup.setParticleTemplates (templates);
	newGroup.setCurrentParticle (current);
	return newGroup;
    } /* createInstance */
}
