package evrovia.ping;

/**
 * The output of one run of the ping tool against host, with the settings it ran with. elapsedTime
 * (milliseconds) covers the whole run.
 */
public class PingResult {
    public final String pingOutput;
    public final String domain;
    public final String host;
    public final int packetSize;
    public final int timeout;
    public long elapsedTime;

    public PingResult(String pingOutput, String domain, String host, int packetSize, int timeout) {
        this.pingOutput = pingOutput;
        this.domain = domain;
        this.host = host;
        this.packetSize = packetSize;
        this.timeout = timeout;
    }
}
