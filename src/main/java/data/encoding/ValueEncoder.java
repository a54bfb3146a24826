package data.encoding;

/**
 * Fixes the encoder's context to ValueEncoderContext, for plain values without field descriptors.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
