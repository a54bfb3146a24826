/*
 * Describes one field of an encoded data model by a name and a map of properties keyed by class.
 * Two descriptors are equal, and hash alike, when both name and properties are equal, so
 * descriptors work as hash keys.
 */
package data.encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * Class representing description of a data model field.
 */
public final class FieldDescriptor {

    public final String name;

    /**
     * Keyed by class, so a descriptor holds at most one property value per class.
     */
    public final Map<Class<?>, Object> properties;


    /**
     * The map is stored as given, not copied, so later changes to it alter equals, hashCode and
     * toString.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Creates {@link FieldDescriptor} for the field with given {@code name} and no properties.
     */
    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        // Uses the empty map, so two such descriptors are equal whenever their names match.
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Name hash h and properties hash p combine as 31*h + p, matching the fields equals
        // compares.
        result = 31 * result + properties.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Only property values are printed, not their class keys.
        return "FieldDescriptor{"
                + "name=" + name + ", "
                + "properties=" + properties.values()
                + "}";
    }
}
