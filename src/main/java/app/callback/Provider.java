/*
 * A generic supplier whose get method returns a value of type T.
 */
package app.callback;

public interface Provider <T> {
    T get();
}
