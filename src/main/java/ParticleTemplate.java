/*
 * Holds the shared settings for one kind of particle (name, radius, charge, colour and a list of
 * state names) and keeps every Particle created from it in members. Radius and charge are each
 * stored as a value times a unit, and each value or unit setter recomputes the product so the two
 * stay in step. The constructor appends the new template to the vector it is given. createInstance
 * builds a Particle at a position, gives it this template's states vector with state 0 selected,
 * and records it in members.
 */
import java.awt.Color;
import java.util.Vector;

import javax.vecmath.Color3f;

public class ParticleTemplate {
	String name;
	Vector members;
	
	float[] colour;


	float radiusUnit;
	float radiusVal;
	float radius;

	float chargeUnit;
	float chargeVal;
	float charge;	
	
	Vector states;	
	

	public ParticleTemplate(Vector templates) {	
		name = "Untitled";
		// The default radius unit is 10^-9, so a new template's radius is 1 * 1e-9 = 1e-9.
		radiusUnit = (float) Math.pow(10, -9);
		radiusVal = 1;
		radius = radiusVal * radiusUnit;
		// charge itself is not assigned here and keeps its default 0, which equals chargeVal 0
		// times chargeUnit 1.
		chargeVal = 0;
		chargeUnit = 1;
		members = new Vector();
		colour = new float[3];
		colour[0] = (float)1.0;		
		colour[1] = (float)1.0;
		colour[2] = (float)1.0;

		// Adding itself during construction means creating a template is enough to place it in the
		// caller's list.
		templates.addElement(this);
		
		states = new Vector();
		// Every template starts with one state at index 0, which createInstance selects for each
		// new particle.
		states.addElement("Start state");
		
	}

	public void setStates(Vector s) {
		states = s;
	}
	
	public Vector getStates() {
		return states;
	}
	
	/**
	 * Arrays shorter than three are ignored, and elements past the third are not used; values are
	 * copied into the existing array.
	 */
	public void setColour(float[] col) {
		if (col.length > 2) {
			colour[0] = col[0];
			colour[1] = col[1];
			colour[2] = col[2];
		}
	}
	
	public void setMembers(Vector newMembers) {
		members = newMembers;
	}
	
	public Particle[] getMembers() {
		Particle[] array = new Particle[members.size()];
		members.copyInto(array);
		return array;
	}
	
	/**
	 * Only charge changes here; chargeVal and chargeUnit are untouched, so a later setChargeVal or
	 * setChargeUnit replaces this value with their product.
	 */
	public void setCharge(float newCharge) {
		charge = newCharge;
	}

	public void setChargeVal(float newChargeVal) {
		chargeVal = newChargeVal;
		charge = chargeVal * chargeUnit;
	}
	
	public void setChargeUnit(float newChargeUnit) {
		chargeUnit = newChargeUnit;
		charge = chargeVal * chargeUnit;
	}
	public float getCharge() { return charge; }
	public float getChargeVal() { return chargeVal; }
	public float getChargeUnit() { return chargeUnit; }


	/**
	 * Each 0-255 component is scaled into 0-1, for example 128 becomes 128/255, about 0.502.
	 */
	public void setColour(Color c) {
		colour = new float[3];
		colour[0] = c.getRed()/(float)255;
		colour[1] = c.getGreen()/(float)255;
		colour[2] = c.getBlue()/(float)255;
	}
	
	public Color3f getColour3f() {
		return new Color3f(colour[0], colour[1], colour[2]);
	}

	public Color getColour() {
		// The float Color constructor requires each component in 0 to 1 and throws
		// IllegalArgumentException otherwise.
		return new Color(colour[0], colour[1], colour[2]);
	}

	
	public void setName(String n) {
		name = n;
	}

	public void setRadiusVal(float newRadiusVal) {
		radiusVal = newRadiusVal;
		radius = radiusVal * radiusUnit;
	}
	
	public void setRadiusUnit(float newRadiusUnit) {
		radiusUnit = newRadiusUnit;
		radius = radiusVal * radiusUnit;
	}
	
	public float getRadius() { return radius; }
	public float getRadiusVal() { return radiusVal; }	
	public float getRadiusUnit() { return radiusUnit; }
	
	
	


	public String getName() {
		return name;
	}

	public Particle createInstance(float[] pos) {
		Particle instance;
		instance = new Particle(pos, this);
		// The particle receives this template's states vector and starts at index 0, the first
		// state name.
		instance.setStates(states);
		instance.setCurrentState(0);
		members.addElement(instance);
		return instance;
	}
}
