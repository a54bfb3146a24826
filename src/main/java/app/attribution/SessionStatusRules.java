/*
 * Rules over integer session statuses. isActiveState accepts 2, 3 and 7. isInvalidTransition
 * rejects any move from 4 or 5 to another status and from 6 to anything but 6 or 5. It also
 * rejects moves from 3 to 1, 2, 7 or 8, and from 2 to 1 or 8.
 */
package app.attribution;

import unit.ConstraintsFactory;

public final class SessionStatusRules {
    public static final ConstraintsFactory STATE_MASK = new ConstraintsFactory(2);
    public static final boolean isActiveState(int state) {
        return state == 2 || state == 7 || state == 3;
    }

    /**
     * For example, (6, 5) and (5, 5) return false, (3, 2) returns true, and (2, 3) returns false
     * because only the listed pairs are rejected.
     */
    public static final boolean isInvalidTransition(int from, int to) {
        if (from == 5) {
            if (to != 5) {
                return true;
            }
            from = 5;
        }
        if (from == 6) {
            if (to != 6 && to != 5) {
                return true;
            }
            from = 6;
        }
        if (from == 4 && to != 4) {
            return true;
        }
        return from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)
                || from == 2 && (to == 1 || to == 8);
    }
}
