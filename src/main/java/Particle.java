import com.sun.j3d.utils.geometry.Sphere;

import java.util.Random;
import java.util.Vector;

import javax.media.j3d.Appearance;
import javax.media.j3d.Material;
import javax.media.j3d.RenderingAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

/**
 * The particle class constitutes the most atomic and fundamental part of our
 * simulation. It is the primary class behind every one of the
 * simulated objects.
 */
public class Particle {

    /**
     * Simulation coordinates; updateScene scales them through the boundary before they reach the
     * scene graph.
     */
    float[] position = new float[3];

    boolean isStatic; /* is this particle immobile? */

    /* particle states: */
    Vector states;
    /**
     * Index into states, starting at 0 for the "start" entry; setCurrentState refuses indexes at
     * or past the end of states.
     */
    int currentState; /* index in states vector */

    /* reset/undo positions: */
    Vector markedPositions;

    /* these are pointers to instances of the relevant classes */
    Medium medium;

    /**
     * Radius, charge and colour all come from here, so replacing the template changes size, forces
     * and look together.
     */
    ParticleTemplate template;
    Boundary boundary;
    Vector connectionList = new Vector();
    Vector collisionList = new Vector();
    Vector interactionList = new Vector();
    Vector hingeList = new Vector();

    /**
     * Created only by createJ3dObject; updateScene and addToSimulation need it to have run first.
     */
    TransformGroup j3d;
    Transform3D trans;

    /**
     * Create a particle using the information from objectTemplate to select
     * default values. Once the particles has been created it will not interact
     * with any others.
     */
    public Particle (float[] initialPosition,
		     ParticleTemplate objTemplate) {
        // Coordinates are copied, so the caller's array can be reused without moving this
        // particle.
        position[0] = initialPosition[0];
        position[1] = initialPosition[1];
        position[2] = initialPosition[2];

        medium = new Medium();
        boundary = new Boundary ("", 1);

        states = new Vector();
        states.addElement ("start");
        currentState = 0;

        template = objTemplate;

        markedPositions = new Vector();
        // A second copy keeps entry 0 of markedPositions as the starting position even after
        // position changes.
        float markedPosition[] = {initialPosition[0], initialPosition[1],
				  initialPosition[2]};
        markedPositions.addElement (markedPosition);

        isStatic = false;
    } /* Particle */



    /*
     * Fixed particles do not change position along the x, y or z axes.
     * This is mainly for creating membranes or 'translation-proof' objects.
     */
    public void setStatic (boolean isStatic) {
        this.isStatic = isStatic;
    } /* setStatic */



    public boolean isStatic() {
        return isStatic;
    } /* isStatic */



    /*
     * Marked positions are a form of 'position history'. You can mark the
     * current position, do a few simulation steps, and then if the particle
     * is struck by another brownian particle and starts bouncing around it
     * looks very bad. This is common for situations where there are only one
     * or two particles of one type. Simply reset() to any previous position.
     */
    public void reset (int index) {
        // The marked array is copied into position rather than shared, so later moves leave the
        // history unchanged; an index past the end throws.
        float[] marked = (float[]) markedPositions.elementAt (index);

        position[0] = marked[0];
        position[1] = marked[1];
        position[2] = marked[2];
    } /* reset */



    public void addState (String state) {
        states.addElement (state);
    } /* addState */



    public void setStates (Vector states) {
        this.states = states;
    } /* setStates */



    public Vector getStates() {
        return states;
    } /* getStates */



    public void setCurrentState (int currentState) {
        // Only the upper bound is checked; a negative index is stored and then matches no allowed
        // state.
        if (currentState < states.size()) {
            this.currentState = currentState;
        }
    } /* setCurrentState */



    public int getCurrentState() {
        return currentState;
    } /* getCurrentState */



    /**
     * Returns TRUE if this particle has a template matching the one specified
     * AND some particle state in the allowed range.
     */
    public boolean checkTemplateAndState (ParticleTemplate objTemplate, 
					  int[] allowedStates) {
        // Templates are compared by reference, not by content.
        if (template != objTemplate) {
	    return false;
        }
        
        // An empty allowedStates array always gives false.
        for (int i = 0; i < allowedStates.length; i++) {
	    if (allowedStates[i] == currentState) {
		return true;
	    }
        }
        return false;	    
    } /* checkTemplateAndState */



    public boolean checkParticleState (int[] allowedStates) {
        for (int i = 0; i < allowedStates.length; i++) {
	    if (allowedStates[i] == currentState) {
		return true;
	    }
        }
        return false;
    } /* checkParticleState */



    public void createJ3dObject() {
        /* Create a vector for the particle position: */
        j3d = new TransformGroup();
        j3d.setCapability (TransformGroup.ALLOW_TRANSFORM_WRITE);

	/* Create some appearance: */
	Appearance app = new Appearance();

	/* Enable depth sorting: */
        RenderingAttributes ra = new RenderingAttributes();
        ra.setDepthBufferEnable(true);
        app.setRenderingAttributes(ra);

	/* Enable modification of appearance: */
	app.setCapability (Appearance.ALLOW_MATERIAL_READ);
	app.setCapability (Appearance.ALLOW_MATERIAL_WRITE);
	app.setCapability (Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
	app.setCapability (Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);

	/* Set materials: */
	Material material = new Material();
        material.setCapability (Material.ALLOW_COMPONENT_READ);
        material.setCapability (Material.ALLOW_COMPONENT_WRITE);
        material.setLightingEnable (true);
        Color3f objColour = template.getColour3f();
        material.setAmbientColor (objColour);
        material.setEmissiveColor (new Color3f (0, 0, 0));
        // Diffuse is 15% of the template colour, so ambient and specular carry most of the colour;
        // for example red 1.0 gives diffuse 0.15.
        material.setDiffuseColor (new Color3f (objColour.x * 0.15f, 
					       objColour.y * 0.15f, 
					       objColour.z * 0.15f));
        material.setSpecularColor (objColour);
        material.setShininess (128.f);
        app.setMaterial (material);

	/* Create a sphere for the particle: */
	float radiusScaled = boundary.j3dSize (template.getRadius());
	Sphere sphere = new Sphere (radiusScaled, app);
	sphere.getShape().setCapability (Shape3D.ALLOW_APPEARANCE_READ);
	sphere.getShape().setCapability (Shape3D.ALLOW_APPEARANCE_WRITE);
	// trans must exist before updateScene, which writes the translation into it.
	trans = new Transform3D();
        updateScene();
	j3d.addChild (sphere);
    } /* createJ3dObject */



    public void updateScene() {
        // The boundary may change position in place before it is scaled for display.
        boundary.enforce (position);
	trans.setTranslation (new Vector3f (boundary.j3dSize (position[0]),
					    boundary.j3dSize (position[1]),
					    boundary.j3dSize (position[2])));
        j3d.setTransform (trans);
    } /* updateScene */



    public void addToSimulation (SimulationGroup simulation) {
        simulation.addChild (j3d);
    } /* addToSimulation */



    /**
     * Determines the combined forces from bonded neighbours and
     * colliding particles.
     */
    public void updatePosition (Random random) {
	/* Bonds: ********************************************************** */
        float neighbours = connectionList.size();
        // Neighbours are visited in a shuffled order each call because every bond moves position
        // before the next one is read.
        Vector randIndex = getRandomList ((int) neighbours, random);
        for (int i = 0; i < neighbours; i++) {
	    int r = ((Integer) randIndex.elementAt(i)).intValue();
	    
	    /* Get distance to neighbouring particle: */
	    Particle neighbour = ((Connection) connectionList.elementAt (r)).getParticle();
	    float bondLength = ((Connection) connectionList.elementAt (r)).getDist();
	    
	    /* Get direction to neighbouring particle: */
	    float[] pos2 = neighbour.getPosition();
	    float neighbourRadius = neighbour.getRadius();
	    float totalRadius = neighbourRadius + template.getRadius();
            // The share moved is the other particle's fraction of the combined radius, so the
            // smaller particle moves further; with radii 1 and 3 the radius-1 particle gets ratio
            // 0.75.
            float ratio = neighbourRadius / totalRadius;
	    
	    float[] direction = new float[3];
	    direction [0] = pos2 [0] - position [0];
	    direction [1] = pos2 [1] - position [1];
	    direction [2] = pos2 [2] - position [2];
	    Vector3f tempV = new Vector3f (direction[0],
					   direction[1],
					   direction[2]);
	    float distance = tempV.length();

	    /* Move towards neighbours if necessary (ratio is to counter-
	     * balance different particle sizes; smaller particles move more): */
	    float moveFactor;
	    // Coincident particles have no direction, so the bond pull is skipped instead of dividing
	    // by zero.
	    if (distance != 0.0f) {
		// Positive when the bond is stretched; for example distance 4 and bond length 2 give
		// ratio*0.5, which pulls toward the neighbour.
		moveFactor = ratio * ((distance - bondLength) / distance);
	    } else {
		moveFactor = 0.0f;
	    }

	    // Each call closes 30% of the weighted gap, which damps the correction over several steps.
	    for (int k = 0; k < 3; k++) {
        // the position of the particle is determined by this formula.
		position [k] -= 0.3f * moveFactor * (position [k] - pos2 [k]);
	    }
        } /* for */
	
	/* Collisions: ***************************************************** */
	float collisions = collisionList.size();
	for (int i = 0; i < collisions; i++) {
	    /* Get distance to colliding particle: */
	    Particle collision = (Particle) collisionList.elementAt (i);

	    /* Get direction to colliding particle: */
	    float[] pos2 = collision.getPosition();
	    float collisionRadius = collision.getRadius();
	    float totalRadius = collisionRadius + template.getRadius();
            float ratio = collisionRadius / totalRadius;

	    float[] direction = new float[3];
	    direction [0] = pos2[0] - position[0];
	    direction [1] = pos2[1] - position[1];
	    direction [2] = pos2[2] - position[2];
	    Vector3f tempV = new Vector3f (direction [0], direction [1], 
					   direction [2]);
	    float distance = tempV.length();
	    
	    /* Move out of collision: */
	    // Coincident particles have no direction, so they are skipped instead of dividing by zero.
	    if (distance < totalRadius && distance != 0.0f) {
                for (int k = 0; k < 3; k++) {
            	    position[k] -= 0.3f * (ratio * ((distance
                	    - totalRadius) / distance)) * (position[k] - pos2[k]);
		}
	    }
        } /* for */
    } /* updatePosition */


    
    /**
     * Each axis gets its own draw from the medium, so the three components are independent.
     */
    public void calculateBrownianDisplacement (float timeStep,
					       float[] displacement,
					       Random random) {
	for (int i = 0; i < 3; i++) {
	    displacement[i] = 
		medium.calculateBrownianTranslation (template.getRadius(),
						     timeStep,
						     random);
	}
    } /* calculateBrownianDisplacement */



    /**
     * If the expected movement will bump into another particle's bounding
     * sphere, limit the movement so we stop at the edge of the other
     * particle's bounding sphere.
     */
    public void collisionLimitedMove (float[] displacement) {
	float[] direction = new float[3];
	
	// Squared lengths are compared throughout so the square root is taken only when needed.
	float displacementAbs2 = 
	    displacement[0] * displacement[0] +
	    displacement[1] * displacement[1] + 
	    displacement[2] * displacement[2];

	float leastMovementAbs2 = displacementAbs2;

	for (int i = 0; i < collisionList.size(); i++) {
	    /* Get direction to colliding particle: */
	    Particle collision = (Particle) collisionList.elementAt (i);

	    float[] pos2 = collision.getPosition();
	    float radius2 = collision.getRadius();
	    
	    for (int k = 0; k < 3; k++) {
		direction[k] = pos2[k] - position[k];
	    }

	    float directionAbs2 =
		direction[0] * direction[0] +
		direction[1] * direction[1] +
		direction[2] * direction[2];

	    float distanceAbs = (float) Math.sqrt (directionAbs2);
	    float distance = distanceAbs - 
		(template.getRadius() + radius2);

	    // distance is the gap between the sphere surfaces; a particle farther away than the whole
	    // move cannot be reached.
	    if (distance * distance >= displacementAbs2) {
		/* The other particle is out of reach for this move. */
		continue;
	    }

	    /* Calculate the length of the projection of the direction-
	     * vector upon the displacement vector.
	     */
	    float directionProjectionOnDisplacement = (direction[0] * displacement[0] +
						       direction[1] * displacement[1] +
						       direction[2] * displacement[2]);

	    // position is reduced by displacement, so the particle heads toward the other one when
	    // the projection is negative.
	    if (directionProjectionOnDisplacement >= 0) {
		/* The other particle is in the opposite direction. */
		continue;
	    } else {
		/* Include the distance between the particles to enable
		 * us to test if the particles are actually going to
		 * collide at some time within this timestep.
		 */
		float projectionAbs2 = directionProjectionOnDisplacement * 
		    directionProjectionOnDisplacement /
		    displacementAbs2;
		float distanceProjectionAbs2 = directionAbs2 - projectionAbs2;
		float totalRadius = template.getRadius() + radius2;
		float totalRadius2 = totalRadius * totalRadius;
		if (totalRadius2 <= distanceProjectionAbs2) {
		    /* No collision during this timestep. */
		    continue;
		} else {
		    float movementLimit2 = (float) Math.sqrt (projectionAbs2) -
			(float) Math.sqrt (totalRadius2 - distanceProjectionAbs2);
		    
		    // Only a limit shorter than the best found so far shrinks the move, so after the loop
		    // the nearest collision decides.
		    if (movementLimit2 * movementLimit2 < leastMovementAbs2) {
			/* Yes, collision! */
			float scaling = (float) Math.sqrt (
			    (movementLimit2 * movementLimit2) / leastMovementAbs2);

			for (int k = 0; k < 3; k++) {
			    displacement[k] *= scaling;
			}
			leastMovementAbs2 = (movementLimit2 * movementLimit2);
		    } else {
			/* That collision wouldn't occur - the other particle
			 * is too far away, or its bounding sphere is already
			 * crossed by another potentially colliding particle.
			 */
		    }
		}
	    }
	} 

	/* Enforce the collision limitation: */
	for (int i = 0; i < 3; i++) {	
	    // The displacement is subtracted, matching the sign the displacement builders use.
	    position[i] -= displacement[i];
	}
    } /* collisionLimitedMove */
    


    /* Calculates a displacement vector for this particle, based on its
     * interaction with other electrically charged particles.
     */
    public void calculateElectrostaticDisplacement (float timeStep,
						    float[] displacementVector) {
	// Uncharged particles get no electrostatic displacement, whatever their neighbours carry.
	if (template.getCharge() == 0) {
	    return;
	}

	/* 4*pi*epsilon0 =  1.1125*10^-10 C^2/(V*m) */
	/* coulombConstant equals 1 / 4*pi*epsilon0 */
	float coulombConstant = 8.99f * (float) Math.pow (10, 9);

	float forceAbsolute, accelerationAbsolute, speedAbsolute;
	float[] force = new float[3];
	float[] direction = new float[3];

	for (int i = 0; i < interactionList.size(); i++) {
	    /* Get direction to other particle: */
	    Particle other = (Particle) interactionList.elementAt (i);
	    float charge2 = other.getCharge();
	    if (charge2 == 0) {
		/* Ignore uncharged particles. */
		continue;
	    }

	    float[] pos2 = other.getPosition();
	    float radius2 = other.getRadius();

	    for (int k = 0; k < 3; k++) {
        // the bondary dist comes in to effect in this function.
		direction[k] = boundary.dist (pos2[k], position[k]);
	    }
	    Vector3f tempV = new Vector3f (direction[0],
					   direction[1],
					   direction[2]);
	    float distanceAbsolute = tempV.length();
	    
	    if (distanceAbsolute == 0.0f) {
		/* Particles at the same location get no electrostatic
		 * displacement. */

		accelerationAbsolute = speedAbsolute = 0;
	    } else {
		/* The force is likewise inversely proportional to
		 * the distance squared, and the product of the charges:
		 */
		forceAbsolute = (coulombConstant * template.getCharge()
				 * charge2) / (distanceAbsolute * distanceAbsolute);

		float temperatureK = medium.getTemperatureK();

		/* To calculate the magnitude of the acceleration, the magnitude
		 * of the force is divided by the mass. Assume the viscous
		 * medium has hydrodynamically locked or entrained a surrounding
		 * mass of the medium. We can still neglect inertia, and just
		 * assume the new effective mass walks around together with the
		 * particle, acting like a sort of effective inertia without
		 * storage - so we can skip mass and go straight to acceleration:
		 */	
		float viscosity = medium.getViscosity();
		if (distanceAbsolute != 0.0f) {
		    // Force divided by the Stokes drag term 6*pi*viscosity*radius gives the rate of
		    // motion.
		    accelerationAbsolute = 1.0f / 
			(6.f * (float) Math.PI * viscosity * template.getRadius())
			* forceAbsolute;
		    speedAbsolute = accelerationAbsolute * timeStep;
            // Divide by (6*pi*viscosity*template.getRadius()) to simulate viscous effects.
		} else {
		    accelerationAbsolute = speedAbsolute = 0.0f;
		}
		    
		/* Limit the displacement so we don't jump in through the other
		 * particle.
		 */
		if (speedAbsolute > (((distanceAbsolute * radius2) / 
				      (radius2 + template.getRadius())) - 
				     template.getRadius())) {
		    speedAbsolute = ((distanceAbsolute * radius2) / 
				     (radius2 + template.getRadius())) - 
			template.getRadius();
		} else if (-speedAbsolute > (((distanceAbsolute * radius2) / 
					      (radius2 + template.getRadius())) - 
					     template.getRadius())) {
		    speedAbsolute = -(((distanceAbsolute * radius2) / 
				       (radius2 + template.getRadius())) - 
				     template.getRadius());
		}
		    
		float factor;
		if (distanceAbsolute != 0.0f) {
		    // Dividing by distance turns direction into a unit vector scaled by the capped step
		    // length.
		    factor = speedAbsolute / distanceAbsolute;
		} else {
		    factor = 0;
		}
		
		/* Add the displacement: */
		for (int k = 0; k < 3; k++) {
		    displacementVector[k] -= direction[k] * factor;
		}
	    }
	} /* for */
    } /* calculateElectrostaticDisplacement */



    public void calculateHingedDisplacement (float timeStep,
					     float[] displacementVector) {
	Hinge hinge;
	Particle centreParticle, otherParticle;
	float force, speedAbsolute;

	float temperatureK = medium.getTemperatureK();
	float viscosity = medium.getViscosity();
	for (int i = 0; i < hingeList.size(); i++) {
	    /* Get bending force */
	    hinge = (Hinge) hingeList.elementAt (i);
	    centreParticle = hinge.getCentreParticle();
	    otherParticle = hinge.getOtherParticle();
	    force = hinge.getForce();

	    /* Determine local vectors: */
	    float[] posA = centreParticle.getPosition();
	    float[] posB = otherParticle.getPosition();
	    // The boundary decides the arm vectors, so a hinge that straddles a wrap uses the short
	    // separation.
	    float[] directionA = boundary.vectorBetween (posA, posB);
	    Vector3f vectorA = new Vector3f (directionA[0],
					     directionA[1], 
					     directionA[2]);
	    float[] directionB = boundary.vectorBetween (posA, position);
	    Vector3f vectorB = new Vector3f (directionB[0],
					     directionB[1], 
					     directionB[2]);
	    vectorB.normalize();
	    vectorA.normalize();

	    /* Determine the direction for the force ON the particle: */
	    Vector3f cross = new Vector3f();
	    Vector3f vectorCurvature = new Vector3f();
	    cross.cross (vectorA, vectorB);
	    cross.normalize();
	    // Perpendicular to this particle's arm and in the bending plane, which is the direction
	    // the hinge pushes.
	    vectorCurvature.cross (vectorB, cross);
	    vectorCurvature.normalize();

	    // Straight or collapsed arms give a zero cross product and NaN after normalizing; the
	    // whole method then returns, skipping any hinges still left in the list.
	    if (Float.isNaN (vectorCurvature.x)) return;
	    if (Float.isNaN (vectorCurvature.y)) return;
	    if (Float.isNaN (vectorCurvature.z)) return;

	    // The same viscous drag term as the electrostatic case, turning hinge force into distance
	    // over timeStep.
	    float factor = (1.0f / (6.f * 
				   (float) Math.PI * 
				   viscosity * 
				   template.getRadius()))
		* force * timeStep;

	    /* Add this force to the displacement vector: */
	    displacementVector [0] -= vectorCurvature.x * factor;
	    displacementVector [1] -= vectorCurvature.y * factor;
	    displacementVector [2] -= vectorCurvature.z * factor;
	}
    } /* calculateHingedDisplacement */



    /**
     * Folding linked lists is a bit tricky sometimes; avoid recursion by
     * using the same mechanism as the collision routine: generate a random
     * list of indexes for the lists, and take particles from there.
     */
    public Vector getRandomList (int size, Random random) {
	// Shuffles 0..size-1 by repeatedly drawing without replacement; size 0 gives an empty list.
	Vector allIndexes = new Vector (0);
	for (int i = 0; i < size; i++) {
	    allIndexes.addElement (new Integer (i));
	}

	Vector randomIndexes = new Vector (0);
	for (int i = 0; i < size; i++) {
	    // The bound shrinks by one each pass, matching the list size after each removal.
	    int r = random.nextInt (size - i);
	    Integer selected = (Integer) allIndexes.elementAt (r);

	    allIndexes.removeElementAt (r);
	    randomIndexes.addElement (selected);
	}
	return randomIndexes;
    } /* getRandomList */



    public void setPosition (float npos[]) {
        // The array is stored, not copied, so the caller and this particle share later changes.
        position = npos;
    } /* setPosition */



    public float[] getPosition() {
        return position;
    } /* getPosition */



    public float getRadius() {
        return template.getRadius();
    } /* getRadius */



    public float getCharge() {
        return template.getCharge();
    } /* getCharge */



    public void setParticleTemplate (ParticleTemplate template) {
        this.template = template;
    } /* setParticleTemplate */



    public ParticleTemplate getParticleTemplate() {
        return template;
    } /* getParticleTemplate */



    public void setMedium (Medium medium) {
        this.medium = medium;
    } /* setMedium */



    public Medium getMedium() {
        return medium;
    } /* getMedium */



    public void setBoundary (Boundary boundary) {
        this.boundary = boundary;
    } /* setBoundary */



    public Boundary getBoundary() {
        return boundary;
    } /* getBoundary */



    /**
     * The hinge is recorded only on this particle; the other two are not told.
     */
    public void hinged (Particle p1, Particle p2, float force) {
        Hinge h = new Hinge (p1, p2, force);
        hingeList.addElement (h);
    } /* hinged */



    /**
     * Replaces the list by reference, so any sharing with other particles follows.
     */
    public void setInteractionList (Vector newInteractionList) {
        this.interactionList = newInteractionList;
    } /* setInteractionList */



    public void interactsWith (Particle p) {
        interactionList.addElement (p);
    } /* interactsWith */



    public void setCollisionList (Vector newCollisionList) {
        this.collisionList = newCollisionList;
    } /* setCollisionList */



    public void setConnectionList (Vector connectionList) {
        this.connectionList = connectionList;
    } /* setConnectionList */



    /**
     * Returns the particles that are in some way part of the same
     * structure we are. */
    public Vector getSameStructureParticles() {
        Vector particles = new Vector();

        /* Connections: */
        for (int i = 0; i < connectionList.size(); i++) {
            Connection connection = (Connection) connectionList.elementAt (i);
            particles.addElement (connection.getParticle());
        }
        /* Hinges: */
        for (int j = 0; j < hingeList.size(); j++) {
            Hinge h = (Hinge) hingeList.elementAt (j);
            particles.addElement (h.getCentreParticle());
            particles.addElement (h.getOtherParticle());
        }

        return particles;
    } /* getSameStructureParticles */



    public void collidesWith (Particle p) {
        collisionList.addElement (p);
    } /* collidesWith */



    public void connectTo (Particle p, float dist) {
        Connection c = new Connection (p, dist);
        connectionList.addElement (c);
    } /* connectTo */



    /**
     * The lists are emptied in place, so a list installed by a set method and shared is emptied
     * for every holder.
     */
    public void clearLists() {
        connectionList.removeAllElements();
        hingeList.removeAllElements();
        collisionList.removeAllElements();
        interactionList.removeAllElements();
    } /* clearLists */
}
