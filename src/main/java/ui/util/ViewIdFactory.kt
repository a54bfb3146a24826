package ui.util

import android.view.View

/**
 * Hands out one generated view id per name, so views bound for the same name always get the same id.
 */
object ViewIdFactory {
    private val ids = HashMap<String, Int>()

    @Synchronized
    fun idFor(name: String): Int = ids.getOrPut(name) { View.generateViewId() }
}
