/**
 * apply links the current particles of the two groups to each other, calling connectTo in both
 * directions with the same distance.
 */
public class ConnectionObj {

    ParticleGroup part1;
    ParticleGroup part2;
    float dist;

    public ConnectionObj(ParticleGroup part1In, ParticleGroup part2In, float distIn) {
        part1 = part1In;
        part2 = part2In;
        dist = distIn;
    }

    public void apply() {
        Particle part1Current = part1.getCurrentParticle();
        Particle part2Current = part2.getCurrentParticle();

        part1Current.connectTo(part2Current, dist);
        part2Current.connectTo(part1Current, dist);
    }
}
