/*
 * Stateless Dagger factory. Each get() returns a new RetryInterceptor.
 */
package network.interceptor;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory {

    /**
     * The holder gives one shared factory, created when INSTANCE is first accessed.
     */
    public static final class TrackerFactoryHolder {
        public static final TrackerFactory INSTANCE = new TrackerFactory();
    }

    @Override
    public final Object get() {
        return new RetryInterceptor();
    }
}
