/*
 * Performs one of two service jobs chosen by kind, with payload and component cast to different
 * types for each job. Kind 0 reads a config value for the current app id into an AtomicReference
 * payload while holding its monitor, then notifies waiters. Any other kind sends the current
 * screen to the remote service, where a null payload means no screen.
 */
package analytics.internal;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceTask implements Runnable {

    public final int kind;

    public final java.lang.Object payload;

    public final LeadStep3ViewModel component;

    public ServiceTask(LeadStep3ViewModel component, Object obj, int i) {
        this.kind = i;
        this.payload = obj;
        this.component = component;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The payload doubles as the lock, so a caller waiting on this AtomicReference is
                // woken by notify on both the normal path and the throwing path.
                synchronized (this.payload) {
                    try {
                        AtomicReference atomicReference = (AtomicReference) this.payload;
                        Object scope = ((ContextHolder) this.component).serviceContext;
                        ConfigValues config = ((ServiceContext) scope).config;
                        String appId = ((ServiceContext) scope).identity().appId();
                        atomicReference.set(config.getValue(appId, Constants.QUERY_FLAG));
                        this.payload.notify();
                        return;
                    } catch (Throwable th) {
                        this.payload.notify();
                        throw th;
                    }
                }
            // On this path component must be a MeasurementService and payload a ScreenViewParams
            // or null, otherwise the casts throw ClassCastException.
            default:
                MeasurementService measurementService = (MeasurementService) this.component;
                RemoteService remoteService = measurementService.service;
                Object obj = measurementService.serviceContext;
                if (remoteService == null) {
                    measurementService.logger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ScreenViewParams screenViewParams = (ScreenViewParams) this.payload;
                    if (screenViewParams == null) {
                        // A null payload is sent as screen id 0 with a null name and class.
                        remoteService.sendCurrentScreen(0, null, null, ((ServiceContext) obj).appContext.getPackageName());
                    } else {
                        remoteService.sendCurrentScreen(screenViewParams.screenId, screenViewParams.screenName, screenViewParams.screenClass, ((ServiceContext) obj).appContext.getPackageName());
                    }
                    measurementService.markServiceUsed();
                    return;
                } catch (RemoteException e) {
                    // A remote failure is logged and swallowed, and markServiceUsed is then
                    // skipped.
                    measurementService.logger().error.logArg(e, "Failed to send current screen to the service");
                    return;
                }
        }
    }
}
