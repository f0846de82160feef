package app.network;

import k.a.p.b.o;
import k.a.p.b.t;
import k.a.p.b.u;

public class IoMainTransformer implements u {
    @Override
    public t a(o upstream) {
        // Differs from IoTransformer only in also moving unsubscription onto the same argument as
        // subscribeOn.
        return upstream.subscribeOn(k.a.p.j.a.b)
                .unsubscribeOn(k.a.p.j.a.b)
                .observeOn(k.a.p.a.a.a.b());
    }
}
