import java.util.Vector;

public class CollisionObjTemplate {

    int part1;
    int part2;

    public CollisionObjTemplate(int part1In, int part2In) {
        part1 = part1In;
        part2 = part2In;
    }

    /**
    * Copy this object into a new object but increment the indices by a specified amount
    */
    public CollisionObjTemplate copy(int offset) {
        // Shifts both indices. For example, (0, 1) with offset 3 becomes (3, 4).
        return new CollisionObjTemplate(part1 + offset, part2 + offset);
    }

    /**
    * Create an instance of this object, replacing the indices into the given vector with references to the particle groups
    */
    public CollisionObj createInstance(Vector compIn) {
    // Both indices must be in range of compIn and refer to ParticleGroup elements, or elementAt or
    // the cast throws.
    ParticleGroup group1 = (ParticleGroup)compIn.elementAt(part1);
    ParticleGroup group2 = (ParticleGroup)compIn.elementAt(part2);

    return new CollisionObj(group1, group2);
    }
}
