/**
 * apply takes the current particle of the first group and registers every particle of the second
 * group with it through interactsWith and collidesWith.
 */
public class ElectrostaticObj {

  ParticleGroup partGroup1;
  ParticleGroup partGroup2;

  public ElectrostaticObj(ParticleGroup pG1,ParticleGroup pG2) {

    partGroup1 = pG1;
    partGroup2 = pG2;

    return;
    }

  public void apply() {

    Particle[] p2Arr = partGroup2.getParticles();

    Particle p1 = partGroup1.getCurrentParticle();

    for (int i=0;i<p2Arr.length;i++) {

      p1.interactsWith(p2Arr[i]);
      p1.collidesWith(p2Arr[i]);
      }

    return;
    } 

  }
