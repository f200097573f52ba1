import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Random;
import java.util.Vector;

import javax.media.j3d.BranchGroup;
import javax.swing.JLabel;

/**
 * Scene branch holding every particle, and its own thread that steps the simulation while enabled.
 */
public class SimulationGroup
    extends BranchGroup
    implements Runnable
{
    // Arguments to the program passed on from the command-line
    String[] args;
    
    // The set of all particles in this simulation
    Particle[] part;
    
    // The set of all objects in the simulation
    SimObject[] objects;
    
    // The medium for the simulation
    Medium medium;
    
    // The boundary of the simulation
    Boundary boundary;

    // The simulation object
    SimulationObj simulation;
    
    // The number of particles
    int numParticles;

    // The current random number generator
    Random r;

    // Whether Brownian motion and Electrostatic forces should be applied
    boolean brownianOn;
    boolean electrostaticOn;

    // The separate movements in position for each particle
    float[][] pos;

    // Current time (real !and! simulated)
    float simulationTime;
    float realTime;
    float frameTime;
    float frameUnit;
    float boundVal = 500;
    float boundUnit = (float)Math.pow(10,-9);
    
    // Number of position update passes per frame
    int iterations;
    
    // Start/stop variables
    Thread simulationThread;
    boolean simulationRunning;
    int frameDelay;

    // Scaling parameter to translate from nanometers to meters
    final float nano = (float)Math.pow( 10, -9 );

    // The different update algorithms
    final int DISSERTATION_ALGORITHM = 0;
    final int MONTE_CARLO = 1;
    final int DISSIPATIVE_PARTICLE_DYNAMICS = 2;
    
    // The current update algorithm
    int updateAlgorithm;

    // The label to update for frames per second of simulation and 
    // for elapsed simulation time
    JLabel simElapsedLab, frameLab;

    /**
     * Seed 0 is used unless setSeed is called; the generator is re-seeded each time simulated time
     * is zero.
     */
    long seed = 0;

    public SimulationGroup
	( 
	  Boundary boundary, 
	  Medium medium, 
	  SimObject[] objects,
	  Vector templates,
	  String[] args,
	  int updateAlgorithm
	  ) 
    {
	this.boundary = boundary;
	this.medium = medium;
	this.objects = objects;
	this.args = args;
	this.updateAlgorithm = updateAlgorithm;

	brownianOn = true;
	electrostaticOn = true;

	Vector allParticles = new Vector();
	for( int i = 0; i < templates.size(); i++ )
	    {
		ParticleTemplate pt = 
		    (ParticleTemplate)templates.elementAt( i );
		// part holds each template's members only for a moment; it is replaced below by the flat
		// array of all templates' particles.
		part = pt.getMembers();
		for( int j = 0; j < part.length; j++ )
		    allParticles.addElement( part[j] );
	    }
	part = new Particle[allParticles.size()];
	allParticles.copyInto( part );
	
	simulationThread = new Thread( this );
	// frameDelay is set but not read by the loop, which sleeps fixed times instead.
	frameDelay = 100; 
	frameTime = 1;
	frameUnit = (float)Math.pow( 10, -9 );
	simulationTime = 0;
	realTime = 0;
	iterations = 500;

	simElapsedLab = new JLabel( "" );
	frameLab = new JLabel( "" );
	
	seed = 0;
	r = new Random();
	numParticles = part.length;
	simulation = 
	    new SimulationObj( this.objects,
			       this.part,
			       this.medium,
			       this.boundary );
	simulation.showParticles( this );
	 
	simulationRunning = false;
	// The thread starts at once, but run only steps while simulationRunning is true, which starts
	// false.
	simulationThread.start();
    }

    public void setIterations( int in )
    {
	iterations = in;
    }    
    
    public boolean isBrownianOn(){ return brownianOn; }
    public void    setBrownianOn(boolean bOn){ brownianOn = bOn; }

    public boolean isElectrostaticOn(){ return electrostaticOn; }
    public void    setElectrostaticOn(boolean bOn){ electrostaticOn = bOn; }
    
    public void setBoundVal( float val )
    {
	boundVal = val;
	// The boundary size is always boundVal·boundUnit, so changing either one recomputes it; the
	// default is 500 nm.
	boundary.setSimulationSize(boundVal*boundUnit);
    }
    public void setBoundUnit( float u )
    {
	boundUnit = u;
	boundary.setSimulationSize(boundVal*boundUnit);
    }
    public void setSeed(long newSeed){ seed = newSeed; }
    public void setFrameLabel( JLabel in )
    {
	frameLab = in;
    }
    public void setElapsedLabel( JLabel in )
    {
	simElapsedLab = in;
    }
    
    public void setTimeUnit( float in)
    {
	frameUnit = in;
    }
    
    public void setTimeValue( float in)
    {
	frameTime = in;
    }
    
    /**
     * Zeroing simulationTime makes the next running frame re-seed r from the stored seed, so a run
     * can be repeated; the int argument goes only to the objects and particles.
     */
    public void reset( int seed )
    {
	simElapsedLab.setText( "0" );
    	frameLab.setText( "-" );
	realTime = 0;
	simulationTime = 0;
	simulation.reset( seed );
	for( int i = 0; i < numParticles; i++ )
	    part[i].updateScene();
    }
    
    public void enabled( boolean enable )
    {
	simulationRunning = enable;
    }
    public boolean isEnabled() { return simulationRunning; }

    public void run()
    {
	try{
	    while( true )
		{
		    // One frame advances simulated time by frameTime·frameUnit, e.g. 1 × 1e-9 = 1 ns.
		    float frameSize = frameTime*frameUnit;
		    if( simulationRunning )
			{
                            if( simulationTime == 0 )
                            {
                                r = new Random( seed );
                            }
			    Date d1 = 
				new Date();
			    simulationTime += frameSize;
                            // Elapsed time is shown in frame units, cut to two decimals and never in
                            // exponent notation, e.g. 2.5 is shown as "2.50" and 1.0E-4 as "0.00".
                            String t = new BigDecimal( Float.toString( simulationTime/frameUnit ) )
				.setScale( 2, RoundingMode.DOWN ).toPlainString();
			    simElapsedLab.setText( t );
			    
			    if( updateAlgorithm == DISSERTATION_ALGORITHM )
				updateWithDissertationAlgorithm();
			    else if( updateAlgorithm == MONTE_CARLO )
				updateWithMonteCarlo();
			    else if( updateAlgorithm == DISSIPATIVE_PARTICLE_DYNAMICS )
				updateWithDissipativeParticleDynamics();

			    // Frames per second rounded down to one decimal, e.g. a 40 ms step gives 1000/40 =
			    // 25.0.
			    float fps = (int)( 1000f/( (new Date()).getTime()-d1.getTime() )*10 )/10f;
			    frameLab.setText( fps + "" );
			    Thread.sleep( 5 );
			}
		    else
			{
			    Thread.sleep( 30 );
			}
		}
	}
	catch( InterruptedException e ){ return; }
    }
    
    public void updateWithMonteCarlo()
    {
	System.out.println( "Monte Carlo Simulation.... Algorithm not ready" );
    }
    
    public void updateWithDissipativeParticleDynamics()
    {
	System.out.println( "Dissipative Particle Dynamics Simulation.... Algorithm not ready" );
    }
    
    /**
     * One frame: refresh object states, clear per-particle lists, apply the objects, work out all
     * displacements first, then move.
     */
    public void updateWithDissertationAlgorithm()
    {
	float frameSize = frameUnit*frameTime;
	simulation.checkStatesChanged();
	
	for( int i = 0; i < numParticles; i++ )
	    part[i].clearLists();

	simulation.apply();
	
	// Any first command-line argument causes the sample static markings to be reapplied every
	// frame.
	if( args.length > 0 )
	    { sampleApplications(); }
        //all particles have things they want to slide along
        Vector randomList = getRandomList();
        
        //particles calculate their slides (no acutal movement yet)
	float[][] pos = new float[ numParticles ][ 3 ];
        for( int i = 0; i < randomList.size(); i++ )
	{
	    int n = ((Integer)randomList.elementAt( i )).intValue();
	    pos[n][0] = 0;
	    pos[n][1] = 0;
	    pos[n][2] = 0;

            if( brownianOn )
                part[n].calculateBrownianDisplacement( frameSize, pos[n], r );
            if( electrostaticOn )
                part[n].calculateElectrostaticDisplacement( frameSize, pos[n] );
            part[n].calculateHingedDisplacement( frameSize, pos[n] );
        }

        //slides are made in random order
        for( int i = 0; i < randomList.size(); i++ )
	    {
		int n = ((Integer)randomList.elementAt( i )).intValue();
                part[n].collisionLimitedMove( pos[ n ] );
	    }

	// Loop until all displacements completed, then update 
	// the 3D representation for each particle
	for( int k = 0; k < iterations; k++ )
	    {
		// This 'if' statement is to keep the threads from killing the processor when
		// the simulation first begins...
		try 
		    { 
			// Pauses 2 ms every 20 passes, i.e. 25 pauses over the default 500 iterations.
			if( k % 20 == 19 )
			    Thread.sleep( 2 ); 
		    } 
		catch( InterruptedException ie ){ Thread.currentThread().interrupt(); }

		// Now jump the position of each particle
		for( int i = 0; i < randomList.size(); i++ )
		    {
			int n = ((Integer)randomList.elementAt( i )).intValue();
			part[n].updatePosition( r );
		    }
		// Rotating the order by one each pass gives every particle a turn at moving first.
		if( randomList.size() > 0 )
		    {
			// To avoid unfairness in updating, after each iteration
                        //move the first randNum to last
			Integer tmp = (Integer)randomList.elementAt( 0 );
			randomList.removeElementAt( 0 );
			randomList.addElement( tmp );
		    }
	    }
	
	// Now update the 3D representation of each particle
	if( simulationRunning )
	    {
		for( int i = 0; i < randomList.size(); i++ )
		    {
			int n
			    = ((Integer)randomList.elementAt( i )).intValue();
			part[n].updateScene();
		    }
	    }
    }

    /**
     * generates a list of non-static particles in random order
     *
     * @return the list of indices
     */
    public Vector getRandomList()
    {
	Vector orig = new Vector( 0 );
        for( int i = 0; i < numParticles; i++ )
	    {
		if( !part[i].isStatic() )
		    { orig.addElement( new Integer( i ) ); }
	    }
	
	Vector ret = new Vector( 0 );
	while( orig.size() > 0 )
	    {
		int n = r.nextInt( orig.size() );
		Integer no = (Integer)orig.elementAt( n );
		orig.removeElementAt( n );
		ret.addElement( no );
	    }
	return ret;
    }
    
    public void setBoundary( Boundary boundary ) 
    { this.boundary = boundary; }

    public Boundary getBoundary(){ return boundary; }

    /**
     * set up sample particles
     */
    public void sampleApplications()
    {
	// These sample modes expect at least 40 or 520 particles; the first ones are pinned in place.
	if( args[0].equals( "-transport" ) )
	    {
		for( int i = 0; i < 40; i++ )
		    part[i].setStatic( true );
	    }
	if( args[0].equals( "-particlegroup" ) )
	    {
		for( int i = 0; i < 520; i++ )
		    part[i].setStatic( true );
	    }
    }	
}
