/*
 * Callable that runs one event-store query for a package, origin and event name on whichever
 * thread executes it. It first makes sure the service's manager is ready and its event store is
 * initialized, then returns the store's query result unchanged as an Object.
 */
package analytics.internal;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final String packageName;
    public final String origin;
    public final String eventName;
    public final MeasurementService service;

    public QueryCallable(MeasurementService measurementService, String str, String str2, String str3) {
        this.packageName = str;
        this.origin = str2;
        this.eventName = str3;
        this.service = measurementService;
    }

    @Override
    public final Object call() {
        MeasurementService measurementService = this.service;
        // Readiness is ensured before the eventStore field is read, so the store is taken after
        // any setup that ensureReady performs.
        measurementService.manager.ensureReady();
        EventStore eventStore = measurementService.manager.eventStore;
        AppMeasurementManager.requireInitialized(eventStore);
        String str = this.packageName;
        String str2 = this.origin;
        String str3 = this.eventName;
        return eventStore.query(str, str2, str3);
    }
}
