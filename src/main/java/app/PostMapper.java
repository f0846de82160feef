/*
 * A GetMapper under another type name; apply still calls CommonModel.toMembership.
 */
package app;

public class PostMapper extends GetMapper {
    public PostMapper(CommonModel commonModel) {
        super(commonModel);
    }
}
