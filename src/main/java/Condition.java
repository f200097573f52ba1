import javax.vecmath.Vector3f;

/**
* The setup for a condition -- when a specific condition is met the particle that should respond to the condition is picked
* (NOTE :: the condition will be closely tied to the particle that responds to it)
*/
public class Condition {

    //Specify the name of the parameter that the condition is related to
    String parameter;

    //Specify the operation to be carried out
    String operation;

    //Group variables indicate the particle groups that must be involved in the condition check -- one indicates the group that must be checked and one indicates the group to be selected when the condition is met
    ParticleGroup particles[];

    //The other values that are required to carry out the condition check
    float values[];

    //Must have access to a boundary instance for some checks
    Boundary boundary;

	/**
    * The constructor sets up the condition -- and defines the response
    */
    public Condition(String parameter, String operation, ParticleGroup particles[], float values[], Boundary boundary) {
    	this.parameter = parameter;
    	this.operation = operation;

    	//Parameter specifies which particles should be checked for the condition specified
    	this.particles = particles;

    	this.values = values;
        this.boundary = boundary;
    }

    /**
    * Check to see if the condition is met -- returns true if met; for "lessthan" also updates the selected particle in particles[1]
    */
    public boolean check() {
    	float dist;
        
        //Setup token Vector 3f to allow use of mathematical methods
        Vector3f posDiffV3f;
        //Setup float to store diffVector temporarily
        float diffVector[];

    	//Check distance between particles
    	if (parameter.equals("dist")) {
    	    
    	    // A check needs a checked group, a target group and a threshold. Without them the
    	    // condition is never met.
    	    if ((particles.length < 2) || (values.length < 1)) {
    	    	return false;
    	    }

            //Setup particle array to describe superstructure
            Particle superstructure[] = particles[1].getParticles();
         
            // -1 means no candidate yet. Lengths are never negative, so the first particle is
            // always taken.
            dist = -1;
            Particle closestParticle = null;

            //For all particles find the closest (or most distant) particle within the superstructure
            for (int partCount = 0; partCount < superstructure.length; partCount++) {

                //Calculate the difference between the two particles
    	        diffVector = boundary.vectorBetween(particles[0].getCurrentParticle().getPosition(), superstructure[partCount].getPosition());

                //Place diffVector into diffVector3f
                posDiffV3f = new Vector3f(diffVector[0], diffVector[1], diffVector[2]);
                // vectorBetween trims to the shorter position, so both positions need at least
                // three components for the Vector3f above.
                float newDist = posDiffV3f.length();

    	        // Strict comparisons mean that on a tie the earlier particle is kept.
    	        if (this.operation.equals("greaterthan")) {
    		    if ((newDist > dist) || (dist < 0)) {
                        
                        //save the new distance
                        dist = newDist;
                        //save the reference to the most distant particle in the structure
                        closestParticle = superstructure[partCount];
                    }
    	        }

    	        if (this.operation.equals("lessthan")) {
    		    if ((newDist < dist) || (dist < 0)) {

                        //save the new distance
                        dist = newDist;
                        //save the reference to the closest particle in the structure
                        closestParticle = superstructure[partCount];
                    }
    	        }
            }

            // Reached only when the target group has no particles.
            if (dist < 0) {
                return false;
            }

    	    // "greaterthan" only reports the result and never changes the target group's current
    	    // particle.
    	    if (operation.equals("greaterthan") && dist > this.values[0]) {
    		return true;
    	    }

    	    // With threshold 5 and distances 3 and 7, "lessthan" picks the particle at 3, makes it
    	    // current and returns true.
    	    if (operation.equals("lessthan") && dist < this.values[0]) {
                
                //Make the closest particle of the superstructure the current particle
                particles[1].setCurrentParticle(closestParticle);

                return true;
    	    }

        }

        // Also reached for unknown parameters or operations.
        return false;
    }
}
