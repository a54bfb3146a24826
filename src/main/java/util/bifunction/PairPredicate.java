package util.bifunction;

import kotlin.Pair;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * A {@code BiPredicate} implementation that combines two input values into a {@link Pair}
 * and tests the resulting pair using the given {@code Predicate}.
 *
 * @see Pair
 * @see Predicate
 * @see BiPredicate
 */
public final class PairPredicate implements BiPredicate {

	/** the predicate to be tested against a pair created from the two inputs */
	public final Predicate predicate;

	public PairPredicate(Predicate predicate) {
		this.predicate = predicate;
	}

	@Override
	public boolean test(Object t, Object u) {

		// A new pair is allocated for every test call; t becomes the first element and u the
		// second.
		Pair pair = new Pair<>(t, u);

		return predicate.test(pair);
	}

}
