/**
 * Layout of one row, a column per component, each placed by its alignment string.
 */
public class Options extends AlignedGridLayout {
    public static int mode = 0;
    public static int debugFlag = 0;

    public Options(String align) {
        super(1, 0, 2, 2, false, align);
    }
}
