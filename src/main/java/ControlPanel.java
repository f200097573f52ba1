import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;

// ********************************************************************

public class ControlPanel extends JPanel {

  SimulationGenerator simGen;
  StartPauseButton startPause;
  IterationTextField iterations;
  TimeStepUnitMenu timeUnitMenu;

  JLabel frameLab;
  JLabel simElapsed;

  JTabbedPane tabbedPane;

  // Constructor

  public ControlPanel(SimulationGenerator simGen,JTabbedPane tab) {

    // Remember references and set up panel layout

    this.simGen = simGen;
    this.tabbedPane = tab;
    setBorder(new EtchedBorder());
    // Widgets below are placed on this 32 by 14 grid through Coordinate constraints.
    setLayout(new CoordinateLayout(new Dimension(32,14),4,4));  

    // Add button to start/pause animator

    startPause = new StartPauseButton(simGen,this);
    add(startPause,new Coordinate(1,1,16,3));

    // Add button to reset simulation

    ResetButton reset = new ResetButton(simGen,this);
    add(reset,new Coordinate(16,1,31,3));

    // Label to display simulation time

    simElapsed = new JLabel("0.00",JLabel.RIGHT);

    // Label to display frame rate

    frameLab = new JLabel("-");

    // Let simulation group object know about these labels

    simGen.getSimulationGroup().setElapsedLabel(simElapsed);
    simGen.getSimulationGroup().setFrameLabel(frameLab);

    // Add remaining labels etc.

    JLabel nanoseconds = new JLabel("Nanoseconds");
    JLabel framesPerSec = new JLabel("Frames / s");
    JLabel frameRate = new JLabel("Frame rate :");

    // Row 1

    add(new JLabel("Time-step per frame :"),new Coordinate(1,3,31,5));

    // Row 2

    add(new TimeStepValueTextField(simGen),new Coordinate(1,5,12,7));
    // Kept in a field because refresh() calls its refresh().
    timeUnitMenu = new TimeStepUnitMenu(simGen,nanoseconds);
    add(timeUnitMenu,new Coordinate(12,5,31,7));

    // Row 3

    add(frameRate,new Coordinate(1,9,15,11));

    // Row 4

    add(simElapsed,new Coordinate(1,7,16,9));
    add(frameLab,new Coordinate(15,9,20,11));
    add(nanoseconds,new Coordinate(16,7,31,9));
    add(framesPerSec,new Coordinate(20,9,31,11));

    // Row 5

    add(new JLabel("Iterations :"),new Coordinate(1,11,15,13));
    // Kept in a field because refresh() calls its refresh().
    iterations = new IterationTextField(simGen);
    add(iterations,new Coordinate(15,11,31,13));

    // Save reference to this in SimulationGenerator object

    simGen.setControlPanel(this);
    }

  // Function to return reference to enclosing graphics tabbed panel

  public JTabbedPane getTabbedPane() {

    return tabbedPane;
    }

  // Function to return reference to start/pause button

  public StartPauseButton getStartButton() {

    return startPause;
    }

  // Function to re-attach labels and refresh data fields

  public void refresh() {

    // Labels are re-attached to whatever group getSimulationGroup returns now, before the fields
    // reread their values.
    simGen.getSimulationGroup().setElapsedLabel(simElapsed);
    simGen.getSimulationGroup().setFrameLabel(frameLab);
    iterations.refresh();
    timeUnitMenu.refresh();
    }

  }
