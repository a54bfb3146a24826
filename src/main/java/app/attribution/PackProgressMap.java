/*
 * Per-pack progress values stored as doubles. resetProgress sets a pack's entry to 0.0 under this
 * object's monitor, adding the key if it is missing.
 */
package app.attribution;

import java.util.HashMap;

public final class PackProgressMap {
    public final HashMap<String, Double> progressByPack = new HashMap<>();

    public final synchronized void resetProgress(String packName) {
        this.progressByPack.put(packName, 0.0);
    }
}
