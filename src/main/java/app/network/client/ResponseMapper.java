/*
 * Used in flatMap to turn each decoded response into either the same object or a failing
 * Observable. It checks fields in a fixed order: a "state" field, then a "status" of 401, then the
 * numeric "code". Codes 200 and 700 pass. Codes 401 and 4006 also send a local broadcast so other
 * parts of the app can react. AppConfig.lastCode keeps the latest code across calls. Any exception
 * while reading fields, such as a missing "code" or "msg", becomes an ApiException with
 * NOT_SERVER_ERROR.
 */
package app.network.client;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;

import app.common.AppContextHolder;

import app.common.AppConfig;

import app.network.error.ApiException;
import app.network.error.ErrorCode;
import app.network.error.ServerException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public class ResponseMapper implements Function {
    @Override
    public Object apply(Object value) throws Throwable {
        JsonObject responseValue = (JsonObject) value;
        Observable result=null;

        try {

            String message = "----------------->apply: 返回："+responseValue;
            // Any response that carries a state field fails with its message and state, whatever
            // its code is.
            if( responseValue.get("state")!=null){
                result= Observable.error(new ServerException(responseValue.get("message").getAsString(),responseValue.get("state").getAsInt()+""));
            }else if(responseValue.get("status")!=null&&(401==responseValue.get("status").getAsInt())){
                android.content.Intent    intent = new android.content.Intent("com.valmetec.massage.token_overdue");
                LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent);
                result =Observable.error(new ApiException(ErrorCode.TOKEN_NOT_EXIT));
            }else if(AppConfig.lastCode==401&&AppConfig.lastCode==responseValue.get("code").getAsInt()){
                result =Observable.error( new ServerException("登录过期，请重新登陆",""));
            }else if (200==responseValue.get("code").getAsInt()||700==responseValue.get("code").getAsInt()) {
                AppConfig.lastCode = responseValue.get("code").getAsInt();
                result=Observable.just( responseValue);
            }else if(401==responseValue.get("code").getAsInt()){
                // Setting lastCode to 401 sends the next 401 response to the earlier,
                // non-broadcasting branch.
                AppConfig.lastCode=401;
                android.content.Intent    intent = new android.content.Intent("com.valmetec.massage.token_overdue");
                LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent);
                result = Observable.error(new ApiException(ErrorCode.TOKEN_NOT_EXIT));
            } else if(4005==responseValue.get("code").getAsInt()||4001==responseValue.get("code").getAsInt()){
                result =Observable.error( new ApiException(ErrorCode.TOKEN_NOT_COMMON));
            } else if(4006==responseValue.get("code").getAsInt()){
                android.content.Intent    intent = new android.content.Intent("com.valmetec.massage.load_many");
                LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent);
                result =Observable.error( new ApiException(ErrorCode.LOAD_MANY));
            }else {
                // Any other code is stored in lastCode and fails with the server's msg and the
                // code as text. For example, code 500 with msg "x" gives ServerException("x",
                // "500").
                AppConfig.lastCode = responseValue.get("code").getAsInt();
                result =Observable.error(new ServerException(responseValue.get("msg").getAsString(),responseValue.get("code").getAsInt()+""));
            }
        } catch (Exception e) {
            result =Observable.error(new ApiException(ErrorCode.NOT_SERVER_ERROR));
        }
        return result;
    }
}
