import java.util.Vector;

public class ElectrostaticObjTemplate {

  int part1;
  int part2;

  // Constructor

  public ElectrostaticObjTemplate(int part1,int part2) {

    this.part1 = part1;
    this.part2 = part2;
    }

  // Return a copy with part indices shifted by offset

  public ElectrostaticObjTemplate copy(int offset) {

    // Shifts both indices equally, e.g. part1 0 and part2 3 with offset 10 become 10 and 13.
    return new ElectrostaticObjTemplate(this.part1+offset,this.part2+offset);
    }

  // Return reference to an instance of this template

  public ElectrostaticObj createInstance(Vector particleGroups) {

    // Both indices must lie within particleGroups, since elementAt throws for an index beyond its
    // size.
    ParticleGroup pg1 = (ParticleGroup)particleGroups.elementAt(part1);
    ParticleGroup pg2 = (ParticleGroup)particleGroups.elementAt(part2);

    return new ElectrostaticObj(pg1,pg2);
    }

  }
