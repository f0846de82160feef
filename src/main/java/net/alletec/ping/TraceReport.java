package net.alletec.ping;

import net.alletec.base.ProbeResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One traceroute hop: the probes sent with one TTL. routeIp is the first address that answered
 * ("*" when none did), and finalRoute is true when any probe was answered by the target itself.
 */
public class TraceReport {
    public final String host;
    public final int hop;
    public final ArrayList<ProbeResult> reports;
    public String routeIp = "*";
    public boolean finalRoute;

    public TraceReport(String host, int hop, ArrayList<ProbeResult> reports) {
        this.host = host;
        this.hop = hop;
        this.reports = reports;
        for (ProbeResult report : reports) {
            if (report instanceof PingResult) {
                PingResult ping = (PingResult) report;
                if ("*".equals(routeIp) && ping.routeIp != null) {
                    routeIp = ping.routeIp;
                }
                finalRoute |= ping.finalRoute;
            }
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("host", host);
            json.put("hop", hop);
            json.put("route_ip", routeIp);
            json.put("is_final_route", finalRoute);
            JSONArray probes = new JSONArray();
            for (ProbeResult report : reports) {
                probes.put(report instanceof PingResult ? new JSONObject(report.toString()) : report.toJson());
            }
            json.put("probes", probes);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
