/*
 * Keeps IP ban entries keyed by address text; isBanned and getEntry reduce a SocketAddress to its
 * host part and then look that up in the inherited entry list.
 */
package app.core;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.SocketAddress;

public class IpBanList extends StoredEntryList<String, IpBanEntry>
{
    public IpBanList(File bansFile)
    {
        super(bansFile);
    }

    @Override
    protected ValueHolder2<String> createEntry(JsonObject entryData)
    {
        return new IpBanEntry(entryData);
    }

    public boolean isBanned(SocketAddress address)
    {
    	String ip = this.getIpFromAddress(address);
        return this.contains(ip);
    }

    public IpBanEntry getEntry(SocketAddress address)
    {
    	String ip = this.getIpFromAddress(address);
        return this.get(ip);
    }

    private String getIpFromAddress(SocketAddress address)
    {
    	String ip = address.toString();

        if (ip.contains("/"))
        {
            ip = ip.substring(ip.indexOf(47) + 1);
        }

        if (ip.contains(":"))
        {
            ip = ip.substring(0, ip.lastIndexOf(58));
        }

        return ip;
    }
}
