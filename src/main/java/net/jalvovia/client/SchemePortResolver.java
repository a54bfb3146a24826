/*
 * Resolves a host's port. Any positive explicit port is returned unchanged; otherwise http maps to
 * 80 and https to 443, matched case-insensitively. Any other scheme raises
 * UnsupportedSchemeException. Example: scheme HTTPS with port -1 returns 443.
 */
package net.jalvovia.client;

import validation.Checks;

import org.apache.http.conn.UnsupportedSchemeException;

import http.Host;

public final class SchemePortResolver {
  public static final SchemePortResolver INSTANCE = new SchemePortResolver();

  public final int getDefaultPort(Host host)
      throws UnsupportedSchemeException {
    Checks.notNull(host, "HTTP host");
    int port = host.port;
    if (port > 0) {
      return port;
    }
    String name = host.schemeName;
    if (name.equalsIgnoreCase("http")) {
      return 80;
    } else if (name.equalsIgnoreCase("https")) {
      return 443;
    } else {
      throw new UnsupportedSchemeException(name.concat(" protocol is not supported"));
    }
  }
}
