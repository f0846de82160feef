/*
 * Carries the server's message and code as strings. getMessage returns msg, so the superclass
 * message, which stays unset, is never shown.
 */
package app.network.error;

public class ServerException extends RuntimeException {
    public ServerException(String msg, String code){
        this.code=code;
        this.msg=msg;
    }
    public String msg = "";
    public String code = "";


    @Override
    public String getMessage() {
        return msg;
    }
}
