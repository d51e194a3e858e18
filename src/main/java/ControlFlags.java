/**
 * Holds one shared, mutable flag named breakLoops, false at start.
 */
public class ControlFlags {
    public static boolean breakLoops = false;
}
