/*
 * Stateless Dagger factory. Each get() returns a new ContentTypeInterceptor.
 */
package network.interceptor;

import dagger.internal.Factory;

public final class SessionFactory implements Factory {

    /**
     * The holder gives one shared factory, created when INSTANCE is first accessed.
     */
    public static final class SessionFactoryHolder {
        public static final SessionFactory INSTANCE = new SessionFactory();
    }

    @Override
    public final Object get() {
        return new ContentTypeInterceptor();
    }
}
