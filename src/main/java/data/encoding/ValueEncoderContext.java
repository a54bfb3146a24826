package data.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Interface for an object that will be used by a {@link ValueEncoder} to add plain values,
 * without a {@link FieldDescriptor}.
 */
public interface ValueEncoderContext {

    /**
     * Add a string value.
     */
    @NonNull
    ValueEncoderContext add(String value) throws IOException;

    /**
     * Add a boolean value.
     */
    @NonNull
    ValueEncoderContext add(boolean value) throws IOException;
}
