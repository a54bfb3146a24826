package validation;

import dagger.internal.Factory;

/**
 * Returns a new Validator on every get(). Only the factory itself is shared through Holder.
 */
public final class ValidatorProvider implements Factory {

    @Override
    public Object get() {
        return new Validator();
    }

    public static final class Holder {
        public static final ValidatorProvider INSTANCE = new ValidatorProvider();
    }
}
