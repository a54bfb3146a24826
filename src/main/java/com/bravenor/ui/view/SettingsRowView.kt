/*
 * A settings row with an icon, title, optional subtitle, badge, switch and disabled overlay, all
 * held in an inflated settings_row_view child. Init applies styled attributes in this order: icon,
 * title, subtitle, colouring, switch. It then tints the disabled overlay. Callers wire the switch
 * through a checked-change listener or one of two click-listener setters, and those two setters
 * share the switch's single click slot.
 */
package com.bravenor.ui.view

import app.ui.binding2.SettingsRowViewBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bravenor.R
import widget.SettingsRowClickListener
import widget.StateSavingConstraintLayout

class SettingsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StateSavingConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    internal val binding = SettingsRowViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.settings_row_view, this, false)
            .also { addView(it) }
    )

    /**
     * Holds only the last value passed to setSwitchChecked; user taps on the switch do not update
     * it.
     */
    internal var switchChecked: Boolean = false

    val switchView get() = binding.settingsSwitch

    var onToggleClickListener: ((SettingsRowView, Boolean) -> Unit)? = null
        set(value) {
            field = value
            // CompoundButton toggles before calling click listeners, so isChecked here is already
            // the new state; null clears the listener, including one set by
            // setSwitchClickedListener.
            switchView.setOnClickListener(value?.let { View.OnClickListener { _ -> it(this, switchView.isChecked) } })
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SettingsRowView,
            0,
            0
        ).run {
            with(binding) {
                settingsIcon.setImageDrawable(getDrawable(2))
                settingsTitle.text = getText(5)
                settingsTitle.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }

            // Attribute 3 runs after attribute 2, so a non-null value replaces that icon, while a
            // missing one hides the icon view even if attribute 2 supplied a drawable.
            setIcon(getDrawable(3))
            setSubtitleText(getText(4))
            setTextAndIconColored(
                getBoolean(
                    0,
                    false
                )
            )
            setAsSwitch(getBoolean(1, false))

            recycle()
        }

        binding.disabledRowView.setBackgroundColor(context.getColor(R.color.b_20))
    }

    fun setActionMode(
        actionMode: Boolean,
        actionMade: Boolean
    ) {
        // When actionMode is false, the inflated row is hidden but this view is not; when it is
        // true, actionMade chooses the action layout over the disabled overlay.
        binding.root.isVisible = actionMode
        if (actionMode) {
            binding.disabledRowView.isVisible = !actionMade
            binding.actionLayout.isVisible = actionMade
        }
    }

    fun setBadgeVisible(badgeVisible: Boolean) {
        binding.settingsBadge.isVisible = badgeVisible
    }

    /**
     * Swaps the disabled overlay and the action layout; super is not called, so the View's own
     * enabled flag keeps its value.
     */
    override fun setEnabled(enabled: Boolean) {
        with(binding) {
            disabledRowView.isVisible = !enabled
            actionLayout.isVisible = enabled
        }
    }

    fun setSubtitleText(text: CharSequence?) {
        with(binding) {
            // Null, empty or whitespace-only text such as "  " hides the subtitle rather than
            // showing a blank line.
            if (text.isNullOrBlank()) {
                settingsSubtitleView.isVisible = false
            } else {
                settingsSubtitleView.isVisible = true
                settingsSubtitleView.text = text
            }
        }
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.settingsSwitch.setOnCheckedChangeListener(listener)
    }

    fun setSettingsEnabled(enabled: Boolean) {
        with(binding) {
            settingsTitle.isEnabled = enabled
            settingsSwitch.isEnabled = enabled
        }
    }

    @JvmName("setSwitchCheckedTo")
    fun setSwitchChecked(checked: Boolean) {
        switchChecked = checked
        binding.settingsSwitch.isChecked = checked
    }

    fun setSwitchClickedListener(listener: (Boolean) -> Unit) {
        binding.settingsSwitch.setOnClickListener(
            SettingsRowClickListener(this, listener)
        )
    }

    fun setTitle(title: String) {
        binding.settingsTitle.text = title
    }

    private fun setIcon(icon: Drawable?) {
        if (icon != null) {
            binding.settingsIcon.setImageDrawable(icon)
        } else {
            binding.settingsIcon.isVisible = false
        }
    }

    private fun setTextAndIconColored(textAndIconColored: Boolean) {
        // False leaves the layout's own colours, and nothing here resets them once they are red.
        if (textAndIconColored) {
            binding.settingsTitle.setTextColor(ContextCompat.getColor(context, R.color.red))
            binding.settingsIcon.setColorFilter(ContextCompat.getColor(context, R.color.red))
        }
    }

    private fun setAsSwitch(asSwitch: Boolean) {
        // False does not hide the switch; it keeps the visibility given in the layout.
        if (asSwitch) {
            binding.settingsSwitch.isVisible = true
        }
    }
}
