import java.util.Vector;

public class ConnectionObjTemplate {

  int part1;
  int part2;

  // Distance between connected part groups 
  float dist;

  // Constructor

  public ConnectionObjTemplate(int part1,int part2,float dist) {

    this.part1 = part1;
    this.part2 = part2;
    this.dist = dist;
    }

  // Return a copy with part indices shifted by offset

  public ConnectionObjTemplate copy(int offset) {

    // Shifts every index by the same offset, e.g. part1 2 and part2 4 with offset 5 become 7 and
    // 9; dist is kept unchanged.
    return new ConnectionObjTemplate(this.part1+offset,this.part2+offset,this.dist);
    }

  // Return reference to an instance of this template

  public ConnectionObj createInstance(Vector particleGroups) {

    // Both indices must be within particleGroups, since elementAt throws for an index beyond its
    // size.
    ParticleGroup pg1 = (ParticleGroup)particleGroups.elementAt(part1);
    ParticleGroup pg2 = (ParticleGroup)particleGroups.elementAt(part2);

    return new ConnectionObj(pg1,pg2,dist);
    }

  }
