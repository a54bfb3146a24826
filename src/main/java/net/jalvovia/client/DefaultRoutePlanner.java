/*
 * Chooses an HttpRoute for a request from request parameters and the scheme registry. A forced
 * route wins unless it equals the NO_ROUTE sentinel. Otherwise the route combines the target, an
 * optional local address, an optional default proxy (NO_HOST meaning none), and the scheme's
 * secure flag.
 */
package net.jalvovia.client;

import validation.Checks;

import java.net.InetAddress;

import org.apache.http.HttpException;

import conditions.Conditions;
import context.AttributeContext;
import http.Host;
import http.Request;
import params.Parameters;
import route.HttpRoute;
import route.RoutePlanner;
import routeconfig.RouteDefaults;
import scheme.Scheme;
import scheme.SchemeRegistry;

@Deprecated
public final class DefaultRoutePlanner implements RoutePlanner {
  public final SchemeRegistry schemeRegistry;

  public DefaultRoutePlanner(SchemeRegistry schreg) {
    Checks.notNull(schreg, "Scheme registry");
    schemeRegistry = schreg;
  }

  @Override
  public final HttpRoute determineRoute(Host target, Request request,
      AttributeContext context) throws HttpException {
    Parameters params = request.getParams();
    // Reads the sentinel host so the defaults are initialised first.
    Host noHost = RouteDefaults.NO_HOST;
    Checks.notNull(params, "Parameters");
    // Example: a forced route equal to NO_ROUTE is cleared, so planning continues as if no route
    // had been forced.
    HttpRoute route = (HttpRoute) params.getParameter("http.route.forced-route");
    if (route != null && RouteDefaults.NO_ROUTE.equals(route)) {
      route = null;
    }

    if (route != null) {
      return route;
    }

    // The target is only required on this path, so a forced route can be returned even when the
    // target is null.
    Conditions.notNull(target, "Target host");
    Parameters localParams = request.getParams();
    Checks.notNull(localParams, "Parameters");
    InetAddress local = (InetAddress) localParams.getParameter("http.route.local-address");

    Parameters proxyParams = request.getParams();
    Checks.notNull(proxyParams, "Parameters");
    Host refProxy = (Host) proxyParams.getParameter("http.route.default-proxy");

    Host effectiveProxy = null;
    if (refProxy != null) {
      // The NO_HOST sentinel lets a configuration explicitly disable a default proxy, leaving the
      // route direct.
      if (RouteDefaults.NO_HOST.equals(refProxy)) {
        effectiveProxy = null;
      } else {
        effectiveProxy = refProxy;
      }
    }

    Scheme schm;
    try {
      schm = schemeRegistry.getScheme(target.schemeName);
    } catch (IllegalStateException ex) {
      throw new HttpException(ex.getMessage());
    }

    boolean secure = schm.secure;

    // Example: an https target whose scheme is marked secure, with no proxy set, yields a direct
    // route with secure set to true.
    if (effectiveProxy == null) {
      return new HttpRoute(target, local, secure);
    }

    return new HttpRoute(target, local, effectiveProxy, secure);
  }
}
