package net.alletec.dns;

import evrovia.DiagnoseRequest;
import evrovia.DiagnoseResult;
import evrovia.DiagnoseType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import m.b.q.u;

public class DnsLookup {

    public DiagnoseResult<DnsResult> lookup(DiagnoseRequest request) {
        DnsResult dnsResult = new DnsResult();
        try {
            // The timing covers resolver setup and record collection, not just the network round
            // trip.
            long startTime = System.currentTimeMillis();
            m.b.n.a.d.a.k.m_3 = false;

            u.b type = u.b.A;
            m.b.i.a name = m.b.i.a.a((CharSequence) request.label);
            m.b.h.b task = new m.b.h.b(name, type);
            m.b.k.c_2 setup = m.b.n.a.d.a.c(task);
            m.b.n.c_2 resolver = new m.b.n.c_2<>(task, setup.a, setup.b);
            List records = resolver.e.l;

            List<String> aRecords = new ArrayList<>();
            List<String> cRecords = new ArrayList<>();
            // Records of any type other than A or CNAME are ignored.
            for (u r : (List<u>) records) {
                if (r.b_3 == u.b.A) {
                    aRecords.add(r.f.toString());
                } else if (r.b_3 == u.b.CNAME) {
                    cRecords.add(((m.b.q.c_2) r.f).f.d);
                }
            }
            // Empty lists join to an empty string, not null.
            dnsResult.aRecords = String.join(",", aRecords);
            dnsResult.cnames = String.join(",", cRecords);
            dnsResult.response = resolver.f.a_5.toString();

            long endTime = System.currentTimeMillis();
            // Takes the last A record. With no A records, get(-1) throws
            // IndexOutOfBoundsException, which is not caught here.
            dnsResult.ip = aRecords.get(aRecords.size() - 1);
            dnsResult.lookupTime = endTime - startTime;
            return new DiagnoseResult<>(DiagnoseType.DNS, dnsResult);
        } catch (IOException ex) {
            // Only IOException becomes a failed DNS result. Other exceptions reach the caller.
            return new DiagnoseResult<>(DiagnoseType.DNS, ex);
        }
    }
}
