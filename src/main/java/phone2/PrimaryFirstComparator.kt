package phone2

import com.bravenor.domain.model.user.UserPhoneNumber

/**
 * Orders phones so that the primary phone comes first
 */
class PrimaryFirstComparator<T> : Comparator<UserPhoneNumber> {
    /**
     * Arguments are swapped so true sorts before false; ties return zero, keeping input order.
     */
    override fun compare(o1: UserPhoneNumber, o2: UserPhoneNumber): Int =
        compareValues(o2.isPrimary, o1.isPrimary)
}
