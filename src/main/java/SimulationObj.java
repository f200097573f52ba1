/**
 * Holds the objects and particles of one simulation and runs each call over them in array order:
 * apply and checkStatesChanged touch only the objects, reset touches the objects first and then
 * the particles, and showParticles gives every particle the same boundary and medium, then builds
 * its 3D form and adds it to the given group.
 */
public class SimulationObj
{
    SimObject[] objects;
    Particle[] particles;
    Medium medium;
    Boundary boundary;

    public SimulationObj
	( 
	  SimObject[] objes,
	  Particle[] part,
	  Medium medium,
	  Boundary boundary
	  ) 
    {
	this.objects = objes;
	this.particles = part;
	this.medium = medium;
	this.boundary = boundary;
    }
        
    public void apply()
    {
	for( int i = 0; i < objects.length; i++ )
	    {
		objects[i].apply();
	    }
    }
        
    public void showParticles( SimulationGroup group )
    {
	for( int i = 0; i < particles.length; i++ )
	    {
		particles[i].setBoundary( boundary );
		particles[i].setMedium( medium );
		particles[i].createJ3dObject(); 
		particles[i].addToSimulation( group );
	    }
    }
        
    public void checkStatesChanged()
    {
	for( int i = 0; i < objects.length; i++ ){ 
	    objects[i].checkStateChanged(); 
	}
    }
    
    public void reset( int in ){
	for( int i = 0; i < objects.length; i++ ){ 
	    objects[i].reset( in ); 
	}
	for( int i = 0; i < particles.length; i++ ){ 
	    particles[i].reset( in ); 
	}
    }
}
