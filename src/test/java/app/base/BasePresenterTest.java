/*
 * Robolectric test that drives BasePresenter's request methods against the backend set up by
 * TestApp.backend(). The presenter is attached to a set-up MapSelectActivity. Five calls append
 * their replies to one list: a GET with params, a form POST, a JSON POST, a GET without params,
 * and a GET with a LoadingObserver. The test waits for all five replies, then checks that one
 * carries a priced project list and that exactly two have code 700.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.valmetec.massage.TestApp;
import com.valmetec.massage.ui.activitys.map.MapSelectActivity;

import app.net.observer.LoadingObserver;
import app.user.Membership;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Also the example of BasePresenter's request helpers: a presenter attached to a screen calls one,
 * and the reply arrives in the callback as a Membership (code, msg and the data as sent).
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {
    @Test
    public void eachRequestFormReachesTheBackendAndCallsBack() {
        TestApp.backend();
        BasePresenter<BaseView> presenter = new BasePresenter<>();
        // attachView needs a screen, and a fully set-up MapSelectActivity provides it.
        presenter.attachView(Robolectric.buildActivity(MapSelectActivity.class).setup().get());
        List<Membership> replies = new ArrayList<>();
        HashMap<String, Object> region = new HashMap<>();
        region.put("regionalCode", "浙江省|杭州市");
        presenter.get("/ts/nearbyjc", region, false, replies::add);
        HashMap<String, Object> sms = new HashMap<>();
        sms.put("mobile", "13700000001");
        sms.put("msgType", 12);
        presenter.post("/sms/msgSend", sms, false, replies::add);
        // A copy of sms, so the JSON request gets its own map rather than the one given to post.
        presenter.postJson("/sms/msgSend", new HashMap<>(sms), false, replies::add);
        presenter.get("/sve/app/andorid", false, replies::add);
        // This form takes an observer; calling super.onNext keeps LoadingObserver's own handling
        // before the reply is recorded.
        presenter.get("/ts/getCity", new HashMap<>(), new LoadingObserver<Membership>(false) {
            @Override
            public void onNext(Membership membership) {
                super.onNext(membership);
                replies.add(membership);
            }
        });
        // Blocks until all five callbacks have fired; their order is not fixed, so the checks
        // below search the list instead of indexing it.
        TestApp.until(() -> replies.size() == 5);
        // Picks the reply whose data is a non-empty array of objects with a price field; get()
        // fails the test when no reply matches.
        JsonElement projects = replies.stream().filter(m -> m.data != null && m.data.isJsonArray()
                && m.data.getAsJsonArray().size() > 0 && m.data.getAsJsonArray().get(0).isJsonObject()
                && m.data.getAsJsonArray().get(0).getAsJsonObject().has("price")).findFirst().get().data;
        assertTrue(projects.getAsJsonArray().size() > 0);
        assertEquals(2, replies.stream().filter(m -> m.code == 700).count());
    }
}
