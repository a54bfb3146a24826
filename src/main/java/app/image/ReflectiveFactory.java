/*
 * Creates instances by calling Class.newInstance on the stored type, so that type needs an
 * accessible no-argument constructor; reflective failures reach the caller unchanged.
 */
package app.image;

import androidx.annotation.NonNull;

public final class ReflectiveFactory<T> implements Factory<T> {
    public final Class<? extends T> type;

    public ReflectiveFactory(@NonNull Class<? extends T> type) {
        this.type = type;
    }

    @Override
    @NonNull
    public final T create() throws IllegalAccessException, InstantiationException {
        return (T) this.type.newInstance();
    }
}
