package di.base;

/**
 * Supplies instances of {@code T}.
 */
public interface Provider<T> {

    /**
     * Provides an instance of {@code T}.
     */
    T get();
}
