package app.network;

import java.net.UnknownHostException;

import k.a.p.b.o;
import k.a.p.e.n_2;

public class UnknownHostMapper implements n_2 {
    @Override
    public Object apply(Object throwable) throws Throwable {
        // Only UnknownHostException is replaced, with a fixed user-facing message; every other
        // error passes through unchanged.
        if (throwable instanceof UnknownHostException) {
            return o.error(new UnknownHostException("无法连接到网络，请检查网络环境!"));
        }
        return o.error((Throwable) throwable);
    }
}
