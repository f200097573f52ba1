/*
 * Lists the names of the generator's object templates in a single-selection list. refresh rebuilds
 * the names from getObjectTemplates and keeps the selected row number. getSelectedIndex exposes
 * the choice, which SimulationPanel.getSelectedTemplate reads.
 */
import CoordinateLayout.Coordinate;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

class SimulationObjectTemplateList
    extends JPanel
{  
    JList objectList;
    SimulationGenerator simGen;
    SimulationPanel panel;
    
    public SimulationObjectTemplateList
	( 
	  SimulationGenerator simGen,
	  SimulationPanel panel
	  )
    {
	this.simGen = simGen;
	this.panel = panel;
	objectList = new JList();
	objectList.setVisibleRowCount( 7 );
	objectList.setFixedCellWidth( 150 );
        objectList.setSelectionMode ( ListSelectionModel.SINGLE_SELECTION );
	objectList.setEnabled( true );
	add( new JScrollPane( objectList ), 
	     new Coordinate( 0, 0, 8, 7 ) );
        
        refresh();
    }
    
    public void refresh()
    {
	Vector o = simGen.getObjectTemplates();
	Vector strs = new Vector();
	for( int i = 0; i < o.size(); i++ )
	    strs.add( ((ObjectTemplate)o.elementAt(i)).getName() );
	// The selected row number is saved across setListData, so the same row stays selected after a
	// refresh.
	int cs = objectList.getSelectedIndex();
	objectList.setListData( strs );
	objectList.setSelectedIndex( cs );
    }
    /**
     * Returns -1 when no template is selected.
     */
    public int getSelectedIndex()
    {
	return objectList.getSelectedIndex();
    }
}
