/*
 * Used with onErrorResumeNext to replace an UnknownHostException with a new one that carries a
 * user-facing message about checking the network. Any other error is passed on unchanged as a
 * failing Observable.
 */
package app.network;

import java.net.UnknownHostException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public class UnknownHostMapper implements Function {
    @Override
    public Object apply(Object throwable) throws Throwable {
        if (throwable instanceof UnknownHostException) {
            return Observable.error(new UnknownHostException("无法连接到网络，请检查网络环境!"));
        }
        return Observable.error((Throwable) throwable);
    }
}
