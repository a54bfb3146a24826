/*
 * Abstract snapshot of AssetPackState values keyed by string, together with a total byte count.
 */
package app.attribution;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

public abstract class PackStatesSnapshot {
    public abstract Map<String, AssetPackState> getPackStates();

    public abstract long getTotalBytes();
}
