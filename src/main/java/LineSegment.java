/*
 * A line between two Point3D ends, with its own stroke width and colour, that draws itself through
 * a View. transform builds a new segment from the transformed ends and keeps the same width and
 * colour. length() gives the mean of the ends' lengths, which sets the sort order in DrawableItem.
 * toString joins the ends with a separator decoded once at class load.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

public class LineSegment extends DrawableItem {

    public Point3D start;
    public Point3D end;
    public float width = 1;
    public Color color = Color.black;
    private static final String separator;
    // separator string, decoded with a repeating XOR key
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        char[] buffer = chars;
        char index = 0;
        // Each char is XORed in place with the key char picked by its index mod 5; once the index
        // reaches the end, the buffer is interned.
        do {
            int position = index;
            if (length > position) {
                char ch = buffer[position];
              switch(index%5) {
                case 0:
                    ch^='A';
                  break;
                case 1:
                    ch^='Y';
                  break;
                case 2:
                    ch^='m';
                  break;
                case 3:
                    ch^='t';
                  break;
                default:
                    ch^='|';
                }
                buffer[position] = ch;
                index++;
            } else {
                String value = new String(buffer).intern();
                separator = value;
                break;
            }
        } while(true);
    }

    public LineSegment(Point3D start, Point3D end) {
        // New Point3D objects are built from the arguments instead of keeping the caller's
        // references.
        this.start = new Point3D(start);
        this.end = new Point3D(end);
    }

    public LineSegment(Point3D start, Point3D end, float width, Color color) {
        this(start, end);
        this.width = width;
        this.color = color;
    }

    public DrawableItem transform(Matrix4 matrix) {
        return new LineSegment((Point3D) start.transform(matrix), (Point3D) end.transform(matrix), width, color);
    }

    public double length() {
        // Ends at lengths 2 and 4 give 3.
        return (start.length() + end.length()) * .5;
    }

    public void draw(Graphics graphics, View view) {
        Point from = start.project(view), to = end.project(view);

        graphics.setColor(color);
        ((Graphics2D) graphics).setStroke(new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        graphics.drawLine(from.x, from.y, to.x, to.y);
    }

    public String toString() {
        return "" + start.toString() + separator + end.toString() + "";
    }
}
