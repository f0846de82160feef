package app;

import com.google.gson.JsonObject;

import app.user.Membership;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the reply of a GET to a Membership; PostMapper, JsonMapper and PlainMapper do the same for
 * the other request forms.
 */
public class GetMapper implements Function<JsonObject, Membership> {
    public final CommonModel commonModel;

    public GetMapper(CommonModel commonModel) {
        this.commonModel = commonModel;
    }

    @Override
    public Membership apply(JsonObject reply) {
        return commonModel.toMembership(reply);
    }
}
