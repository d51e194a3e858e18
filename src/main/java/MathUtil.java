/**
 * Shared int flag plus sign(), which returns 0 for magnitudes below 1e-6.
 */
public class MathUtil {
    public static int flag = 0;

    public static double sign(double d) {
        if (Math.abs(d) < 1e-6)
            return 0;
        else if (d > 0)
            return 1;
        else
            return -1;
    }

}
