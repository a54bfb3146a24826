/*
 * Shows a payment provider in either a large or a small layout, chosen once from a styled
 * attribute. Assigning a non-null provider binds it. Assigning legalEntity rebinds the current
 * provider, because whether the entity is EU decides both whether the name is clickable and
 * whether the regulator text is shown. paymentProviderType is read only while binding, to pick the
 * minimum-amount string, so it must be set before the provider, or the provider must be reassigned
 * for a change to take effect. The regulator click callback is read when the tap happens, so it
 * can be set at any time.
 */
package com.bravenor.ui.payment.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bravenor.R
import com.bravenor.app.ui.binding2.PaymentProviderBinding
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import ui.util.AppFormatters
import ui.util.isNotNullOrEmpty
import widget.StateSavingConstraintLayout

class PaymentProviderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StateSavingConstraintLayout(context, attrs, 0) {

    private val binding: PaymentProviderBinding

    /**
     * Fixed during init; every later bind uses only the views of the chosen size.
     */
    private var large = true

    private val requestManager: RequestManager

    var paymentProvider: PaymentProvider? = null
        set(value) {
            field = value
            if (value != null) bind(value)
        }

    var legalEntity: LegalEntity? = null
        set(value) {
            field = value
            if (paymentProvider != null) bind(paymentProvider!!)
        }

    /**
     * Defaults to DEPOSIT in init until a caller changes it.
     */
    var paymentProviderType: PaymentProviderType

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_provider, this)

        binding = PaymentProviderBinding.bind(this)

        paymentProviderType = PaymentProviderType.DEPOSIT

        // Glide.with(View) ties image loads to the lifecycle that hosts this view.
        requestManager = Glide.with(this)

        setBackgroundResource(R.drawable.background_on_tertiary)
        // Resolves the theme's selectable item background so that taps on the whole view get the
        // theme's touch feedback.
        foreground = with(TypedValue()) {
            context.theme.resolveAttribute(R.attr.selectableItemBackground, this, true)
            context.theme.getDrawable(resourceId)
        }

        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.PaymentProviderView, 0, 0)
        // Index 0, defaulting to true. It sets large and shows exactly one of the two layout
        // groups.
        styledAttrs.getBoolean(0, true)
            .also {
                large = it
                binding.largePaymentProviderView.visibility = if (it) VISIBLE else GONE
                binding.smallPaymentProviderView.visibility = if (it) GONE else VISIBLE
            }
        styledAttrs.recycle()
    }

    private fun loadLogo(
        logoView: ImageView,
        body: String?,
        logoUrl: String?
    ) {
        // A logo URL wins over the base64 body. If the body cannot be decoded, or both are null,
        // the default provider logo is shown.
        if (logoUrl != null) {
            requestManager.asDrawable()
                .load(logoUrl)
                .fitCenter()
                .into(logoView)
        } else if (body != null) {
            val bitmap = AppFormatters.decodeBase64Bitmap(body)
            if (bitmap == null) {
                logoView.setImageResource(R.drawable.ic_payment_provider_logo)
            } else {
                logoView.setImageBitmap(bitmap)
            }
        } else {
            logoView.setImageResource(R.drawable.ic_payment_provider_logo)
        }
    }

    private fun bindName(
        nameView: TextView,
        paymentProvider: PaymentProvider
    ) {
        // True only when legalEntity is EU; a null entity counts as not EU.
        val isInEu = (legalEntity?.let { entity ->
            entity in listOf(LegalEntity.EU)
        } ?: false)
        // For example, a regulator of "X" outside the EU makes the name clickable and adds the
        // info icon. In the EU, the name stays plain and the regulator text is shown instead. A
        // null regulator gives false.
        val isClickable = paymentProvider.regulator?.isNotNullOrEmpty() == true && !isInEu
        nameView.text = paymentProvider.description
        // setOnClickListener marks the view clickable, so isClickable has to be assigned after it
        // to have any effect.
        nameView.setOnClickListener {
            onRegulatorClickListener?.invoke()
        }
        nameView.isClickable = isClickable
        // An end drawable of 0 removes any info icon left from an earlier bind.
        nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (isClickable) R.drawable.ic_info else 0, 0
        )
    }

    private fun bind(paymentProvider: PaymentProvider) {

        if (large) {
            loadLogo(
                binding.logoView,
                body = paymentProvider.logoBody,
                logoUrl = paymentProvider.logoUrl
            )
            bindName(binding.nameView, paymentProvider)

            setRegulator(paymentProvider)

            binding.fundingTimeView.text = resources.getString(
                R.string.limits_card_funding_time,
                paymentProvider.fundingTime
            )
            binding.feeView.text = resources.getString(
                R.string.limits_card_fee,
                AppFormatters.formatCurrency(
                    paymentProvider.fee,
                    paymentProvider.currency,
                    null
                )
            )
            binding.minAmountView.text = resources.getString(
                getMinPaymentText(),
                AppFormatters.formatCurrency(paymentProvider.minAmount, paymentProvider.currency, null)
            )
        } else {
            loadLogo(
                binding.smallLogoView,
                body = paymentProvider.logoBody,
                logoUrl = paymentProvider.logoUrl
            )
            bindName(binding.smallNameView, paymentProvider)
        }
    }

    @StringRes
    private fun getMinPaymentText(): Int {
        // Only the string resource changes with the type; the amount and currency passed in are
        // the same for both.
        return when (paymentProviderType) {
            PaymentProviderType.DEPOSIT ->
                R.string.limits_card_min_deposit_twd
            PaymentProviderType.WITHDRAW ->
                R.string.limits_card_min_withdraw_twd
        }
    }

    // The regulator text is shown only for the EU legal entity
    private fun setRegulator(paymentProvider: PaymentProvider?) {
        val paymentProviderRegulator = paymentProvider?.regulator
        val isInEu = (legalEntity?.let { entity ->
            entity in listOf(LegalEntity.EU)
        } ?: false)
        binding.regulatorView.visibility =
            if (paymentProviderRegulator.isNotNullOrEmpty() && isInEu) {
                VISIBLE
            } else {
                GONE
            }
        // The text is set even when the view is hidden, and a null regulator becomes an empty
        // string so no stale text remains.
        binding.regulatorView.text = paymentProviderRegulator ?: ""
    }

    /**
     * Invoked from the name view's click handler, which fires only while bindName has left the
     * name clickable.
     */
    var onRegulatorClickListener: (() -> Unit)? = null

    companion object {}
}
