/*
 * TRACE request without a body, sent to the URI parsed from the given string.
 */
package httpclient;

import java.net.URI;

public final class TraceRequest extends BaseRequest {
    public TraceRequest(String str) {
        setURI(URI.create(str));
    }

    @Override // httpclient.BaseRequest
    public final String getMethod() {
        return "TRACE";
    }
}
