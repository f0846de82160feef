package net.alletec.ping;

import net.alletec.base.CommandStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * A whole traceroute: the hops in order, when it started (seconds since the epoch), how it ended
 * and how long it took (milliseconds).
 */
public class TraceSummary {
    public final String host;
    public final long startTime;
    public final CommandStatus status;
    public final String domain;
    public final long duration;
    public final List<TraceReport> reports = new ArrayList<>();

    public TraceSummary(String host, long startTime, CommandStatus status, String domain, long duration) {
        this.host = host;
        this.startTime = startTime;
        this.status = status;
        this.domain = domain;
        this.duration = duration;
    }
}
