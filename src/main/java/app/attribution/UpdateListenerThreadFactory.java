/*
 * Thread factory that gives every thread it creates the name UpdateListenerExecutor.
 */
package app.attribution;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "UpdateListenerExecutor");
    }
}
