import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.Vector;

import org.junit.Test;

/**
 * The samples of the Applications menu and the object model they rest on.
 */
public class ObjectModelTest {

    /** Steps once and checks that pinned particles stay and the others move. */
    private void assertStepMovesFree(SimulationGroup group, int pinned) {
	// Copied, so the step cannot reach the saved values through a shared array.
	float[][] before = Sim.positions(group.part);
	group.updateWithDissertationAlgorithm();
	for (int i = 0; i < group.numParticles; i++) {
	    // Pinned particles must come first in the group's particle array.
	    if (i < pinned) {
		assertArrayEquals("pinned particle " + i, before[i], group.part[i].getPosition(), 0f);
	    } else {
		// Only x is compared; a free particle whose x happened not to change would fail here.
		assertFalse("free particle " + i + " moved", before[i][0] == group.part[i].getPosition()[0]);
	    }
	}
    }

    @Test
    public void staticMicrotubuleSampleHoldsPinnedTubulinAndAKinesin() {
	// 520 tubulin particles, pinned, plus 24 for the kinesin.
	SimulationGenerator simGen = Sim.load(new String[]{"-particlegroup", "20"});
	SimulationGroup group = simGen.getSimulationGroup();
	assertEquals(520 + 24, group.numParticles);
	assertEquals(2, simGen.getRootObjects().size());
	assertEquals("Kinesin", ((SimObject) simGen.getRootObjects().elementAt(1)).getName());
	assertStepMovesFree(group, 520);
    }

    @Test
    public void protofilamentSampleFromTheCommandLine() {
	// Built from the constructor's arguments, as from the command line, rather than through the
	// menu path of Sim.load.
	SimulationGenerator simGen = new SimulationGenerator(new javax.media.j3d.TransformGroup(), new String[]{"-transport", "20"});
	SimulationGroup group = simGen.getSimulationGroup();
	// 40 pinned tubulin particles plus 24 for the kinesin.
	assertEquals(40 + 24, group.numParticles);
	assertEquals(2, simGen.getRootObjects().size());
	assertStepMovesFree(group, 40);
    }

    @Test
    public void microtubuleIsOneTubeOfThirteenBondedProtofilaments() {
	SimulationGenerator simGen = Sim.load(new String[]{"-microtubule", "20"});
	SimulationGroup group = simGen.getSimulationGroup();
	assertEquals(520, group.numParticles);
	assertEquals(1, simGen.getRootObjects().size());
	// One root, 13 protofilaments and 13 * 20 dimers.
	assertEquals(1 + 13 + 260, simGen.getAllObjects().size());
	// At the start every 4 nm dimer bond and 4.88 nm lateral bond sits at its length, so each
	// landed on the right node. (The sample's own diagonal lengths do not all fit the tube.)
	group.simulation.apply();
	int bonds = 0;
	for (int i = 0; i < group.numParticles; i++) {
	    for (int j = 0; j < group.part[i].connectionList.size(); j++) {
		Connection c = (Connection) group.part[i].connectionList.elementAt(j);
		// The 5 nm cutoff keeps the 4 nm and 4.88 nm bonds and leaves out anything longer.
		if (c.getDist() < 5 * Sim.NANO) {
		    // Within 1% of the bond's own length.
		    assertEquals(c.getDist(), Sim.dist(group.part[i], c.getParticle()), 0.01f * c.getDist());
		    bonds++;
		}
	    }
	}
	// Along: 13 * 39 bonds; around: 12 * 40 and 37 closing the seam; each held at both ends.
	assertEquals(2 * (13 * 39 + 12 * 40 + 37), bonds);
	// Nothing is pinned in this sample, so every particle should move.
	assertStepMovesFree(group, 0);
    }

    @Test
    public void chargedDimersAttract() {
	SimulationGenerator simGen = Sim.load(new String[]{"-electrodimers"});
	SimulationGroup group = simGen.getSimulationGroup();
	assertEquals(4, group.numParticles);
	assertEquals(2, simGen.getRootObjects().size());
	// With no random motion, only the charges move the particles, so the distance must shrink.
	group.setBrownianOn(false);
	Particle positive = Sim.member(simGen, 0, 0);
	Particle negative = Sim.member(simGen, 1, 0);
	float start = Sim.dist(positive, negative);
	assertEquals(100f, start / Sim.NANO, 0.01f);
	for (int i = 0; i < 5; i++) group.updateWithDissertationAlgorithm();
	assertTrue(Sim.dist(positive, negative) < start);
    }

    @Test
    public void nodesAreNumberedInOrderAcrossParticlesGroupsAndSubObjects() {
	Vector templates = new Vector();
	Vector objects = new Vector();
	ParticleTemplate pt = new ParticleTemplate(templates);
	ObjectTemplate inner = new ObjectTemplate(objects);
	inner.setName("Inner");
	inner.addParticle(pt, new float[]{1, 0, 0});
	inner.addParticle(pt, new float[]{2, 0, 0});
	inner.addConnection(0, 1, 1, 0);
	ObjectTemplate middle = new ObjectTemplate(objects);
	middle.setName("Middle");
	middle.addParticle(pt, new float[]{0, 0, 0});
	// A group with current particle -1 is a free group, not tied to a particle.
	middle.addParticleGroup(new ParticleGroupTemplate(-1, new Vector()));
	middle.addObject(inner, new float[]{0, 10, 0});
	middle.addConnection(0, 2, 1, 0);
	ObjectTemplate outer = new ObjectTemplate(objects);
	outer.setName("Outer");
	outer.addParticleGroup(new ParticleGroupTemplate(-1, new Vector()));
	outer.addObject(middle, new float[]{0, 0, 100});

	// Nodes: free group, middle's particle, middle's group, inner's two particles.
	int[] current = {-1, 0, -1, 1, 2};
	Vector nodes = outer.getParticleGroups();
	assertEquals(current.length, nodes.size());
	for (int i = 0; i < current.length; i++) {
	    assertEquals(current[i], ((ParticleGroupTemplate) nodes.elementAt(i)).getCurrentParticle());
	}

	SimObject[] instance = outer.createInstance(new float[]{1000, 0, 0});
	assertEquals(3, instance.length);
	assertEquals("Outer", instance[0].getName());
	assertEquals("Middle", instance[1].getName());
	assertEquals("Inner", instance[2].getName());
	Particle[] made = pt.getMembers();
	// Outer at x 1000, Middle shifted 100 in z, its particle at the origin: (1000, 0, 100).
	// Inner's second particle adds (2, 10, 0): (1002, 10, 100).
	assertArrayEquals(new float[]{1000, 0, 100}, made[0].getPosition(), 0f);
	assertArrayEquals(new float[]{1002, 10, 100}, made[2].getPosition(), 0f);
	// Each sub-object's connection lands on the shifted nodes.
	instance[2].apply();
	assertSame(made[2], ((Connection) made[1].connectionList.elementAt(0)).getParticle());
	// Middle's node 2 is Inner's first particle, after Middle's own particle and group, so it
	// links made[0] to made[1].
	instance[1].apply();
	assertSame(made[1], ((Connection) made[0].connectionList.elementAt(0)).getParticle());
    }

    @Test
    public void collisionsStopAMoveAtContactAndSkipCoincidentParticles() {
	Vector templates = new Vector();
	ParticleTemplate bead = new ParticleTemplate(templates);
	ParticleTemplate wall = new ParticleTemplate(templates);
	Vector walls = new Vector();
	walls.addElement(wall);
	ObjectTemplate pair = new ObjectTemplate(new Vector());
	pair.addParticle(bead, new float[]{0, 0, 0});
	pair.addParticleGroup(new ParticleGroupTemplate(-1, walls));
	pair.addParticle(wall, new float[]{10 * Sim.NANO, 0, 0});
	// Node 1 is the group holding the wall template, so the bead collides with every wall member.
	pair.addCollision(0, 1, 0);
	pair.createInstance(new float[]{0, 0, 0})[0].apply();
	Particle moving = bead.getMembers()[0];
	assertSame(wall.getMembers()[0], moving.collisionList.elementAt(0));

	// A particle moves by minus its displacement. Heading 20 nm at the wall 10 nm away, with radii
	// of 1 nm, it stops at contact.
	moving.collisionLimitedMove(new float[]{-20 * Sim.NANO, 0, 0});
	// Contact at 10 nm less the two 1 nm radii: 8 nm.
	assertEquals(8 * Sim.NANO, moving.getPosition()[0], 1e-3f * Sim.NANO);
	// Passing the wall 3.7 nm to the side, or heading away, it moves the whole way.
	moving.setPosition(new float[]{0, 0, 0});
	moving.collisionLimitedMove(new float[]{-20 * Sim.NANO, -8 * Sim.NANO, 0});
	// The path to (20, 8) passes the wall at 80 / 21.5 ≈ 3.7 nm, more than the 2 nm contact
	// distance.
	assertEquals(20 * Sim.NANO, moving.getPosition()[0], 1e-3f * Sim.NANO);
	moving.setPosition(new float[]{0, 0, 0});
	moving.collisionLimitedMove(new float[]{20 * Sim.NANO, 0, 0});
	assertEquals(-20 * Sim.NANO, moving.getPosition()[0], 1e-3f * Sim.NANO);

	// On top of the wall there is no direction to push along, so it stays where it is.
	moving.setPosition(new float[]{10 * Sim.NANO, 0, 0});
	// Seeded, so the random draw is the same on every run.
	moving.updatePosition(new Random(1));
	assertArrayEquals(new float[]{10 * Sim.NANO, 0, 0}, moving.getPosition(), 0f);
    }

    @Test
    public void kinesinHeadNearAnAlphaTubulinChangesStateAndResetUndoesIt() {
	SimulationGenerator simGen = Sim.load(new String[]{"-transport", "20"});
	SimulationGroup group = simGen.getSimulationGroup();
	// Without random motion the head stays exactly where it is placed.
	group.setBrownianOn(false);
	SimObject kinesin = (SimObject) simGen.getRootObjects().elementAt(1);
	Particle alpha = Sim.member(simGen, 0, 3);
	Particle head = Sim.member(simGen, 2, 0);
	// Copied to compare with the position after reset.
	float[] headStart = (float[]) head.getPosition().clone();

	// The kinesin starts beside the protofilament: with its head 30 nm away it stays in state 0.
	head.setPosition(new float[]{headStart[0], 30 * Sim.NANO, headStart[2]});
	group.updateWithDissertationAlgorithm();
	assertEquals(0, kinesin.currentState);

	float[] a = alpha.getPosition();
	// 4.5 nm from the alpha tubulin is close enough to change the kinesin's state.
	head.setPosition(new float[]{a[0], a[1] + 4.5f * Sim.NANO, a[2]});
	group.updateWithDissertationAlgorithm();
	assertEquals(1, kinesin.currentState);
	// State 1 binds the head to that alpha tubulin at 4.75 nm.
	boolean bound = false;
	for (int i = 0; i < head.connectionList.size(); i++) {
	    bound |= ((Connection) head.connectionList.elementAt(i)).getParticle() == alpha;
	}
	assertTrue(bound);

	group.reset(0);
	assertEquals(0, kinesin.currentState);
	assertArrayEquals(headStart, head.getPosition(), 0f);
    }
}
