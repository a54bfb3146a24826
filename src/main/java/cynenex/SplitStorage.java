/*
 * Abstract storage location for splits. Subclasses supply a non-null directory and name.
 */
package cynenex;

import androidx.annotation.NonNull;

import java.io.File;

public abstract class SplitStorage {
    @NonNull
    public abstract File getDirectory();

    @NonNull
    public abstract String getName();
}
