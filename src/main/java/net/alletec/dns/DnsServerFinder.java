/*
 * Gives MiniDNS the DNS servers of the device's active network, read from its link properties on
 * API level M and later. The servers' host addresses are returned as strings. On older versions,
 * or on any exception (which is logged as a warning), it returns null. The class name and a
 * priority of 1000 are passed to the base mechanism.
 */
package net.alletec.dns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.os.Build;

import org.minidns.util.PlatformDetection;

import org.minidns.dnsserverlookup.AbstractDnsServerLookupMechanism;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class DnsServerFinder extends AbstractDnsServerLookupMechanism {

    public final Context context;

    public DnsServerFinder(Context context) {
        super(DnsServerFinder.class.getSimpleName(), 1000);
        // Keeping the application context means a short-lived context, such as an Activity, is not
        // held.
        this.context = context.getApplicationContext();
    }

    @Override
    public List<String> getDnsServerAddresses() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                LinkProperties prop = connMgr.getLinkProperties(connMgr.getActiveNetwork());
                List<InetAddress> dnsServers = prop.getDnsServers();
                List<String> res = new ArrayList<>();
                for (InetAddress dnsServer : dnsServers) {
                    res.add(dnsServer.getHostAddress());
                }
                return res;
            } catch (Exception e) {
                LOGGER.log(Level.WARNING,"Exception in findDNSByReflection", e);
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        // Usable only where MiniDNS detects Android.
        return PlatformDetection.isAndroid();
    }
}
