import java.awt.Color;
import java.util.Vector;

/**
 * A class to represent a six-sided figure with all right angles.
 *
 */

public class Cuboid
    extends Solid
{
    public Cuboid(int centerX, int centerY, int centerZ)
    {
        faces = new Vector(6);
        setDimensions(centerX, centerY, centerZ);
    }

    protected Cuboid(int centerX, int centerY, int centerZ, Color color, boolean visible, int depth)
    {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        this.color = color;
        this.visible = visible;
        faces = new Vector(6);
        setDimensions(centerX, centerY, centerZ);
        setDepth(depth);
    }

    protected Cuboid(Face faces[], int centerX, int centerY, int centerZ, Color color, boolean visible, int depth)
    {
        super();
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        this.color = color;
        this.visible = visible;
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

        return new Cuboid(originalFaces, (int)centerX, (int)centerY, (int)centerZ, color, visible, depth);
    }

    public void setDimensions(int centerX, int centerY, int centerZ)
    {
        boolean loopFlag = Solid.loopFlag;
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        double pWidth = (centerX / 2D) * 16D;
        double pHeight = (centerY / 2D) * 16D;
        double pLength = (centerZ / 2D) * 16D;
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
