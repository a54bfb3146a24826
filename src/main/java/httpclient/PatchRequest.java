/*
 * PATCH request with a body. It takes no URI, so call setURI, or the request line targets /.
 */
package httpclient;

public final class PatchRequest extends EntityRequest {
    @Override // httpclient.BaseRequest
    public final String getMethod() {
        return "PATCH";
    }
}
