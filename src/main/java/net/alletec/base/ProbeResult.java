/*
 * Holds a probe's target IP and status and serializes both into a JSON object, silently skipping
 * any field whose put fails.
 */
package net.alletec.base;

import org.json.JSONException;
import org.json.JSONObject;

public class ProbeResult {
    public String targetIp;
    public CommandStatus status;

    public ProbeResult(String ip) {
        this.targetIp = ip;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A null status stays null instead of calling name() on it.
            json.put("status", this.status == null ? null : this.status.name());
        } catch (JSONException e) {
        }
        try {
            json.put("targetIp", this.targetIp);
        } catch (JSONException e2) {
        }
        return json;
    }
}
