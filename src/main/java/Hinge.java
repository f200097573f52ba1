public class Hinge {

  // Centre particle of the hinge

  Particle centreParticle;

  // Particle hinged to the centre particle

  Particle otherParticle;

  // Force of hinge

  float hingeForce;

  // Constructor

  public Hinge(Particle centreParticle,Particle otherParticle,float hingeForce) {

    // Stores the arguments as given, with no check for null particles or the sign of the force.
    this.centreParticle = centreParticle;
    this.otherParticle = otherParticle;
    this.hingeForce = hingeForce;

    return;
    }

  // Public functions to set field values

  public void setCentreParticle(Particle p1) {

    centreParticle = p1;
    }

  public void setOtherParticle(Particle p2) {

    otherParticle = p2;
    }

  /**
   * Any float is accepted; callers rely on their own range.
   */
  public void setForce(float f) {

    hingeForce = f;
    }

  // Public function to return value of contained fields

  public Particle getCentreParticle() {

    return centreParticle;
    }

  public Particle getOtherParticle() {

    return otherParticle;
    }

  public float getForce() {

    return hingeForce;
    }

  }
