/*
 * Tab for defining links between particle groups of an object template. The child lists and
 * buttons all hold this panel and read its current selections through the getters below. The chain
 * runs from the selected template to its state and the start and end groups. The buttons change
 * the selected template, or add a state to it, and then call refresh, which rebuilds the four
 * lists. getDistance combines the distance field with the unit menu for connection links.
 */
import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

//*****************************************************************************

public class ElectrostaticPanel extends JPanel {

  SimulationGenerator simGen;

  EPObjectTemplateList objectTemplates;
  EPObjectStateList objectStates;

  EPAddStateButton addStateButton;

  EPParticleGroupList groupList1;
  EPParticleGroupList groupList2;

  EPApplyButton applyButton;
  EPCollisionButton collisionButton;
  EPConnectionButton connectionButton;
  /**
   * Typed connection distance; getDistance combines it with the unit factor of connectionUnit.
   */
  ConnectionTextField connectionVal;
  ConnectionUnitMenu connectionUnit;

  // Constructor

  public ElectrostaticPanel(SimulationGenerator aSimGen) {

    super();

    // Remember object creation arguments

    this.simGen = aSimGen;

    setLayout(new BorderLayout());

    // 2D panel for electrostatic definition

    JPanel electroStaticPanel = new JPanel();

    electroStaticPanel.setPreferredSize(new Dimension(800,200));
    electroStaticPanel.setLayout(new CoordinateLayout(new Dimension(33,32),4,4));

    // Select object template

    objectTemplates = new EPObjectTemplateList(simGen,this);
    // The template list must exist before the state and group lists are built, because their
    // constructors call refresh, which reaches back through getSelectedObjectTemplate to this
    // list.
    electroStaticPanel.add(new JLabel("Object templates:"),new Coordinate(1,1,8,4));
    electroStaticPanel.add(objectTemplates,new Coordinate(1,4,8,26));

    // Select state to link electrostatically

    objectStates = new EPObjectStateList(simGen,this);
    electroStaticPanel.add(new JLabel("Object state:"),new Coordinate(9,1,16,4));
    electroStaticPanel.add(objectStates,new Coordinate(9,4,16,26));

    // Add a new state

    addStateButton = new EPAddStateButton(this);
    electroStaticPanel.add(addStateButton,new Coordinate(9,27,16,31));

    // Set first particle

    groupList1 = new EPParticleGroupList(simGen,this);
    electroStaticPanel.add(new JLabel("Start Particle:"),new Coordinate(17,1,24,4));
    electroStaticPanel.add(groupList1,new Coordinate(17,4,24,16));

    // Set second particle

    groupList2 = new EPParticleGroupList(simGen,this);
    electroStaticPanel.add(new JLabel("End Particle:"),new Coordinate(17,16,24,20));
    electroStaticPanel.add(groupList2,new Coordinate(17,20,24,31));

    // Apply Buttons

    electroStaticPanel.add(new JLabel("Create link:"),new Coordinate(25,1,32,4));

    applyButton = new EPApplyButton(this);
    electroStaticPanel.add(applyButton,new Coordinate(25,8,32,12));

    collisionButton = new EPCollisionButton(this);
    electroStaticPanel.add(collisionButton,new Coordinate(25,14,32,18));

    connectionVal = new ConnectionTextField();
    connectionUnit = new ConnectionUnitMenu(simGen);
    electroStaticPanel.add(connectionVal,new Coordinate(25,20,28,24));
    electroStaticPanel.add(connectionUnit,new Coordinate(28,20,32,24));

    connectionButton = new EPConnectionButton(this);
    electroStaticPanel.add(connectionButton,new Coordinate(25,24,32,28));

    // Add it in

    add(electroStaticPanel,BorderLayout.WEST);
    }

  // Function to refresh electrostatic panel

  public void refresh() {

    // The template list goes first so its restored selection is in place when the state and group
    // lists ask for the selected template.
    objectTemplates.refresh();
    objectStates.refresh();
    groupList1.refresh();
    groupList2.refresh();

    return;
    }

  // Function to retrieve selected templates 

  public ObjectTemplate getSelectedObjectTemplate() {

    int idx = objectTemplates.getSelectedIndex();

    // The size check covers a list index that is out of step with the generator's template vector.
    // When no template is selected, the result is null, and every button treats null as nothing to
    // do.
    if (idx!=-1 && simGen.getObjectTemplates().size()>idx) {

      return (ObjectTemplate)simGen.getObjectTemplates().elementAt(idx);
      }

    else {

      return null;
      }
    }

  /**
   * Zero-based index into the selected template's states, or -1 when no state is chosen.
   */
  public int getSelectedState() {

    return objectStates.getSelectedIndex();
    }

  // Function to retrieve object state list

  public EPObjectStateList getObjectStateList() {

    return objectStates;
    }

  // Function to retrieve object templates list

  public EPObjectTemplateList getObjectTemplates() {

    return objectTemplates;
    }

  // Functions to retrieve particle group lists

  EPParticleGroupList getStartGroupList() {

    return groupList1;
    }

  EPParticleGroupList getEndGroupList() {

    return groupList2;
    }

  // Function to return reference to simulation generator

  public SimulationGenerator getSimGen() {

    return simGen;
    }

  // Function to return a distance

  public float getDistance() {

    // For example "5" with Millimetres selected gives 5 × 0.001 = 0.005 metres; unreadable text
    // gives 0.
    return connectionVal.getVal()*connectionUnit.getUnit();
    }

  }
