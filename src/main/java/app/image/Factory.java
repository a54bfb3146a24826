/*
 * Generic contract that creates a non-null T, letting reflective access and instantiation errors
 * propagate.
 */
package app.image;

import androidx.annotation.NonNull;

public interface Factory<T> {
    @NonNull
    T create() throws IllegalAccessException, InstantiationException;
}
