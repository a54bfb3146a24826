/*
 * HTTP request that also reports its method name, target URI and abort state.
 */
package httpclient;

import httpcore.HttpRequest;

import java.net.URI;

public interface UriRequest extends HttpRequest {
    String getMethod();

    URI getURI();

    boolean isAborted();
}
