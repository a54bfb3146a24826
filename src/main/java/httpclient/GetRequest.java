/*
 * GET request whose target is parsed with URI.create, so a malformed string throws
 * IllegalArgumentException.
 */
package httpclient;

import java.net.URI;

public final class GetRequest extends BaseRequest {
    public GetRequest(String str) {
        setURI(URI.create(str));
    }

    @Override // httpclient.BaseRequest
    public final String getMethod() {
        return "GET";
    }
}
