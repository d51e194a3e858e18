/*
 * Checks the 3D drawing classes by drawing into 300 by 300 white images through one fixed View and
 * testing chosen pixels. Expected positions come from Point3D.project with the same View, so they
 * follow the projection the items use. Tests cover a turned cuboid's faces and grid, the grid
 * edges of a face, far-to-near face sorting with culling of a back face, and the input checks of
 * matrices and polygons.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.TreeSet;
import org.junit.Test;

public class DrawingTest {

    private static final View VIEW = new View(300, 300, 400, 200);

    private static BufferedImage draw(DrawableItem item) {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 300, 300);
        item.draw(g, VIEW);
        return image;
    }

    /**
     * Looks at the 3x3 block around p, since a one-pixel grid line may land a pixel off the
     * rounded projected point.
     */
    private static boolean near(BufferedImage image, Point p, Color color) {
        for (int x = p.x - 1; x <= p.x + 1; x++) {
            for (int y = p.y - 1; y <= p.y + 1; y++) {
                if (image.getRGB(x, y) == color.getRGB()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aTurnedCuboidIsDrawnWithItsFacesAndGrid() {
        // Sizes count 16-unit cells: 4 by 3 by 2 cells make a box 64 by 48 by 32 centred on the
        // origin, with corners at ±32, ±24 and ±16.
        Cuboid cuboid = new Cuboid(4, 3, 2);
        cuboid.setFaceColor(Color.red);
        cuboid.setColor(Color.blue);
        // Turns about two axes so the faces are seen at an angle and the nearest face is not
        // square-on.
        Matrix4 turn = new RotationMatrix(0.3, 0).multiply(new RotationMatrix(0.4, 1));
        BufferedImage image = draw(cuboid.transform(turn));

        // the nearest face lies at z = -16; (8, 0) is inside one of its grid cells, x = 0 is a cut line
        Point inCell = ((Point3D) new Point3D(8, 0, -16).transform(turn)).project(VIEW);
        Point onGrid = ((Point3D) new Point3D(0, 16, -16).transform(turn)).project(VIEW);
        assertEquals(Color.red.getRGB(), image.getRGB(inCell.x, inCell.y));
        assertTrue(near(image, onGrid, Color.blue));
        // The corner pixel lies outside the projected box and must stay white.
        assertEquals(Color.white.getRGB(), image.getRGB(0, 0));
    }

    @Test
    public void aCuboidHasSixFacesCutIntoAGrid() {
        // Each of the six faces must have all its vertices on box corners, at ±32, ±24 and ±16.
        Face[] faces = new Cuboid(4, 3, 2).getFaces();
        assertEquals(6, faces.length);
        for (Face face : faces) {
            for (Point3D p : face.getVertices()) {
                assertTrue(Math.abs(p.x) == 32 && Math.abs(p.y) == 24 && Math.abs(p.z) == 16);
            }
        }

        Point3D[] corners = {new Point3D(-32, 24, 0), new Point3D(32, 24, 0), new Point3D(32, -24, 0),
                new Point3D(-32, -24, 0)};
        // A 64 by 48 rectangle in the plane z = 0, cut into 16-unit cells.
        Face face = new Face(new Polygon(corners), 16, Color.blue);
        TreeSet<Double> columns = new TreeSet<Double>();
        TreeSet<Double> rows = new TreeSet<Double>();
        for (LineSegment edge : face.getEdges()) {
            assertTrue(edge.start.z == 0 && edge.end.z == 0);
            assertTrue(Math.abs(edge.start.x) <= 32 && Math.abs(edge.end.x) <= 32);
            assertTrue(Math.abs(edge.start.y) <= 24 && Math.abs(edge.end.y) <= 24);
            // Vertical edges share x; every other edge must be horizontal and share y.
            if (edge.start.x == edge.end.x) {
                columns.add(edge.start.x);
            } else {
                assertEquals(edge.start.y, edge.end.y, 0);
                rows.add(edge.start.y);
            }
        }
        // TreeSet sorts and drops duplicates, so each cut line counts once however many segments
        // it is split into: columns every 16 from -32 to 32, borders included, and rows from -24
        // in steps of 16.
        assertEquals("[-32.0, -16.0, 0.0, 16.0, 32.0]", columns.toString());
        assertEquals("[-24.0, -8.0, 8.0, 24.0]", rows.toString());
    }

    @Test
    public void facesAreSortedFarthestFirstAndABackFaceIsCulled() {
        Cuboid cuboid = new Cuboid(4, 3, 2);
        Face[] sorted = ((Solid) cuboid.transform(new RotationMatrix(0.5, 1))).sortedFaces();
        for (int i = 1; i < sorted.length; i++) {
            // length() must not increase along the sorted array, so the first face has the
            // greatest value.
            assertTrue(sorted[i - 1].length() >= sorted[i].length());
        }

        // Unturned, the first sorted face has length 16; the pixel checked below is the projection
        // of (8, 0, 16), a point inside one cell of the z = +16 face, opposite the z = -16 face
        // the first test treats as nearest.
        Face back = cuboid.sortedFaces()[0];
        assertEquals(16, back.length(), 0);
        // setDepth is called on the cuboid yet changes how its face draws: at 3 the face is
        // expected to leave the checked pixel white, at 1 to fill it blue.
        cuboid.setDepth(3);
        BufferedImage culled = draw(back);
        cuboid.setDepth(1);
        BufferedImage filled = draw(back);
        Point inCell = new Point3D(8, 0, 16).project(VIEW);
        assertEquals(Color.white.getRGB(), culled.getRGB(inCell.x, inCell.y));
        assertEquals(Color.blue.getRGB(), filled.getRGB(inCell.x, inCell.y));
    }

    @Test
    public void matricesAndPolygonsCheckTheirInput() {
        // A quarter turn about axis 2 sends (1,0,0) to (0,1,0); the 1e-9 delta absorbs the
        // rounding of cos(π/2).
        Point3D p = (Point3D) new Point3D(1, 0, 0).transform(new RotationMatrix(Math.PI / 2, 2));
        assertEquals(0, p.x, 1e-9);
        assertEquals(1, p.y, 1e-9);
        assertEquals(0, p.z, 1e-9);
        // The test expects an all-zero 3 by 3 input to give 1 at [2][2] and 0 at [0][1].
        assertEquals(1.0, new Matrix4(new double[3][3]).getMatrix()[2][2], 0);
        assertEquals(0.0, new Matrix4(new double[3][3]).getMatrix()[0][1], 0);
        try {
            // Axis 3 must be rejected with IllegalArgumentException.
            new RotationMatrix(1, 3);
            assertTrue(false);
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Two points must be rejected as too few for a polygon.
            new Polygon(new Point3D[] {new Point3D(0, 0, 0), new Point3D(1, 1, 1)});
            assertTrue(false);
        } catch (IllegalArgumentException expected) {
        }
    }
}
