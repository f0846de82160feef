package net.alletec.ping;

import android.text.TextUtils;

import evrovia.ResultCallback;
import net.alletec.base.CommandExecutor;
import net.alletec.base.CommandStatus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final public class PingTask extends CommandExecutor<TraceReport> {
    public final String host;
    public final int ttl;
    public final int count;
    public boolean running;
    public ResultCallback<TraceReport> callback;

    public PingTask(String host, int ttl, int count, ResultCallback<TraceReport> callback) {
        this.host = host;
        this.ttl = ttl;
        this.count = count;
        this.callback = callback;
    }

    /**
     * Parses one ping output. "From <ip>" replies, such as TTL exceeded, are checked before echo
     * replies. The result's hop is set to ttl.
     */
    public PingResult parseOutput(final String result) {
        String delay;
        PingResult pingResult = new PingResult(host, ttl);
        String patternIp = "(?:[0-9]{1,3}\\.){3}[0-9]{1,3}";
        String routeIp;

        // Null or empty output counts as a network error.
        if (TextUtils.isEmpty(result)) {
            pingResult.status = CommandStatus.CMD_STATUS_NETWORK_ERROR;
            pingResult.delay = 0;
            return pingResult;
        }

        // Intermediate hop: "From <ip>" or "From <name> (<ip>" reply (e.g. TTL exceeded)
        Matcher m2 = Pattern.compile("(?<=From )(?:\\S+ \\()?" + patternIp).matcher(result);
        if (m2.find()) {
            String fromIp = m2.group();
            int idx = fromIp.indexOf('(');
            routeIp = idx < 0 ? fromIp : fromIp.substring(idx + 1);
            pingResult.setRouteIp(routeIp);
            pingResult.status = CommandStatus.CMD_STATUS_SUCCESSFUL;
        } else {
            // Echo reply: "from <host>: icmp_seq=1 ttl=... time=... ms", or "from <name> (<ip>): ..."
            // for a host given by name, where the route IP is the one in parentheses.
            Matcher m3 = Pattern.compile("(?<=from ).*(?=: icmp_seq=1 ttl=)").matcher(result);
            if (m3.find()) {
                routeIp = m3.group();
                int idx = routeIp.indexOf(" (");
                routeIp = idx < 0 ? routeIp : routeIp.substring(idx + 2, routeIp.length() - 1);
                pingResult.setRouteIp(routeIp);
                pingResult.status = CommandStatus.CMD_STATUS_SUCCESSFUL;

                // The lazy match stops at the first "ms": "time=12.3 ms" gives "12.3 ms", then
                // 12.3.
                Matcher m4 = Pattern.compile("(?<=time=).*?ms").matcher(result);
                // A missing time gives a delay of 0.
                delay = m4.find() ? m4.group() : "0";
                if (!TextUtils.isEmpty(delay)) {
                    delay = delay.replace(" ms", "");
                }
                // Non-numeric text here throws NumberFormatException.
                pingResult.delay = Float.parseFloat(delay.trim());
            } else {
                // Output matching neither pattern is marked as failed.
                pingResult.status = CommandStatus.CMD_STATUS_FAILED;
                pingResult.delay = 0;
            }
        }

        return pingResult;
    }
}
