/*
 * A card that shows one of three exchange-rate outcomes: a progress indicator while loading, an
 * error text with a retry button, or the formatted rate with its label and info button. Callers
 * push a State into setState, which sets every child's visibility from that state alone. The info
 * and retry buttons forward clicks to callbacks that callers register.
 */
package com.bravenor.ui.payment.transfer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.ui.binding2.DetailsBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.bravenor.domain.model.transfer.ExchangeRate
import ui.util.AppFormatters
import com.bravenor.R

class ExchangeRateView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs, R.attr.materialCardViewStyle) {

    /**
     * Passing null to setState instead of one of these states hides the whole card.
     */
    sealed class State {
        object Loading : State()
        object Error : State()
        data class Success(val exchangeRate: ExchangeRate) : State()
    }

    private val binding: DetailsBinding

    internal var infoClickListener: (() -> Unit)? = null
    internal var retryClickListener: (() -> Unit)? = null

    init {
        binding = DetailsBinding.inflate(LayoutInflater.from(context), this)

        shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            R.style.ShapeAppearanceOverlay_Details,
            0
        ).build()

        // The card starts with every child hidden and is itself gone until a caller supplies a
        // state.
        setState(null)

        binding.rateInfoButton.setOnClickListener {
            infoClickListener?.invoke()
        }

        binding.rateRetryButton.setOnClickListener {
            retryClickListener?.invoke()
        }
    }

    fun setOnInfoClicked(callback: () -> Unit) {
        infoClickListener = callback
    }

    fun setOnRetryClicked(callback: () -> Unit) {
        retryClickListener = callback
    }

    fun setState(state: State?) {
        binding.rateInProgressView.isVisible = state is State.Loading
        binding.rateLabelView.isVisible = state is State.Success
        binding.rateView.isVisible = state is State.Success
        binding.rateInfoButton.isVisible = state is State.Success
        binding.rateErrorView.isVisible = state is State.Error
        binding.rateRetryButton.isVisible = state is State.Error
        // Rate text is written only on Success, so in the other states the last text stays in the
        // hidden view.
        if (state is State.Success) {
            binding.rateView.text =
                resources.getString(
                    R.string.representation_exchange_rate,
                    state.exchangeRate.baseCurrency.currencyCode,
                    AppFormatters.formatAmount(state.exchangeRate.rate, allowedDecimals = 5),
                    state.exchangeRate.quoteCurrency.currencyCode
                )
        }
        // Only null hides the card; Loading and Error keep it visible so the spinner or the retry
        // button can show.
        isVisible = state != null
    }
}
