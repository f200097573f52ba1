/*
 * Builds the object-template editor: a left-docked grid of lists, labels, buttons and X/Y/Z
 * position inputs. Each child gets the shared SimulationGenerator and this panel, so it can read
 * selections back through the getters. refresh makes the five list components redraw from the
 * generator's current data. getSelectedObjectTemplate maps the object list's selection onto the
 * generator's object template vector, and getPos turns the three position fields and unit menus
 * into one scaled vector.
 */
import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 Complete master/editor panel for object templates.
 Provides access to particle instances and sub-object
 instances, and manages the appropriate displays.
 */
public class ObjectTemplatePanel extends JPanel {
    /**
     * Shared model; object templates are looked up in it by the index selected on objectTemplates.
     */
    SimulationGenerator simGen;

    OTParticleList particles;
    OTParticleTemplateList templates;
    OTObjectTemplateList objectTemplates;
    /**
     * Parallel with opum: index 0, 1 and 2 hold the X, Y and Z inputs that getPos reads.
     */
    ComponentPositionTextField optf[];
    ComponentPositionUnitMenu opum[];
    ParticleInstanceButton pib;
    OTNewObjectField newObjectName;
    OTAddObjectButton addObjectButton;
    SubObjectInstanceButton soib;
    OTSubObjectTemplateList subObjTemplates;
    OTSubObjectList subObjectList;

    public ObjectTemplatePanel(SimulationGenerator inputSimGen) {
        super();
        simGen = inputSimGen;

        setLayout(new BorderLayout());

        JPanel contents = new JPanel();
        contents.setPreferredSize(new Dimension(800, 200));
        contents.setLayout(new CoordinateLayout(new Dimension(33,32),4,4));

        // Children receive this panel while it is still being built, so a getter called from a
        // child's own constructor returns null for any child created later in this sequence.
        pib = new ParticleInstanceButton(simGen,this);

        templates = new OTParticleTemplateList(simGen,this);
        soib = new SubObjectInstanceButton(simGen,this);
        subObjTemplates = new OTSubObjectTemplateList(simGen,this);
        objectTemplates = new OTObjectTemplateList(simGen,this);
        particles = new OTParticleList(simGen,this);
        subObjectList = new OTSubObjectList(simGen,this);

        newObjectName = new OTNewObjectField();
        addObjectButton = new OTAddObjectButton(this);

        contents.add(new JLabel("Object templates:"),new Coordinate(1,1,8,4));
        contents.add(objectTemplates,new Coordinate(1,4,8,26));
        contents.add(newObjectName,new Coordinate(1,27,5,31));
        contents.add(addObjectButton,new Coordinate(5,27,8,31));
        contents.add(new JLabel("Particle templates:"),new Coordinate(9,1,16,4));
        contents.add(templates,new Coordinate(9,4,16,16));
        contents.add(new JLabel("Sub-object templates:"),new Coordinate(9,16,16,20));
        contents.add(subObjTemplates,new Coordinate(9,20,16,31));

        // Each axis gets its own value field and unit menu, and getPos multiplies them pairwise.
        optf = new ComponentPositionTextField[3];
        opum = new ComponentPositionUnitMenu[3];
        optf[0] = new ComponentPositionTextField();
        optf[1] = new ComponentPositionTextField();
        optf[2] = new ComponentPositionTextField();
        opum[0] = new ComponentPositionUnitMenu();
        opum[1] = new ComponentPositionUnitMenu();
        opum[2] = new ComponentPositionUnitMenu();

        contents.add(pib,new Coordinate(17,4,24,8));
        contents.add(new JLabel("X :"),new Coordinate(17,10,18,14));
        contents.add(optf[0],new Coordinate(18,10,20,14));
        contents.add(opum[0],new Coordinate(20,10,24,14));
        contents.add(new JLabel("Y :"),new Coordinate(17,15,18,19));
        contents.add(optf[1],new Coordinate(18,15,20,19));
        contents.add(opum[1],new Coordinate(20,15,24,19));
        contents.add(new JLabel("Z :"),new Coordinate(17,20,18,24));
        contents.add(optf[2],new Coordinate(18,20,20,24));
        contents.add(opum[2],new Coordinate(20,20,24,24));

        contents.add(soib,new Coordinate(17,27,24,31));

        contents.add(new JLabel("Particles:"),new Coordinate(25,1,32,4));
        contents.add(particles,new Coordinate(25,4,32,16));
        contents.add(new JLabel("Sub-objects:"),new Coordinate(25,16,33,20));
        contents.add(subObjectList,new Coordinate(25,20,32,31));

        add(contents, BorderLayout.WEST);
    }

    /**
     * Only the list components are redrawn; the two instance buttons and the position inputs keep
     * their state.
     */
    public void refresh() {
        particles.refresh();
        templates.refresh();
        subObjTemplates.refresh();
        objectTemplates.refresh();
        subObjectList.refresh();
    }

    public ParticleInstanceButton getInstanceButton() {
        return pib;
    }

    public OTParticleList getParticleList() {
        return particles;
    }

    public SubObjectInstanceButton getSOInstanceButton() {
        return soib;
    }

    public OTSubObjectList getSubObjectList() {
        return subObjectList;
    }

    public OTObjectTemplateList getObjectTemplateList() {
        return objectTemplates;
    }

    // Returns the template selected on the particle template list
    public int getSelectedTemplate() {
        return(templates.getSelectedIndex());
    }
    
    public int getSelectedSubObjectTemplate() {
        return(subObjTemplates.getSelectedIndex());
    }
    
    // Returns the object template selected, if any
    public ObjectTemplate getSelectedObjectTemplate() {
        // Two guards give null instead of an exception: -1 means nothing is selected, and an index
        // at or past the vector's size means the list shows more rows than the generator now
        // holds, e.g. index 3 with only 3 templates.
        int objTemplateIndex = objectTemplates.getSelectedIndex();
        if (objTemplateIndex == -1) return null;
        if (simGen.getObjectTemplates().size() <= objTemplateIndex) return null;
        return (ObjectTemplate)simGen.getObjectTemplates().elementAt(objTemplateIndex);
    }


    // Returns the position of the next particle which is to be added
    public float[] getPos() {
        // Each component is the field's value times its unit multiplier, e.g. a field reading 2
        // with a unit of 0.001 gives 0.002; a new array is returned on every call.
        float vec[] = new float[3];
        vec[0] = optf[0].getVal() * opum[0].getUnit();
        vec[1] = optf[1].getVal() * opum[1].getUnit();
        vec[2] = optf[2].getVal() * opum[2].getUnit();
        return vec;
    }

    public OTNewObjectField getNewObjectName() {
        return newObjectName;
    }

    public SimulationGenerator getSimGen() {
        return simGen;
    }

}
