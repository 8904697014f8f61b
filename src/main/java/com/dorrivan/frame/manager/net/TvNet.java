/*
 * Holds a connection's kind code, state, IP address and MAC address.
 */
package com.dorrivan.frame.manager.net;

public class TvNet {
    /**
     * 2: wired, 1: wireless, 0: none, -1: other.
     */
    public int type;
    public int state;
    public String ip;
    public String mac;
}
