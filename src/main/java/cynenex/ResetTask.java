/*
 * Runnable holding a kind, an owner and a payload whose types depend on kind. Kind 0 removes the
 * payload set of split names from a SplitManager. Any other kind asks a MeasurementService to
 * reset the data matching a FilterParams payload and then disconnects it. Callers must pair kind
 * with matching owner and payload types, or the casts in run() throw.
 */
package cynenex;

import analytics.internal.FilterParams;
import analytics.internal.IMeasurementService;
import analytics.internal.MeasurementService;

import common.Preconditions;

import android.os.RemoteException;
import android.util.Log;

import java.util.HashSet;

public final class ResetTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ResetTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    ((SplitManager) this.owner).removeSplits((HashSet) this.payload);
                    return;
                } catch (Exception e) {
                    Log.e("CyneNex", "Failed to remove from cynenex storage split that is already installed", e);
                    return;
                }
            default:
                FilterParams filterParams = (FilterParams) this.payload;
                MeasurementService measurementService = (MeasurementService) this.owner;
                IMeasurementService iMeasurementService = measurementService.service;
                // With no connected service, the reset is skipped with a warning and no disconnect
                // is tried.
                if (iMeasurementService == null) {
                    measurementService.getLogger().log.warn("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        Preconditions.checkNotNull(filterParams);
                        iMeasurementService.resetData(filterParams);
                    } catch (RemoteException remoteException) {
                        measurementService.getLogger().log.error(remoteException, "Failed to reset data on the service: remote exception");
                    }
                    // This is reached after success or after a RemoteException. Any other
                    // exception escapes run() and skips the disconnect.
                    measurementService.disconnect();
                }
                return;
        }
    }
}
