package util.bifunction;

import java.util.function.BiFunction;

/**
 * Applies the combiner only when the second value is not null.
 * 
 * <p>If the second value is null, the function returns null instead of applying the combiner.
 * </p>
 */
public final class NullSafeMerge implements BiFunction {

	/** the function used for the merge */
	public final BiFunction combiner;

	public NullSafeMerge(BiFunction combiner) {
		this.combiner = combiner;
	}

	@Override
	public Object apply(Object t, Object u) {

		// Unlike the other merges, t is passed through unchanged to the combiner.
		return u != null ? combiner.apply(t, u) : null;

	}

}
