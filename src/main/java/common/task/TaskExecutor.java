package common.task;

import org.minidns.DnsClient;
import org.minidns.dnsserverlookup.DnsServerLookupMechanism;

/**
 * Puts a DNS server lookup mechanism in effect for MiniDNS: later queries ask the servers it
 * reports, ahead of mechanisms of a lower priority (a higher number). An unavailable one is skipped.
 */
public class TaskExecutor {
    public static void execute(DnsServerLookupMechanism mechanism) {
        DnsClient.addDnsServerLookupMechanism(mechanism);
    }
}
