/*
 * A runtime error that carries a numeric errorCode. The no-argument form uses a generic message
 * with code 70001; the other form copies the message and code from an ErrorCode.
 */
package app.network.error;

public class ApiException extends RuntimeException {
    public int errorCode;
    public ApiException(){
        super("出错了，请重新尝试");
        this.errorCode=70001;
    }
    public ApiException(ErrorCode errorCodeEnum){
        super(errorCodeEnum.message);
        this.errorCode=errorCodeEnum.code;
    }
}
