package data.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Interface for an object that will be used by an {@link ObjectEncoder} to encode a data model
 * one field-value pair at a time, each field being described by a {@link FieldDescriptor}.
 */
public interface ObjectEncoderContext {

    /**
     * Add a field with an object value.
     */
    @NonNull
    ObjectEncoderContext addObject(@NonNull FieldDescriptor field, Object value) throws IOException;

    /**
     * Add a double field.
     */
    @NonNull
    ObjectEncoderContext addDouble(@NonNull FieldDescriptor field, double value) throws IOException;

    /**
     * Add a long field.
     */
    @NonNull
    ObjectEncoderContext addLong(@NonNull FieldDescriptor field, long value) throws IOException;

    /**
     * Add an int field.
     */
    @NonNull
    ObjectEncoderContext addInt(@NonNull FieldDescriptor field, int value) throws IOException;

    /**
     * Add a boolean field.
     */
    @NonNull
    ObjectEncoderContext addBoolean(@NonNull FieldDescriptor field, boolean value) throws IOException;
}
