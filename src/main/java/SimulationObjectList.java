/*
 * Shows the names of the generator's root objects in a single-selection list inside a scroll pane.
 * The constructor and each later refresh rebuild the names from getRootObjects.
 */
import java.awt.Color;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

class SimulationObjectList
    extends JPanel
{  
    JList objectList;
    SimulationGenerator simGen;
    
    public SimulationObjectList
	( 
	  SimulationGenerator simGen 
	  )
    {
	this.simGen = simGen;
	objectList = new JList();
	objectList.setVisibleRowCount( 7 );
	objectList.setFixedCellWidth( 150 );
        objectList.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
	objectList.setEnabled( true );
        // Selected rows are drawn as black text on a white background.
        objectList.setSelectionForeground(new Color(0,0,0));
        objectList.setSelectionBackground(new Color(255,255,255));
	add( new JScrollPane( objectList ) );
        refresh();
    }
    
    public void refresh()
    {
	Vector o = simGen.getRootObjects();
	Vector strs = new Vector();
	for( int i = 0; i < o.size(); i++ )
	    strs.add( ((SimObject)o.elementAt(i)).getName() );
	// The index is read before setListData replaces the data and then set again, so the selected
	// row number carries over. If nothing was selected, -1 goes back in and the list stays
	// unselected.
	int cs = objectList.getSelectedIndex();
	objectList.setListData( strs );
	objectList.setSelectedIndex( cs );
    }
}
