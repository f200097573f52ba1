/*
 * Builds and rebuilds a Java 3D simulation scene from templates. Command-line flags pick an update
 * algorithm and one of four sample setups, and each setup registers object templates as instances
 * with translations. createObjectInstances turns every registered instance into SimObjects.
 * newSimulationGroup wraps them, with the shared Boundary, Medium and particle templates, into a
 * SimulationGroup, and the add and remove methods swap that group in and out at child index 0 of
 * mainGroup. Setters push viscosity, temperature and boundary size into the shared Medium and
 * Boundary. Rebuilds must remove, build, then add, because the scene slot is tracked only by its
 * position.
 */
import java.util.Vector;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.TransformGroup;

/**
 * Keeps one set of lists per simulation: the registered instances (objectInstances with matching
 * objectInstancesPos) are the input, and objects and rootObjects are rebuilt from them on every
 * createObjectInstances call.
 */
public class SimulationGenerator
{
	/**
	 * Its child at index 0 is taken to be the current simulation group; removeSimulationGroup and
	 * addSimulationGroup work only on that index.
	 */
	TransformGroup mainGroup;	// The group in which the simulation will be contained

	/**
	 * Replaced on each newSimulationGroup call, and the previous group is disabled first.
	 */
	SimulationGroup simGroup;	// Contains the simulation actually generated

	// Some private class variables:
	Medium medium;					// The medium the objects exist in
	Boundary boundary;				// The boundary of the simulation
	Vector particleTemplates;		// Contains particle templates; all particles are instances of these
	/**
	 * Holds every SimObject from every instance in creation order, while rootObjects gets one
	 * entry per instance, the first object returned for it.
	 */
	Vector objects;					// All the objects in the simulation; not all are roots
	Vector rootObjects;				// Contains the root object of each object instance
	Vector objectTemplates;			// Contains all the object templates
	/**
	 * Entry k here pairs with entry k of objectInstancesPos, so the two lists are only appended
	 * together through addObjectInstance.
	 */
	Vector objectInstances;			// Contains all object templates that should be used when updating the simulation
	Vector objectInstancesPos;	// and for each object instance the translation of that instance

	/**
	 * Stays null until setControlPanel is called; setBoundVal and updateSimulation check for null
	 * before refreshing.
	 */
	ControlPanel controlPanel = null;	// Should reference the control panel

	/**
	 * Read by the constructor for algorithm flags and by sampleApplications for the sample name,
	 * and passed to each new SimulationGroup.
	 */
	String[] args;		// The commands the program was started with

	// Boundary variables:
	float boundSize;

	// Temperature variables:
	int temperatureUnit;
	/**
	 * The same values as TemperatureUnitMenu's constants.
	 */
	final int CELCIUS = 0;
	final int KELVIN = 1;

	// Viscosity variables:
	float viscosityVal;
	float viscosityUnit;

	/**
	 * 10^-9 as a float; the sample methods multiply by it to get metres, e.g. 4*nano is 4 nm.
	 */
	final float nano = (float)Math.pow(10,-9);

	// Algorithms:
	final int DISSERTATION_ALGORITHM = 0;
	/**
	 * These values go to SimulationGroup as the update algorithm; the dissertation one is the
	 * default when no -A flag is given.
	 */
	final int MONTE_CARLO = 1;
	final int DISSIPATIVE_PARTICLE_DYNAMICS = 2;
	int updateAlgorithm = DISSERTATION_ALGORITHM;

	// ************************************************************************************
	// ********************** Constructor and initialisation method ***********************
	// ************************************************************************************
	public SimulationGenerator(TransformGroup mainGroup, String[] args)
	{

		this.mainGroup = mainGroup;
		this.args = args;

		// Every argument is scanned, so an algorithm flag may sit at any position; if several are
		// given, the last one wins.
		for (int k=0; k<this.args.length; k++)
		{

			if ( this.args[k].equals("-Adissertation") )
				updateAlgorithm = DISSERTATION_ALGORITHM;
			else if ( this.args[k].equals("-Amontecarlo") )
				updateAlgorithm = MONTE_CARLO;
			else if ( this.args[k].equals("-Adissipative") )
				updateAlgorithm = DISSIPATIVE_PARTICLE_DYNAMICS;

		}

		// A "tessellated" boundary of size 500 nm, shared with every SimulationGroup and with the
		// distance conditions built below.
		boundary = new Boundary("tessellated", 500*(float)Math.pow(10,-9));
		medium = new Medium();

		// Example settings
		temperatureUnit = CELCIUS;
		// The unit is set first because setTemperature branches on it, so 20 is read as 20 degrees
		// Celsius.
		setTemperature(20);

		viscosityVal = 1;
		viscosityUnit = (float)Math.pow(10,-9);

		// Effective viscosity is value times unit, here 1 * 10^-9.
		medium.setViscosity(viscosityVal*viscosityUnit);

		// Initiate other vectors
		objects = new Vector();
		rootObjects = new Vector();
		particleTemplates = new Vector();
		objectTemplates = new Vector();
		objectInstances = new Vector();
		objectInstancesPos = new Vector();

		// Create some sample applications and store them in this Vector
		sampleApplications(this.args);

		// Create instances of the objects to be used in this simulation and store them in this vector
		createObjectInstances();

		// Create the simulationGroup to be used in this simulation
		newSimulationGroup();

		// Add the new simulationGroup to the vrml universe
		this.mainGroup.insertChild(simGroup, 0);

	}
	
	/**
	 * Only stored here; setBoundVal and updateSimulation use it to refresh the panel after a
	 * rebuild.
	 */
	public void setControlPanel(ControlPanel controlPanel)
	{
		
		this.controlPanel = controlPanel;
		
	}
	
	/**
	 * Empties every template and instance list and clears args, so the group built next has no
	 * sample objects and receives no flags. updateAlgorithm, Boundary and Medium are kept, so
	 * their current settings carry over.
	 */
	public void newSimulation()
	{
		
		this.args = new String[0];
		
		objects = new Vector();
		rootObjects = new Vector();
		particleTemplates = new Vector();
		objectTemplates = new Vector();
		objectInstances = new Vector();
		objectInstancesPos = new Vector();
		
		// objectInstances is empty here, so this leaves objects and rootObjects empty, as does the
		// repeat call inside updateSimulation.
		createObjectInstances();
		updateSimulation();
		// Must follow updateSimulation, which replaces simGroup; resetting earlier would act on
		// the group being discarded.
		simGroup.reset(0);
		
	}

	/**
	 * Only registers the instance; nothing is built until createObjectInstances runs. The
	 * translation array is stored by reference, so later changes to it move the instance on the
	 * next rebuild.
	 */
	public void addObjectInstance(ObjectTemplate objectTemplate, float[] transVector)
	{
		
		objectInstances.addElement(objectTemplate);
		objectInstancesPos.addElement(transVector);
		
	}
	
	/**
	 * Returns the live list, not a copy; callers that append to it change the list this class
	 * keeps.
	 */
	public Vector getObjectTemplates()
	{
		
		return objectTemplates;
		
	}

	/**
	 * createObjectInstances replaces this vector and rootObjects with new ones, so a reference
	 * taken earlier keeps the objects of the older build.
	 */
	public Vector getAllObjects()
	{

		return objects;

	}

	public Vector getRootObjects()
	{

		return rootObjects;

	}

	public Vector getParticleTemplates()
	{

		return particleTemplates;
		
	}

	/**
	 * Copies the current objects list into an array for the new group, so later changes to objects
	 * reach a group only through another call. It does not touch the scene graph; callers detach
	 * the old group and attach the new one themselves.
	 */
	public void newSimulationGroup()
	{

		SimObject[] objects = new SimObject[this.objects.size()];

		for (int k=0; k<this.objects.size(); k++)
		{

			objects[k] = (SimObject)this.objects.elementAt(k);

		}

		// Disable the old simulationGroup
		if (simGroup != null)
		{

			// The old group is disabled before it is replaced; the constructor has no old group
			// yet, so the null check skips this on the first build.
			simGroup.enabled(false);

		}

		// Create a new simulationGroup
		simGroup = new SimulationGroup(boundary, medium, objects, particleTemplates, args, updateAlgorithm);

		// Specify capabilities
		simGroup.setCapability(BranchGroup.ALLOW_DETACH);
		// ALLOW_DETACH lets removeChild take the live branch out of mainGroup, and the children
		// capabilities let its contents be read, changed and extended after it is live.
		simGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		simGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		simGroup.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);

	}

	// ************************************************************************************
	// *********** Commands that set the respective instance values ***********************
	// ************************************************************************************
	public void setViscosityValue(float viscosityVal)
	{

		this.viscosityVal = viscosityVal;

		// The medium always receives value times unit; e.g. value 3 with the default unit 10^-9
		// gives 3 * 10^-9.
		medium.setViscosity(this.viscosityVal*viscosityUnit);
		
	}

	public void setViscosityUnit(float viscosityUnit)
	{

		// Recomputed with the stored value, so changing only the unit rescales the current value.
		this.viscosityUnit = viscosityUnit;

		medium.setViscosity(viscosityVal*this.viscosityUnit);
		
	}

	public void setTemperature(float temperature)
	{

		// Reads the number in the unit last set by setTemperatureUnit; any unit other than CELCIUS
		// (0) is treated as Kelvin.
		if (temperatureUnit == CELCIUS)
		{

			medium.setTemperatureC(temperature);

		}
		else
		{

			medium.setTemperatureK(temperature);

		}

	}

	public void setTemperatureUnit(int temperatureUnit)
	{

		// Only changes how later setTemperature calls are read; the medium's current temperature
		// is not converted.
		this.temperatureUnit = temperatureUnit;

	}

	public void setBoundVal(float boundSize)
	{
		
		// Detaching comes first, while the old group still holds index 0.
		removeSimulationGroup();

		this.boundSize = boundSize;

		// The same Boundary object is resized in place, so the conditions built from it in the
		// sample methods use the new size as well.
		boundary.setSimulationSize(this.boundSize);

		// Reuses the existing objects list without calling createObjectInstances, so the same
		// SimObject instances go into the new group.
		newSimulationGroup();
		addSimulationGroup();
		
		if (controlPanel != null)
			controlPanel.refresh();
		
	}

	/**
	 * A full rebuild: all SimObjects are re-created from the registered instances before the group
	 * is built, so edits to templates or instance lists take effect here. Removal comes first
	 * because removeChild(0) expects the old group still at index 0.
	 */
	public void updateSimulation()
	{
		
		removeSimulationGroup();
		
		createObjectInstances();
		newSimulationGroup();
		addSimulationGroup();
		
		if (controlPanel != null)
			controlPanel.refresh();
		
	}
	
	public void createObjectInstances()
	{
		
		// Member lists are reset before instancing, so members from earlier builds do not pile up
		// across repeated rebuilds.
		for (int k=0; k<particleTemplates.size(); k++)
		{
			
			((ParticleTemplate)particleTemplates.elementAt(k)).setMembers(new Vector());
			
		}
		
		objects = new Vector();
		rootObjects = new Vector();

		for (int k=0; k<objectInstances.size(); k++)
		{

			// Instance k is built with translation entry k, relying on the two lists staying
			// parallel.
			SimObject[] tempObjs = ((ObjectTemplate)objectInstances.elementAt(k)).createInstance( (float[])(objectInstancesPos.elementAt(k)) );
			
			for (int m=0; m<tempObjs.length; m++)
			{
				
				objects.addElement(tempObjs[m]);
				
			}
			
			// createInstance must return at least one object; element 0 is taken as the instance's
			// root, matching the "primary access: 0" convention in the sample dictionaries.
			rootObjects.addElement(tempObjs[0]);

		}

	}
	
	public void removeSimulationGroup()
	{

		// Removes whatever sits at index 0, so it is only paired with addSimulationGroup to keep
		// the simulation group in that slot.
		mainGroup.removeChild(0);

	}

	public void addSimulationGroup()
	{
		
		// Inserting at 0 keeps the group where removeSimulationGroup expects it.
		mainGroup.insertChild(simGroup, 0);
		
	}

	public SimulationGroup getSimulationGroup()
	{

		return simGroup;

	}

	// ************************************************************************************
	// ****************** Methods to define the contents of the simulation *****************
	// ************************************************************************************
	public void sampleApplications(String[] args)
	{

		// Overwrites the field, so args then holds the list that selected the sample.
		this.args = args;
		
		// Only args[0] selects a sample, and since the four branches test different strings at
		// most one runs. For the first three, args[1] gives the protofilament length; if it is
		// missing or not an integer the value stays -1 and the sample falls back to 10, e.g.
		// "-microtubule 6" builds 6 dimers per protofilament and "-microtubule x" builds 10.
		if ( this.args.length>0 && this.args[0].equals("-microtubule") )
		{

			int azimuthLength=-1;

			if (this.args.length > 1)
			{

				// Parse for defined values
				try
				{

					// A parse failure is ignored, leaving azimuthLength at -1.
					azimuthLength = Integer.parseInt(this.args[1]);

				}
				catch (NumberFormatException ex)
				{

				}

			}

			sampleMicrotubule(azimuthLength);

		}

		if ( this.args.length>0 && this.args[0].equals("-transport") )
		{

			int azimuthLength=-1;

			if (this.args.length > 1)
			{

				// Parse for defined values
				try
				{

					azimuthLength = Integer.parseInt(this.args[1]);

				}
				catch (NumberFormatException ex)
				{

				}

			}

			sampleTransport(azimuthLength);

		}

		if ( this.args.length>0 && this.args[0].equals("-particlegroup") )
		{

			int azimuthLength=-1;

			if (this.args.length > 1)
			{

				// Parse for defined values
				try
				{

					azimuthLength = Integer.parseInt(this.args[1]);

				}
				catch (NumberFormatException ex)
				{

				}

			}

			sampleParticleGroup(azimuthLength);

		}
		
		if ( this.args.length>0 && this.args[0].equals("-electrodimers") )
		{

			// This sample takes no length argument.
			sampleElectrodimers();

		}

	}

	/**
	 * Builds a three-level hierarchy, dimer, protofilament and microtubule, and registers one
	 * microtubule instance at the origin. The particle template list is replaced, while object
	 * templates are appended to the existing objectTemplates.
	 */
	public void sampleMicrotubule(int azimuthLength)
	{

		float[] alphaTubulinColour = new float[]{1.0f, 0.2f, 0.2f};
		float[] betaTubulinColour = new float[]{0.2f, 0.2f, 1.0f};

		// Reference values:
		//	- Interprotofilament spacing:	4.88 nm
		//	- Intrahelix spacing:				4.0 nm
		//	- Dimer length:						8.0 nm
		//	- Alpha-Beta bond strength:		2x10^(-23) J

		int azimuthLen;
		// -1 means no length was given; any other value, including 0 or a negative one, is used as
		// is.
		if (azimuthLength != -1)
		{

			azimuthLen = azimuthLength;

		}
		else
		{

			azimuthLen = 10;

		}

		// Microtubule dictionary:
		// Primary access to microtubule whole object: 0
		float dimerLength = (2*nano+2*nano);		// Optimal length of bond between dimers, in meters
		float dimerBeadsLength = (2*nano+2*nano);	// Optimal length of bond between beads within dimers, in meters
		float edgeStrength = 2*(float)Math.pow(10,-23);		// Strength of the bonds between the individual objects

		// ************************************************************************************
		// ***************************** Particle templates: **********************************
		// ************************************************************************************
		particleTemplates = new Vector();

		// Each ParticleTemplate is handed the new particleTemplates list; both tubulin templates
		// have radius value 2 with unit nano and differ only in colour and name.
		ParticleTemplate alphaTemplate = new ParticleTemplate(particleTemplates);
		alphaTemplate.setColour(alphaTubulinColour);
		alphaTemplate.setRadiusVal(2);
		alphaTemplate.setRadiusUnit(nano);
		alphaTemplate.setName("Alpha tubulin");

		ParticleTemplate betaTemplate = new ParticleTemplate(particleTemplates);
		betaTemplate.setColour(betaTubulinColour);
		betaTemplate.setRadiusVal(2);
		betaTemplate.setRadiusUnit(nano);
		betaTemplate.setName("Beta tubulin");

		// ************************************************************************************
		// ************************************ Dimer: ****************************************
		// ************************************************************************************
		ObjectTemplate dimerTemplate = new ObjectTemplate(objectTemplates);
		dimerTemplate.setName("Dimer");
		float[] particleTranslation = new float[]{0.0f, 0.0f, 0.0f};
		// Dimer particle 0 is alpha at the origin and particle 1 is beta 4 nm along x; the bond's
		// rest length of 4 nm equals that spacing, and its last argument 0 is the state number
		// used in the kinesin states below.
		dimerTemplate.addParticle(alphaTemplate, particleTranslation);
		particleTranslation = new float[]{dimerBeadsLength, 0.0f, 0.0f};
		dimerTemplate.addParticle(betaTemplate, particleTranslation);
		dimerTemplate.addConnection(0, 1, dimerBeadsLength, 0);


		// ************************************************************************************
		// *********************************** Protofilament: *********************************
		// ************************************************************************************
		ObjectTemplate protofilamentTemplate = new ObjectTemplate(objectTemplates);
		protofilamentTemplate.setName("Protofilament");
		particleTranslation = new float[3];
		for (int k=0; k<azimuthLen; k++)
		{

			// Dimers are laid 8 nm apart along x and shifted back by dimerLength*azimuthLen; with
			// azimuthLen 10, dimer 0 sits at -40 nm and dimer 9 at 32 nm, so beads run from -40 to
			// 36 nm.
			particleTranslation[0] = 2*dimerBeadsLength*k;
			particleTranslation[0] = particleTranslation[0] - dimerLength*azimuthLen;
			particleTranslation[1] = 0.0f;
			particleTranslation[2] = 0.0f;

			protofilamentTemplate.addObject(dimerTemplate, particleTranslation);

		}

		for (int k=0; k<azimuthLen; k++)
		{

			if (k < azimuthLen-1)
			{

				// Joins bead 2k+1 (beta of dimer k) to bead 2k+2 (alpha of dimer k+1); the guard
				// skips the last dimer, giving azimuthLen-1 bonds.
				protofilamentTemplate.addConnection(2*k+2, 2*k+1, dimerLength, 0);

			}

		}

		// Links the first bead to the last; its rest length 8*(azimuthLen-0.5) nm equals their
		// laid-out gap, e.g. 76 nm for azimuthLen 10 (from -40 to 36 nm).
		protofilamentTemplate.addConnection(0, 2*azimuthLen-1, 8*(azimuthLen-0.5f)*nano, 0);

		// ************************************************************************************
		// ************************************ Microtubule: **********************************
		// ************************************************************************************
		ObjectTemplate microtubuleTemplate = new ObjectTemplate(objectTemplates);
		microtubuleTemplate.setName("Microtubule");
		// Number of protofilaments placed around the axis.
		int azimuthWidth = 13;
		particleTranslation = new float[3];
		for (int k=0; k<azimuthWidth; k++)
		{

			// Protofilament k is placed at angle k*27.7 degrees (3.141 used for pi) on a 10 nm
			// radius and shifted 0.923*k nm along x; for k=1 that is about (0.92, 8.85, 4.65) nm.
			particleTranslation[0] = 0.923f*k*nano;
			particleTranslation[1] = 10*nano*(float)Math.cos(27.7f*k*3.141/180);
			particleTranslation[2] = 10*nano*(float)Math.sin(27.7f*k*3.141/180);

			microtubuleTemplate.addObject(protofilamentTemplate, particleTranslation);

		}

		for (int k=0; k<azimuthWidth-1; k++)
		{

			for (int m=0; m<azimuthLen*2; m++)
			{

				// Lateral bonds of 4.88 nm join bead m of protofilament k to bead m of k+1, with
				// 2*azimuthLen beads per protofilament; this loop stops before pairing
				// protofilament 12 with 0.
				microtubuleTemplate.addConnection(2*azimuthLen*k+m, 2*azimuthLen*(k+1)+m, 4.88f*nano, 0);

			}

		}

		for (int k=3; k<azimuthLen*2; k++)
		{

			// Closes the ring between protofilament 0 and the last one with a three-bead offset:
			// bead k of protofilament 0 goes to bead k-3 of protofilament 12, e.g. bead 3 to bead
			// 240 for azimuthLen 10.
			microtubuleTemplate.addConnection(k, 2*azimuthLen*(azimuthWidth-1)+k-3, 4.88f*nano, 0);

		}

		for (int k=0; k<azimuthLen*2; k++)
		{

			int index1 = 0;
			int index2 = 5;

			// index pairs step by 5 modulo 13: 0-5, 5-10, 10-2, ... 3-8, 8-0. Since 5 and 13 share
			// no factor, the 13 steps use each protofilament once as index1 and once as index2.
			for (int m=0; m<azimuthWidth; m++)
			{

				// A 19.26 nm bond between beads at the same position k in the two protofilaments.
				microtubuleTemplate.addConnection(2*azimuthLen*index1+k, 2*azimuthLen*index2+k, 19.26f*nano, 0);

				// A 20.11 nm bond to bead k+2, skipped for the last two beads so the index stays
				// inside the target protofilament.
				if (k < azimuthLen*2-2)
				{

					microtubuleTemplate.addConnection(2*azimuthLen*index1+k, 2*azimuthLen*index2+k+2, 20.11f*nano, 0);

				}

				index1 = index2;
				index2 = (index2+5)%azimuthWidth;

			}

		}
		
		addObjectInstance(microtubuleTemplate, new float[]{0.0f, 0.0f, 0.0f});

	}
	
	/**
	 * Builds the same tubulin hierarchy as sampleMicrotubule, but adds no bonds to the dimer,
	 * protofilament or microtubule templates, and registers the microtubule at the origin. It then
	 * builds a kinesin object of two heads, a neck chain, a vesicle and two particle groups, with
	 * three bond states, and registers it second.
	 */
	public void sampleParticleGroup(int azimuthLength)
	{

		float[] alphaTubulinColour = new float[]{1.0f, 0.3f, 0.3f};
		float[] betaTubulinColour = new float[]{0.3f, 0.3f, 1.0f};
		float[] kinesinColour = new float[]{0.2f, 0.8f, 0.2f};

		// Reference values:
		// - Interprotofilament spacing:	4.88 nm
		// - Intrahelix spacing:			4.0 nm
		// - Dimer length:					8.0 nm
		// - Alpha-Beta bond strength:		2x10^(-23) J

		int azimuthLen;
		if (azimuthLength != -1)
		{

			azimuthLen = azimuthLength;

		}
		else
		{

			azimuthLen = 10;

		}

		// Microtubule dictionary:
		// 0 ..2*azimuthLen-1 = protofilament 0, 2* azimuthLen ..4* azimuthLen-1 = protofilament 1, Etc
		float dimerLength = (2*nano+2*nano);		// Optimal length of bond between dimers, in meters
		float dimerBeadsLength = (2*nano+2*nano);	// Optimal length of bond between beads within dimers, in meters
		float edgeStrength = 2*(float)Math.pow(10,-23);		// Strength of the bonds between the individual objects

		SimObject[][] objectSets = new SimObject[2][];

		// ************************************************************************************
		// ***************************** Particle templates: **********************************
		// ************************************************************************************
		particleTemplates = new Vector();

		ParticleTemplate alphaTemplate = new ParticleTemplate(particleTemplates);
		alphaTemplate.setColour(alphaTubulinColour);
		alphaTemplate.setRadiusVal(2);
		alphaTemplate.setRadiusUnit(nano);
		alphaTemplate.setName("Alpha tubulin");

		ParticleTemplate betaTemplate = new ParticleTemplate(particleTemplates);
		betaTemplate.setColour(betaTubulinColour);
		betaTemplate.setRadiusVal(2);
		betaTemplate.setRadiusUnit(nano);
		betaTemplate.setName("Beta tubulin");

		// ************************************************************************************
		// ************************************ Dimer: ****************************************
		// ************************************************************************************
		ObjectTemplate dimerTemplate = new ObjectTemplate(objectTemplates);
		dimerTemplate.setName("Dimer");
		float[] particleTranslation = new float[]{0.0f, 0.0f, 0.0f};
		dimerTemplate.addParticle(alphaTemplate, particleTranslation);
		particleTranslation = new float[]{dimerBeadsLength, 0.0f, 0.0f};
		dimerTemplate.addParticle(betaTemplate, particleTranslation);


		// ************************************************************************************
		// *********************************** Protofilament: *********************************
		// ************************************************************************************
		ObjectTemplate protofilamentTemplate = new ObjectTemplate(objectTemplates);
		protofilamentTemplate.setName("Protofilament");
		particleTranslation = new float[3];
		for (int k=0; k<azimuthLen; k++)
		{

			particleTranslation[0] = 2*dimerBeadsLength*k;
			particleTranslation[0] = particleTranslation[0] - dimerLength*azimuthLen;
			particleTranslation[1] = 0.0f;
			particleTranslation[2] = 0.0f;

			protofilamentTemplate.addObject(dimerTemplate, particleTranslation);

		}

		for (int k=0; k<azimuthLen; k++)
		{

			if (k < azimuthLen-1)
			{

			}

		}

		// ************************************************************************************
		// ************************************ Microtubule: **********************************
		// ************************************************************************************
		ObjectTemplate microtubuleTemplate = new ObjectTemplate(objectTemplates);
		microtubuleTemplate.setName("Microtubule");
		int azimuthWidth = 13;
		particleTranslation = new float[3];
		for (int k=0; k<azimuthWidth; k++)
		{

			particleTranslation[0] = 0.923f*k*nano;
			particleTranslation[1] = 10*nano*(float)Math.cos(27.7f*k*3.141/180);
			particleTranslation[2] = 10*nano*(float)Math.sin(27.7f*k*3.141/180);

			microtubuleTemplate.addObject(protofilamentTemplate, particleTranslation);

		}
		
		// Registered before the kinesin, so the microtubule is instance 0 and its root is
		// rootObjects element 0.
		addObjectInstance(microtubuleTemplate, new float[]{0.0f, 0.0f, 0.0f});

		for (int k=0; k<azimuthWidth-1; k++)
		{

			for (int m=0; m<azimuthLen*2; m++)
			{

			}

		}

		for (int k=3; k<azimuthLen*2; k++)
		{

		}

		// ************************************************************************************
		// ********************** Attempting to create member 'particles': ********************
		// ************************************************************************************

		ParticleTemplate headTemplate = new ParticleTemplate(particleTemplates);
		headTemplate.setColour(kinesinColour);
		headTemplate.setRadiusVal(2.75f);
		headTemplate.setRadiusUnit(nano);
		headTemplate.setName("Head");

		ParticleTemplate neckTemplate = new ParticleTemplate(particleTemplates);
		neckTemplate.setColour(kinesinColour);
		neckTemplate.setRadiusVal(1.25f);
		neckTemplate.setRadiusUnit(nano);
		neckTemplate.setName("Neck");

		ParticleTemplate vesicleTemplate = new ParticleTemplate(particleTemplates);
		vesicleTemplate.setColour(betaTubulinColour);
		vesicleTemplate.setRadiusVal(20);
		vesicleTemplate.setRadiusUnit(nano);
		vesicleTemplate.setName("Vesicle");

		ObjectTemplate kinesinTemplate = new ObjectTemplate(objectTemplates);
		kinesinTemplate.setName("Kinesin");

		// Heads at x=0 and x=8 nm with neck node 2 between them at x=4 nm, all at y=4 nm, so node
		// 2 lies 4 nm from each head, matching the 0-2 and 1-2 rest lengths.
		float[] particle1Pos = new float[]{0.0f, 4*nano, 0.0f};
		float[] particle2Pos = new float[]{8*nano, 4*nano, 0.0f};
		float[] particle3Pos = new float[]{4*nano, 4*nano, 0.0f};

		kinesinTemplate.addParticle(headTemplate, particle1Pos);
		kinesinTemplate.addParticle(headTemplate, particle2Pos);
		kinesinTemplate.addParticle(neckTemplate, particle3Pos);		// Node 2

		Vector alphaGroup = new Vector();
		alphaGroup.addElement(alphaTemplate);
		// Node 3 is a particle group holding only the alpha template; the head bonds and distance
		// conditions below refer to it by that index.
		kinesinTemplate.addParticleGroup(new ParticleGroupTemplate(-1, alphaGroup));		// Node 3

		for (int k=0; k<20; k++)
		{

			// Neck nodes 4 to 23 sit at x=4 nm with y rising from 4 nm in 2.5 nm steps, up to 51.5
			// nm at k=19.
			particle1Pos = new float[]{4*nano, 4*nano+2.5f*nano*k, 0.0f};
			kinesinTemplate.addParticle(neckTemplate, particle1Pos);		// Nodes 4-23

		}

		// The vesicle, radius value 20 with unit nano, sits at y=72 nm.
		particle1Pos = new float[]{4*nano, 72*nano, 0.0f};
		kinesinTemplate.addParticle(vesicleTemplate, particle1Pos);						// Node 24

		kinesinTemplate.addConnection(0, 2, 4*nano, 0);
		kinesinTemplate.addConnection(1, 2, 4*nano, 0);
		kinesinTemplate.addConnection(0, 1, 7*nano, 0);
		// The dictionary for all the kinesin's edges for one state is:
		// 0-1		- head-head
		// 0-2		- head-neck
		// 1-2		- head-neck
		// 0-3, 1-3	- head bound to the alpha tubulin group
		// 2-4 .. 22-23	- chain of the neck
		// 4-24		- bridge from neck to vesicle
		// 23-24		- end of the neck to vesicle

		kinesinTemplate.addConnection(2, 4, 2.5f*nano, 0);
		// k from 1 to 19 links 4-5 through 22-23, which with the 2-4 bond chains node 2 through
		// node 23.
		for (int k=1; k<20; k++) { kinesinTemplate.addConnection(3+k, 4+k, 2.5f*nano, 0); }
		kinesinTemplate.addConnection(4, 24, 70*nano, 0);
		kinesinTemplate.addConnection(23, 24, 22*nano, 0);
		// State 0 has no bond between a head and node 3. Its state change and the condition that
		// nodes 0 and 3 come closer than 5 nm are added while state 0 is being filled; state 1
		// then bonds 0-3 at 4.75 nm, under that 5 nm limit.
		kinesinTemplate.addStateChange(1, 0);
		int[] nodeIndices3 = {0, 3};
		float[] conditionFactors3 = {5*nano};
		ConditionTemplate conditionTemplate3 = new ConditionTemplate("dist", "lessthan", nodeIndices3, conditionFactors3, boundary);
		kinesinTemplate.addCondition( conditionTemplate3, 0, 0 );
		// addState comes before the connections tagged 1, and the same order repeats for state 2.
		kinesinTemplate.addState();
		kinesinTemplate.addConnection(0, 2, 4*nano, 1);
		kinesinTemplate.addConnection(1, 2, 4*nano, 1);
		kinesinTemplate.addConnection(0, 1, 7*nano, 1);
		kinesinTemplate.addConnection(0, 3, 4.75f*nano, 1);
		kinesinTemplate.addConnection(2, 4, 2.5f*nano, 1);
		for (int k=1; k<20; k++) { kinesinTemplate.addConnection(3+k, 4+k, 2.5f*nano, 1); }
		kinesinTemplate.addConnection(4, 24, 70*nano, 1);
		kinesinTemplate.addConnection(23, 24, 22*nano, 1);
		// State 1 registers a change pairing it with state 2, guarded by nodes 1 and 3 closer than
		// the same 5 nm factor array; state 2 swaps the head bond to 1-3.
		kinesinTemplate.addStateChange(2, 1);
		int[] nodeIndices4 = {1, 3};
		ConditionTemplate conditionTemplate4 = new ConditionTemplate("dist", "lessthan", nodeIndices4, conditionFactors3, boundary);
		kinesinTemplate.addCondition( conditionTemplate4, 0, 1 );
		kinesinTemplate.addState();
		kinesinTemplate.addConnection(0, 2, 4*nano, 2);
		kinesinTemplate.addConnection(1, 2, 4*nano, 2);
		kinesinTemplate.addConnection(0, 1, 7*nano, 2);
		kinesinTemplate.addConnection(1, 3, 4.75f*nano, 2);
		kinesinTemplate.addConnection(2, 4, 2.5f*nano, 2);
		for (int k=1; k<20; k++) { kinesinTemplate.addConnection(3+k, 4+k, 2.5f*nano, 2); }
		kinesinTemplate.addConnection(4, 24, 70*nano, 2);
		kinesinTemplate.addConnection(23, 24, 22*nano, 2);
		// State 2 is paired back with state 1 and reuses conditionTemplate3 on nodes 0 and 3.
		kinesinTemplate.addStateChange(1, 2);
		kinesinTemplate.addCondition( conditionTemplate3, 0, 2 );

		Vector bindableVector = new Vector();
		bindableVector.addElement(alphaTemplate);
		bindableVector.addElement(betaTemplate);
		// A second particle group, over both tubulin templates, added after the vesicle node.
		kinesinTemplate.addParticleGroup(new ParticleGroupTemplate(-1, bindableVector));

		// Placed 11 nm up in y, so the heads start at y=15 nm.
		addObjectInstance(kinesinTemplate, new float[]{0.0f, 11*nano, 0.0f});

	}

	/**
	 * Builds one bonded protofilament of tubulin dimers, with no microtubule level, and registers
	 * it at the origin. It then builds the same three-state kinesin as sampleParticleGroup, plus
	 * collision entries, and registers it at the origin too. Here the state 0 head-head rest
	 * length is 7.5 nm, while states 1 and 2 use 7 nm.
	 */
	public void sampleTransport(int azimuthLength)
	{

		float[] alphaTubulinColour = new float[]{1.0f, 0.3f, 0.3f};
		float[] betaTubulinColour = new float[]{0.3f, 0.3f, 1.0f};
		float[] kinesinColour = new float[]{0.2f, 0.8f, 0.2f};

		// Reference values:
		// - Interprotofilament spacing:	4.88 nm
		// - Intrahelix spacing:			4.0 nm
		// - Dimer length:					8.0 nm
		// - Alpha-Beta bond strength:		2x10^(-23) J

		int azimuthLen;
		if (azimuthLength != -1)
		{

			azimuthLen = azimuthLength;

		}
		else
		{

			azimuthLen = 10;

		}

		// Microtubule dictionary:
		// 0 ..2*azimuthLen-1 = protofilament 0, 2* azimuthLen ..4* azimuthLen-1 = protofilament 1, Etc
		float dimerLength = (2*nano+2*nano);		// Optimal length of bond between dimers, in meters
		float dimerBeadsLength = (2*nano+2*nano);	// Optimal length of bond between beads within dimers, in meters
		float edgeStrength = 2*(float)Math.pow(10,-23);		// Strength of the bonds between the individual objects

		SimObject[][] objectSets = new SimObject[2][];

		// ************************************************************************************
		// ***************************** Particle templates: **********************************
		// ************************************************************************************
		particleTemplates = new Vector();

		ParticleTemplate alphaTemplate = new ParticleTemplate(particleTemplates);
		alphaTemplate.setColour(alphaTubulinColour);
		alphaTemplate.setRadiusVal(2);
		alphaTemplate.setRadiusUnit(nano);
		alphaTemplate.setName("Alpha tubulin");

		ParticleTemplate betaTemplate = new ParticleTemplate(particleTemplates);
		betaTemplate.setColour(betaTubulinColour);
		betaTemplate.setRadiusVal(2);
		betaTemplate.setRadiusUnit(nano);
		betaTemplate.setName("Beta tubulin");

		// ************************************************************************************
		// ************************************ Dimer: ****************************************
		// ************************************************************************************
		ObjectTemplate dimerTemplate = new ObjectTemplate(objectTemplates);
		dimerTemplate.setName("Dimer");
		float[] particleTranslation = new float[]{0.0f, 0.0f, 0.0f};
		dimerTemplate.addParticle(alphaTemplate, particleTranslation);
		particleTranslation = new float[]{dimerBeadsLength, 0.0f, 0.0f};
		dimerTemplate.addParticle(betaTemplate, particleTranslation);
		// Unlike sampleParticleGroup, this dimer has its 4 nm intra-dimer bond.
		dimerTemplate.addConnection(0, 1, dimerBeadsLength, 0);


		// ************************************************************************************
		// *********************************** Protofilament: *********************************
		// ************************************************************************************
		ObjectTemplate protofilamentTemplate = new ObjectTemplate(objectTemplates);
		protofilamentTemplate.setName("Protofilament");
		particleTranslation = new float[3];
		for (int k=0; k<azimuthLen; k++)
		{

			particleTranslation[0] = 2*dimerBeadsLength*k;
			particleTranslation[0] = particleTranslation[0] - dimerLength*azimuthLen;
			particleTranslation[1] = 0.0f;
			particleTranslation[2] = 0.0f;

			protofilamentTemplate.addObject(dimerTemplate, particleTranslation);

		}

		for (int k=0; k<azimuthLen; k++)
		{

			if (k < azimuthLen-1)
			{

				// Bonds beta of dimer k to alpha of dimer k+1, the same pairs as in
				// sampleMicrotubule, with no end-to-end bond.
				protofilamentTemplate.addConnection(2*k+1, 2*k+2, dimerLength, 0);

			}

		}
		
		// The protofilament is instance 0, ahead of the kinesin.
		addObjectInstance(protofilamentTemplate, new float[]{0.0f, 0.0f, 0.0f});

		// ************************************************************************************
		// ********************** Attempting to create member 'particles': ********************
		// ************************************************************************************

		ParticleTemplate headTemplate = new ParticleTemplate(particleTemplates);
		headTemplate.setColour(kinesinColour);
		headTemplate.setRadiusVal(2.75f);
		headTemplate.setRadiusUnit(nano);
		headTemplate.setName("Head");

		ParticleTemplate neckTemplate = new ParticleTemplate(particleTemplates);
		neckTemplate.setColour(kinesinColour);
		neckTemplate.setRadiusVal(1.25f);
		neckTemplate.setRadiusUnit(nano);
		neckTemplate.setName("Neck");

		ParticleTemplate vesicleTemplate = new ParticleTemplate(particleTemplates);
		vesicleTemplate.setColour(betaTubulinColour);
		vesicleTemplate.setRadiusVal(20);
		vesicleTemplate.setRadiusUnit(nano);
		vesicleTemplate.setName("Vesicle");

		ObjectTemplate kinesinTemplate = new ObjectTemplate(objectTemplates);
		kinesinTemplate.setName("Kinesin");

		float[] particle1Pos = new float[]{0.0f, 4*nano, 0.0f};
		float[] particle2Pos = new float[]{8*nano, 4*nano, 0.0f};
		float[] particle3Pos = new float[]{4*nano, 4*nano, 0.0f};

		kinesinTemplate.addParticle(headTemplate, particle1Pos);
		kinesinTemplate.addParticle(headTemplate, particle2Pos);
		kinesinTemplate.addParticle(neckTemplate, particle3Pos);		// Node 2

		Vector alphaGroup = new Vector();
		alphaGroup.addElement(alphaTemplate);
		kinesinTemplate.addParticleGroup(new ParticleGroupTemplate(-1, alphaGroup));		// Node 3

		for (int k=0; k<20; k++)
		{

			particle1Pos = new float[]{4*nano, 4*nano+2.5f*nano*k, 0.0f};
			kinesinTemplate.addParticle(neckTemplate, particle1Pos);		// Nodes 4-23

		}

		particle1Pos = new float[]{4*nano, 72*nano, 0.0f};
		kinesinTemplate.addParticle(vesicleTemplate, particle1Pos);						// Node 24

		kinesinTemplate.addConnection(0, 2, 4*nano, 0);
		kinesinTemplate.addConnection(1, 2, 4*nano, 0);
		kinesinTemplate.addConnection(0, 1, 7.5f*nano, 0);
		// The dictionary for all the kinesin's edges for one state is:
		// 0-1		- head-head
		// 0-2		- head-neck
		// 1-2		- head-neck
		// 0-3, 1-3	- head bound to the alpha tubulin group
		// 2-4 .. 22-23	- chain of the neck
		// 4-24		- bridge from neck to vesicle
		// 23-24		- end of the neck to vesicle

		kinesinTemplate.addConnection(2, 4, 2.5f*nano, 0);
		for (int k=1; k<20; k++) { kinesinTemplate.addConnection(3+k, 4+k, 2.5f*nano, 0); }
		kinesinTemplate.addConnection(4, 24, 70*nano, 0);
		kinesinTemplate.addConnection(23, 24, 22*nano, 0);
		kinesinTemplate.addStateChange(1, 0);
		int[] nodeIndices3 = {0, 3};
		float[] conditionFactors3 = {5*nano};
		ConditionTemplate conditionTemplate3 = new ConditionTemplate("dist", "lessthan", nodeIndices3, conditionFactors3, boundary);
		kinesinTemplate.addCondition( conditionTemplate3, 0, 0 );
		kinesinTemplate.addState();
		kinesinTemplate.addConnection(0, 2, 4*nano, 1);
		kinesinTemplate.addConnection(1, 2, 4*nano, 1);
		kinesinTemplate.addConnection(0, 1, 7*nano, 1);
		kinesinTemplate.addConnection(0, 3, 4.75f*nano, 1);
		kinesinTemplate.addConnection(2, 4, 2.5f*nano, 1);
		for (int k=1; k<20; k++) { kinesinTemplate.addConnection(3+k, 4+k, 2.5f*nano, 1); }
		kinesinTemplate.addConnection(4, 24, 70*nano, 1);
		kinesinTemplate.addConnection(23, 24, 22*nano, 1);
		kinesinTemplate.addStateChange(2, 1);
		int[] nodeIndices4 = {1, 3};
		ConditionTemplate conditionTemplate4 = new ConditionTemplate("dist", "lessthan", nodeIndices4, conditionFactors3, boundary);
		kinesinTemplate.addCondition( conditionTemplate4, 0, 1 );
		kinesinTemplate.addState();
		kinesinTemplate.addConnection(0, 2, 4*nano, 2);
		kinesinTemplate.addConnection(1, 2, 4*nano, 2);
		kinesinTemplate.addConnection(0, 1, 7*nano, 2);
		kinesinTemplate.addConnection(1, 3, 4.75f*nano, 2);
		kinesinTemplate.addConnection(2, 4, 2.5f*nano, 2);
		for (int k=1; k<20; k++) { kinesinTemplate.addConnection(3+k, 4+k, 2.5f*nano, 2); }
		kinesinTemplate.addConnection(4, 24, 70*nano, 2);
		kinesinTemplate.addConnection(23, 24, 22*nano, 2);
		kinesinTemplate.addStateChange(1, 2);
		kinesinTemplate.addCondition( conditionTemplate3, 0, 2 );

		Vector bindableVector = new Vector();
		bindableVector.addElement(alphaTemplate);
		bindableVector.addElement(betaTemplate);
		kinesinTemplate.addParticleGroup(new ParticleGroupTemplate(-1, bindableVector));

		// Collision entries pair heads 0 and 1 and neck nodes 4 to 7 with index 25, one past the
		// vesicle node 24, for states 1 and 2 only; state 0 gets none.
		kinesinTemplate.addCollision(0, 25, 1);
		kinesinTemplate.addCollision(0, 25, 2);
		kinesinTemplate.addCollision(1, 25, 1);
		kinesinTemplate.addCollision(1, 25, 2);

		for (int k=4; k<8; k++)
		{

			kinesinTemplate.addCollision(k, 25, 1);
			kinesinTemplate.addCollision(k, 25, 2);

		}

		// 0.0f*nano is zero, so the kinesin sits at the origin, unlike the 11 nm offset in
		// sampleParticleGroup.
		addObjectInstance(kinesinTemplate, new float[]{0.0f, 0.0f*nano, 0.0f});

	}

	// Sample applications:
	public void sampleElectrodimers()
	{

		// Builds two dimers, each a charged bead plus a neutral bead 4 nm apart, and registers
		// them on opposite sides of the origin. Each dimer gets a particle group of the
		// opposite-charge template and an electrostatic entry from its charged node 0 to that
		// group at node 2, which follows the two particles.
		float[] positiveParticleColour = new float[]{1.0f, 0.3f, 0.3f};
		float[] negativeParticleColour = new float[]{0.3f, 0.3f, 1.0f};
		float[] neutralParticleColour = new float[]{0.3f, 0.8f, 0.3f};

		float dimerLength = (2*nano+2*nano);		// Optimal length of bond within the dimers

		// ************************************************************************************
		// *********************************** Particles: *************************************
		// ************************************************************************************
		particleTemplates = new Vector();

		ParticleTemplate positiveParticle = new ParticleTemplate(particleTemplates);
		positiveParticle.setColour(positiveParticleColour);
		positiveParticle.setRadiusVal(2);
		positiveParticle.setRadiusUnit(nano);
		// Charge value +16 with unit 10^-19, mirrored as -16 for the negative template; the
		// neutral template sets no charge.
		positiveParticle.setChargeVal(16);
		positiveParticle.setChargeUnit( (float)Math.pow(10,-19) );
		positiveParticle.setName("Positive");

		ParticleTemplate negativeParticle = new ParticleTemplate(particleTemplates);
		negativeParticle.setColour(negativeParticleColour);
		negativeParticle.setRadiusVal(2);
		negativeParticle.setRadiusUnit(nano);
		negativeParticle.setChargeVal(-16);
		negativeParticle.setChargeUnit( (float)Math.pow(10,-19) );
		negativeParticle.setName("Negative");

		ParticleTemplate neutralParticle = new ParticleTemplate(particleTemplates);
		neutralParticle.setColour(neutralParticleColour);
		neutralParticle.setRadiusVal(2);
		neutralParticle.setRadiusUnit(nano);
		neutralParticle.setName("Neutral");

		// ************************************************************************************
		// ************************************ Dimers: ***************************************
		// ************************************************************************************
		ObjectTemplate positiveDimer = new ObjectTemplate(objectTemplates);
		positiveDimer.setName("Positive object");
		float[] particlesPos = new float[]{0, 0, 0};
		// Both dimers share these two position arrays, so each has its charged bead at its own
		// origin and its neutral bead 4 nm along x.
		float[] particlesPos2 = new float[]{2*nano+2*nano, 0, 0};
		positiveDimer.addParticle(positiveParticle, particlesPos);
		positiveDimer.addParticle(neutralParticle, particlesPos2);
		positiveDimer.addConnection(0, 1, dimerLength, 0);

		ObjectTemplate negativeDimer = new ObjectTemplate(objectTemplates);
		negativeDimer.setName("Negative object");
		negativeDimer.addParticle(negativeParticle, particlesPos);
		negativeDimer.addParticle(neutralParticle, particlesPos2);
		negativeDimer.addConnection(0, 1, dimerLength, 0);

		Vector positiveGroup = new Vector();
		positiveGroup.addElement(positiveParticle);
		negativeDimer.addParticleGroup(new ParticleGroupTemplate(-1, positiveGroup));

		// Each dimer gets its electrostatic entry only after its particle group exists, so that
		// the group is at node 2.
		negativeDimer.addElectrostatic(0, 2, 0);
		
		Vector negativeGroup = new Vector();
		negativeGroup.addElement(negativeParticle);
		positiveDimer.addParticleGroup(new ParticleGroupTemplate(-1, negativeGroup));
		
		positiveDimer.addElectrostatic(0, 2, 0);
		
		// The charged beads start 100 nm apart, at +50 and -50 nm, and the neutral beads at +54
		// and -46 nm.
		addObjectInstance(positiveDimer, new float[]{50*nano, 0.0f, 0.0f});
		addObjectInstance(negativeDimer, new float[]{-50*nano, 0.0f, 0.0f});

	}

}
