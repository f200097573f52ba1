import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseZoom;

import java.awt.BorderLayout;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Group;
import javax.media.j3d.Light;
import javax.media.j3d.Locale;
import javax.media.j3d.PhysicalBody;
import javax.media.j3d.PhysicalEnvironment;
import javax.media.j3d.PointLight;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.media.j3d.ViewPlatform;
import javax.media.j3d.VirtualUniverse;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;

/**
 * Swing panel hosting a Java 3D canvas; builds the view branch and a lit scene branch whose top
 * transform is driven by the mouse.
 */
public class SimulationCanvas 
    extends JPanel
{
    SimulationGroup simulationObjects;
    SimulationGenerator simulationGenerator;
    Boundary boundary;
    
    public SimulationCanvas
	( 
	  String[] args
	  )
    {
	// The offset of the eyepoint from the center of the universe - a larger value gives a more
	// "zoomed out" view of the scene
	Vector3d ViewTranslation = new Vector3d( 0.0, 0.0, 30.0 );
	
	float LightingRadius = 10000.0f;

	// The canvas is added under BorderLayout.CENTER so it fills the panel; a Canvas3D draws
	// nothing until it is attached to a View.
	Canvas3D c3d = new Canvas3D(new GraphConfig().getGraphConfig());
        setLayout(new BorderLayout());
        setOpaque(false);
        add(BorderLayout.CENTER, c3d);

	// ---------------------------------------------------------------------------
	// This all initializes a virtual universe with a "view" looking into it   

	// Create a simple scene and attach it to the virtual universe
	VirtualUniverse u = new VirtualUniverse();
	Locale locale = new Locale(u);
        
	PhysicalBody physicalBody = new PhysicalBody();
	PhysicalEnvironment physicalEnvironment = new PhysicalEnvironment();
                
	View view = new View();
	view.addCanvas3D(c3d);
	view.setPhysicalBody(physicalBody);
	view.setPhysicalEnvironment(physicalEnvironment);

	BranchGroup viewGroup = new BranchGroup();                
	TransformGroup viewTranslation =  new TransformGroup();
	viewTranslation.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
	viewTranslation.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);

	Transform3D     Transform = new Transform3D();
	Transform.set( ViewTranslation );
	viewTranslation.setTransform(Transform);
	// The view transform sits at child index 0 of the view branch, before the view platform is
	// hung beneath it.
	viewGroup.insertChild(viewTranslation, 0);
                
	ViewPlatform viewPlatform = new ViewPlatform();
	view.attachViewPlatform(viewPlatform);
	viewTranslation.addChild(viewPlatform);
                
	// The view branch goes live here; its transform keeps read and write capability, so it can
	// still be changed afterwards.
	locale.addBranchGraph(viewGroup); 
	// ---------------------------------------------------------------------------

	// ---------------------------------------------------------------------------
	// Add some lighting to the scene...
	
	BranchGroup lightGroup = new BranchGroup();

	Color3f lcolor1 = new Color3f(1.4f, 1.4f, 1.4f);
	BoundingSphere sphere = new BoundingSphere(new Point3d(0.0,0.0,0.0),
						   LightingRadius);
	
	Point3f pos = new Point3f(0.0f, 0.0f, 30.0f);
	// Attenuation is (constant, linear, quadratic); with 0, 0.025, 0, intensity at distance d is
	// 1/(0.025·d), so about 1/0.75 at the eye distance of 30.
	Point3f atten = new Point3f(0.0f, 0.025f, 0);
	Light light1 = new PointLight(lcolor1, pos, atten);
	light1.setInfluencingBounds(sphere);
	lightGroup.addChild(light1);

	        Color3f lcolor2 = new Color3f(0.7f, 0.7f, 0.7f);
	pos = new Point3f(0.0f, 0.0f, -15.0f);
	// A constant term of 1 keeps this back light from rising sharply near its source: at d = 15
	// the factor is 1/(1 + 0.45).
	atten = new Point3f(1.0f, 0.030f, 0);
	Light light2 = new PointLight(lcolor2, pos, atten);
                light2.setInfluencingBounds(sphere);
	lightGroup.addChild(light2);
	
             Color3f alcolor = new Color3f(0.6f, 0.6f, 0.6f);
             AmbientLight alight = new AmbientLight(alcolor);              
             alight.setInfluencingBounds(sphere); 
	     lightGroup.addChild(alight);
        // ---------------------------------------------------------------------------
	
	// ---------------------------------------------------------------------------
	// Create a transform group for the top level of the scene: the Simulation group
	// to be able to orient the entire scene with the mouse, to be able to rotate, 
	// scale, and translate everything as a single object in the scene...

	TransformGroup topTranslation = new TransformGroup();
	// Transform read and write are needed for MouseRotate and MouseZoom to change the transform
	// once the scene is live.
	topTranslation.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
	topTranslation.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
	// Children capabilities are set so objects can be added to or removed from the scene top after
	// it is live.
	topTranslation.setCapability( TransformGroup.ALLOW_CHILDREN_READ);
	topTranslation.setCapability( TransformGroup.ALLOW_CHILDREN_WRITE);
	topTranslation.setCapability( TransformGroup.ALLOW_CHILDREN_EXTEND);

	// Add mouse behavior to the top level transform...
	Behavior mRotate = new MouseRotate( topTranslation );
	mRotate.setSchedulingBounds(sphere);
	topTranslation.addChild(mRotate);
	Behavior mZoom = new MouseZoom( topTranslation );
	// The default BoundingSphere has radius 1 around the origin, unlike the rotate behavior, which
	// is scheduled with the 10000-unit lighting sphere.
	mZoom.setSchedulingBounds( new BoundingSphere() );
                topTranslation.addChild(mZoom);
	
	// 100·10^-9 is a size of 100 nanometres in metres.
	boundary = new Boundary("tessellated", 100*(float)Math.pow( 10, -9 ) );
	Group boundaryGroup = new Group();
	boundary.drawBox(boundaryGroup);
            topTranslation.addChild(boundaryGroup);	
	simulationGenerator = new SimulationGenerator( topTranslation, args );
            // The scene top is placed under the light group so that a single live branch carries
            // both lights and objects; it is added before the branch goes live.
            lightGroup.addChild( topTranslation );
	locale.addBranchGraph(lightGroup);
	// ---------------------------------------------------------------------------
    }
    /**
     * Delegates to the generator, which owns the current simulation group.
     */
    public SimulationGroup getSimulationGroup(){
      return simulationGenerator.getSimulationGroup();
    }

    public SimulationGenerator getSimulationGenerator(){ return simulationGenerator; }
}
