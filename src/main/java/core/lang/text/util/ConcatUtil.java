package core.lang.text.util;

public class ConcatUtil {
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
