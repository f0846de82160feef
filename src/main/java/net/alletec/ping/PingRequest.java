package net.alletec.ping;

public class PingRequest {
    public final String tag = PingRequest.class.getSimpleName();
    public final Options options = new Options();
    public PingTask task;
    public boolean cancelled = false;

    /**
     * Defaults are 32-byte packets and 3 pings per request.
     */
    public static class Options {
        public int packetSize = 32;
        public int count = 3;
    }
}
