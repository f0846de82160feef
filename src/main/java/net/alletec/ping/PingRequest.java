package net.alletec.ping;

public class PingRequest {
    public final String tag = PingRequest.class.getSimpleName();
    public final Options options = new Options();
    public PingTask task;
    public boolean cancelled = false;

    /**
     * Defaults are at most 32 hops and 3 pings per hop.
     */
    public static class Options {
        public int maxTtl = 32;
        public int count = 3;
    }
}
