/*
 * Session task that maps each requested pack name to that pack's session with the highest
 * sessionId among the manager's sessions. Pack names with no session are absent from the result,
 * and an empty request list gives an empty map. call casts its fields back to SessionManager and
 * List, so it needs objects from the first constructor.
 */
package app.attribution;

import analytics.internal.AnalyticsRequest;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LatestSessionsTask implements SessionTask {
    public final Object sessions;
    public final Object packNames;

    public LatestSessionsTask(SessionManager sessions, List packNames) {
        this.sessions = sessions;
        this.packNames = packNames;
    }

    @Override
    public Object call() {
        SessionManager sessions = (SessionManager) this.sessions;
        List packNames = (List) this.packNames;
        Map result = new HashMap();
        for (TelraNiaFormViewModel state : (Collection<TelraNiaFormViewModel>) sessions.sessions.values()) {
            String packName = state.packState.packName;
            if (!packNames.contains(packName)) {
                continue;
            }
            TelraNiaFormViewModel existing = (TelraNiaFormViewModel) result.get(packName);
            // -1 stands in when no session is kept yet, so the first session seen for a name
            // always wins at first. For example, sessions 3 then 7 for one pack keep 7. When two
            // sessions share the same id, the first one seen is kept.
            int existingVersion = existing == null ? -1 : existing.sessionId;
            if (existingVersion < state.sessionId) {
                result.put(packName, state);
            }
        }
        return result;
    }

    /**
     * The fields get the pack name and the AnalyticsRequest in reverse roles from the first
     * constructor.
     */
    public LatestSessionsTask(AnalyticsRequest callable, String packName) {
        this.sessions = packName;
        this.packNames = callable;
    }
}
