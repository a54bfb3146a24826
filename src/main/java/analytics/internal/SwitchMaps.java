/*
 * Lookup tables that translate an ordinal into the case label a switch statement uses. Each array
 * is sized by the count of values of its type and filled once in the static initializer. Slots
 * left at 0 match no case label, so they reach a switch's default branch.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.P5_2;

public final class SwitchMaps {
    public static final int[] modeSwitchMap;
    public static final int[] typeSwitchMap;
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$P5_2;

    static {
        typeSwitchMap = new int[enums.IntEnumHelper.values(3).length];
        try {
            // Ordinal 2 maps to case 1 and ordinal 1 maps to case 2, while ordinal 0 stays 0.
            typeSwitchMap[2] = 1;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            typeSwitchMap[1] = 2;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        modeSwitchMap = new int[enums.IntEnumHelper.values(5).length];
        try {
            modeSwitchMap[1] = 1;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            modeSwitchMap[2] = 2;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            modeSwitchMap[3] = 3;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            modeSwitchMap[4] = 4;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        // This mapping is not in ordinal order: ordinals 0, 1, 4 and 3 map to cases 1, 2, 3 and 4,
        // and ordinal 2 stays 0.
        $SwitchMap$com$google$android$gms$internal$measurement$P5_2 = new int[P5_2.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$P5_2[0] = 1;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$P5_2[1] = 2;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$P5_2[4] = 3;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$P5_2[3] = 4;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
    }
}
