/*
 * A row of digit fields, built once in init, whose count comes from the styled attribute at index
 * 0 (4 by default). Each field is a TextInputEditText tagged with its Int index, inside a
 * TextInputLayout tagged "input<index>"; these two tags are how the digits and their layouts are
 * found again. The code property joins or spreads text across the digits. The focus, key,
 * text-change and action-mode listeners are single instances shared by every digit. The combined
 * code is written into the saved state and put back on restore.
 */
package com.bravenor.ui.view

import android.content.Context
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.R
import app.ui.binding2.TextLinearBinding
import ui.util.hideKeyboardFromView
import ui.util.showKeyboard
import app.ui.bindings.BackCallbackHandler
import widget.CodeEditTextFocusListener
import widget.CodeEditTextKeyListener
import widget.EmptyActionModeCallback
import widget.PasswordMaskTransformation
import widget.TextSavedState
import widget.TextChangedWatcher

class CodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    companion object {
        private const val DEFAULT_CODE_LENGTH = 4
    }

    /**
     * This must equal the number of fields created in init, because every loop looks up digits by
     * index from 0 up to this value.
     */
    internal var codeLength: Int = DEFAULT_CODE_LENGTH

    private val binding: TextLinearBinding =
        TextLinearBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Empty digits add nothing, so digits "1", "", "3", "" read as "13". Setting "12" with four
     * digits gives "1", "2", "", "", and characters past codeLength are dropped.
     */
    var code: String
        get() = (0 until codeLength).joinToString(separator = "") { getDigitEditText(it).text }
        set(value) {
            (0 until codeLength).forEach {
                val item = if (it in value.indices) value[it] else null
                getDigitEditText(it).setText(item?.toString() ?: "")
            }
        }

    var error: String? = null
        set(value) {
            binding.codeErrorLabel.text = value
            binding.codeErrorLabel.isVisible = value != null

            repeat(codeLength) {
                // A single-space error switches each digit's layout into its error state, while
                // only the shared label below shows the message; null clears both.
                findViewWithTag<TextInputLayout>("input$it").error = value?.let { " " }
            }

            field = value
        }

    var onCodeCompleteListener: ((String) -> Unit)? = null

    private val focusChangeListener = CodeEditTextFocusListener(this)
    private val textWatcher = BackCallbackHandler(7, this)
    private val keyListener = CodeEditTextKeyListener(this)
    private val actionModeCallback = EmptyActionModeCallback()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CodeEditText, 0, 0).apply {
            codeLength = getInteger(0, DEFAULT_CODE_LENGTH)
            recycle()
        }

        // Every digit has width 0 and weight 1, so they split the row evenly, with the margin_8
        // dimension on both sides.
        repeat(codeLength) { index ->
            val digit = createDigitInputLayout(index, context).also {
                it.tag = "input$index"
            }
            val params = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            val margin = resources.getDimensionPixelSize(R.dimen.margin_8)
            params.marginStart = margin
            params.marginEnd = margin
            binding.container.addView(digit, params)
        }
    }

    private fun getDigitEditText(index: Int): EditText {
        // The Int tag set on each edit text differs from the String tags on the layouts, so this
        // finds the edit text and not its wrapper.
        return findViewWithTag(index)
    }

    private fun createDigitInputLayout(
        index: Int,
        context: Context,
    ): TextInputLayout {
        return TextInputLayout(context, null).apply {
            isHintEnabled = false
            val digitLayout = this
            val editText = TextInputEditText(digitLayout.context, null).apply {
                tag = index
                gravity = Gravity.CENTER_HORIZONTAL
                inputType = InputType.TYPE_CLASS_NUMBER
                isLongClickable = false
                // Only the first digit is selectable and has no length filter; every other digit
                // is limited to one character.
                setTextIsSelectable(index == 0)
                onFocusChangeListener = focusChangeListener
                filters = when {
                    index != 0 -> arrayOf<InputFilter>(LengthFilter(1))
                    else -> emptyArray()
                }
                addTextChangedListener(TextChangedWatcher { textWatcher(it) })
                setOnKeyListener(this@CodeEditText.keyListener)
                customSelectionActionModeCallback = actionModeCallback
                imeOptions = EditorInfo.IME_FLAG_FORCE_ASCII
            }
            // Removing the icon keeps the blank error from drawing an error glyph inside each
            // narrow digit.
            digitLayout.errorIconDrawable = null
            digitLayout.addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    fun focusCurrentDigit() {
        // The length of the code picks the next empty digit: with four digits, "12" focuses index
        // 2, and "1234" stays on the last digit, index 3.
        val focusItem = if (code.length >= codeLength) codeLength - 1 else code.length
        getDigitEditText(focusItem).apply {
            requestFocus()
            setSelection(text.length)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state not written by this view goes to super unchanged.
        if (state !is TextSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Digits are rewritten after super restores, so the saved code is what remains in the
        // fields.
        code = state.text
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val text = code
        return TextSavedState(superState).apply {
            this.text = text
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        repeat(codeLength) {
            getDigitEditText(it).isEnabled = enabled
        }

        if (enabled) {
            // Enabling opens the keyboard on the first digit; disabling hides it.
            getDigitEditText(0).showKeyboard()
        } else {
            hideKeyboardFromView()
        }
    }

    fun setObfuscated(isObfuscated: Boolean) {
        repeat(codeLength) {
            // Each digit gets its own mask transformation; null restores plain digits.
            getDigitEditText(it).transformationMethod =
                if (isObfuscated) PasswordMaskTransformation() else null
        }
    }
}
