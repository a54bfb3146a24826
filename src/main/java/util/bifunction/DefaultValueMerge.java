package util.bifunction;

import java.util.function.BiFunction;

/**
 * {@code DefaultValueMerge} returns the constant when the second argument is null;
 * otherwise it combines the second argument with the constant.
 *
 * @see BiFunction
 */
public final class DefaultValueMerge implements BiFunction {

	/** the value returned for a null second argument, and combined otherwise */
	public final Object constant;

	/** the function combining the second argument with the constant */
	public final BiFunction combiner;

	public DefaultValueMerge(Object constant, BiFunction combiner) {
		this.constant = constant;
		this.combiner = combiner;
	}

	@Override
	public Object apply(Object t, Object u) {
		// The first argument is ignored; the constant is passed as the combiner's second argument,
		// after u.
		return u != null ? combiner.apply(u, constant) : constant;
	}

}
