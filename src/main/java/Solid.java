/*
 * Serves as the base for models built from Face objects. The setters push a color, visibility or
 * fill mode down to every face. Drawing sorts a copy of the face list by average depth and paints
 * from the largest depth to the smallest, so nearer faces cover farther ones. Subclasses supply
 * the dimensions and the faces list; draw returns at once while faces is null, though the setters
 * and length expect it to be set.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.Vector;

public abstract class Solid extends DrawableItem
{
  public static boolean loopFlag;
  protected boolean visible = true;
  protected Vector faces; // Face - stores all faces of model
  protected double centerX, centerY, centerZ; // dimensions of model, as given to setDimensions
  protected int depth = 3; // the fill / render style
  protected Color color = Color.BLACK;

  public Solid()
  {
    super();
  }

  //MODEL METHODS
  public abstract void setDimensions(int x, int y, int z);

  public abstract double getWidth();

  public abstract double getHeight();

  public void setFaceColor(Color c)
  {
    boolean breakLoops = loopFlag;
    Iterator it = faces.iterator();
    while (it.hasNext())
    {
      Face f = (Face) it.next();
      f.fillColor = c;
      if (breakLoops) break;
    }
  }

  public Color getFaceColor()
  {
    // Reads only the first face, so it reflects setFaceColor but not faces colored one by one.
    if (faces.size() == 0) return (Color.blue); // default
    return (((Face) faces.get(0)).fillColor); // assume all faces have same color
  }

  public void setColor(Color c)
  {
    boolean breakLoops = loopFlag;
    color = c;
    for (Face f : (Iterable<Face>) faces)
    {
      f.setColorAll(c);
      if (breakLoops) break;
    }
  }

  public void setVisible(boolean b)
  {
    boolean breakLoops = loopFlag;
    this.visible = b;
    Iterator i = faces.iterator();
    while (i.hasNext())
    {
      ((Face) i.next()).visible = b;
      if (breakLoops) break;
    }

  }

  /**
   * Depth here is the fill mode copied into each face's fillMode, not a distance.
   */
  public void setDepth(int i)
  {
    boolean breakLoops = loopFlag;
    this.depth = i;
    Iterator j = faces.iterator();
    while (j.hasNext())
    {
      ((Face) j.next()).fillMode = i;
      if (breakLoops) break;
    }
  }

  public int getDepth()
  {
    return depth;
  }

  public double length()
  {
    boolean breakLoops = loopFlag;
    double f = 0;
    for (int i = 0; i < faces.size(); i++)
    {
      f += ((Face) faces.elementAt(i)).length();
      if (breakLoops) break;
    }
    // With no faces this divides zero by zero and yields NaN.
    return (f / faces.size());
  }

  public void draw(final Graphics g, final View v)
  {
    boolean breakLoops = loopFlag;
    if (faces == null) return;
    Face[] s = sortedFaces();

    for (int i = 0; i < s.length; i++)
    {
      s[i].draw(g, v);
      if (breakLoops) break;
    }
  }

  /**
   * Bubble sort on the copy from getFaces, so the stored order is untouched; ties keep their order
   * because only a strictly larger depth moves forward.
   */
  public Face[] sortedFaces()
  {
    boolean breakLoops = loopFlag;
    Face[] s = getFaces();

    for (int i = 0; i < s.length - 1; i++)
    {
      for (int ii = 0; ii < (s.length - 1) - i; ii++)
      {
        if (s[ii + 1].length() > s[ii].length())
        {
          Face f = s[ii];
          s[ii] = s[ii + 1];
          s[ii + 1] = f;
        }
        if (breakLoops) break;
      }
      if (breakLoops) break;
    }

    // at this point, all faces will be in order based on this sort.

    return s;
  }

  public Face[] getFaces()
  {
    Face[] f = new Face[faces.size()];
    faces.copyInto(f);
    return (f);
  }

  private static final String[] strings = { "", "" };

  public String toString()
  {
    boolean breakLoops = loopFlag;
    String s = strings[1] + centerX + "" + centerY + ""
        + centerZ + strings[0];
    for (int i = 0; i < faces.size(); i++)
    {
      s = s + ((Face) faces.elementAt(i)).toString();
      if (breakLoops) break;
    }
    return (s);
  }
}
