/*
 * Builds the application's menu bar, whose items drive a shared SimulationGenerator and then
 * redraw the editing tabs. Each Applications item runs the same sequence: newSimulation, then
 * sampleApplications with an option array, then updateSimulation, then refresh. File > New runs
 * only newSimulation and refresh. Every panel refresh goes through refresh, which reads the tabbed
 * pane by fixed positions, so the tab order set up by the caller must match those casts.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

public class mainMenu extends JMenuBar
{

  /**
   * Holds the three top-level menus: File at 0, Applications at 1 and Help at 2.
   */
  JMenu[] menu;
  SimulationGenerator simGen;
  JTabbedPane tabbedPane;
  ControlPanel controlPanel;

  public mainMenu(SimulationGenerator simGen, JTabbedPane tabbedPane, ControlPanel controlPanel)
  {

    this.simGen = simGen;
    this.tabbedPane = tabbedPane;
    this.controlPanel = controlPanel;
    // Use heavyweight popups for the menus

    JPopupMenu.setDefaultLightWeightPopupEnabled(false);

    menu = new JMenu[3];
    menu[0] = new JMenu("File");
    menu[0].setMnemonic('F');

    JMenuItem newItem = new JMenuItem("New");
    newItem.setMnemonic('n');
    newItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          // The generator is cleared but not rebuilt with updateSimulation, so the panels are
          // refreshed against an empty simulation.
          mainMenu.this.simGen.newSimulation();
          mainMenu.this.refresh();
        }
      }
    );
    menu[0].add(newItem);

    JMenuItem exitItem = new JMenuItem("Exit");
    exitItem.setMnemonic('x');
    exitItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          // Ends the JVM at once, with no prompt or save step.
          System.exit(0);
        }
      }
    );
    menu[0].add(exitItem);
    add(menu[0]);

    menu[1] = new JMenu("Applications");
    menu[1].setMnemonic('A');

    JMenuItem vesicleStaticItem = new JMenuItem("Vesicle Transportation - static microtubule; no collisions");
    vesicleStaticItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          // The simulation is cleared first, so the sample is loaded into an empty model rather
          // than merged into the current one.
          mainMenu.this.simGen.newSimulation();
          // The array has the form of command-line options: a flag, here followed by a count of
          // 20.
          String ss[] =  { "-particlegroup", "20" };
          mainMenu.this.simGen.sampleApplications(ss);
          mainMenu.this.simGen.updateSimulation();
          mainMenu.this.refresh();
        }
      }
    );
    menu[1].add(vesicleStaticItem);
    
    JMenuItem vesicleProtoItem = new JMenuItem("Vesicle Transportation - protofilament; collisions");
    vesicleProtoItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          mainMenu.this.simGen.newSimulation();
          String ss[] =  { "-transport", "20" };
          mainMenu.this.simGen.sampleApplications(ss);
          mainMenu.this.simGen.updateSimulation();
          mainMenu.this.refresh();
        }
      }
    );
    menu[1].add(vesicleProtoItem);

    JMenuItem microtubuleItem = new JMenuItem("Microtubule");
    microtubuleItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          mainMenu.this.simGen.newSimulation();
          String ss[] =  { "-microtubule", "20" };
          mainMenu.this.simGen.sampleApplications(ss);
          mainMenu.this.simGen.updateSimulation();
          mainMenu.this.refresh();
        }
      }
    );
    menu[1].add(microtubuleItem);
    add(menu[1]);
    
    JMenuItem dimerItem = new JMenuItem("Dimers - electrostatic");
    dimerItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          mainMenu.this.simGen.newSimulation();
          // Unlike the other items, only the flag is passed, with no count.
          String ss[] =  { "-electrodimers" };
          mainMenu.this.simGen.sampleApplications(ss);
          mainMenu.this.simGen.updateSimulation();
          mainMenu.this.refresh();
        }
      }
    );
    menu[1].add(dimerItem);
    add(menu[1]);

    menu[2] = new JMenu("Help");
    menu[2].setMnemonic('H');

    JMenuItem aboutItem = new JMenuItem("About Simulator");
    aboutItem.setMnemonic('A');
    aboutItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          JOptionPane.showMessageDialog(null, "A modelling package for protein interactions\nJane Example, 2002.",
            "About Simulator", JOptionPane.PLAIN_MESSAGE);
        }
      }
    );
    menu[2].add(aboutItem);
    add(menu[2]);
  }

  /**
   * The casts assume tab 1 is a ParticleTemplatePanel and tabs 2 to 5 are the object template,
   * particle group, electrostatic and simulation panels. If the order changes, a
   * ClassCastException is thrown. Tab 0 is never refreshed here. resetIndex runs before that
   * panel's refresh, so it redraws from its reset position.
   */
  public void refresh()
  {
    ((ParticleTemplatePanel)this.tabbedPane.getComponentAt(1)).resetIndex();
    ((ParticleTemplatePanel)this.tabbedPane.getComponentAt(1)).refresh();
    ((ObjectTemplatePanel)this.tabbedPane.getComponentAt(2)).refresh();
    ((ParticleGroupPanel)this.tabbedPane.getComponentAt(3)).refresh();
    ((ElectrostaticPanel)this.tabbedPane.getComponentAt(4)).refresh();
    ((SimulationPanel)this.tabbedPane.getComponentAt(5)).refresh();
    // The control panel sits outside the tabbed pane, so it is refreshed last, on its own.
    this.controlPanel.refresh();
  }
}
