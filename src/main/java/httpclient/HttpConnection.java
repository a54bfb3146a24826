/*
 * Core connection type that is also Closeable, so it works in try-with-resources.
 */
package httpclient;

import httpcore.HttpConnectionBase;

import java.io.Closeable;

public interface HttpConnection extends HttpConnectionBase, Closeable {
}
