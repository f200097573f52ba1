package CoordinateLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

public class CoordinateLayout
  implements LayoutManager2
{
  // A layout manager that places each component at the Coordinate it was added with.
  // Coordinates are given in a grid of size maxCoord and scaled to the container's size.
  // No checking is done to see if a coordinate lies inside this grid.
  // The padding values are subtracted from the scaled width and height of each component
  // to leave a gap between adjacent components.

  int horizontalPadding,
      verticalPadding;

  /**
   * Keyed by component. Adding the same component again replaces its Coordinate.
   */
  Hashtable coordHash;

  Dimension maxCoord;

  public CoordinateLayout(Dimension max, int horiz, int vert)
  {
    horizontalPadding = horiz;
    verticalPadding = vert;
    coordHash = new Hashtable();
    // Copies the grid size so later changes to the caller's Dimension do not affect this layout.
    maxCoord = new Dimension(max);
  }

  public void addLayoutComponent(String name, Component comp)
  {
    // Not used; constraints arrive through addLayoutComponent(Component, Object).
  }

  public void removeLayoutComponent(Component comp)
  {
    // Drops the stored Coordinate so removed components are no longer held by the table.
    coordHash.remove(comp);
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    // Asks for all available space, because the grid stretches to fit whatever size the container
    // is given.
    int prefWidth = Integer.MAX_VALUE,
    prefHeight = Integer.MAX_VALUE;
    return new Dimension(prefWidth, prefHeight);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    // The grid scales down to any size, so no minimum is imposed.
    return new Dimension(0,0);
  }

  public void layoutContainer(Container parent)
  {
    // Lay out while holding the AWT tree lock.

    synchronized (parent.getTreeLock())
    {

    int n = parent.getComponentCount();
    // An empty container is left as it is.
    if (n == 0)
      return;
    Coordinate c;
    Component comp;

    // This size includes the insets. They are taken out before scaling and added back as each
    // component's offset.
    Dimension dim = parent.getSize();
    Insets insets = parent.getInsets();

    // Adding the padding before dividing means the last cell's trailing gap falls outside the
    // container. For example, a 404-pixel inner width, padding 4 and a grid width of 10 give 40.8
    // pixels per unit. A component 2 units wide then gets (int)81.6 - 4 = 77 pixels.
    float xAdd = (float) ((dim.width - insets.right - insets.left + horizontalPadding) / maxCoord.getWidth()),
    yAdd = (float) ((dim.height - insets.top - insets.bottom + verticalPadding) / maxCoord.getHeight());
    // Walks the container's children, not the table, so a Coordinate stored for a component that
    // is not in parent is never used.
    for(int i=0; i<n; i++)
    {
      comp = parent.getComponent(i);
      c = (Coordinate)coordHash.get(comp);
      // Every component must have been added with a Coordinate constraint, since there is no
      // fallback for a missing entry. Positions are truncated to whole pixels, so edges can drift
      // by one pixel.
      comp.setBounds(insets.left + (int)(c.x1() * xAdd), insets.top + (int)(c.y1() * yAdd), (int)(c.getWidth() * xAdd) - horizontalPadding, (int)(c.getHeight() * yAdd) - verticalPadding);
    }

    }
  }

  public void addLayoutComponent(Component comp, Object constraints)
  {
    // The constraint must be a Coordinate, or this cast throws ClassCastException.
    addToHash(comp, (Coordinate)constraints);
  }

  public float getLayoutAlignmentX(Container parent)
  {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent)
  {
    return 0.5f;
  }

  /**
   * Nothing is cached between layouts, so there is nothing to drop.
   */
  public void invalidateLayout(Container target)
  {
  }

  /**
   * As with the preferred size, no upper bound is imposed.
   */
  public Dimension maximumLayoutSize(Container target)
  {
    int prefWidth = Integer.MAX_VALUE,
    prefHeight = Integer.MAX_VALUE;
    return new Dimension(prefWidth, prefHeight);
  }

  /**
   * Hashtable rejects null, so a null constraint throws NullPointerException here rather than at
   * layout time.
   */
  public void addToHash(Component comp, Coordinate c)
  {
    coordHash.put(comp, c);
  }
}
