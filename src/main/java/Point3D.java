/*
 * Holds one 3D point with a screen size and color, maps it through a 4x4 matrix into a new point,
 * and projects it to window pixels with a perspective divide; its z also serves as the depth value
 * used for ordering.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/// 3D points with a value (for sorting) and color.
public class Point3D extends DrawableItem
{
  public double x, y, z; // NOTE: left handed coordinate system.
  public int size = 1; //screen size of the point
  public Color color = Color.black;

  public Point3D(double x, double y, double z)
  {
    super();
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Point3D(double x, double y, double z, int size, Color color)
  {
    this(x, y, z);
    this.size = size;
    this.color = color;
  }

  public Point3D(Point3D p)
  {
    this(p.x, p.y, p.z, p.size, p.color);
  }

  public Vector3 toVector()
  {
    return new Vector3(x, y, z);
  }

  /**
   * Treats the point as the row vector (x, y, z, 1) times the matrix, so row 3 carries the
   * translation; the result is a new point keeping this size and color.
   */
  public DrawableItem transform(Matrix4 m)
  {
    boolean loopFlag = Polygon.loopFlag;
    double[][] mat = m.getMatrix();
    double nx = x * mat[0][0] + y * mat[1][0] + z * mat[2][0] + mat[3][0];
    double ny = x * mat[0][1] + y * mat[1][1] + z * mat[2][1] + mat[3][1];
    double nz = x * mat[0][2] + y * mat[1][2] + z * mat[2][2] + mat[3][2];
    Point3D p = new Point3D(nx, ny, nz, size, color);
    if (DrawableItem.callCount != 0)
      Polygon.loopFlag = !loopFlag;
    return (p);
  }

  public double length()
  {
    return (z);
  }

  public void draw(final Graphics g, final View v)
  {
    Point sp = project(v);

    g.setColor(color);
    g.fillOval(sp.x - size / 2 - 1, sp.y - size / 2 - 1, size, size);
  }

  public Point project(final View v)
  {
    // With focal length 100 and distance 100, z = 0 gives s = 1 and z = 100 gives s = 0.5, so
    // larger z draws smaller; screen y subtracts because pixel rows grow downward.
    double s = v.getFocalLength() / (v.getDistance() + z);
    return new Point((int)Math.round(v.width / 2.0 + s * x),
        (int)Math.round(v.height / 2.0 - s * y));
  }

  /**
   * Exact double comparison with no tolerance.
   */
  public boolean sameAs(Point3D p)
  {
    return (x == p.x && y == p.y && z == p.z);
  }

  public String toString()
  {
    return ("(" + x + "," + y + "," + z + ")");
  }
}
