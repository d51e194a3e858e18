import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A canvas that subclasses draw in paint() into an off-screen image, which is copied to the screen.
 */
public abstract class BaseCanvas extends Canvas {
    public static boolean wrapEnabled = false;

    protected Graphics graphics; // of the off-screen image; null until the canvas is shown
    private Image image;

    public BaseCanvas(int width, int height) {
        setPreferredSize(new Dimension(width, height));
        setMinimumSize(new Dimension(width, height));
    }

    /**
     * Draws the canvas into graphics, then calls repaint().
     */
    public abstract void paint();

    public void update(Graphics g) {
        paint(g);
    }

    // makes the image, and has it drawn, when there is none or the size changed
    public void paint(Graphics g) {
        Dimension d = getSize();
        if ((image == null) || (image.getWidth(null) != d.width) || (image.getHeight(null) != d.height)) {
            if ((d.width <= 0) || (d.height <= 0)) {
                return;
            }
            image = createImage(d.width, d.height);
            graphics = image.getGraphics();
            paint();
        }
        g.drawImage(image, 0, 0, null);
    }
}
