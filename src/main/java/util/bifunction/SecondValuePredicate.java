package util.bifunction;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * A {@code BiPredicate} wrapper that applies a {@code Predicate} to the second argument only.
 */
public final class SecondValuePredicate implements BiPredicate {

	/**
	 * The predicate to be applied to the second argument of the {@code BiPredicate}.
	 */
	public final Predicate predicate;

	/**
	 * Constructs a {@code SecondValuePredicate} with the given {@code Predicate}.
	 *
	 * @param predicate the predicate to be applied to the second argument
	 */
	public SecondValuePredicate(Predicate predicate) {
		this.predicate = predicate;
	}

	/**
	 * Tests whether the second argument satisfies the {@code Predicate} provided in the constructor.
	 * 
	 * @param t the first argument (not used in the test)
	 * @param u the second argument (the value to be tested)
	 * @return {@code true} if the second argument satisfies the predicate, {@code false} otherwise
	 */
	@Override
	public boolean test(Object t, Object u) {
		// The first argument is ignored entirely, so this matches only on the second value and
		// behaves like a plain Predicate of u.
		return predicate.test(u);
	}


}
