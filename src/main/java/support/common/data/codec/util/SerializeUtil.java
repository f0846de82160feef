package support.common.data.codec.util;

import app.common.AppContextHolder;

/**
 * Serializes to the JSON that AppContextHolder.fromJson reads back.
 */
public class SerializeUtil {
    public static String serialize(Object value) {
        return AppContextHolder.toJson(value);
    }
}
