/*
 * Declares a single accessor that returns the names of stored parameters.
 */
package params;

import java.util.Set;

@Deprecated
public interface ParameterNames {
    Set<String> getNames();
}
