/*
 * Exposes the RequestConfig attached to a request, so callers can read per-request settings.
 */
package httpclient;

import httpconfig.RequestConfig;

public interface ConfigProvider {
    RequestConfig getConfig();
}
