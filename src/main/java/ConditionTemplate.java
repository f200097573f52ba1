import java.util.Vector;

/**
* The setup for a condition -- when a specific condition is met the particle that should respond to the condition is picked
* (NOTE :: the condition will be closely tied to the particle that responds to it)
*/
public class ConditionTemplate {

    //Specify the name of the parameter that the condition is related to
    String parameter;

    //Specify the operation to be carried out
    String operation;

    //Indicate the indices of the particle groups that must be involved in the condition check
    int particles[];

    //The other values that are required to carry out the condition check
    float values[];

    //Must have access to a boundary instance for some checks
    Boundary boundary;

    /**
    * The constructor sets up the condition -- and defines the response
    */
    public ConditionTemplate(String parameter, String operation, int particles[], float values[], Boundary boundary) {
    	this.parameter = parameter;
    	this.operation = operation;

    	//Parameter specifies which particles should be checked for the condition specified
    	this.particles = particles;

    	this.values = values;
        this.boundary = boundary;
    }

    /**
    * Copy this object into a new object but increment the indices by a specified amount
    */
    public ConditionTemplate copy(int offset) {
        // Every index is shifted. For example, [0, 2] with offset 4 becomes [4, 6].
        int offsetParticles[] = new int[particles.length];

        for (int count = 0; count < particles.length; count++) {
            offsetParticles[count] = particles[count] + offset;
        }

        // values and boundary are passed by reference, so all copies share the same array and
        // instance.
        return new ConditionTemplate(parameter, operation, offsetParticles, values, boundary);
    }

    /**
    * Create an instance of this object, replacing the indices into the given vector with references to the particle groups
    */
    public Condition createInstance(Vector compIn) {
        // Order is kept, so groups[0] is the checked group and groups[1] the one whose particle is
        // selected.
        ParticleGroup groups[] = new ParticleGroup[particles.length];

        for (int count = 0; count < particles.length; count++) {
            // Each index must be in range of compIn and refer to a ParticleGroup, or elementAt or
            // the cast throws.
            groups[count] = (ParticleGroup)compIn.elementAt(particles[count]);
        }

        return new Condition(parameter, operation, groups, values, boundary);
    }
}
