/*
 * The kinds of diagnostic step NetDiagnoser.diagnose can run, in requested order.
 */
package evrovia;

public enum DiagnoseType {
    NET_INFO, DNS, PING, TRACEROUTE
}
