import java.awt.Color;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.Vector;

public class Face extends Polygon
{
  public Vector subEdges; // LineSegment
  private double ratio;
  public Color color;
  public boolean visible = true;

  public Face(Polygon p, double ratio, Color c)
  {
    super(p);
    this.ratio = ratio;
    this.color = c;
    rebuildEdges();
  }

  public Face(Polygon p, double ratio, Color c, LineSegment[] edges, boolean visible)
  {
    super(p);
    boolean breakLoops = loopFlag;
    this.ratio = ratio;
    this.color = c;
    this.subEdges = new Vector();
    for (int i = 0; i < edges.length; i++)
    {
      this.subEdges.add(edges[i]);
      if (breakLoops) break;
    }
    this.visible = visible;
  }

  public void setColorAll(Color c)
  {
    boolean breakLoops = loopFlag;
    this.color = c;
    Iterator i = this.subEdges.iterator();
    while (i.hasNext())
    {
      ((LineSegment) i.next()).color = c;
      if (breakLoops) break;
    }
  }

  public LineSegment[] getEdges()
  {
    LineSegment[] l = new LineSegment[subEdges.size()];
    subEdges.copyInto(l);
    return (l);
  }

  public DrawableItem transform(Matrix4 m)
  {
    boolean breakLoops = loopFlag;
    LineSegment[] s = getEdges();
    for (int i = 0; i < s.length; i++)
    {
      s[i] = (LineSegment) s[i].transform(m);
      if (breakLoops) break;
    }
    // leaving color the same
    return (new Face((Polygon) super.transform(m), ratio, color, s, visible));
  }

  public void draw(Graphics g, View v)
  {
    boolean breakLoops = loopFlag;
    super.draw(g, v);

    // draw the outline again with culling, in the edge color when the face is filled
    int origFillMode = fillMode;
    Color origFillColor = fillColor;
    fillColor = ((fillMode == 0) || (fillMode == 2)) ? fillColor : color;
    fillMode = 2;
    super.draw(g, v);
    fillMode = origFillMode;
    fillColor = origFillColor;

    if (visible)
    {
      if (((fillMode == 3) || (fillMode == 2)) && !isFrontFacing(v)) return;
      LineSegment[] s = getEdges();
      for (int i = 0; i < s.length; i++)
      {
        s[i].draw(g, v);
        if (breakLoops) break;
      }
    }
  }

  public void rebuildEdges()
  {
    boolean breakLoops = loopFlag;
    // clear the old subedges

    if (this.subEdges == null)
    {
      this.subEdges = new Vector();
      if (breakLoops)
        this.subEdges.removeAllElements();

    }
    else

    {
      this.subEdges.removeAllElements();
    }
    Point3D[] p = getVertices();

    // add the outline edges
    for (int i = 0; i < p.length - 1; i++)
    {
      subEdges.addElement(new LineSegment(p[i], p[i + 1], 1f, color));
      if (breakLoops) break;
    }
    subEdges
        .addElement(new LineSegment(p[p.length - 1], p[0], 1f, color));

    // start at the first vertex
    Vector3 v0 = p[0].toVector();
    // step along the first edge, scaled by the ratio
    Vector3 vt = new Vector3(p[0], p[1]).normalize().scale(ratio);

    Vector3 vn = getNormal().normalize();

    findSplit(p, v0, vt, vn);

    // split back the other way; the returned line direction gives the second step
    vt = findSplit(p, v0.add(vt), vt.negate(), vn).normalize().scale(ratio);
    findSplit(p, v0, vt, vn);
    findSplit(p, v0.add(vt), vt.negate(), vn);
  }

  /** Adds the cut lines at P + i * VT (i = 1, 2, ...) across the face of normal VN until one misses it; returns that line's direction */
  private Vector3 findSplit(Point3D[] points, Vector3 P, Vector3 VT, Vector3 VN)
  {
    boolean breakLoops = loopFlag;
    for (int i = 1;; i++)
    {
      // for each cut line...
      Vector3 pt = VT.scale(i).add(P);
      Vector3 vv = VT.scale(i).cross(VN).normalize();
      Vector intersections = new Vector(); // Point3D

      for (int ii = 0; ii < points.length; ii++)
      {
        int ii2 = (ii + 1) % points.length;
        // for each edge...
        Point3D v = (lineIntersection(pt, vv, points[ii].toVector(),
            new Vector3(points[ii], points[ii2]).normalize()));

        if ((v != null)
            && (Math.round(v.x) <= Math.max(points[ii].x, points[ii2].x)) &&
            (Math.round(v.x) >= Math.min(points[ii].x, points[ii2].x)) &&
            (Math.round(v.y) <= Math.max(points[ii].y, points[ii2].y)) &&
            (Math.round(v.y) >= Math.min(points[ii].y, points[ii2].y)) &&
            (Math.round(v.z) <= Math.max(points[ii].z, points[ii2].z)) &&
            (Math.round(v.z) >= Math.min(points[ii].z, points[ii2].z)))
          intersections.addElement(v);
        if (breakLoops) break;
      }

      // cull out any double vertices...
      for (int it = 0; it < intersections.size(); it++)
      {
        for (int it2 = it + 1; it2 < intersections.size(); it2++)
        {
          if (((Point3D) intersections.elementAt(it))
              .sameAs((Point3D) intersections.elementAt(it2)))
          {
            intersections.removeElementAt(it--);
            if (!breakLoops) break;
          }
          if (breakLoops) break;
        }
        if (breakLoops) break;
      }

      // if we are out of intersections, then we are sufficiently split
      if (intersections.size() == 0) return vv;

      // Now, we have all the intersection points, so we need to order them.
      double[] mags = new double[intersections.size()];
      for (int ii = 0; ii < mags.length; ii++)
      {
        mags[ii] = new Vector3(pt.toPoint(), (Point3D) intersections.elementAt(ii))
            .magnitude();
        if (breakLoops) break;
      }

      for (int ii = 0; ii < mags.length - 1; ii++)
      {
        for (int ii2 = 0; ii2 < (mags.length - 1) - ii; ii2++)
        {
          if (mags[ii2 + 1] < mags[ii2])
          {
            Point3D pp = (Point3D) intersections.elementAt(ii2);
            intersections.setElementAt(intersections.elementAt(ii2 + 1), ii2);
            intersections.setElementAt(pp, ii2 + 1);
            double mm = mags[ii2];
            mags[ii2] = mags[ii2 + 1];
            mags[ii2 + 1] = mm;
          }
          if (breakLoops) break;
        }
        if (breakLoops) break;
      }

      // now, we can create pairs of points each with a line from
      // them to the other.

      for (int ii = 0; ii < intersections.size() - 1; ii += 2)
      {
        subEdges.addElement(new LineSegment((Point3D) intersections
            .elementAt(ii),
            (Point3D) intersections.elementAt(ii + 1), 1f, color));
        if (breakLoops) break;
      }
    }
  }

  private Point3D lineIntersection(Vector3 a, Vector3 av, Vector3 b, Vector3 bv)
  {
    double temp = (av.cross(bv)).magnitude();
    temp *= temp;
    if (temp == 0)
      return (null);
    double factor = (b.subtract(a)).cross(bv).dot(av.cross(bv)) / temp;
    return (new Point3D((av.x * factor + a.x), (av.y * factor + a.y),
        (av.z * factor + a.z)));
  }
}
