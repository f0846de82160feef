package app;

import com.google.gson.JsonObject;

import app.common.AppContextHolder;
import app.user.Membership;

/**
 * Reads a reply that BasePresenter's request helpers receive into a Membership.
 */
public class CommonModel {
    public Membership toMembership(JsonObject reply) {
        return AppContextHolder.getGson().fromJson(reply, Membership.class);
    }
}
