/*
 * Contract for logging an app event Bundle and registering a ConnectorListener under a string key,
 * which yields an AnalyticsHandle.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

import listener.ConnectorListener;

public interface AnalyticsBridge {
    void logAppEvent(Bundle bundle);
    AnalyticsHandle registerListener(@NonNull String lifeCycleEvent, @NonNull ConnectorListener listener);

    public static interface Marker {
    }
}
