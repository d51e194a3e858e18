/*
 * Base for 3D items that draw through a View, transform by a Matrix4 and sort by length().
 */
import java.awt.Graphics;

public abstract class DrawableItem implements Comparable {
    public static int callCount = 0;

    public abstract void draw(Graphics graphics, View view);

    public abstract DrawableItem transform(Matrix4 matrix);

    public abstract double length();

    public int compareTo(Object other) {
        if (other instanceof DrawableItem) {
            // Larger length() sorts first; 1.5 times the sign truncates to -1, 0 or 1.
            return (int) (1.5 * MathUtil.sign(((DrawableItem) other).length() - length()));
        } else {
            return 0;
        }
    }
}
