/**
 * Holds one link to another particle together with a separation distance; both values can be
 * replaced through the setters and read back through the getters.
 */
public class Connection {

    Particle particle;
    float connectionDistance;

    /**
    * Constructor for the connection object
    */
    public Connection(Particle partIn, float distIn) {
        particle = partIn;
        connectionDistance = distIn;
    }

    public void setParticle(Particle partIn) {
        particle = partIn;
    }

    public void setDist(float distIn) {
        connectionDistance = distIn;
    }

    public Particle getParticle() {
        return particle;
    }

    public float getDist() {
        return connectionDistance;
    }
}
