package org.pelbelix.app;

public class ProxyPanel$ProxyData
{
    public String ip;
    public int port;
    public String user;
    public String pass;
    public String type;
    
    /**
     * Stores arguments unchanged, with no check on null strings or port range.
     */
    public ProxyPanel$ProxyData(final String ip, final int port, final String user, final String pass, final String type) {
        this.ip = ip;
        this.port = port;
        this.user = user;
        this.pass = pass;
        this.type = type;
    }
}
