package app.graphics.path

/**
 * Loads the androidx.graphics.path native library when this class is initialized.
 */
abstract class PathLibraryLoader {
    /**
     * The library is loaded once, the first time the companion object is touched.
     */
    companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
