/*
 * Runs NetDiagnoser.diagnose against one LoopbackDns shared by the whole class and ping to
 * 127.0.0.1. A Recorder listener captures the successes, the failures and the list passed to
 * onFinish. startDns seeds the zone once, setUp points each test's application at it, and each
 * test then checks which callbacks fired, in what order, and how the DNS step rewrites
 * request.host. The last two tests call PingTask.parseOutput and execute directly on fixed text
 * and shell commands.
 */
package evrovia;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import net.alletec.base.CommandStatus;
import net.alletec.dns.DnsResult;
import net.alletec.ping.PingTask;
import net.alletec.ping.TraceReport;
import net.alletec.ping.TraceSummary;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.minidns.record.A;
import org.minidns.record.CNAME;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diagnostics against this machine only: a loopback DNS server, and ping to 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetDiagnoserTest {
    static LoopbackDns dns;
    Context app;

    /**
     * ok and failed are filled in callback order; finished stays null until onFinish runs, so a
     * missing onFinish makes the later assertions throw.
     */
    static class Recorder implements DiagnoseListener {
        final List<DiagnoseResult> ok = new ArrayList<>(), failed = new ArrayList<>();
        List<DiagnoseResult> finished;
        public void onSuccess(DiagnoseResult r) { ok.add(r); }
        public void onFail(DiagnoseResult r) { failed.add(r); }
        public void onFinish(List<DiagnoseResult> results) { finished = results; }
    }

    @BeforeClass
    public static void startDns() throws Exception {
        // spa.test answers with a CNAME and then an A record, and empty.test exists with no
        // records; gone.test, which is not added, gets NXDOMAIN.
        dns = new LoopbackDns().add("spa.test", new CNAME("host.spa.test"), new A("127.0.0.1"))
                .add("empty.test");
    }

    @AfterClass
    public static void stopDns() {
        dns.close();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test so this test's application and its connectivity shadow send DNS
        // queries to the server.
        dns.useFor(app);
    }

    private Recorder run(DiagnoseRequest request, DiagnoseType... types) {
        Recorder r = new Recorder();
        // The assertions read the Recorder as soon as this returns, so they depend on every
        // callback having run by then.
        NetDiagnoser.diagnose(app, request, Arrays.asList(types), r);
        return r;
    }

    @Test
    public void resolvesThenPingsAndTracesTheAddress() {
        Locale saved = Locale.getDefault();
        // The original locale is restored in finally so later tests do not run with Arabic digits;
        // the "ping:" check below confirms that ping accepted its arguments.
        Locale.setDefault(new Locale("ar", "EG")); // ping refuses "-i ٠٫٢٠٠٠٠٠ -s ٥٦"
        DiagnoseRequest request = new DiagnoseRequest("spa.test");
        Recorder r;
        try {
            r = run(request, DiagnoseType.DNS, DiagnoseType.PING, DiagnoseType.TRACEROUTE);
        } finally {
            Locale.setDefault(saved);
        }
        // All three steps succeed, and onFinish gets a list equal to the successes in the same
        // order.
        assertEquals(3, r.ok.size());
        assertEquals(r.ok, r.finished);
        assertTrue(dns.asked.contains("spa.test"));

        // Results arrive in the requested order: DNS, PING, TRACEROUTE.
        DnsResult found = (DnsResult) r.ok.get(0).data;
        assertEquals("127.0.0.1", found.ip);
        assertEquals("127.0.0.1", found.aRecords);
        assertEquals("host.spa.test", found.cnames);
        // The DNS step replaces request.host with the resolved address, and the PING and
        // TRACEROUTE steps that follow use it.
        assertEquals("127.0.0.1", request.host);

        evrovia.ping.PingResult ping = (evrovia.ping.PingResult) r.ok.get(1).data;
        assertTrue(ping.pingOutput, ping.pingOutput.contains("10 packets transmitted, 10 received"));
        assertFalse(ping.pingOutput, ping.pingOutput.contains("ping:"));

        TraceSummary trace = (TraceSummary) r.ok.get(2).data;
        assertEquals(CommandStatus.CMD_STATUS_SUCCESSFUL, trace.status);
        // Loopback is reached on the first hop, so there is a single hop and it is final; it
        // carries three probe reports.
        assertEquals(1, trace.reports.size());
        TraceReport hop = trace.reports.get(0);
        assertTrue(hop.finalRoute);
        assertEquals("127.0.0.1", hop.routeIp);
        assertEquals(3, hop.reports.size());
    }

    @Test
    public void unknownNameOrNoAddressFailsEveryStepAndStillFinishes() {
        // An empty NOERROR answer and an NXDOMAIN are treated alike: DNS fails, host stays null,
        // and PING and TRACEROUTE fail with it.
        for (String name : new String[]{"empty.test", "gone.test"}) {
            DiagnoseRequest request = new DiagnoseRequest(name);
            Recorder r = run(request, DiagnoseType.DNS, DiagnoseType.PING, DiagnoseType.TRACEROUTE);
            assertTrue(name, r.ok.isEmpty());
            assertEquals(name, 3, r.failed.size());
            assertEquals(r.failed, r.finished);
            assertNull(request.host);
            assertTrue(dns.asked.contains(name));
        }
    }

    @Test
    public void offlineOrNetInfoLastStillFinishes() {
        // Unlike the DNS-first runs, onFinish gets an empty list here even though one step failed.
        Recorder r = run(new DiagnoseRequest("spa.test", "127.0.0.1"), DiagnoseType.NET_INFO);
        assertEquals(1, r.failed.size());
        assertTrue(r.finished.isEmpty());

        // With the default network marked inactive, both steps fail and onFinish again gets an
        // empty list.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        r = run(new DiagnoseRequest("spa.test", "127.0.0.1"), DiagnoseType.PING, DiagnoseType.DNS);
        assertEquals(2, r.failed.size());
        assertFalse(r.failed.get(0).success);
        assertTrue(r.finished.isEmpty());
    }

    @Test
    public void badHostAndFailedProbesAreReportedAsFailures() {
        // A host that looks like a ping option ("-c1") makes both probes fail, and both failures
        // appear in the onFinish list.
        Recorder r = run(new DiagnoseRequest("x", "-c1"), DiagnoseType.PING, DiagnoseType.TRACEROUTE);
        assertEquals(2, r.failed.size());
        assertEquals(2, r.finished.size());

        // These cases map to statuses: empty output is a network error, a "ping:" error line is a
        // failure, and a TTL-exceeded line is a successful intermediate hop carrying the router's
        // address.
        PingTask task = new PingTask("127.0.0.1", 2, 3, null);
        assertEquals(CommandStatus.CMD_STATUS_NETWORK_ERROR, task.parseOutput("").status);
        assertEquals(CommandStatus.CMD_STATUS_FAILED, task.parseOutput("ping: sendmsg: Operation not permitted").status);
        net.alletec.ping.PingResult hop = task.parseOutput("From 127.0.0.9 icmp_seq=1 Time to live exceeded");
        assertEquals(CommandStatus.CMD_STATUS_SUCCESSFUL, hop.status);
        assertEquals("127.0.0.9", hop.routeIp);
        assertFalse(hop.finalRoute);
    }

    /**
     * The timeout turns a hang into a test failure; a hang can happen when execute stops reading a
     * full pipe.
     */
    @Test(timeout = 60000)
    public void echoFromANamedHostAndLongOutputsAreRead() throws Exception {
        PingTask task = new PingTask("localhost", 1, 3, null);
        // For a named host, routeIp comes from the address in parentheses and delay comes from
        // time=.
        net.alletec.ping.PingResult echo = task.parseOutput("64 bytes from localhost (127.0.0.1): icmp_seq=1 ttl=64 time=0.2 ms");
        assertEquals("127.0.0.1", echo.routeIp);
        assertEquals(0.2f, echo.delay, 0f);
        assertEquals("127.0.0.9", task.parseOutput("From gw.test (127.0.0.9) icmp_seq=1 Time to live exceeded").routeIp);

        // more than a pipe holds (64 KB), on stdout and then on stderr
        assertTrue(task.execute("seq 100000").endsWith("\n99999\n100000\n"));
        // The script writes 100000 lines to stderr and then "done" to stdout; the result holds
        // only stdout, so execute must also drain stderr, or the child blocks once that pipe is
        // full.
        File script = File.createTempFile("stderr", ".sh");
        script.deleteOnExit();
        Files.write(script.toPath(), "seq 100000 >&2\necho done\n".getBytes());
        assertEquals("done\n", task.execute("sh " + script));
    }
}
