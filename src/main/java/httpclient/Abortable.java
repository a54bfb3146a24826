/*
 * Implemented by objects that can report whether they were aborted.
 */
package httpclient;

public interface Abortable {
    boolean isAborted();
}
