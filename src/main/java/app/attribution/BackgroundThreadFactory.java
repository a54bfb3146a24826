/*
 * Thread factory that gives every thread it creates the name AssetPackBackgroundExecutor.
 */
package app.attribution;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "AssetPackBackgroundExecutor");
    }
}
