/*
 * Models a right-angled box as six Face polygons centred on the origin. setDimensions rebuilds all
 * six faces from the given sizes and stores those sizes in the center fields. transform maps each
 * face through a Matrix4 and wraps the results in a new Cuboid that keeps the same color,
 * visibility and depth.
 */
import java.awt.Color;
import java.util.Vector;

/**
 * A class to represent a six-sided figure with all right angles.
 *
 */

public class Cuboid
    extends Solid
{
    public Cuboid(int x, int y, int z)
    {
        // The face vector must exist before setDimensions runs, because setDimensions empties it
        // before adding the new faces.
        faces = new Vector(6);
        setDimensions(x, y, z);
    }

    protected Cuboid(int x, int y, int z, Color color, boolean visible, int depth)
    {
        this.centerX = x;
        this.centerY = y;
        this.centerZ = z;
        this.color = color;
        this.visible = visible;
        faces = new Vector(6);
        // setDimensions writes x, y and z into the center fields again, so the values assigned
        // above end up unchanged.
        setDimensions(x, y, z);
        setDepth(depth);
    }

    protected Cuboid(Face faces[], int x, int y, int z, Color color, boolean visible, int depth)
    {
        super();
        this.centerX = x;
        this.centerY = y;
        this.centerZ = z;
        this.color = color;
        this.visible = visible;
        // This constructor takes ready-made faces and skips setDimensions, so no geometry is
        // rebuilt from the center values.
        this.faces = new Vector(faces.length);
        for(int j = 0; j < faces.length; j++)
        {
            this.faces.addElement(faces[j]);
            if(Solid.loopFlag)
                break;
        }

        setDepth(depth);
    }

    public DrawableItem transform(Matrix4 transform)
    {
        Face originalFaces[] = getFaces();
        for(int j = 0; j < originalFaces.length; j++)
        {
            originalFaces[j] = (Face)originalFaces[j].transform(transform);
            if(Solid.loopFlag)
                break;
        }

        // The center values are cast to int here, so any fractional part is dropped in the copy.
        return new Cuboid(originalFaces, (int)centerX, (int)centerY, (int)centerZ, color, visible, depth);
    }

    public void setDimensions(int x, int y, int z)
    {
        boolean loopFlag = Solid.loopFlag;
        this.centerX = x;
        this.centerY = y;
        this.centerZ = z;
        // Each half-extent is half the size times 16; for example, x = 4 gives pWidth = 32, so the
        // box spans -32 to 32 on that axis.
        double pWidth = (x / 2D) * 16D;
        double pHeight = (y / 2D) * 16D;
        double pLength = (z / 2D) * 16D;
        Color fColor = getFaceColor();
        faces.removeAllElements();
        Point3D pnts[] = {
            new Point3D(-pWidth, pHeight, -pLength), new Point3D(pWidth, pHeight, -pLength), new Point3D(pWidth, -pHeight, -pLength), new Point3D(-pWidth, -pHeight, -pLength)
        };
        faces.addElement(new Face(new Polygon(pnts), 16D, color));
        Point3D pnts2[] = {
            new Point3D(pWidth, pHeight, -pLength), new Point3D(pWidth, pHeight, pLength), new Point3D(pWidth, -pHeight, pLength), new Point3D(pWidth, -pHeight, -pLength)
        };
        faces.addElement(new Face(new Polygon(pnts2), 16D, color));
        Point3D pnts3[] = {
            new Point3D(pWidth, pHeight, pLength), new Point3D(-pWidth, pHeight, pLength), new Point3D(-pWidth, -pHeight, pLength), new Point3D(pWidth, -pHeight, pLength)
        };
        faces.addElement(new Face(new Polygon(pnts3), 16D, color));
        Point3D pnts4[] = {
            new Point3D(-pWidth, pHeight, pLength), new Point3D(-pWidth, pHeight, -pLength), new Point3D(-pWidth, -pHeight, -pLength), new Point3D(-pWidth, -pHeight, pLength)
        };
        faces.addElement(new Face(new Polygon(pnts4), 16D, color));
        Point3D pnts5[] = {
            new Point3D(-pWidth, pHeight, pLength), new Point3D(pWidth, pHeight, pLength), new Point3D(pWidth, pHeight, -pLength), new Point3D(-pWidth, pHeight, -pLength)
        };
        faces.addElement(new Face(new Polygon(pnts5), 16D, color));
        Point3D pnts6[] = {
            new Point3D(-pWidth, -pHeight, -pLength), new Point3D(pWidth, -pHeight, -pLength), new Point3D(pWidth, -pHeight, pLength), new Point3D(-pWidth, -pHeight, pLength)
        };
        faces.addElement(new Face(new Polygon(pnts6), 16D, color));
        setFaceColor(fColor);
        // Depth and visibility are applied again because the six faces were just replaced.
        setDepth(depth);
        setVisible(visible);
        if(DrawableItem.callCount != 0)
            Solid.loopFlag = !loopFlag;
    }

    public double getWidth()
    {
        return centerX * centerY * centerZ;
    }

    public double getHeight()
    {
        return 2D * (centerX * centerY + centerX * centerZ + centerY * centerZ);
    }

    public String toString()
    {
        return label + super.toString();
    }

    private static final String label = "";

}
