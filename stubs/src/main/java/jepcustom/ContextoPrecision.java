package jepcustom;

/**
 * Stand-in for the customised JEP's precision context, which no registry serves: it keeps the
 * scale that stormlang's ContextoPrecision.setScale hands it.
 */
public class ContextoPrecision {

    private static int scale = 2;

    public static void setScale(int aScale) {
        scale = aScale;
    }
}
