package app.user;

import com.google.gson.JsonElement;

/**
 * A reply read without an entity of its own: code, message and the data as it came.
 */
public class Membership extends BaseModel {
    public JsonElement data;
}
