package app.network;

import k.a.p.b.o;
import k.a.p.b.t;
import k.a.p.b.u;

public class IoTransformer implements u {
    @Override
    public t a(o upstream) {
        // Same as IoMainTransformer, except unsubscription stays on whichever thread disposes.
        return upstream.subscribeOn(k.a.p.j.a.b)
                .observeOn(k.a.p.a.a.a.b());
    }
}
