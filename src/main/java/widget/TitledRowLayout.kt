/*
 * Builds a row view by inflating a layout into itself and binding four of its children by id.
 * After that, the setters write straight into the bound views. A missing child makes construction
 * throw, so no row exists with a partial binding.
 */
package widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.bravenor.R
import app.ui.binding2.IconTextBinding

class TitledRowLayout(context: Context) : ConstraintLayout(context, null, 0) {
    val binding: IconTextBinding
    var title: String = ""
        set(value) {
            binding.titleText.text = value
            field = value
        }

    fun setHeader(header: String) {
        binding.valueText.text = header
    }

    fun setHeaderVisible(isVisible: Boolean) {
        binding.valueText.isVisible = isVisible
    }

    fun setIcon(@DrawableRes icon: Int) = binding.iconView.setImageResource(icon)

    fun setIconVisible(isVisible: Boolean) {
        binding.iconView.isVisible = isVisible
    }

    init {
        // attachToRoot is false, so inflate returns the layout's own root, which is then added as
        // a child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.titled_row, this, false)
        addView(view)
        // Binds the row's child views and fails on the first one that is missing
        var missingId = 2131298024
        binding = run {
            // The barrier is only checked for presence and is not kept. The other three views go
            // to IconTextBinding in the order icon, title, subtitle.
            if (ViewBindings.findChildViewById<Barrier>(view, 2131298024) != null) {
                missingId = 2131298026
                val icon = ViewBindings.findChildViewById<ImageView>(view, 2131298026)
                if (icon != null) {
                    missingId = 2131298027
                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131298027)
                    if (titleText != null) {
                        missingId = 2131298028
                        val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131298028)
                        if (subtitleText != null) {
                            return@run IconTextBinding(icon, titleText, subtitleText)
                        }
                    }
                }
            }
            // Reached when any lookup returned null. missingId then holds that lookup's id, so the
            // message names that view.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
