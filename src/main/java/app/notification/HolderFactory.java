/*
 * A Dagger Factory that returns a new NotificationUseCaseArgs on each get, shared as one instance
 * through Holder.
 */
package app.notification;

import dagger.internal.Factory;

public final class HolderFactory implements Factory {

    @Override
    public Object get() {
        return new NotificationUseCaseArgs();
    }

    public static final class Holder {
        public static final HolderFactory INSTANCE = new HolderFactory();
    }
}
