/*
 * Measures how long a screen stays exposed and records that time as an engagement value in
 * milliseconds. The constructor stamps both startTime and lastTime with
 * SystemClock.elapsedRealtime(), so callers must pass `now` from the same clock. recordEngagement
 * may refuse a short interval, or else builds a Bundle with "_et" and merges in extras from the
 * host's tracker. When the record is not interim it logs that Bundle as an "_e" event. Each
 * accepted call restarts the window and reschedules the ticker.
 */
package analytics.internal;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTimer {
    public final ComponentHost owner;
    public final EngagementTicker ticker;
    public long startTime;
    public long lastTime;

    public EngagementTimer(ComponentHost componentHost) {
        this.owner = componentHost;
        this.ticker = new EngagementTicker(this, (ServiceContext) componentHost.context);
        ((ServiceContext) componentHost.context).clock.getClass();
        // Both stamps begin at the same instant, so the first interval, interim or final, is
        // measured from construction.
        this.lastTime = this.startTime = SystemClock.elapsedRealtime();
    }

    public final boolean recordEngagement(boolean force, boolean interim, long now) {
        ComponentHost owner = this.owner;
        owner.checkThread();
        owner.checkInitialized();
        ServiceContext context = (ServiceContext) owner.context;
        if (context.isReady()) {
            SessionState state = owner.sessionState();
            context.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            state.engagementTime.set(currentTimeMillis);
        }
        // Example: startTime 5000, now 5600 and force false gives 600 < 1000, so the method
        // returns false and leaves startTime and the ticker untouched.
        long timeSince = now - this.startTime;
        if (!force && timeSince < 1000) {
            owner.logger().verboseLog.logValue(Long.valueOf(timeSince), "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // A final record reports the time since the previous final record, not since startTime. It
        // also moves lastTime forward, so interim records never reset that baseline.
        if (!interim) {
            timeSince = now - this.lastTime;
            this.lastTime = now;
        }
        owner.logger().verboseLog.logValue(Long.valueOf(timeSince), "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", timeSince);
        boolean featureDisabled = !context.config.isFeatureEnabled();
        Bundle extras = owner.tracker().getBundle(featureDisabled);
        AnalyticsUtils.mergeBundle(extras, bundle, true);
        if (!interim) {
            owner.eventLogger().logEvent("auto", "_e", bundle);
        }
        // Cancelling before scheduling leaves a single pending tick, delayed by ENGAGEMENT_DELAY.
        this.startTime = now;
        this.ticker.cancel();
        this.ticker.schedule(((Long) Constants.ENGAGEMENT_DELAY.get(null)).longValue());
        return true;
    }
}
