/*
 * Builds the object-editing panel, which holds three parts: a list of object templates, a list of
 * object instances, and X, Y and Z inputs, each a text field with its own unit menu, next to a
 * create button. All of them sit on one CoordinateLayout panel. The instance list and the template
 * list both read from the shared generator, and refresh updates them together. getPos turns the
 * three inputs into one scaled position.
 */
import CoordinateLayout.Coordinate;
import CoordinateLayout.CoordinateLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class SimulationPanel extends JPanel{
    
    SimulationGenerator simGen;
    SimulationObjectList objects;
    SimulationObjectTemplateList templates;
    CreateInstanceButton cib;
    
    ComponentPositionTextField[] optf;
    ComponentPositionUnitMenu[] opum;
    
    public SimulationPanel( SimulationGenerator simGen ){
	this.simGen = simGen;
        setLayout(new BorderLayout());
        
	JPanel horiz = new JPanel();
	horiz.setPreferredSize(new Dimension(800,200));
	horiz.setLayout
	    ( new CoordinateLayout
	      ( new Dimension
		( 25, 8 ), 4, 4 ) );
	
        cib = new CreateInstanceButton( this.simGen,
					this );
	horiz.add( cib,
			   new Coordinate( 9, 6, 16, 7 ) );

	objects =
	    new SimulationObjectList( this.simGen );
	templates = 
	    new SimulationObjectTemplateList( this.simGen,
					      this );

	horiz.add( new JLabel( "Object templates:" ) , 
		   new Coordinate( 1, 0, 8, 1 ) );
	horiz.add( templates, 
                new Coordinate( 1, 1, 8, 7 ) );
	horiz.add( new JLabel( "Object instances:" ) , 
		   new Coordinate( 17, 0, 24, 1 ) );
	horiz.add( objects, 
		   new Coordinate( 17, 1, 24, 7 ) );
	
	// Index 0, 1 and 2 is X, Y and Z in both arrays. getPos pairs each field with the unit menu at
	// the same index.
	optf = new ComponentPositionTextField[3];
	opum = new ComponentPositionUnitMenu[3];
	optf[0] = new ComponentPositionTextField();
	optf[1] = new ComponentPositionTextField();
	optf[2] = new ComponentPositionTextField();
	opum[0] = new ComponentPositionUnitMenu();
	opum[1] = new ComponentPositionUnitMenu();
	opum[2] = new ComponentPositionUnitMenu();
	horiz.add( new JLabel( "X:" ),
		   new Coordinate( 9, 2, 10, 3 ) );
	horiz.add( optf[0],
		   new Coordinate( 10, 2, 12, 3 ) );
	horiz.add( opum[0],
		   new Coordinate( 12, 2, 16, 3 ) );
	horiz.add( new JLabel( "Y:" ),
		   new Coordinate( 9, 3, 10, 4 ) );
	horiz.add( optf[1],
		   new Coordinate( 10, 3, 12, 4 ) );
	horiz.add( opum[1],
		   new Coordinate( 12, 3, 16, 4 ) );
	horiz.add( new JLabel( "Z:" ),
		   new Coordinate( 9, 4, 10, 5 ) );
	horiz.add( optf[2],
		   new Coordinate( 10, 4, 12, 5 ) );
	horiz.add( opum[2],
		   new Coordinate( 12, 4, 16, 5 ) );

        // BorderLayout.WEST gives the panel its preferred width of 800. The height still stretches
        // to fill the space.
        add( horiz, BorderLayout.WEST );
    }
	
    /**
     * Both lists are read again from the generator, so a new instance or template shows up after
     * this call.
     */
    public void refresh()
    {
	objects.refresh();
	templates.refresh();
    }
    
    public CreateInstanceButton getInstanceButton(){
	return cib;
    }
    
    public SimulationObjectList getObjectList(){
	return objects;
    }
    
    public int getSelectedTemplate( )
    {
	return templates.getSelectedIndex();
    }
    
    /**
     * Each axis is the number typed in its field times the factor from its unit menu. For example,
     * 5 with a unit of 1e-9 gives 5e-9.
     */
    public float[] getPos(){
	float[] ret = new float[ 3 ];
	ret[0] = optf[0].getVal() * opum[0].getUnit();
	ret[1] = optf[1].getVal() * opum[1].getUnit();
	ret[2] = optf[2].getVal() * opum[2].getUnit();
	return ret;
    }
}
