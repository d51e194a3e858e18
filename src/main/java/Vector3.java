/// 3D vectors; every operation returns a new vector.
public class Vector3
{
  public double x, y, z;

  public Vector3(double x, double y, double z)
  {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /** the vector from one point to another */
  public Vector3(Point3D from, Point3D to)
  {
    // Each component is to minus from, so the vector points from the first point toward the
    // second; from (1,2,3) to (4,6,3) gives (3,4,0).
    this(to.x - from.x, to.y - from.y, to.z - from.z);
  }

  public Vector3 add(Vector3 v)
  {
    return new Vector3(x + v.x, y + v.y, z + v.z);
  }

  public Vector3 subtract(Vector3 v)
  {
    return new Vector3(x - v.x, y - v.y, z - v.z);
  }

  public Vector3 scale(double s)
  {
    return new Vector3(x * s, y * s, z * s);
  }

  public Vector3 negate()
  {
    return scale(-1);
  }

  public double dot(Vector3 v)
  {
    return (x * v.x + y * v.y + z * v.z);
  }

  public Vector3 cross(Vector3 v)
  {
    // Right-handed cross product, perpendicular to both inputs; (1,0,0) cross (0,1,0) gives
    // (0,0,1).
    return new Vector3(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
  }

  public double magnitude()
  {
    // Length as the square root of the dot product with itself; (3,4,0) gives 5.
    return Math.sqrt(dot(this));
  }

  public Vector3 normalize()
  {
    // Divides each component by the length, so (3,4,0) becomes (0.6,0.8,0).
    return scale(1 / magnitude());
  }

  public Point3D toPoint()
  {
    return new Point3D(x, y, z);
  }
}
