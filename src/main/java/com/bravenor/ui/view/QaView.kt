/*
 * Shows a question and its answer as two stacked texts from a shared two-text binding.
 */
package com.bravenor.ui.view

import com.bravenor.R

import app.ui.binding2.TextPair2Binding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class QaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val binding = TextPair2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * The question is stored in secondText and the answer in firstText, the opposite of the
     * binding's order.
     */
    var questionText: CharSequence
        get() = binding.secondText.text
        set(value) {
            binding.secondText.text = value
        }

    var answerText: CharSequence
        get() = binding.firstText.text
        set(value) {
            binding.firstText.text = value
        }

    init {
        orientation = VERTICAL
        // Only the question can come from XML, through styled attribute 0; the answer has to be
        // set in code through answerText.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.QaView,
            0,
            0
        ).run {
            with(binding) {
                secondText.text = getText(0)
            }
            recycle()
        }
    }
}
