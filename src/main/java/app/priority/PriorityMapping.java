package app.priority;

import text.MessageUtil;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

import transport.Priority;

/**
 * Utility class to translate between {@link Priority} values in
 * different forms.
 */
public final class PriorityMapping {

    /**
     * Reverse lookup from int value to Priority. It is filled only in the static block from
     * valueByPriority, so the two maps hold the same pairs.
     */
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

    /**
     * Source of truth for the mapping. Add a new Priority here and the reverse map picks it up.
     */
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // HashMap iteration order is unspecified. SparseArray.append still accepts keys out of
        // order, so each value lands on its key.
        for (Priority priority : valueByPriority.keySet()) {
            int value = valueByPriority.get(priority);
            priorityByValue.append(value, priority);
        }
    }

    /**
     * Gets the int value of a {@link Priority} instance.
     */
    public static int getValue(@NonNull Priority p) {
        Integer value = valueByPriority.get(p);
        if (value == null) {
            // Thrown for any Priority not put into valueByPriority above.
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority " + "value " + p);
        }
        return value;
    }

    /**
     * Gets the {@link Priority} instance associated with a unique integer.
     */
    @NonNull
    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority == null) {
            // For example, fromValue(3) throws, since only 0, 1 and 2 are mapped.
            throw new IllegalArgumentException(MessageUtil.concat(value, "Unknown Priority for "
                    + "value "));
        }
        return priority;
    }
}
