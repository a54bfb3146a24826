/*
 * POST request that may carry an entity, sent to the URI parsed from the given string.
 */
package httpclient;

import java.net.URI;

public final class PostRequest extends EntityRequest {
    public PostRequest(String str) {
        setURI(URI.create(str));
    }

    @Override // httpclient.BaseRequest
    public final String getMethod() {
        return "POST";
    }
}
