/*
 * Holds one shared ConfiguredExecutor, built with argument 1 when this class is initialized.
 */
package app.attribution;

import executor.ConfiguredExecutor;

public final class DefaultExecutorHolder {
    public static final ConfiguredExecutor DEFAULT_EXECUTOR = new ConfiguredExecutor(1);
}
