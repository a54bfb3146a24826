/*
 * Session task that marks the newest session of one pack as status 4 after deleting its temporary
 * directory. The newest session is found by running a LatestSessionsTask on the same
 * SessionManager. The task stops with an error log when there is no session or its status is
 * already 4, 5 or 6.
 */
package app.attribution;

import text.StringUtils;

import java.util.Arrays;
import java.util.Map;

public final class CompletePackTask implements SessionTask {
    public final SessionManager sessions;
    public final String packName;
    public final int sessionId;
    public final long timestamp;

    public CompletePackTask(SessionManager sessions, String packName, int sessionId, long timestamp) {
        this.sessions = sessions;
        this.packName = packName;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        SessionManager sessions = this.sessions;
        String packName = this.packName;
        // A single-element list limits the returned map to this pack, so get yields either its
        // highest-sessionId session or null.
        Map latestSessions = (Map) sessions.runTask(new LatestSessionsTask(sessions, Arrays.asList(packName)));
        TelraNiaFormViewModel sessionState = (TelraNiaFormViewModel) latestSessions.get(packName);
        // A missing or terminal session logs an error and the task stops.
        if (sessionState == null || sessionState.packState.status == 5 || sessionState.packState.status == 6 || sessionState.packState.status == 4) {
            SessionManager.logger.error(StringUtils.concat("Could not find pack ", packName, " while trying to complete it"), new Object[0]);
            return null;
        }
        AssetPackStorage writer = sessions.storage;
        int version = this.sessionId;
        long timestamp = this.timestamp;
        // The temporary directory is keyed by this task's sessionId, timestamp and pack name. It
        // is deleted only when it exists, so a rerun finds nothing to delete and goes on to set
        // the status.
        if (writer.getTempDir(version, timestamp, packName).exists()) {
            AssetPackStorage.deleteRecursively(writer.getTempDir(version, timestamp, packName));
        }
        // A session for the pack is known to exist at this point.
        sessionState.packState.status = 4;
        return null;
    }
}
