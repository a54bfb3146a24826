/*
 * Runnable that carries one of four tasks, chosen by `kind`. Kind 0 applies a UiState for a
 * MeasurementService. Kind 1 fetches a config value into an AtomicReference and wakes a waiter.
 * Kind 2 queues a Runnable on an AppMeasurementManager and processes the queue. Any other kind
 * dispatches an EventPayload through ListenerHelper. owner and payload are untyped and cast in run
 * according to kind.
 */
package analytics.internal;

import common.Preconditions;
import events.EventPayload;
import listeners.ListenerHelper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object owner;

    /**
     * The second argument becomes owner and the third becomes payload. For example, new
     * TaskRunnable(0, service, uiState) yields owner = service and payload = uiState, as case 0
     * expects.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj2;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MeasurementService measurementService = (MeasurementService) this.owner;
                measurementService.manager.ensureReady();
                UiState uiState = (UiState) this.payload;
                // A null entry value selects processEmptyState and any other value selects
                // processState. In both branches nothing happens when no params exist for the
                // appId.
                if (uiState.entry.value() == null) {
                    AppMeasurementManager appMeasurementManager = measurementService.manager;
                    appMeasurementManager.getClass();
                    String str = uiState.appId;
                    Preconditions.checkNotNull(str);
                    FilterParams params = appMeasurementManager.getParams(str);
                    if (params != null) {
                        appMeasurementManager.processEmptyState(uiState, params);
                        return;
                    }
                    return;
                }
                AppMeasurementManager appMeasurementManager2 = measurementService.manager;
                appMeasurementManager2.getClass();
                String str2 = uiState.appId;
                Preconditions.checkNotNull(str2);
                FilterParams params2 = appMeasurementManager2.getParams(str2);
                if (params2 != null) {
                    appMeasurementManager2.processState(uiState, params2);
                    return;
                }
                return;
            case 1:
                // The lock is taken on the reference itself because notify requires holding its
                // monitor. The notify sits in finally, so a thread waiting on the reference is
                // woken even when the lookup throws, leaving the reference unchanged.
                synchronized (((AtomicReference) this.payload)) {
                    try {
                        AtomicReference atomicReference = (AtomicReference) this.payload;
                        ServiceContext serviceContext = (ServiceContext) ((ContextHolder) this.owner).context;
                        // The value is looked up for the current identity's id under
                        // VALUE_SETTING.
                        atomicReference.set(serviceContext.config.getValue(serviceContext.identity().id(), Constants.VALUE_SETTING));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            case 2:
                AppMeasurementManager appMeasurementManager3 = (AppMeasurementManager) this.payload;
                appMeasurementManager3.ensureReady();
                // The scheduler's thread check runs before pendingTasks is touched, and the list
                // is created lazily on first use.
                appMeasurementManager3.scheduler().checkThread();
                if (appMeasurementManager3.pendingTasks == null) {
                    appMeasurementManager3.pendingTasks = new ArrayList<>();
                }
                // The wrapped Runnable is appended at the end, and processPending then works
                // through the queue, which may include it.
                appMeasurementManager3.pendingTasks.add((Runnable) this.owner);
                appMeasurementManager3.processPending();
                return;
            default:
                ListenerHelper.dispatch((ListenerHelper) this.owner, (EventPayload) this.payload);
                return;
        }
    }

    /**
     * Convenience constructor for kind 2, storing the manager as payload and the Runnable to queue
     * as owner.
     */
    public TaskRunnable(AppMeasurementManager appMeasurementManager, Runnable runnable) {
        this.kind = 2;
        this.payload = appMeasurementManager;
        this.owner = runnable;
    }
}
