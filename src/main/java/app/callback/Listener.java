/*
 * Declares a nested Callback whose accept method receives a Provider of T.
 */
package app.callback;

public interface Listener <T> {
    interface Callback<T> {
        void accept(Provider<T> it);
    }
}
