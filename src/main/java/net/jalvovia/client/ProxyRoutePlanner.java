/*
 * Picks a proxy host for a target by asking a ProxySelector, falling back to the system default
 * selector. The first HTTP or DIRECT entry is used and SOCKS entries are skipped; if none
 * qualifies, no proxy is used. Only an HTTP proxy yields a Host, and a null result means a direct
 * connection.
 */
package net.jalvovia.client;

import planning.RoutePlannerBase;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.HttpException;

import http.Host;

public final class ProxyRoutePlanner extends RoutePlannerBase {

  public final ProxySelector proxySelector;

  public ProxyRoutePlanner(SchemePortResolver portResolver, ProxySelector proxySelector) {
    super(portResolver);
    this.proxySelector = proxySelector;
  }

  @Override
  public final Host determineProxy(Host target) throws HttpException {
    URI targetURI;
    try {
      targetURI = new URI(target.toUriString());
    } catch (URISyntaxException ex) {
      throw new HttpException("Cannot convert host to URI: " + target, ex);
    }

    ProxySelector sel = this.proxySelector;
    // A null selector field means the JVM-wide default applies; if that is also null, no proxy is
    // used.
    if (sel == null) {
      sel = ProxySelector.getDefault();
    }

    if (sel == null) {
      return null;
    }

    List<Proxy> proxies = sel.select(targetURI);
    Proxy p = null;

    // Example: for [SOCKS, HTTP proxy:8080, DIRECT] the loop skips SOCKS, stops at the HTTP entry
    // and returns Host proxy:8080.
    for (int i = 0; p == null && i < proxies.size(); i++) {
      Proxy nextp = (Proxy) proxies.get(i);
      switch (nextp.type()) {
        case HTTP:
        case DIRECT:
          p = nextp;
          break;

        case SOCKS:
          break;
      }
    }
    if (p == null) {
      p = Proxy.NO_PROXY;
    }

    Host result = null;
    if (p.type() == Proxy.Type.HTTP) {
      SocketAddress addr = p.address();
      if (addr instanceof InetSocketAddress) {
        InetSocketAddress proxyAddress = (InetSocketAddress)addr;
        // An unresolved address keeps its host name, while a resolved one uses the IP literal. The
        // scheme passed to Host is null.
        String hostname = proxyAddress.isUnresolved() ? proxyAddress.getHostName()
            : proxyAddress.getAddress().getHostAddress();
        result = new Host(hostname, proxyAddress.getPort(), null);
        return result;
      }
      throw new HttpException("Unable to handle non-Inet proxy address: " + addr);
    }
    return result;
  }
}
