import java.util.Vector;

public class HingeObjTemplate {

  int part1;
  int part2;
  int part3;

  // Force passed to the hinge

  float force;

  // Constructor

  public HingeObjTemplate(int part1,int part2,int part3,float force) {

    this.part1 = part1;
    this.part2 = part2;
    this.part3 = part3;
    this.force = force;
    }

  // Return a copy with part indices shifted by offset

  public HingeObjTemplate copy(int offset) {

    // Shifts all three indices equally, e.g. 1, 2, 3 with offset 4 become 5, 6, 7.
    return new HingeObjTemplate(this.part1+offset,this.part2+offset,this.part3+offset,this.force);
    }

  // Return reference to an instance of this template

  public HingeObj createInstance(Vector particleGroups) {

    // Elements are cast to Particle, so the vector passed must hold Particle objects at these
    // indices or a ClassCastException follows.
    Particle p1 = (Particle)particleGroups.elementAt(part1);
    Particle p2 = (Particle)particleGroups.elementAt(part2);
    Particle p3 = (Particle)particleGroups.elementAt(part3);

    return new HingeObj(p1,p2,p3,force);
    }

  }
