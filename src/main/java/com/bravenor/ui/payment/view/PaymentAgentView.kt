/*
 * Shows a payment agent's website and wallet balance, with a section that can be expanded and
 * collapsed. The layout is inflated once, and one styled attribute decides at construction time
 * whether the website and balance rows are used at all. Each time a non-null agent is assigned,
 * setupView refills those rows, while assigning null leaves the previous content in place. Taps on
 * the balance header and on the expand header both flip the same expanded flag, and
 * setExpandableLayoutState keeps the content visibility and the chevron icon in step with it.
 */
package com.bravenor.ui.payment.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bravenor.R
import com.bravenor.app.ui.binding2.ScreenViewParams
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import ui.util.AppFormatters
import ui.util.isNotNullOrEmpty
import widget.StateSavingConstraintLayout

class PaymentAgentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StateSavingConstraintLayout(
        context,
        attrs,
        0
    ) {

    /**
     * Starts false, so the content is collapsed until the first toggle; both toggle paths read and
     * flip this one flag.
     */
    var expanded = false
    private var expandable = true

    var paymentAgent: PaymentAgent? = null
        set(value) {
            field = value
            if (value != null) setupView(value)
        }

    internal val binding: ScreenViewParams

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_agent, this)

        binding = ScreenViewParams.bind(this)

        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.PaymentAgentView, 0, 0)
        // Index 0 of the styleable array, defaulting to false: without the attribute, setupView
        // hides the website and balance rows.
        expandable = styledAttrs.getBoolean(0, false)
        styledAttrs.recycle()
    }

    private fun setupView(paymentAgent: PaymentAgent) {
        binding.apply {
            if (expandable) {
                paymentAgent.website.let { website ->
                    websiteHeader.visibility = if (website.isNotNullOrEmpty()) VISIBLE else GONE
                    websiteLayout.visibility = if (website.isNotNullOrEmpty()) VISIBLE else GONE
                    // The shown text is the second piece after splitting on "//". For example,
                    // "a//b//c" shows "b", and a value with no "//" is shown whole. The click
                    // handler still opens the full, unsplit string.
                    website?.split("//")?.let { url ->
                        websiteText.text = if (url.size > 1) url[1] else url[0]
                        websiteLayout.setOnClickListener {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(website))
                            context.startActivity(browserIntent)
                        }
                    }
                }

                paymentAgent.wallet.let {
                    balanceHeader.visibility = VISIBLE
                    balanceLabel.visibility = VISIBLE
                    balanceHint.visibility = VISIBLE
                    // The balance rows are made visible here whenever the view is expandable;
                    // unlike the website rows, no empty check applies.
                    balanceLabel.text = AppFormatters.formatCurrency(it.balance, it.currency, null)
                    // This toggle updates the layout but does not call the listener passed to
                    // setLayoutAsExpandable; only expandHeader does.
                    balanceHeader.setOnClickListener {
                        expanded = !expanded
                        setExpandableLayoutState()
                    }
                }
            } else {
                websiteHeader.visibility = GONE
                websiteLayout.visibility = GONE
                balanceHeader.visibility = GONE
                balanceLabel.visibility = GONE
                balanceHint.visibility = GONE
            }
        }
    }

    /**
     * Shows the toggle icon and syncs the content visibility to the current expanded value. The
     * chevron image is left as it is until the first toggle. The callback receives the new state
     * after the layout has been updated.
     */
    fun setLayoutAsExpandable(onClickListener: (Boolean) -> Unit) {
        binding.apply {
            toggleIcon.visibility = VISIBLE
            contentLayout.visibility = if (expanded) VISIBLE else GONE
            expandHeader.setOnClickListener {
                expanded = !expanded
                setExpandableLayoutState()
                onClickListener(expanded)
            }
        }
    }

    /**
     * Expanded shows the content with an up chevron, and collapsed hides it with the expand-more
     * icon.
     */
    private fun setExpandableLayoutState() {
        binding.apply {
            contentLayout.visibility = if (expanded) VISIBLE else GONE
            val toggleImg = if (expanded) R.drawable.ic_outline_chevron_up_24dp else R.drawable
                .ic_expand_more_24dp
            toggleIcon.setImageResource(toggleImg)
        }
    }

    companion object {}
}
