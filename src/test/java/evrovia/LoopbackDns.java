package evrovia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;

import org.minidns.DnsClient;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsserverlookup.AndroidUsingExec;
import org.minidns.dnsmessage.Question;
import org.minidns.hla.ResolverApi;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.record.Data;
import org.minidns.record.Record;

import java.io.Closeable;
import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * A DNS server for tests on 127.0.0.x port 53 (the port MiniDNS asks). A name added with records
 * gets them (none: an empty NOERROR answer); any other name gets NXDOMAIN.
 */
public final class LoopbackDns implements Closeable {
    public final InetAddress address;
    public final List<String> asked = new CopyOnWriteArrayList<>();
    private final Map<String, List<Record<? extends Data>>> zone = new ConcurrentHashMap<>();
    private final DatagramSocket socket;

    public LoopbackDns() throws IOException {
        DatagramSocket s = null;
        InetAddress a = null;
        for (int i = 2; s == null; i++) {
            a = InetAddress.getByAddress(new byte[]{127, 0, 0, (byte) i});
            try {
                s = new DatagramSocket(new InetSocketAddress(a, 53));
            } catch (BindException e) {
                if (i == 20) throw e;
            }
        }
        address = a;
        socket = s;
        // The thread is a daemon, so a server that is never closed does not keep the JVM running
        // after the tests.
        Thread t = new Thread(this::serve, "loopback-dns");
        t.setDaemon(true);
        t.start();
    }

    /**
     * A second add for the same name replaces its records rather than merging them; each record is
     * class IN with a 60-second TTL, and the server itself is returned so adds can be chained.
     */
    public LoopbackDns add(String name, Data... answers) {
        List<Record<? extends Data>> records = new ArrayList<>();
        for (Data d : answers) records.add(new Record<>(name, d.getType(), Record.CLASS.IN, 60, d, false));
        zone.put(name, records);
        return this;
    }

    /**
     * Makes this server the DNS server of the active network (as Android reports it), and keeps
     * MiniDNS from asking anything else: no iterative fallback to the root servers, and no
     * `getprop` (Android's, absent here).
     */
    public void useFor(Context context) {
        ((ReliableDnsClient) ResolverApi.INSTANCE.getClient()).setMode(ReliableDnsClient.Mode.recursiveOnly);
        DnsClient.removeDNSServerLookupMechanism(AndroidUsingExec.INSTANCE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties lp = new LinkProperties();
        lp.addDnsServer(address);
        // The DNS server is set on whatever network getActiveNetwork reports at this moment, so it
        // has to be called again for each fresh application context.
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), lp);
    }

    private void serve() {
        byte[] buf = new byte[1500];
        // After close, a receive that is blocked throws IOException, which is swallowed; this
        // check then ends the loop.
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                // buf is reused and is 1500 bytes long, so only the bytes actually received are
                // copied and parsed.
                DnsMessage query = new DnsMessage(Arrays.copyOf(in.getData(), in.getLength()));
                Question q = query.getQuestion();
                asked.add(q.name.ace);
                DnsMessage.Builder reply = DnsMessage.builder().setId(query.id).setQrFlag(true)
                        .setRecursionDesired(true).setRecursionAvailable(true).setQuestion(q);
                // The lookup is an exact match on the ACE form of the name, so a name must be
                // added in the same form that the client sends.
                List<Record<? extends Data>> records = zone.get(q.name.ace);
                // The reply echoes the query id and question so the client can match it; a name
                // with an empty record list still gets NOERROR here.
                if (records == null) reply.setResponseCode(DnsMessage.RESPONSE_CODE.NX_DOMAIN);
                else reply.addAnswers(records);
                byte[] out = reply.build().toArray();
                socket.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
            } catch (IOException e) {
                // closed, or a malformed packet: go on until closed
            }
        }
    }

    @Override
    public void close() {
        // Closing the socket also unblocks the serving thread's receive.
        socket.close();
    }
}
