package data.encoding;

/**
 * Fixes the encoder's context to ObjectEncoderContext, for encoding values as named fields.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
