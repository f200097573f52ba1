public class HingeObj {
 
  Particle part1;
  Particle part2;
  Particle part3;
  float force;

  public HingeObj(Particle part1,Particle part2,Particle part3,float force) {

    this.part1 = part1;
    this.part2 = part2;
    this.part3 = part3;
    this.force = force;

    return;
    } 

  public void apply() {

    // Create hinge

    part2.hinged(part1,part3,force);
    part3.hinged(part1,part2,force);

    // Create connections 

    part2.connectTo(part1,part2.getRadius()+part1.getRadius());
    part3.connectTo(part1,part1.getRadius()+part3.getRadius());

    // Add part3 as collision in part2, and part2 as collision in part3

    part2.collidesWith(part3);
    part3.collidesWith(part2);

    return;
    }

  }
