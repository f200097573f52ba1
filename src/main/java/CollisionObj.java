/**
* Object used to represent the collision of two sets of particles
*/
public class CollisionObj {

    ParticleGroup part1;
    ParticleGroup part2;

    public CollisionObj(ParticleGroup part1In, ParticleGroup part2In) {
        part1 = part1In;
        part2 = part2In;
    }

    /**
    * Apply the collision for the current particle of part1 with respect to all particles of part2
    */
    public void apply() {
        // Only part1's current particle is tested, against every particle of part2. An empty part2
        // does nothing.
        Particle[] templateParts = part2.getParticles();
        Particle controllablePart = part1.getCurrentParticle();

        for (int count = 0; count < templateParts.length; count++) {
            controllablePart.collidesWith(templateParts[count]);
        }
    }
}
