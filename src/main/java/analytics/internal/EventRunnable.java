/*
 * Runnable that replays one EventRecord through a ContextHolder. It prepares the record, records
 * it with the stored time and flag, then updates it against the `next` record. The holder and both
 * records are captured at construction, so run works on exactly those objects whenever it
 * executes.
 */
package analytics.internal;

public final class EventRunnable implements Runnable {
    public final ContextHolder manager;
    public final EventRecord event;
    public final long time;
    public final boolean flag;
    public final EventRecord next;

    public EventRunnable(ContextHolder contextHolder, EventRecord eventRecord, long j, boolean z, EventRecord eventRecord2) {
        this.event = eventRecord;
        this.time = j;
        this.flag = z;
        this.next = eventRecord2;
        this.manager = contextHolder;
    }

    @Override
    public final void run() {
        ContextHolder contextHolder = this.manager;
        EventRecord eventRecord = this.event;
        contextHolder.prepareEvent(eventRecord);
        // The fourth argument is fixed at false for every instance, and only the last boolean
        // comes from the constructor.
        ContextHolder.recordEvent(this.manager, this.event, this.time, false, this.flag);
        ContextHolder.updateEvent(contextHolder, eventRecord, this.next);
    }
}
