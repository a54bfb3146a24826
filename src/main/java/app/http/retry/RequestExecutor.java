/*
 * Contract for running one HTTP request over a given route, with a context and an abort handle,
 * and returning the connection used.
 */
package app.http.retry;

import httpclient.Abortable;
import httpclient.HttpConnection;
import httpclient.HttpRequest;
import java.io.IOException;
import org.apache.http.HttpException;
import protocol.HttpContext;
import route.HttpRoute;

public interface RequestExecutor {
    HttpConnection execute(HttpRoute route, HttpRequest request, HttpContext context, Abortable abortable) throws IOException, HttpException;
}
