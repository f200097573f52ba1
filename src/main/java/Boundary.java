import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Sphere;

import javax.media.j3d.Group;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Vector3f;

/**
* Boundary class - ties together the setup and computation for boundary edge case detection - currently just dealing with
* periodic boundary conditions
*/
public class Boundary {

    String boundaryType;
    float simulationScale;
    
    /**
    * Constructor for the Boundary class
    */
    public Boundary(String boundaryType, float simSize) {
    	this.boundaryType = boundaryType;
    	// Maps the simulation size onto 10 j3d units, the fixed size of the drawn box. For
    	// example, simSize 500 gives a scale of 0.02. A simSize of zero gives an infinite scale
    	// rather than an exception, because this is float division.
    	this.simulationScale = 10 / simSize;
    }
    
    /**
    * Get the type of boundary currently being enforced
    */
    public String getBoundaryType() {
    	return this.boundaryType;
    }

    /**
    * Set the simulation size used to scale into j3d world coordinates
    */
    public void setSimulationSize(float simSize) {
        // Must stay the same formula as the constructor, or j3dSize and enforce will disagree with
        // the drawn box.
        simulationScale = 10 / simSize;
    }

    /**
    * Scaling methods used to convert from an input vector to a vector in j3d world coordinates
    */
    public float j3dSize(float simSpace) {
        // With scale 0.02, 250 simulation units become 5 j3d units, which is half the box.
        return simSpace * simulationScale;
    }

    public float[] j3dSize(float[] simSpace) {
        // Returns a new array and leaves the input untouched. An empty input gives an empty
        // result.
        float[] j3dSize = new float[simSpace.length];
        for (int count=0; count < simSpace.length; count++) {
            j3dSize[count] = simSpace[count] * simulationScale;
        }

        return j3dSize;
    }

    /**
    * Wrapper method for all drawing methods
    */
    public void drawBox(Group rootGroup) {
    	// Any non-empty type draws the box, not only "tessellated". An empty type draws nothing,
    	// and a null type throws.
    	if (!boundaryType.equals("")) {
            drawBoundingBox(rootGroup);
        }
    }
    
    /**
    * Set up all Java3d elements required to draw the outline of a box without disturbing the particle simulation 
    */
    public void drawBoundingBox(Group rootGroup) {
        //Java 3d cylinders have the Y-axis as the axis of rotation, so rotations are required
		double rad = Math.PI / 2;
        
        // The same radius is used for the edge cylinders and the corner spheres, so the spheres
        // cover the joints.
        float radius = 0.07f;
        
        //Dimensions, in j3d world units, of the boundary box
        float length = 10;
        // These are fixed at 10 to match the 10 in simulationScale, so the box always spans -5 to
        // 5 on each axis whatever the simulation size.
        float width = 10;
        float height = 10;
        
        //Setup for the first cylinder
        TransformGroup cylinder1TG = new TransformGroup();

        Transform3D cylinder1T3D = new Transform3D();

        // Cylinders 1 to 4 are not rotated, so they stay along Y. They sit at x = ±5, z = ±5 as
        // the four vertical edges.
        Vector3f cylinder1V3F = new Vector3f(length / 2, 0.0f, width / 2);

        cylinder1T3D.setTranslation(cylinder1V3F);

        Cylinder cylinder1 = new Cylinder(radius, length);

        cylinder1TG.setTransform(cylinder1T3D);

        cylinder1TG.addChild(cylinder1);

        rootGroup.addChild(cylinder1TG);
        
        //Setup for the second cylinder
        TransformGroup cylinder2TG = new TransformGroup();

        Transform3D cylinder2T3D = new Transform3D();

        Vector3f cylinder2V3F = new Vector3f(length / 2, 0.0f, -(width / 2));

        cylinder2T3D.setTranslation(cylinder2V3F);

        Cylinder cylinder2 = new Cylinder(radius, length);

        cylinder2TG.setTransform(cylinder2T3D);

        cylinder2TG.addChild(cylinder2);

        rootGroup.addChild(cylinder2TG);
        
        //Setup for the third cylinder
        TransformGroup cylinder3TG = new TransformGroup();

        Transform3D cylinder3T3D = new Transform3D();

        Vector3f cylinder3V3F = new Vector3f(-(length / 2), 0.0f, width / 2);

        cylinder3T3D.setTranslation(cylinder3V3F);

        Cylinder cylinder3 = new Cylinder(radius, length);

        cylinder3TG.setTransform(cylinder3T3D);

        cylinder3TG.addChild(cylinder3);

        rootGroup.addChild(cylinder3TG);
        
        //Setup for the fourth cylinder
        TransformGroup cylinder4TG = new TransformGroup();

        Transform3D cylinder4T3D = new Transform3D();

        Vector3f cylinder4V3F = new Vector3f(-(length / 2), 0.0f, -(width / 2));

        cylinder4T3D.setTranslation(cylinder4V3F);

        Cylinder cylinder4 = new Cylinder(radius, length);

        cylinder4TG.setTransform(cylinder4T3D);

        cylinder4TG.addChild(cylinder4);

        rootGroup.addChild(cylinder4TG);
        
        //Setup for the fifth cylinder
        TransformGroup cylinder5TG = new TransformGroup();

        Transform3D cylinder5T3D = new Transform3D();

        // rotZ overwrites the whole matrix, including translation. The rotation must therefore
        // come before setTranslation, or the offset would be lost.
        cylinder5T3D.rotZ(rad);
        
        // Cylinders 5 to 8, turned onto the X axis, sit at y = ±5, z = ±5.
        Vector3f cylinder5V3F = new Vector3f(0.0f, height / 2, width / 2);

        cylinder5T3D.setTranslation(cylinder5V3F);

        Cylinder cylinder5 = new Cylinder(radius, height);

        cylinder5TG.setTransform(cylinder5T3D);

        cylinder5TG.addChild(cylinder5);

        rootGroup.addChild(cylinder5TG);
        
        //Setup for the sixth cylinder
        TransformGroup cylinder6TG = new TransformGroup();

        Transform3D cylinder6T3D = new Transform3D();

        cylinder6T3D.rotZ(rad);
        
        Vector3f cylinder6V3F = new Vector3f(0.0f, -(height / 2), width / 2);

        cylinder6T3D.setTranslation(cylinder6V3F);

        Cylinder cylinder6 = new Cylinder(radius, height);

        cylinder6TG.setTransform(cylinder6T3D);

        cylinder6TG.addChild(cylinder6);

        rootGroup.addChild(cylinder6TG);
        
        //Setup for the seventh cylinder
        TransformGroup cylinder7TG = new TransformGroup();

        Transform3D cylinder7T3D = new Transform3D();

        cylinder7T3D.rotZ(rad);
        
        Vector3f cylinder7V3F = new Vector3f(0.0f, (height / 2), -(width / 2));

        cylinder7T3D.setTranslation(cylinder7V3F);

        Cylinder cylinder7 = new Cylinder(radius, height);

        cylinder7TG.setTransform(cylinder7T3D);

        cylinder7TG.addChild(cylinder7);

        rootGroup.addChild(cylinder7TG);
        
        //Setup for the eighth cylinder
        TransformGroup cylinder8TG = new TransformGroup();

        Transform3D cylinder8T3D = new Transform3D();

        cylinder8T3D.rotZ(rad);
        
        Vector3f cylinder8V3F = new Vector3f(0.0f, -(height / 2), -(width / 2));

        cylinder8T3D.setTranslation(cylinder8V3F);

        Cylinder cylinder8 = new Cylinder(radius, height);

        cylinder8TG.setTransform(cylinder8T3D);

        cylinder8TG.addChild(cylinder8);

        rootGroup.addChild(cylinder8TG);
        
        //Setup for the ninth cylinder
        TransformGroup cylinder9TG = new TransformGroup();

        Transform3D cylinder9T3D = new Transform3D();

        // rotX turns the Y-aligned cylinder onto Z. Cylinders 9 to 12 sit at x = ±5, y = ±5. As
        // above, the rotation must precede setTranslation.
        cylinder9T3D.rotX(rad);
        
        Vector3f cylinder9V3F = new Vector3f(length / 2, height / 2, 0.0f);

        cylinder9T3D.setTranslation(cylinder9V3F);

        Cylinder cylinder9 = new Cylinder(radius, width);

        cylinder9TG.setTransform(cylinder9T3D);

        cylinder9TG.addChild(cylinder9);

        rootGroup.addChild(cylinder9TG);
        
        //Setup for the tenth cylinder
        TransformGroup cylinder10TG = new TransformGroup();

        Transform3D cylinder10T3D = new Transform3D();

        cylinder10T3D.rotX(rad);
        
        Vector3f cylinder10V3F = new Vector3f(-(length / 2), height / 2, 0.0f);

        cylinder10T3D.setTranslation(cylinder10V3F);

        Cylinder cylinder10 = new Cylinder(radius, width);

        cylinder10TG.setTransform(cylinder10T3D);

        cylinder10TG.addChild(cylinder10);

        rootGroup.addChild(cylinder10TG);
        
        //Setup for the eleventh cylinder
        TransformGroup cylinder11TG = new TransformGroup();

        Transform3D cylinder11T3D = new Transform3D();

        cylinder11T3D.rotX(rad);
        
        Vector3f cylinder11V3F = new Vector3f(length / 2, -(height / 2), 0.0f);

        cylinder11T3D.setTranslation(cylinder11V3F);

        Cylinder cylinder11 = new Cylinder(radius, width);

        cylinder11TG.setTransform(cylinder11T3D);

        cylinder11TG.addChild(cylinder11);

        rootGroup.addChild(cylinder11TG);
        
        //Setup for the twelfth cylinder
        TransformGroup cylinder12TG = new TransformGroup();

        Transform3D cylinder12T3D = new Transform3D();

        cylinder12T3D.rotX(rad);
        
        Vector3f cylinder12V3F = new Vector3f(-(length / 2), -(height / 2), 0.0f);

        cylinder12T3D.setTranslation(cylinder12V3F);

        Cylinder cylinder12 = new Cylinder(radius, width);

        cylinder12TG.setTransform(cylinder12T3D);

        cylinder12TG.addChild(cylinder12);

        rootGroup.addChild(cylinder12TG);
        
        //Setup for the first sphere
        TransformGroup sphere1TG = new TransformGroup();

        Transform3D sphere1T3D = new Transform3D();

        // The eight spheres mark the corners (±5, ±5, ±5).
        Vector3f sphere1V3F = new Vector3f(length / 2, height / 2, width / 2);

		sphere1T3D.setTranslation(sphere1V3F);

		Sphere sphere1 = new Sphere(radius);

		sphere1TG.setTransform(sphere1T3D);

		sphere1TG.addChild(sphere1);

		rootGroup.addChild(sphere1TG);
		
		//Setup for the second sphere
        TransformGroup sphere2TG = new TransformGroup();

        Transform3D sphere2T3D = new Transform3D();

        Vector3f sphere2V3F = new Vector3f(length / 2, height / 2, -(width / 2));

		sphere2T3D.setTranslation(sphere2V3F);

		Sphere sphere2 = new Sphere(radius);

		sphere2TG.setTransform(sphere2T3D);

		sphere2TG.addChild(sphere2);

		rootGroup.addChild(sphere2TG);
		
		//Setup for the third sphere
        TransformGroup sphere3TG = new TransformGroup();

        Transform3D sphere3T3D = new Transform3D();

        Vector3f sphere3V3F = new Vector3f(length / 2, -(height / 2), width / 2);

		sphere3T3D.setTranslation(sphere3V3F);

		Sphere sphere3 = new Sphere(radius);

		sphere3TG.setTransform(sphere3T3D);

		sphere3TG.addChild(sphere3);

		rootGroup.addChild(sphere3TG);
		
		//Setup for the fourth sphere
        TransformGroup sphere4TG = new TransformGroup();

        Transform3D sphere4T3D = new Transform3D();

        Vector3f sphere4V3F = new Vector3f(length / 2, -(height / 2), -(width / 2));

		sphere4T3D.setTranslation(sphere4V3F);

		Sphere sphere4 = new Sphere(radius);

		sphere4TG.setTransform(sphere4T3D);

		sphere4TG.addChild(sphere4);

		rootGroup.addChild(sphere4TG);
		
		//Setup for the fifth sphere
        TransformGroup sphere5TG = new TransformGroup();

        Transform3D sphere5T3D = new Transform3D();

        Vector3f sphere5V3F = new Vector3f(-(length / 2), height / 2, width / 2);

		sphere5T3D.setTranslation(sphere5V3F);

		Sphere sphere5 = new Sphere(radius);

		sphere5TG.setTransform(sphere5T3D);

		sphere5TG.addChild(sphere5);

		rootGroup.addChild(sphere5TG);
		
		//Setup for the sixth sphere
        TransformGroup sphere6TG = new TransformGroup();

        Transform3D sphere6T3D = new Transform3D();

        Vector3f sphere6V3F = new Vector3f(-(length / 2), height / 2, -(width / 2));

		sphere6T3D.setTranslation(sphere6V3F);

		Sphere sphere6 = new Sphere(radius);

		sphere6TG.setTransform(sphere6T3D);

		sphere6TG.addChild(sphere6);

		rootGroup.addChild(sphere6TG);
		
		//Setup for the seventh sphere
        TransformGroup sphere7TG = new TransformGroup();

        Transform3D sphere7T3D = new Transform3D();

        Vector3f sphere7V3F = new Vector3f(-(length / 2), -(height / 2), width / 2);

		sphere7T3D.setTranslation(sphere7V3F);

		Sphere sphere7 = new Sphere(radius);

		sphere7TG.setTransform(sphere7T3D);

		sphere7TG.addChild(sphere7);

		rootGroup.addChild(sphere7TG);
		
		//Setup for the eighth sphere
        TransformGroup sphere8TG = new TransformGroup();

        Transform3D sphere8T3D = new Transform3D();

        Vector3f sphere8V3F = new Vector3f(-(length / 2), -(height / 2), -(width / 2));

		sphere8T3D.setTranslation(sphere8V3F);

		Sphere sphere8 = new Sphere(radius);

		sphere8TG.setTransform(sphere8T3D);

		sphere8TG.addChild(sphere8);

		rootGroup.addChild(sphere8TG);
		
    }

    /**
    * Enforce the tessellated periodic boundary condition on every component of the given vector
    */
    public void enforce(float[] vector) {
        // Half the box in simulation units, equal to simSize / 2. For example, simSize 500 gives
        // scale 0.02 and maxVal 250.
        float maxVal = 5 / simulationScale;

        // Only "tessellated" wraps. Any other type leaves the vector unchanged.
        if (boundaryType.equals("tessellated")) {
        	for (int i = 0; i < vector.length; i++) {
        	    // Wraps each component into (-maxVal, maxVal]. For example, with maxVal 250, 300
        	    // becomes -200 and -250 becomes 250. Because the upper bound is inclusive and the
        	    // lower exclusive, a value cannot bounce between the two loops.
        	    while (vector[i] > maxVal) {
        	        vector[i] = vector[i] - (2 * maxVal);
        	    }

        	    while (vector[i] <= -1 * maxVal) {
        	        vector[i] = vector[i] + (2 * maxVal);
        	    }
        	}
        }
    }

    /**
    * Get the vector between two points in space (taking into account the boundary conditions)
    */
    public float[] vectorBetween(float[] start, float[] end) {
        // Use the smaller dimension of the input vectors for iterating
        int smallDim;

        // Components beyond the shorter array are ignored.
        if (start.length < end.length) {
            smallDim = start.length;
        } else {
        	smallDim = end.length;
        }

        float[] diff = new float[smallDim];

        // Calculate the difference between the two points
        for (int i = 0; i < smallDim; i++) {
            diff[i] = end[i] - start[i];
        }

        // Wrapping the raw difference gives the shortest periodic displacement. For example, with
        // box 500, start 240 and end -240 give a raw -480, which wraps to 20.
        if (boundaryType.equals("tessellated")) {
            enforce(diff);
        }

        return diff;
    }

    /**
    * Returns value (float) instead of a float[]
    */
    public float dist(float start, float end) {
        // The result is the signed, wrapped difference end - start, not an absolute distance.
        float[] startA = new float[1];
        float[] endA = new float[1];

        startA[0] = start;
        endA[0] = end;
        
        return vectorBetween(startA, endA)[0];
    }

}
