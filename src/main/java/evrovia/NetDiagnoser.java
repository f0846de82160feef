/*
 * Runs a list of network diagnostics one after another on the calling thread: a DNS lookup, a ping
 * through a system ping process, and a traceroute that pings with a growing TTL. diagnose first
 * does a one-time MiniDNS setup, then checks whether any network is connected, then runs each
 * requested step and reports it through onSuccess or onFail, calling onFinish after the last one.
 * The steps share the request object: a successful DNS step writes the resolved address into
 * request.host, which later PING and TRACEROUTE steps use, so DNS has to come before them in the
 * list.
 */
package evrovia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.minidns.DnsClient;
import net.alletec.base.CommandExecutor;
import net.alletec.base.CommandStatus;
import net.alletec.dns.DnsLookup;
import net.alletec.dns.DnsResult;
import net.alletec.dns.DnsServerFinder;
import evrovia.ping.PingResult;
import net.alletec.ping.PingTask;
import net.alletec.base.ProbeResult;
import net.alletec.ping.TraceReport;
import net.alletec.ping.PingRequest;
import net.alletec.ping.TraceSummary;

/**
 * 网络诊断
 */

public class NetDiagnoser {
    /**
     * Holds the context from the first diagnose call and is never replaced; its being non-null
     * also marks the one-time setup as done.
     */
    public static Context appContext;

    public static void diagnose(Context context, final DiagnoseRequest request, List<DiagnoseType> requestType, DiagnoseListener listener) {
        // The lock makes the one-time setup happen only once, even with concurrent callers. That
        // setup stores the context and adds the DNS server lookup to MiniDNS.
        synchronized (NetDiagnoser.class) {
            // Later calls with a different context keep the first one.
            if (appContext == null) {
                appContext = context;
                DnsServerFinder dnsFinder = new DnsServerFinder(context);
                DnsClient.addDnsServerLookupMechanism(dnsFinder);
            }
        }
        // Stays false unless some network reports connected; while false, the DNS, PING and
        // TRACEROUTE steps produce no result and are reported as failures.
        boolean isConnected = false;
        // Collects only non-null step results, so it can hold fewer entries than requestType.
        final List<DiagnoseResult> diagnoseResults = new ArrayList<>();

        // Any exception from the connectivity query, such as a SecurityException without the
        // network state permission, is swallowed and leaves isConnected false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo != null && anInfo.isConnected()) {
                            isConnected = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        // Each step is reported to the listener before the next one starts.
        for (int i = 0, size = requestType.size(); i < size; i++) {
            DiagnoseResult stepResult = null;
            DiagnoseType type = requestType.get(i);
            switch (type) {
                // NET_INFO does no work, so it always ends with a null result and an onFail call.
                case NET_INFO:
                    break;
                case DNS:
                    if (isConnected) {
                        DnsLookup dnsLookup = new DnsLookup();
                        // A failed lookup is passed on unchanged and leaves request.host as it
                        // was.
                        DiagnoseResult dnsResult = dnsLookup.lookup(request);
                        stepResult = dnsResult;
                        if (dnsResult.success) {
                            DnsResult dns = (DnsResult) dnsResult.data;
                            // Overwrites any host the caller supplied, so later PING and
                            // TRACEROUTE steps target the resolved address.
                            request.host = dns.ip;
                        }
                    }
                    break;
                case PING:
                    if (isConnected) {
                        if (request.host == null) {
                            stepResult = new DiagnoseResult<PingResult>(DiagnoseType.PING, new Exception("request ip is null"));
                        } else if (!isValidHost(request.host)) {
                            stepResult = new DiagnoseResult<PingResult>(DiagnoseType.PING, new Exception("request ip is invalid"));
                        } else {
                            long startTime = System.currentTimeMillis();
                            String[] pingCmd;
                            String tool = "ping";
                            // A colon marks an IPv6 literal, which needs ping6.
                            if (request.host != null && request.host.contains(":"))
                                tool = "ping6";
                            double interval = 0.2;
                            int timeout = 200;
                            int packetSize = 56, count = 10;
                            // Locale.US keeps a dot as the decimal separator, so the interval
                            // stays 0.200000 even where the device locale would print a comma.
                            pingCmd = new String[]{
                                    tool,
                                    "-n",
                                    "-i", String.format(Locale.US, "%f", interval),
                                    "-s", String.format(Locale.US, "%d", packetSize),
                                    "-c", String.format(Locale.US, "%d", count),
                                    request.host};
                            StringBuilder out = new StringBuilder();
                            BufferedReader reader = null;
                            Process process = null;
                            try {
                                // Passing an argument array starts ping without a shell, so the
                                // host is a single argument.
                                process = Runtime.getRuntime().exec(pingCmd);
                                if (process != null) {
                                    reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                                    BufferedReader errReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));

                                    String line;
                                    // Standard output is read to the end before standard error;
                                    // each stdout line keeps its newline, while stderr lines are
                                    // appended without one.
                                    while ((line = reader.readLine()) != null) {
                                        out.append(line);
                                        out.append("\n");
                                    }

                                    while ((line = errReader.readLine()) != null) {
                                        out.append(line);
                                    }
                                    reader.close();
                                    errReader.close();
                                    // Cleared so the finally block does not close it a second
                                    // time.
                                    reader = null;
                                    // Waits for the process to exit; the exit code is not read.
                                    process.waitFor();
                                } else {
                                    stepResult = new DiagnoseResult<PingResult>(DiagnoseType.PING, new Exception("ping process is null"));
                                    // This break and the one in the catch leave the switch, so no
                                    // PingResult is built; the finally block still runs first.
                                    break;
                                }
                            } catch (Exception e) {
                                // Restores the interrupt flag so code further up can still see it.
                                if (e instanceof InterruptedException)
                                    Thread.currentThread().interrupt();
                                stepResult = new DiagnoseResult<PingResult>(DiagnoseType.PING, e);
                                break;
                            } finally {
                                // Runs on every path, including a normal exit, so the process is
                                // destroyed each time and errors while closing are ignored.
                                try {
                                    if (reader != null)
                                        reader.close();
                                    if (process != null)
                                        process.destroy();
                                } catch (Exception e) {
                                }
                            }
                            // Built once the command has run; a failure to start or read it is
                            // reported above instead. The elapsed time covers the whole run.
                            PingResult result = new PingResult(out.toString(), request.domain, request.host, packetSize, timeout);
                            // Spans from just before the process starts to after its output is
                            // read, in milliseconds.
                            result.elapsedTime = System.currentTimeMillis() - startTime;
                            stepResult = new DiagnoseResult<PingResult>(DiagnoseType.PING, result);
                        }
                        break;
                    }

                // A PING step while disconnected falls through to here; this check fails as well,
                // so stepResult stays null.
                case TRACEROUTE:
                    if (isConnected) {
                        // A fresh PingRequest on each call supplies maxTtl and the per-hop attempt
                        // count through its options.
                        PingRequest trace = new PingRequest();
                        if (request.host != null && isValidHost(request.host)) {
                            long startTime = System.currentTimeMillis();
                            trace.cancelled = false;
                            // ttl starts at 1 and grows by one each round, up to
                            // trace.options.maxTtl. Each round builds a fresh PingTask from
                            // it.
                            int minTtl = 1;
                            int ttl = minTtl;
                            ArrayList<TraceReport> traceReports = new ArrayList<TraceReport>();
                            // Whole epoch seconds for the summary, separate from the millisecond
                            // startTime that is used for the duration.
                            final long startSeconds = System.currentTimeMillis() / 1000;
                            int routeFailCount = 0;
                            while (ttl <= trace.options.maxTtl && !trace.cancelled) {
                                // Each TTL gets a new task, and trace.task points at the current
                                // round's task.
                                PingTask task = new PingTask(request.host, ttl, trace.options.count, null);
                                trace.task = task;
                                task.running = true;
                                task.command = String.format(Locale.US, "ping -c 1 -W 1 -t %d %s", task.ttl, task.host);
                                ArrayList<ProbeResult> probes = new ArrayList<ProbeResult>();
                                // Makes up to task.count attempts per round. Each successful
                                // attempt adds one report.
                                for (int attempt = 0; task.running && attempt < task.count; attempt++) {
                                    long commandStart = SystemClock.elapsedRealtime();
                                    try {
                                        // An attempt that throws IOException or
                                        // InterruptedException adds no probe, so probes can end up
                                        // with fewer than task.count entries, or none.
                                        String content = task.execute(task.command);
                                        int delay = (int) (SystemClock.elapsedRealtime() - commandStart);
                                        // Example: elapsedTime 50, delay 40 ms. The loop shrinks 50 to
                                        // 40 to 32 and stops, because 40 - 32 = 8 is at least 4.
                                        // The reported delay is 8. Shrinking never goes below 10%
                                        // of elapsedTime.
                                        float tmpElapsed = CommandExecutor.elapsedTime;
                                        // shrink the subtracted command overhead until it leaves at least 10% of the delay
                                        while ((delay - tmpElapsed) < (delay * 0.1) && tmpElapsed > CommandExecutor.elapsedTime * 0.1F) {
                                            tmpElapsed = (float) (tmpElapsed * 0.8);
                                        }
                                        net.alletec.ping.PingResult report = task.parseOutput(content);
                                        // Only successful probes of intermediate hops get the
                                        // adjusted delay; a final-route or failed probe keeps
                                        // whatever parseOutput set.
                                        if (!report.finalRoute && report.status == CommandStatus.CMD_STATUS_SUCCESSFUL) {
                                            report.delay = (int) (delay - tmpElapsed);
                                        }
                                        probes.add(report);
                                    } catch (IOException e) {
                                    } catch (InterruptedException e) {
                                    }
                                }
                                // Built from this round's probes even when the list is empty.
                                task.owner = new TraceReport(task.host, task.ttl, probes);
                                if (task.callback != null)
                                    task.callback.onResult((TraceReport) task.owner);

                                TraceReport result = null;
                                // A round is kept only if task.running is still true after its
                                // attempts; otherwise it is dropped, but ttl still advances.
                                if (task.running)
                                    result = (TraceReport) task.owner;

                                if (result != null) {
                                    traceReports.add(result);
                                    // Reaching the destination ends the trace early.
                                    if (result.finalRoute) {
                                        break;
                                    } else {
                                        // A route IP of "*" counts as a silent hop, and any
                                        // answering hop resets the count. Example: if hops 4 to 8
                                        // are all silent, the count reaches 5 at ttl 8 and the
                                        // trace stops there.
                                        if (TextUtils.equals("*", result.routeIp)) {
                                            routeFailCount++;
                                        } else {
                                            routeFailCount = 0;
                                        }
                                        if (routeFailCount == 5) {
                                            break;
                                        }
                                    }
                                }
                                ttl++;
                            }
                            // Status is CMD_STATUS_SUCCESSFUL unless cancelled, even when the
                            // trace stopped after five silent hops or at maxTtl; the last argument
                            // is the total duration in milliseconds.
                            TraceSummary traceSummary = new TraceSummary(request.host, startSeconds, trace.cancelled ? CommandStatus.CMD_STATUS_USER_STOP : CommandStatus.CMD_STATUS_SUCCESSFUL, request.domain,
                                    (System.currentTimeMillis() - startTime));
                            traceSummary.reports.addAll(traceReports);
                            stepResult = new DiagnoseResult<TraceSummary>(DiagnoseType.TRACEROUTE, traceSummary);

                        } else {
                            // An invalid host also ends up here, with the same message as a null
                            // host.
                            stepResult = new DiagnoseResult<TraceSummary>(DiagnoseType.TRACEROUTE, new Exception("request ip is null"));
                        }
                    }
                    break;
            }

            // A missing result is reported through a fresh failed DiagnoseResult but is not added
            // to diagnoseResults.
            if (stepResult == null) {
                listener.onFail(new DiagnoseResult<>(type, new Exception("result is null")));
            } else {
                if (stepResult.success) {
                    listener.onSuccess(stepResult);
                } else {
                    listener.onFail(stepResult);
                }
                diagnoseResults.add(stepResult);
            }
            // onFinish fires only at the last index, so an empty requestType list never reaches
            // it.
            if (i == requestType.size() - 1) {
                listener.onFinish(diagnoseResults);
            }

        }


    }

    private static boolean isValidHost(String host) {
        if (host.isEmpty() || host.charAt(0) == '-') {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            if (Character.isWhitespace(host.charAt(i))) {
                return false;
            }
        }
        return true;
    }


}
