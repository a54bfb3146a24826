/*
 * Supplies the SplitManager's installed split names as a copy taken under the set's own lock.
 */
package cynenex;

import splitinternal.SplitNamesSource;

import java.util.HashSet;

public final class InstalledSplitsProvider implements SplitNamesSource {
    public final SplitManager store;

    public InstalledSplitsProvider(SplitManager splitManager) {
        this.store = splitManager;
    }

    @Override
    public final HashSet getInstalledSplits() {
        SplitManager splitManager = this.store;
        synchronized (splitManager.installedSplits) {
            // Callers get a snapshot they can change without touching the manager's set.
            return new HashSet<>(splitManager.installedSplits);
        }
    }
}
