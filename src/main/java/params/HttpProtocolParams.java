/*
 * Reads the protocol version parameter, falling back to r_2.t when it is unset and casting the
 * stored value to t_2 otherwise.
 */
package params;

import M2.K0_2;

import Nd.r_2;
import Nd.t_2;

@Deprecated
public final class HttpProtocolParams {
    public static t_2 getVersion(HttpParams params) {
        K0_2.m(params, "HTTP parameters");
        Object parameter = params.getParameter("http.protocol.version");
        if (parameter == null) {
            return r_2.t;
        }
        return (t_2) parameter;
    }
}
