/*
 * Draws a thin bar filled edge to edge in the current color, preferring one pixel wide and two
 * high.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A thin horizontal line between rows.
 */
public class Separator extends Canvas {

    public Separator() {
        setPreferredSize(new Dimension(1, 2));
    }

    public void paint(Graphics g) {
        g.fillRect(0, 0, getSize().width, getSize().height);
    }
}
