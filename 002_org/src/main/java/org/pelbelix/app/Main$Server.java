package org.pelbelix.app;

/**
 * Unset fields default: name and ip to null, port to 0.
 */
public class Main$Server
{
    public String name;
    public String ip;
    public int port;
}
