/*
 * Shows a user's IB program with its scheme title, code and personal referral link, plus copy or
 * share actions and an info link. Callers pass data through setCompleteUserIbProgram or the
 * userIbProgram and referralUrl properties. Those setters write straight into the inflated views
 * and wire their click handlers. Click lambdas read the listener properties when the tap happens,
 * so listeners and data may be set in either order. Styled attributes read in init decide whether
 * the selection row starts enabled and visible.
 */
package com.bravenor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.bravenor.R
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.ib.UserIbProgram
import app.ui.binding2.IbProgramViewBinding
import ui.util.schemeTitleRes
import ui.util.setClickActionAndDisableMovement
import widget.IbCodeShareClickListener
import widget.IbLinkClickListener
import widget.IbLinkShareClickListener
import widget.StateSavingConstraintLayout

class IbProgramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StateSavingConstraintLayout(context, attrs, 0) {

    companion object {}

    private val binding = IbProgramViewBinding.inflate(LayoutInflater.from(context), this)

    private var onSelectionClickListener: (() -> Unit)? = null
    internal var onPersonalLinkClickListener: ((String) -> Unit)? = null
    internal var onInfoLinkClickListener: (() -> Unit)? = null

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.IbProgramView,
            0,
            0
        ).run {
            // Index 0 sets whether selection is enabled; index 1 (default true) sets whether
            // the selection views are visible.
            setSelectionEnabled(getBoolean(0, false))
            setSelectionVisible(getBoolean(1, true))

            recycle()
        }
    }

    /**
     * A null argument is ignored, so the view keeps the program and link it already shows;
     * otherwise the program is bound before the referral link.
     */
    fun setCompleteUserIbProgram(completeUserIbProgram: CompleteUserIbProgram?) {
        if (completeUserIbProgram != null) {
            userIbProgram = completeUserIbProgram.userIbProgram
            referralUrl = completeUserIbProgram.referralUrl
        }
    }

    /**
     * Covers the link label, copy icon, link text and info button together; the code row and
     * selection row are left as they are.
     */
    fun setLinksVisible(visible: Boolean) {
        with(binding) {
            yourPersonalLinkLabel.isVisible = visible
            copyPersonalLinkIcon.isVisible = visible
            personalLink.isVisible = visible
            howIbWorksButtonLabel.isVisible = visible
        }
    }

    fun setOnInfoLinkClickListener(onInfoLinkClickListener: (() -> Unit)?) {
        this.onInfoLinkClickListener = onInfoLinkClickListener
    }

    fun setOnPersonalLinkClickListener(onPersonalLinkClickListener: ((String) -> Unit)?) {
        this.onPersonalLinkClickListener = onPersonalLinkClickListener
    }

    fun setOnSelectionClickListener(onSelectionClickListener: (() -> Unit)?) {
        this.onSelectionClickListener = onSelectionClickListener
    }

    /**
     * Only the selection row's enabled flag changes; its click action stays the one installed by
     * the userIbProgram setter.
     */
    fun setSelectionEnabled(enable: Boolean) {
        with(binding) {
            with(selectedIbProgramLayoutView) { isEnabled = enable }
        }
    }

    fun setSelectionVisible(visible: Boolean) {
        with(binding) {
            ibProgramLabel.isVisible = visible
            selectedIbProgramLayoutView.isVisible = visible
        }
    }

    /**
     * Assigning null stores null but leaves the previously bound texts and click handlers on
     * screen.
     */
    var userIbProgram: UserIbProgram? = null
        set(value) {
            field = value
            value?.let { userIbProgram ->
                val scheme = userIbProgram.mainIbScheme
                val code = userIbProgram.code
                with(binding) {
                    ibSchemeText.setText(scheme.schemeTitleRes())
                    // The lambda looks up onSelectionClickListener on each click, so a listener
                    // set later, or cleared to null, takes effect without rebinding.
                    selectedIbProgramLayoutView.setClickActionAndDisableMovement {
                        onSelectionClickListener?.invoke()
                    }
                    ibCodeText.text = code
                    // The share listener captures this code; binding a new program replaces it
                    // with one that holds the new code.
                    copyIbCodeButton.setOnClickListener(IbCodeShareClickListener(this@IbProgramView, code))
                    howIbWorksButtonLabel.setText(
                        when (scheme) {
                            IbScheme.DEFAULT -> R.string.how_it_works
                            IbScheme.MULTI_TIER -> R.string.more_about_this
                        }
                    )
                    howIbWorksButtonLabel.setOnClickListener {
                        onInfoLinkClickListener?.invoke()
                    }
                    ibProgramLabel.setOnClickListener {
                        onInfoLinkClickListener?.invoke()
                    }
                }
            }
        }

    /**
     * As with userIbProgram, null is stored but the old link text and both link listeners stay in
     * place; a non-null URL becomes the link text and is handed to the open and share listeners.
     */
    var referralUrl: String? = null
        set(value) {
            field = value
            value?.let { referralUrl ->
                with(binding) {
                    personalLink.text = referralUrl
                    personalLink.setOnClickListener(IbLinkClickListener(this@IbProgramView, referralUrl))
                    copyPersonalLinkIcon.setOnClickListener(IbLinkShareClickListener(this@IbProgramView, referralUrl))
                }
            }
        }
}
