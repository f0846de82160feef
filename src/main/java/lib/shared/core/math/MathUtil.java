package lib.shared.core.math;

public class MathUtil {
    /**
     * (from - to) * ratio + base: with base = to, ratio 1 gives from and ratio 0 gives to.
     */
    public static float interpolate(float from, float to, float ratio, float base) {
        return (from - to) * ratio + base;
    }
}
