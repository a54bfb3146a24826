/*
 * DELETE request. URI.create throws IllegalArgumentException when the string is not a valid URI.
 */
package httpclient;

import java.net.URI;

public final class DeleteRequest extends BaseRequest {
    public DeleteRequest(String str) {
        setURI(URI.create(str));
    }

    @Override // httpclient.BaseRequest
    public final String getMethod() {
        return "DELETE";
    }
}
