/*
 * A DependencyHandler whose handle ignores its Dependencies argument and never returns normally.
 */
package analytics;

import components.Dependencies;
import components.DependencyHandler;

public final class PlaceholderCallback implements DependencyHandler {
    public PlaceholderCallback() { super(); }

    @Override
    public void handle(Dependencies dep) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
