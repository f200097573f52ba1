package CoordinateLayout;

/**
 * The cells a component covers in a CoordinateLayout grid: (x1, y1) is the left and top cell,
 * (x2, y2) the right and bottom one.
 */
public class Coordinate
{
  int x1, y1, x2, y2;

  public Coordinate(int x1, int y1, int x2, int y2)
  {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  public int x1()
  {
    return x1;
  }

  public int y1()
  {
    return y1;
  }

  /**
   * Width in grid units, with x2 exclusive: Coordinate(0, 1, 3, 2) is 3 wide and 1 high.
   */
  public int getWidth()
  {
    return x2 - x1;
  }

  public int getHeight()
  {
    return y2 - y1;
  }
}
