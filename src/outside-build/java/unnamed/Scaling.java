package unnamed;

/**
 * Scaling related utility methods.
 */
public final class Scaling {

    /**
     * scale X and add offset (x * m / d + a)
     */
    public static int scaleAndOffset(int x, int m, int d, int a) {
        return x * m / d + a;
    }
}
