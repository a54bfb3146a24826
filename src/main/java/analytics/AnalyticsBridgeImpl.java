/*
 * Sends app events to a MeasurementClient under the fixed origin "clx" and event name "_ae", and
 * keeps one listener holder per origin in a concurrent map. logAppEvent sends nothing when the
 * origin or event is filtered or the bundle holds any excluded parameter key; otherwise it flags
 * the bundle and passes it to the client's service. registerListener builds holders only for
 * "fiam" and "clx", hooks each into the client through an event listener, and stores it under its
 * origin.
 */
package analytics;

import common.Preconditions;

import app.immutable.ImmutableList;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.Q0_2;
import com.google.android.gms.internal.measurement.x0_2;

import connector.AnalyticsFilters;
import connector.ClxEventListener;
import connector.ClxListenerHolder;
import connector.FiamEventListener;
import connector.FiamListenerHolder;
import listener.ConnectorListener;
import measurement.MeasurementClient;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsBridgeImpl implements AnalyticsBridge {
    public static volatile AnalyticsBridgeImpl instance;
    /**
     * Maps an origin string to its FiamListenerHolder or ClxListenerHolder; the map is raw, so
     * values come back as Object.
     */
    public final ConcurrentHashMap listeners;
    public final MeasurementClient analytics;

    public AnalyticsBridgeImpl(@NonNull MeasurementClient analytics) {
        Preconditions.checkNotNull(analytics);
        this.analytics = analytics;
        this.listeners = new ConcurrentHashMap();
    }

    @Override
    public void logAppEvent(@NonNull Bundle bundle) {
        // The double negation makes this return whenever "clx" is an excluded origin.
        if (!!AnalyticsFilters.excludedOrigins.contains("clx")) {
            return;
        }
        boolean allowed = false;
        if (!AnalyticsFilters.excludedEvents.contains("_ae")) {
            ImmutableList<String> excludedParams = AnalyticsFilters.excludedParams;
            allowed = true;
            int size = excludedParams.size();
            // One matching key is enough to block the event: with excluded params [a, b] and a
            // bundle holding b, the loop stops at i = 1 and nothing is sent.
            for (int i = 0; i < size; i++) {
                if (bundle.containsKey(excludedParams.get(i))) {
                    allowed = false;
                    break;
                }
            }
        }
        if (allowed) {
            // This writes into the caller's own bundle, so the "_r" entry is still there after the
            // call.
            bundle.putLong("_r", 1L);
            x0_2 service = analytics.service;
            service.b(new Q0_2(service, "clx", "_ae", bundle, true));
        }
    }

    @NonNull
    @Override
    public AnalyticsHandle registerListener(@NonNull String org, @NonNull ConnectorListener listener) {
        if (!!AnalyticsFilters.excludedOrigins.contains(org)) {
            return null;
        }
        ConcurrentHashMap listeners = this.listeners;
        // An empty origin skips this duplicate check; an origin already mapped to a holder gets
        // null, and the stored holder is kept.
        if (!org.isEmpty() && listeners.containsKey(org) && listeners.get(org) != null) {
            return null;
        }
        Object handler;
        if ("fiam".equals(org)) {
            FiamListenerHolder fiamHandler = new FiamListenerHolder();
            handler = fiamHandler;
            fiamHandler.listener = listener;
            analytics.addListener(new FiamEventListener(fiamHandler));
            fiamHandler.names = new HashSet<>();
        } else if ("clx".equals(org)) {
            ClxListenerHolder clxHandler = new ClxListenerHolder();
            handler = clxHandler;
            clxHandler.listener = listener;
            analytics.addListener(new ClxEventListener(clxHandler));
        } else {
            // Any other origin gets no holder, so the map is left as it is and null is returned.
            handler = null;
        }

        if (handler != null) {
            listeners.put(org, handler);
            return new AnalyticsHandle();
        } else {
            return null;
        }
    }
}
