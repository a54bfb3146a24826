package util.bifunction;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Returns the second argument, or the mapped fallback value when the second argument is null.
 */
public final class FunctionFallbackMerge implements BiFunction {

	/** the mapper applied to the value when the second argument is null */
	public final Function mapper;

	/** the value passed to the mapper when the second argument is null */
	public final Object value;

	public FunctionFallbackMerge(Object value, Function mapper) {

		this.mapper = mapper;
		this.value = value;
	}

	@Override
	public Object apply(Object t, Object u) {
		// The first argument is ignored; the mapper runs only when u is null, so it is evaluated
		// lazily.
		return u != null ? u : mapper.apply(value);
	}

}
