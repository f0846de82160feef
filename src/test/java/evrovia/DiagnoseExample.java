package evrovia;

import android.app.Application;
import android.content.Context;

import evrovia.ping.PingResult;
import net.alletec.ping.TraceSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.minidns.record.A;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * Runs the network diagnostics once and prints each step: `mvn -B test -Dtest=DiagnoseExample`.
 * DNS asks a DNS server started here on 127.0.0.x, which the active network reports as its own;
 * PING and TRACEROUTE use the system's ping on the address it answered (127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagnoseExample {
    @Test
    public void diagnose() throws Exception {
        try (LoopbackDns dns = new LoopbackDns().add("massage.test", new A("127.0.0.1"))) {
            Context context = RuntimeEnvironment.getApplication();
            dns.useFor(context);
            NetDiagnoser.diagnose(context, new DiagnoseRequest("massage.test"),
                    Arrays.asList(DiagnoseType.DNS, DiagnoseType.PING, DiagnoseType.TRACEROUTE),
                    new DiagnoseListener() {
                        public void onSuccess(DiagnoseResult result) {
                            Object data = result.data;
                            if (data instanceof PingResult) data = ((PingResult) data).pingOutput;
                            if (data instanceof TraceSummary) data = "hops " + ((TraceSummary) data).reports;
                            System.out.println(result.type + " ok: " + data);
                        }

                        public void onFail(DiagnoseResult result) {
                            System.out.println(result.type + " failed");
                        }

                        public void onFinish(List<DiagnoseResult> results) {
                            System.out.println(results.size() + " steps done");
                        }
                    });
        }
    }
}
