/*
 * Evaluates filters against a string or a numeric value and returns a three-valued Boolean, where
 * null means the filter or the value could not be evaluated. String filters cover prefix, suffix,
 * contains, equality, list membership and regex matches, with optional case folding. Numeric
 * filters compare through BigDecimal against either one bound or an inclusive range. applyNegation
 * flips a result and keeps null as null, and subclasses supply the filter id and whether the
 * filter is sequential or stateful.
 */
package analytics.internal;

import common.Preconditions;

import java.math.BigDecimal;

public abstract class FilterEvaluator {

    public Boolean booleanValue;

    public java.lang.Boolean negatedValue;

    public java.lang.Long longValue;

    public java.lang.Long epsilonValue;

    public static java.lang.Boolean evaluateLong(long j, com.google.android.gms.internal.measurement.c1_2 filter) {
        try {
            // A long converts to BigDecimal exactly, and a tolerance of 0 makes the equality case
            // an exact comparison.
            return evaluateDecimal(new BigDecimal(j), filter, 0.0d);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    public static java.lang.Boolean applyNegation(java.lang.Boolean bool, boolean z) {
        if (bool == null) {
            return null;
        }
        // Works as exclusive-or: true with z true gives false, false with z true gives true, and z
        // false leaves the value unchanged.
        return java.lang.Boolean.valueOf(bool.booleanValue() != z);
    }

    public static java.lang.Boolean evaluateString(java.lang.String value, com.google.android.gms.internal.measurement.e1_2 filter, LogUtils logger) {
        java.util.List list;
        Preconditions.h(filter);
        // A null value, a filter with E() false, or match type 1 all fall through to the final
        // null.
        if (value != null && filter.E() && filter.x() != 1) {
            // Type 7 needs a non-zero count from w(), and every other type needs D() to hold
            // before matching.
            if (filter.x() == 7) {
                if (filter.w() == 0) {
                    return null;
                }
            } else if (!filter.D()) {
                return null;
            }
            int matchType = filter.x();
            boolean caseSensitive = filter.B();
            // Without case sensitivity the expected text is upper-cased in the English locale,
            // except for types 2 and 7, which use z() as it is.
            java.lang.String expected = (caseSensitive || matchType == 2 || matchType == 7) ? filter.z() : filter.z().toUpperCase(java.util.Locale.ENGLISH);
            if (filter.w() == 0) {
                list = null;
            } else {
                list = filter.A();
                // List entries get the same English upper-casing, so membership tests compare
                // folded text on both sides.
                if (!caseSensitive) {
                    java.util.ArrayList arrayList = new java.util.ArrayList(list.size());
                    for (java.lang.String item : (java.util.List<java.lang.String>) list) {
                        arrayList.add(item.toUpperCase(java.util.Locale.ENGLISH));
                    }
                    list = java.util.Collections.unmodifiableList(arrayList);
                }
            }
            // Only type 2 carries a regular expression, and the regex case does nothing when this
            // is null.
            java.lang.String regex = matchType == 2 ? expected : null;
            if (matchType != 7) {
                if (expected == null) {
                    return null;
                }
            } else if (list == null || list.isEmpty()) {
                return null;
            }
            // The value is folded to match the expected text. For example, "Abc" and "abc" both
            // become "ABC", so equality holds. Regexes stay unfolded and rely on pattern flags
            // instead.
            if (!caseSensitive && matchType != 2) {
                value = value.toUpperCase(java.util.Locale.ENGLISH);
            }
            switch (FilterSwitchMaps.stringMatchTypes[enums.IntEnumHelper.ordinal(matchType)]) {
                case 1:
                    if (regex != null) {
                        try {
                            // 66 = CASE_INSENSITIVE | UNICODE_CASE
                            return java.lang.Boolean.valueOf(java.util.regex.Pattern.compile(regex, caseSensitive ? 0 : 66).matcher(value).matches());
                        } catch (java.util.regex.PatternSyntaxException ignored) {
                            // An invalid pattern is logged as a warning and yields null rather
                            // than false.
                            logger.warning.logArg(regex, "Invalid regular expression in REGEXP audience filter. expression");
                            return null;
                        }
                    }
                    break;
                case 2:
                    return java.lang.Boolean.valueOf(value.startsWith(expected));
                case 3:
                    return java.lang.Boolean.valueOf(value.endsWith(expected));
                case 4:
                    return java.lang.Boolean.valueOf(value.contains(expected));
                case 5:
                    return java.lang.Boolean.valueOf(value.equals(expected));
                case 6:
                    if (list == null) {
                        return null;
                    }
                    // Membership compares the possibly upper-cased value against the possibly
                    // upper-cased list.
                    return java.lang.Boolean.valueOf(list.contains(value));
                default:
                    break;
            }
        }
        return null;
    }

    public static java.lang.Boolean evaluateDecimal(BigDecimal value, com.google.android.gms.internal.measurement.c1_2 filter, double tolerance) {
        Preconditions.h(filter);
        // When C() is false the method skips all comparisons and returns null.
        if (filter.C()) {
            int type = filter.w();
            boolean result = true;
            if (type != 1) {
                if (filter.w() == 5) {
                    // Type 5 needs both range endpoints to be present, and the other types need
                    // the single bound reported by D().
                    if (!filter.G() || !filter.F()) {
                        return null;
                    }
                } else if (!filter.D()) {
                    return null;
                }
                int comparisonType = filter.w();
                BigDecimal upper;
                BigDecimal lower;
                BigDecimal bound;
                // Type 5 compares against a range, the others against a single bound
                if (filter.w() == 5) {
                    // Endpoints that fail NumberUtils.isNumeric or BigDecimal parsing make the
                    // result null instead of throwing.
                    if (!NumberUtils.isNumeric(filter.A()) || !NumberUtils.isNumeric(filter.z())) {
                        return null;
                    }
                    try {
                        lower = new BigDecimal(filter.A());
                        upper = new BigDecimal(filter.z());
                        bound = null;
                    } catch (NumberFormatException e) {
                        return null;
                    }
                } else {
                    if (!NumberUtils.isNumeric(filter.y())) {
                        return null;
                    }
                    try {
                        bound = new BigDecimal(filter.y());
                        lower = null;
                        upper = null;
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                if (comparisonType == 5) {
                    if (lower == null) {
                        return null;
                    }
                } else if (bound == null) {
                    return null;
                }
                switch (FilterSwitchMaps.numberMatchTypes[enums.IntEnumHelper.ordinal(comparisonType)]) {
                    case 1:
                        if (bound != null) {
                            // True only when value is strictly below bound, so 3 against 5 gives
                            // true and 5 against 5 gives false.
                            return value.compareTo(bound) >= 0 ? false : result;
                        }
                        break;
                    case 2:
                        if (bound != null) {
                            // True only when value is strictly above bound, so 6 against 5 gives
                            // true and 5 against 5 gives false.
                            return value.compareTo(bound) <= 0 ? false : result;
                        }
                        break;
                    case 3:
                        if (bound != null) {
                            // With a tolerance the match is strict on both sides of bound plus or
                            // minus twice the tolerance. For example, bound 10 with tolerance 0.5
                            // accepts values between 9 and 11, excluding both ends.
                            if (tolerance != 0.0) {
                                return value.compareTo(bound.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2))))
                                        <= 0 || value.compareTo(bound.add(new BigDecimal(tolerance)
                                        .multiply(new BigDecimal(2)))) >= 0 ? false : result;
                            }
                            return value.compareTo(bound) != 0 ? false : result;
                        }
                        break;
                    case 4:
                        if (lower == null) {
                            return null;
                        }
                        // Both endpoints are inclusive: lower 1 and upper 5 accept 1 and 5 but
                        // reject 0 and 6.
                        return value.compareTo(lower) < 0 || value.compareTo(upper) > 0 ? false : result;
                    default:
                        break;
                }
            }
        }
        return null;
    }

    public abstract int getFilterId();

    public abstract boolean isSequential();

    public abstract boolean isStateful();
}
