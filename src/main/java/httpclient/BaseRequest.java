/*
 * Shared base for the HTTP request classes. It stores an optional config, target URI and protocol
 * version, leaves the method name to subclasses, and combines the method, URI and version into the
 * request line.
 */
package httpclient;

import httpcore.ProtocolVersion;
import httpcore.RequestLine;

import httpconfig.RequestConfig;

import httpparams.ProtocolVersions;

import java.net.URI;

public abstract class BaseRequest extends MessageBase implements UriRequest, ConfigProvider {
    private RequestConfig config;
    private URI uri;
    private ProtocolVersion version;

    @Override // httpclient.UriRequest
    public abstract String getMethod();

    @Override // httpclient.ConfigProvider
    public RequestConfig getConfig() {
        return this.config;
    }

    @Override
    public ProtocolVersion getProtocolVersion() {
        ProtocolVersion protocolVersion = this.version;
        // A version set explicitly wins. Otherwise it is read from the message parameters on every
        // call.
        return protocolVersion == null ? ProtocolVersions.fromParams(getParams()) : protocolVersion;
    }

    @Override
    public RequestLine getRequestLine() {
        String method = getMethod();
        ProtocolVersion protocolVersion = getProtocolVersion();
        URI uri = getURI();
        // A null URI, or one whose ASCII form is empty, becomes /. So a GetRequest built from an
        // empty string yields the line GET / followed by the version.
        String asciiString = uri != null ? uri.toASCIIString() : null;
        return new org.apache.http.message.BasicRequestLine(method, (asciiString == null || asciiString.isEmpty()) ? "/" : asciiString, protocolVersion);
    }

    @Override // httpclient.UriRequest
    public URI getURI() {
        return this.uri;
    }

    public void releaseConnection() {
        reset();
    }

    public void setConfig(RequestConfig requestConfig) {
        this.config = requestConfig;
    }

    public void setProtocolVersion(ProtocolVersion protocolVersion) {
        this.version = protocolVersion;
    }

    public void setURI(URI uri) {
        this.uri = uri;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void started() {
    }

    @Override
    public String toString() {
        // This uses the raw URI, so an unset URI prints as null here, unlike in the request line.
        return getMethod() + " " + getURI() + " " + getProtocolVersion();
    }
}
