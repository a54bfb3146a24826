package app.notification;

import dagger.internal.Factory;

/**
 * Returns a new FilterSilentNotificationsUseCase on every get(). Only the factory itself is shared through Holder.
 */
public final class ViewProviderFactory implements Factory {

    @Override
    public Object get() {
        return new FilterSilentNotificationsUseCase();
    }

    public static final class Holder {
        public static final ViewProviderFactory INSTANCE = new ViewProviderFactory();
    }
}
