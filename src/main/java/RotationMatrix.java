/**
 * Matrix that rotates about the x/y/z axis.
 *
 */
public class RotationMatrix extends Matrix4 {
    /**
     * Constructor takes two arguments.  The first is the amount of the
     * rotation in radians, the second is the axis around which to rotate
     * (0 for x-axis, 1 for y-axis, 2 for z-axis).
     */
    public RotationMatrix(double amount, int axis) {
        super();
        double cos = Math.cos(amount);
        double sin = Math.sin(amount);
        switch (axis) {
        case 0: //x-axis
            matrix[1][1] = cos;
            matrix[1][2] = sin;
            matrix[2][1] = -sin;
            matrix[2][2] = cos;
            break;
        case 1: // y-axis
            matrix[0][0] = cos;
            matrix[0][2] = -sin;
            matrix[2][0] = sin;
            matrix[2][2] = cos;
            break;
        case 2: // z-axis
            matrix[0][0] = cos;
            matrix[0][1] = sin;
            matrix[1][0] = -sin;
            matrix[1][1] = cos;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
            
}
