package bindings

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

/**
 * Looks a view up by id among the children of a binding's root, as the generated bindings do: the
 * root itself is not matched, so a missing child gives null.
 */
object ChildViews {

    fun findChildById(rootView: View, @IdRes id: Int): View? = find<View>(rootView, id)

    fun <T : View> find(rootView: View, @IdRes id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }
}
