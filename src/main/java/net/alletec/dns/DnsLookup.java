/*
 * Resolves a request's domain for A records through MiniDNS's resolver API and collects the A and
 * CNAME answers as comma-joined strings, together with the raw response text and the elapsed time.
 * The last A address becomes the result's ip. Any IOException, including the one raised when there
 * are no A records, is returned as a failed DNS result instead of being thrown.
 */
package net.alletec.dns;

import evrovia.DiagnoseRequest;
import evrovia.DiagnoseResult;
import evrovia.DiagnoseType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.minidns.dnsmessage.Question;
import org.minidns.dnsname.DnsName;
import org.minidns.hla.ResolverApi;
import org.minidns.hla.ResolverResult;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.record.A;
import org.minidns.record.CNAME;
import org.minidns.record.Record;

public class DnsLookup {

    public DiagnoseResult<DnsResult> lookup(DiagnoseRequest request) {
        DnsResult dnsResult = new DnsResult();
        try {
            long startTime = System.currentTimeMillis();
            ((ReliableDnsClient) ResolverApi.INSTANCE.getClient()).setUseHardcodedDnsServers(false);

            Record.TYPE type = Record.TYPE.A;
            DnsName name = DnsName.from(request.domain);
            Question question = new Question(name, type);
            ResolverResult<A> result = ResolverApi.INSTANCE.resolve(question);
            // The answer section can hold CNAME records as well as A records, so each record is
            // sorted by its type below.
            List records = result.getRawAnswer().answerSection;

            List<String> aRecords = new ArrayList<>();
            List<String> cRecords = new ArrayList<>();
            for (Record r : (List<Record>) records) {
                if (r.type == Record.TYPE.A) {
                    aRecords.add(r.payloadData.toString());
                } else if (r.type == Record.TYPE.CNAME) {
                    // CNAME targets are stored in their ASCII-compatible form.
                    cRecords.add(((CNAME) r.payloadData).target.ace);
                }
            }
            dnsResult.aRecords = String.join(",", aRecords);
            dnsResult.cnames = String.join(",", cRecords);
            // The whole DNS reply message is kept as text.
            dnsResult.response = result.getDnsQueryResult().response.toString();

            long endTime = System.currentTimeMillis();
            // Takes the last A record. With no A records (e.g. NXDOMAIN) the lookup fails like an
            // I/O error.
            if (aRecords.isEmpty()) throw new IOException("no A record for " + request.domain);
            dnsResult.ip = aRecords.get(aRecords.size() - 1);
            // Covers both the resolve and the parsing, in milliseconds.
            dnsResult.lookupTime = endTime - startTime;
            return new DiagnoseResult<>(DiagnoseType.DNS, dnsResult);
        } catch (IOException ex) {
            return new DiagnoseResult<>(DiagnoseType.DNS, ex);
        }
    }
}
