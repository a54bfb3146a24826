/*
 * Holds the collaborators used for pack extraction, plus a running flag that starts false.
 * markSessionFailed moves a session to status 5 under the SessionManager lock. It then runs a
 * SessionDeleteTask for that session once the lock is released.
 */
package app.attribution;

import core.SingletonProvider;
import core.TagLogger;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class ExtractionLoop {
    public static final TagLogger logger = new TagLogger("ExtractorLooper");
    public final SessionManager sessionManager;
    public final SingletonProvider listenerProvider;
    public final PackExtractor packExtractor;
    public final PackStorageHelper storageHelper;
    public final ChunkMerger chunkMerger;
    public final PatchApplier patchApplier;
    public final SliceWriter sliceWriter;
    public final FragmentSettingsTabBinding settingsBinding;
    public final PackMetadataWriter metadataWriter;
    public final AtomicBoolean running = new AtomicBoolean(false);

    public ExtractionLoop(SessionManager sessionManager, SingletonProvider listenerProvider, PackExtractor packExtractor, PackStorageHelper storageHelper, ChunkMerger chunkMerger, PatchApplier patchApplier, SliceWriter sliceWriter, FragmentSettingsTabBinding settingsBinding, PackMetadataWriter metadataWriter) {
        this.sessionManager = sessionManager;
        this.listenerProvider = listenerProvider;
        this.packExtractor = packExtractor;
        this.storageHelper = storageHelper;
        this.chunkMerger = chunkMerger;
        this.patchApplier = patchApplier;
        this.sliceWriter = sliceWriter;
        this.settingsBinding = settingsBinding;
        this.metadataWriter = metadataWriter;
    }

    /**
     * The status is set to 5 before the delete task runs because SessionDeleteTask throws unless
     * the status is 4, 5 or 6. With status 5, that task removes the pack version directory as well
     * as the temporary directory. An AssetPackException from either step is caught and logged with
     * the original error's message, so this method does not pass that exception type on.
     */
    public final void markSessionFailed(int sessionId, Exception error) {
        SessionManager sessions = this.sessionManager;
        try {
            ReentrantLock lock = sessions.lock;
            try {
                lock.lock();
                // The status write happens while the manager's lock is held, and the lock is
                // released in finally before the delete task starts.
                sessions.getSession(sessionId).packState.status = 5;
            } finally {
                lock.unlock();
            }
            sessions.runTask(new SessionDeleteTask(sessions, sessionId));
        } catch (AssetPackException unused) {
            logger.error("Error during error handling: %s", error.getMessage());
        }
    }
}
