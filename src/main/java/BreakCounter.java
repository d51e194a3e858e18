/**
 * Holds one shared, mutable integer counter, starting at zero.
 */
public class BreakCounter {
    public static int count = 0;
}
