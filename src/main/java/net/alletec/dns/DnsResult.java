/*
 * Holds one DNS lookup's outcome: the chosen IP, the lookup time in milliseconds, comma-joined A
 * and CNAME lists, and the response text, all printed by toString.
 */
package net.alletec.dns;

public class DnsResult {
    public String ip;
    public long lookupTime;
    public String aRecords;
    public String cnames;
    public String response;

    @Override
    public String toString() {
        return "DnsResult{" +
                "lookupTime=" + lookupTime +
                ", ip='" + ip + '\'' +
                ", a='" + aRecords + '\'' +
                ", cname='" + cnames + '\'' +
                ", response='" + response + '\'' +
                '}';
    }
}
