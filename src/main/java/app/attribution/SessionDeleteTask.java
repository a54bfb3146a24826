/*
 * Session task that deletes an ended session's files. For statuses 4, 5 and 6 it removes the
 * temporary directory if present. For 5 and 6 it also removes the pack version directory. Any
 * other status throws AssetPackException with the session id as its error code.
 */
package app.attribution;

public final class SessionDeleteTask implements SessionTask {
    public final SessionManager sessions;
    public final int sessionId;

    public SessionDeleteTask(SessionManager sessions, int sessionId) {
        this.sessions = sessions;
        this.sessionId = sessionId;
    }

    @Override
    public final Object call() {
        AssetPackException exception;
        SessionManager sessions = this.sessions;
        int sessionId = this.sessionId;
        TelraNiaFormViewModel sessionState = sessions.getSession(sessionId);
        TelraNiaFormState packState = sessionState.packState;
        int state = packState.status;
        if (state == 5 || state == 6 || state == 4) {
            AssetPackStorage writer = sessions.storage;
            String packName = packState.packName;
            int sessionVersion = sessionState.versionCode;
            // Both directories are keyed by the session's versionCode, its pack's packVersion and
            // the pack name. Each is checked for existence before deletion, so a repeat call does
            // not fail on a missing directory.
            long sessionTimestamp = packState.packVersion;
            if (writer.getTempDir(sessionVersion, sessionTimestamp, packName).exists()) {
                AssetPackStorage.deleteRecursively(writer.getTempDir(sessionVersion, sessionTimestamp, packName));
            }
            int sessionStatus = packState.status;
            // For example, status 4 keeps the pack version directory while status 6 deletes it.
            // Either way, the task returns null.
            if ((sessionStatus == 5 || sessionStatus == 6) && writer.getPackVersionDir(sessionVersion, sessionTimestamp, packName).exists()) {
                AssetPackStorage.deleteRecursively(writer.getPackVersionDir(sessionVersion, sessionTimestamp, packName));
                return null;
            }
            return null;
        }
        exception = new AssetPackException(String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(sessionId)), sessionId);
        throw exception;
    }
}
