package app.user;

/**
 * The reply every request is read into: the server's code and message. Entities that carry data
 * declare their own data field.
 */
public class BaseModel {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
