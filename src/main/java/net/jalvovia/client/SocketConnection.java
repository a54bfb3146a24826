/*
 * Declares a socket-based client connection that is also an attribute context and exposes its
 * local address. The methods that send request headers or entities, flush, poll for or receive
 * responses call ensureOpen. sendRequestEntity and receiveResponseEntity check their argument for
 * null before that call.
 */
package net.jalvovia.client;

import validation.Checks;

import http.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import context.AttributeContext;
import http.ClientConnection;
import http.EntityRequest;
import http.InetConnection;

public class SocketConnection implements ClientConnection, AttributeContext, InetConnection {

  @Override
  public void setSocketTimeout(int timeout) {
    throw null;
  }

  @Override
  public final void sendRequestHeader(org.apache.http.message.e_2 headers) {
    ensureOpen();
    throw null;
  }

  @Override
  public final InetAddress getLocalAddress() {
    throw null;
  }

  /**
   * Empty by default, so a subclass can override it to react to a submitted request.
   */
  public void onRequestSubmitted(org.apache.http.message.e_2 warn) {
  }

  @Override
  public final void setAttribute(Object key, String name) {
    throw null;
  }

  @Override
  public final Object getAttribute(String key) {
    throw null;
  }

  @Override
  public void close() {
    throw null;
  }

  @Override
  public final void flush() {
    ensureOpen();
    throw null;
  }

  @Override
  public final boolean isOpen() {
    throw null;
  }

  @Override
  public final boolean isResponseAvailable(int timeout) {
    ensureOpen();
    throw null;
  }

  @Override
  public final void sendRequestEntity(EntityRequest request) {
    // The argument check comes before ensureOpen, so a null request fails as an argument error
    // rather than as a connection-state error.
    Checks.notNull(request, "HTTP request");
    ensureOpen();

    if (request.getEntity() != null) {
      throw null;
    }
  }

  @Override
  public final void receiveResponseEntity(Response response) {
    Checks.notNull(response, "HTTP response");
    ensureOpen();
    new org.apache.http.entity.b_2().b = -1L;
    throw null;
  }

  @Override
  public final Response receiveResponseHeader() {
    ensureOpen();
    throw null;
  }

  @Override
  public final int getSocketTimeout() {
    throw null;
  }

  public final void ensureOpen() {
    throw null;
  }

  /**
   * Empty by default, so a subclass can override it to observe a received response.
   */
  public void onResponseReceived(Response in) {
  }

  @Override
  public final String toString() {
    throw null;
  }

  public final int readCount(int readTimeout) {
    throw null;
  }

  /**
   * Not final, so a subclass can wrap the socket stream. Socket.getInputStream throws IOException
   * if the socket is closed or not connected, and that exception propagates to the caller.
   */
  public InputStream openInputStream(Socket sock) throws IOException {
    return sock.getInputStream();
  }

  public OutputStream openOutputStream(Socket sock) throws IOException {
    return sock.getOutputStream();
  }
}
