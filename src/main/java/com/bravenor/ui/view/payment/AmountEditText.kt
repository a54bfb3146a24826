/*
 * A composite amount input that inflates its layout into itself, applies XML attributes to the
 * amount field, and routes currency, helper text and error values into child views. The amount
 * field takes decimal input limited by a filter: two places by default, changeable through
 * setDigitsAfterZero. Callers observe edits through setOnAmountChanged. That action is also stored
 * so setText can attach a second watcher carrying it. Clicks on the currency list label go to
 * onCurrencySelectionClicked, and singleCurrency picks which of the two currency labels is
 * visible.
 */
package com.bravenor.ui.view.payment

import com.bravenor.R
import app.ui.binding2.AmountEditTextBinding
import ui.util.DecimalInputFilter
import ui.util.formatResourceWithText
import ui.util.setClickActionAndDisableMovement
import widget.StateSavingConstraintLayout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible

import com.google.android.material.textfield.TextInputLayout

/**
 * Amount input with a currency label. It wraps a AmountEditTextBinding and exposes the inner
 * amountField's text, helper text and error.
 */
class AmountEditText : StateSavingConstraintLayout {

    /**
     * The click lambda reads this property on every click rather than capturing it at
     * construction, so callers can assign it at any time after the view is built.
     */
    var onCurrencySelectionClicked: () -> Unit = {}
    /**
     * Stored so setText can pass the latest setOnAmountChanged action to the watcher it attaches.
     * Until setOnAmountChanged is called, it is a no-op.
     */
    private var textChangedAction: (Editable?) -> Unit = {}
    private val emptyTextWatcher: TextWatcher = EmptyTextWatcher()
    /**
     * Kept so each setText can detach the watcher added by the previous setText, which leaves at
     * most one attached.
     */
    private var setTextActionWatcher: TextWatcher? = null

    internal val binding: AmountEditTextBinding
    var currencyCode: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.currencyLabelView.text = value
                binding.dropdown.setText(value)
                // singleCurrency is read only here, so it must be set before currencyCode. For
                // example, setting singleCurrency to true after a code was assigned leaves the
                // list label showing until the next assignment.
                binding.currencyLabelView.isVisible = singleCurrency
                binding.currencyListLabelView.isVisible = !singleCurrency
            } else {
                // A null code hides both labels but leaves the last code in the dropdown text.
                binding.currencyLabelView.isVisible = false
                binding.currencyListLabelView.isVisible = false
            }
        }
    var helperText: String? = null
        set(value) {
            field = value
            binding.dropdownLayout.helperText = value
        }
    var error: String? = null
        set(value) {
            field = value
            binding.dropdownLayout.error = value
        }
    var singleCurrency: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding = AmountEditTextBinding.inflate(LayoutInflater.from(context), this, true)

        // Indexes are positions in R.styleable.AmountEditText: 0 is the hint, 1 is whether the
        // currency list keeps its end icon (default true), and 2 is the amount text size, falling
        // back to R.dimen.wallet_amount_text.
        context.withStyledAttributes(attrs, R.styleable.AmountEditText) {
            binding.dropdownLayout.hint = context.formatResourceWithText(getText(0))
            if (!getBoolean(1, true)) {
                binding.currencyListLabelView.endIconMode = TextInputLayout.END_ICON_NONE
            }
            // getDimensionPixelSize already returns pixels, so the size is applied in PX units to
            // avoid a second scaling. The fallback dimension is truncated to whole pixels.
            binding.amountField.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelSize(
                2,
                resources.getDimension(R.dimen.wallet_amount_text).toInt(),
            ).toFloat())
        }

        // Replaces the whole filter array with a two-decimal filter. setDigitsAfterZero swaps it
        // the same way, so no other filter survives either call.
        binding.amountField.filters = arrayOf(DecimalInputFilter(2))
        // Forces left-to-right digit order and start alignment even when the layout runs right to
        // left.
        binding.amountField.textDirection = View.TEXT_DIRECTION_LTR
        binding.amountField.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

        binding.currencyListLabelView.setClickActionAndDisableMovement {
            onCurrencySelectionClicked.invoke()
        }
    }

    fun getText(): Editable? {
        return binding.amountField.text
    }

    /**
     * Reports the inner amount field's focus instead of this layout's own.
     */
    override fun isFocused(): Boolean {
        return binding.amountField.isFocused
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // When the window loses focus, clearFocus is called so focus does not stay on this view.
        if (!hasWindowFocus) {
            clearFocus()
        }
    }

    /**
     * Each call attaches another ActionTextWatcher, and watchers added by earlier calls remain
     * attached.
     */
    fun setOnAmountChanged(action: (Editable?) -> Unit) {
        textChangedAction = action
        binding.amountField.addTextChangedListener(
            ActionTextWatcher(textChangedAction)
        )
    }

    fun setDigitsAfterZero(count: Int) {
        binding.amountField.filters = arrayOf(DecimalInputFilter(count))
    }

    fun setText(text: CharSequence?) {
        // Removing before adding keeps exactly one copy of the no-op watcher attached, however
        // often setText runs.
        binding.amountField.removeTextChangedListener(emptyTextWatcher)
        binding.amountField.addTextChangedListener(
            emptyTextWatcher
        )
        binding.amountField.setText(text)
        // The new watcher is attached after setText, so the text set here does not reach it. It
        // carries the action stored at this moment, so a later setOnAmountChanged does not change
        // it.
        setTextActionWatcher?.let { binding.amountField.removeTextChangedListener(it) }
        binding.amountField.addTextChangedListener(
            SetTextActionWatcher(textChangedAction).also { setTextActionWatcher = it }
        )
    }

    private class ActionTextWatcher(
        private val action: (Editable?) -> Unit,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            action(s)
        }
    }

    private class EmptyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private class SetTextActionWatcher(
        private val action: (Editable?) -> Unit,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            action(s)
        }
    }
}
