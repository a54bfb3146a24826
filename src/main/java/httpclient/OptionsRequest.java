/*
 * OPTIONS request. The constructor parses the URI string at once and fails on invalid syntax.
 */
package httpclient;

import java.net.URI;

public final class OptionsRequest extends BaseRequest {
    public OptionsRequest(String str) {
        setURI(URI.create(str));
    }

    @Override // httpclient.BaseRequest
    public final String getMethod() {
        return "OPTIONS";
    }
}
