package data.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A set of functions that will be used to encode an object.
 */
public interface Encoder<TValue, TContext> {

    /**
     * Both arguments must be non-null. Write failures surface as IOException.
     */
    void encode(@NonNull TValue value, @NonNull TContext ctx) throws IOException;
}
