/*
 * Fetches conditional properties from the remote measurement service and hands them back through a
 * shared AtomicReference. The run method holds the reference's monitor while it stores either the
 * service result or an empty list, and it notifies in finally so that a caller waiting on the same
 * reference wakes once a value is set. An empty appId selects the lookup that takes filter params.
 * A non-empty appId selects the per-app lookup.
 */
package analytics.internal;

import common.Preconditions;

public final class ConditionalPropertiesQuery implements java.lang.Runnable {

    public final MeasurementService service;

    public final java.util.concurrent.atomic.AtomicReference resultHolder;

    public final java.lang.String appId;

    public final java.lang.String origin;

    public final java.lang.String propertyName;

    public final AppRequestInfo filterParams;

    public ConditionalPropertiesQuery(MeasurementService measurementService, java.util.concurrent.atomic.AtomicReference atomicReference, java.lang.String str, java.lang.String str2, AppRequestInfo filterParams) {
        this.service = measurementService;
        this.resultHolder = atomicReference;
        this.appId = null;
        this.origin = str;
        this.propertyName = str2;
        this.filterParams = filterParams;
    }

    @Override
    public final void run() {
        // The caller must wait on this same object, because notify only reaches threads that are
        // waiting on resultHolder's monitor.
        synchronized (this.resultHolder) {
            try {
                if (false) {
                    throw (android.os.RemoteException) null;
                }
                MeasurementService measurementService = this.service;
                RemoteService remoteService = measurementService.service;
                if (remoteService != null) {
                    if (android.text.TextUtils.isEmpty(this.appId)) {
                        Preconditions.h(this.filterParams);
                        this.resultHolder.set(remoteService.getConditionalProperties(this.origin, this.propertyName, this.filterParams));
                    } else {
                        this.resultHolder.set(remoteService.getConditionalPropertiesForApp(this.appId, this.origin, this.propertyName));
                    }
                    this.service.markServiceUsed();
                    return;
                }
                // With no connection the result becomes an empty list rather than null, so the
                // waiting caller still receives a list.
                measurementService.logger().error.logArgs("(legacy) Failed to get conditional properties; not connected to service", LogUtils.loggableId(this.appId), this.origin, this.propertyName);
                this.resultHolder.set(java.util.Collections.emptyList());
            } catch (android.os.RemoteException e) {
                this.service.logger().error.logArgs("(legacy) Failed to get conditional properties; remote exception", LogUtils.loggableId(this.appId), this.origin, e);
                this.resultHolder.set(java.util.Collections.emptyList());
                return;
            } finally {
                // This runs after the success, disconnected and remote-failure paths alike,
                // including the early returns, so the waiter is woken once a value has been
                // stored.
                this.resultHolder.notify();
            }
        }
    }
}
