/*
 * Adds nothing to GetMapper; replies still become Membership through CommonModel.
 */
package app;

public class JsonMapper extends GetMapper {
    public JsonMapper(CommonModel commonModel) {
        super(commonModel);
    }
}
