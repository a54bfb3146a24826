/*
 * HEAD request for the given URI string, which the constructor parses at once with URI.create.
 */
package httpclient;

import java.net.URI;

public final class HeadRequest extends BaseRequest {
    public HeadRequest(String str) {
        setURI(URI.create(str));
    }

    @Override // httpclient.BaseRequest
    public final String getMethod() {
        return "HEAD";
    }
}
