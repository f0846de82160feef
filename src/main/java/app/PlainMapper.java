/*
 * Inherits GetMapper unchanged, so replies become Membership through CommonModel.
 */
package app;

public class PlainMapper extends GetMapper {
    public PlainMapper(CommonModel commonModel) {
        super(commonModel);
    }
}
