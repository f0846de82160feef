/*
 * Pairs each client-side error kind with the numeric code and message that ApiException copies.
 * TOKEN_NOT_EXIT uses -1 rather than the 401 server code that triggers it.
 */
package app.network.error;

public enum ErrorCode {
    TOKEN_NOT_EXIT(-1, "token过期"),
    TOKEN_NOT_COMMON(4005, "身份令牌过期，请重新登录" ),
    TOKEN_NOT_ERROR(4002, "" ),
    NOT_SERVER_ERROR(9999, "服务器数据异常" ),
    LOAD_MANY(4006, "当前账户在其他手机上登录，请妥善保管账号密码"),
    COMMON_FAIL(500, "请求失败" );

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code;
    public String message;
}
