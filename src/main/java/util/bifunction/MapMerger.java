package util.bifunction;

/**
 * @param <K> the type of keys
 * @param <V> the type of values
 */
public interface MapMerger<K, V> extends java.util.Map<K, V> {

}
