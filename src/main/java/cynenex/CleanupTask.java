/*
 * Runnable that does one of two deferred jobs, picked by which constructor built it. Kind 0 cleans
 * a SplitManager's storage and kind 1 flushes an AnalyticsSession's worker.
 */
package cynenex;

import analytics.internal.AnalyticsSession;

import android.util.Log;

public final class CleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupTask(SplitManager splitManager) {
        this.kind = 0;
        this.target = splitManager;
    }

    @Override
    public final void run() {
        // Only the storage cleanup is guarded. An exception from the flush propagates to whoever
        // runs the task.
        switch (this.kind) {
            case 0:
                try {
                    ((SplitManager) this.target).storage.cleanup();
                    return;
                } catch (Exception e) {
                    Log.e("CyneNex", "Failed to cleanup cynenex storage", e);
                    return;
                }
            default:
                ((AnalyticsSession) this.target).worker.flush();
                return;
        }
    }

    /**
     * The boolean only tells this overload apart and is never read.
     */
    public CleanupTask(AnalyticsSession analyticsSession, boolean ignored) {
        this.kind = 1;
        this.target = analyticsSession;
    }
}
