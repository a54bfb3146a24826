package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates an item layout with the inflater of the parent's context.
 */
object StringBuilderFactory {

    fun inflate(parent: ViewGroup, @LayoutRes resource: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(resource, root, attachToRoot)
}
