/*
 * Keeps a closed polygon as an ordered list of its own copies of 3D points. It draws by projecting
 * each vertex, closing the outline back to the first point, then filling, outlining or stroking
 * according to fillMode and lineWidth. Transforming returns a new polygon built from transformed
 * copies instead of changing this one. Only the first three vertices decide the normal and which
 * way the face turns on screen.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Vector;

public class Polygon extends DrawableItem
{
  public Vector vertices; // Point3D
  public Color fillColor = Color.BLUE;
  public Color strokeColor = Color.BLACK;
  public int fillMode;
  public float lineWidth;
  public static boolean loopFlag;

  /**
   * Rejects fewer than three points, since the normal and the winding test both read vertices 0, 1
   * and 2; each point is copied, so later changes to the caller's points do not move this polygon.
   */
  public Polygon(Point3D[] points)
  {
    super();
    boolean breakLoops = loopFlag;
    if (points.length < 3)
      throw new IllegalArgumentException();
    vertices = new Vector(points.length);

    for (int i = 0; i < points.length; i++)
    {
      addVertex(new Point3D(points[i]));
      if (breakLoops) break;
    }
  }

  public Polygon(Point3D[] points, Color fillColor, Color strokeColor,
      int fillMode, float lineWidth)
  {
    this(points);
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.fillMode = fillMode;
    this.lineWidth = lineWidth;
  }

  public Polygon(Polygon p)
  {
    this(p.getVertices(), p.fillColor, p.strokeColor, p.fillMode, p.lineWidth);
  }

  public void addVertex(Point3D v)
  {
    vertices.addElement(v);
  }

  public Vector3 getNormal()
  {
    // edge p[0] -> p[1] crossed with edge p[1] -> p[2]
    return new Vector3((Point3D) vertices.elementAt(0),
        (Point3D) vertices.elementAt(1)).cross(new Vector3(
        (Point3D) vertices.elementAt(1), (Point3D) vertices.elementAt(2)));
  }

  /**
   * Average z of the vertices, used as the depth key when faces are sorted.
   */
  public double length()
  {
    boolean breakLoops = loopFlag;
    double zs = 0;
    for (int i = 0; i < vertices.size(); i++)
    {
      zs += ((Point3D) vertices.elementAt(i)).length();
      if (breakLoops) break;
    }
    return (zs / vertices.size());
  }

  public void draw(final Graphics g, final View v)
  {
    boolean breakLoops = loopFlag;
    // One extra slot holds a copy of the first point so the outline is closed explicitly.
    int[] px = new int[vertices.size() + 1];
    int[] py = new int[vertices.size() + 1];

    for (int i = 0; i < vertices.size(); i++)
    {
      Point sp = ((Point3D) vertices.elementAt(i)).project(v);
      px[i] = sp.x;
      py[i] = sp.y;
      if (breakLoops) break;
    }
    px[vertices.size()] = px[0];
    py[vertices.size()] = py[0];

    // draw face iff not culling or is ccw
    if (((fillMode == 3) || (fillMode == 2)) && !isCounterClockwise(px, py))
      return;

    // By this point modes 2 and 3 have returned if clockwise; modes 1 and 3 fill, other modes draw
    // a one-pixel outline in the fill color, and any positive lineWidth adds a round-jointed
    // stroke in strokeColor on top.
    g.setColor(fillColor);

    // draw the face
    if ((fillMode == 1) || (fillMode == 3))
    {
      g.fillPolygon(px, py, vertices.size() + 1);
    }
    if (((fillMode != 1) && (fillMode != 3)) || breakLoops)
    {
      ((Graphics2D) g).setStroke(new BasicStroke(1f));
      g.drawPolygon(px, py, vertices.size() + 1);
    }

    if (lineWidth > 0)
    {
      g.setColor(strokeColor);
      ((Graphics2D) g).setStroke(new BasicStroke(lineWidth,
          BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
      g.drawPolygon(px, py, vertices.size() + 1);
    }
  }

  /**
   * Example: (0,0), (10,0), (10,10) gives 10*10 - 0*0 = 100 > 0, so true; a zero result, as for
   * three points in a line, counts as not counterclockwise.
   */
  protected boolean isCounterClockwise(int[] px, int[] py)
  {
    // sign of the 2D cross product of the first two edges
    return (((px[1]) - (px[0])) * ((py[2]) - (py[1])) - ((py[1]) - (py[0]))
        * ((px[2]) - (px[1])) > 0);
  }

  public boolean isFrontFacing(View v)
  {
    boolean breakLoops = loopFlag;
    int[] px = new int[3], py = new int[3];

    for (int i = 0; i < 3; i++)
    {
      Point sp = ((Point3D) vertices.elementAt(i)).project(v);
      px[i] = sp.x;
      py[i] = sp.y;
      if (breakLoops) break;
    }
    return (isCounterClockwise(px, py));
  }

  public Point3D[] getVertices()
  {
    Point3D[] p = new Point3D[vertices.size()];
    vertices.copyInto(p);
    return (p);
  }

  public String toString()
  {
    boolean breakLoops = loopFlag;
    String s = "";
    for (int i = 0; i < vertices.size(); i++)
    {
      s = s + i + separator + vertices.elementAt(i).toString()
          + "\n";
      if (breakLoops) break;
    }
    return (s);
  }

  private final static String separator = "";

  public DrawableItem transform(Matrix4 m)
  {
    boolean breakLoops = loopFlag;
    Point3D[] p = getVertices();
    for (int i = 0; i < p.length; i++)
    {
      p[i] = (Point3D) p[i].transform(m);
      if (breakLoops) break;
    }
    return (new Polygon(p, fillColor, strokeColor, fillMode, lineWidth));
  }
}
