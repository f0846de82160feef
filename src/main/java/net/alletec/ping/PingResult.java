/*
 * Extends a probe result with one traceroute hop: its number, the replying route IP, the delay,
 * and whether that IP is the target. toString adds these fields to the base JSON, with the delay
 * formatted to two decimals.
 */
package net.alletec.ping;

import android.text.TextUtils;

import net.alletec.base.ProbeResult;

import org.json.JSONException;
import org.json.JSONObject;

public class PingResult extends ProbeResult {

    public int hop;
    public String routeIp;
    public boolean finalRoute;
    public float delay;

    public PingResult(String targetIp, int hop) {
        super(targetIp);
        this.hop = hop;
        // Until setRouteIp is called the route is "*", so finalRoute is true only when the target
        // is also "*".
        this.routeIp = "*";
        this.finalRoute = TextUtils.equals(targetIp, "*");
        this.delay = 0;
    }

    public PingResult setRouteIp(final String routeIp) {
        this.routeIp = routeIp;
        this.finalRoute = TextUtils.equals(this.targetIp, routeIp);
        return this;
    }

    @Override
    public String toString() {
        JSONObject json = super.toJson();
        try {
            json.put("hop", hop);
        } catch (JSONException ignored) {
        }
        try {
            json.put("route_ip", this.routeIp);
        } catch (JSONException ignored) {
        }
        try {
            // String.format uses the default locale, so the decimal separator may be a comma.
            json.put("delay", String.format("%.2f", delay));
        } catch (JSONException ignored) {
        }
        try {
            json.put("is_final_route", this.finalRoute);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
