package util.bifunction;

import java.util.AbstractMap;

public final class ImmutableEntry<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {

	/**
	 * Constructs a new {@code ImmutableEntry} with the given key and value.
	 * 
	 * @param key The key to be associated with the value
	 * @param value The value to be associated with the key
	 */
	public ImmutableEntry(K key, V value) {
		// Key and value are fixed at construction; the inherited setValue throws
		// UnsupportedOperationException.
		super(key, value);

	}

}
