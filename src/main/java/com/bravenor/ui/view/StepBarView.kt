/*
 * Draws a horizontal progress bar made of three equal segments separated by gaps. Segments before
 * the stage set by the `step` attribute use the full primary color, and later ones use a faded
 * copy. The current segment also gets a highlight whose length is currentStep out of stepCount
 * steps. onSizeChanged and updateSteps both work out the segment width and per-step spacing.
 * onDraw reads the layout direction into rtl before calling drawHighlight, drawFillOverlay and
 * resolveCornerRadii, so those helpers depend on it being set first. updateSteps sets fillPending,
 * and an LTR draw clears it once it reaches the third segment.
 */
package com.bravenor.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bravenor.R

class StepBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    private val activePaint: Paint
    private val unDoneBarPaint: Paint

    /**
     * Kept so that updateSteps can recompute segment sizes without waiting for another size
     * change.
     */
    private var viewWidth = 0
    private var barWidth = 0f
    private var stepSpacing = 0f

    private var stepCount = 0
    private var currentStep = 0
    /**
     * Stage of the bar, read from the `step` attribute with a default of 1, and compared against
     * the segment stages 1 to 3.
     */
    private var progressState = 1
    private var rtl = false
    /**
     * Makes the first segment draw a faded underlay when it is the current one in LTR.
     */
    private var fillPending = false

    private val barHeight: Float
    private val barGap: Float
    private val cornerRadius: Float

    private val firstBarPath = Path()
    private val secondBarPath = Path()
    private val thirdBarPath = Path()
    private val overlayPath = Path()

    init {
        barHeight = context.resources.getDimension(R.dimen.step_bar_height)
        barGap = context.resources.getDimension(R.dimen.step_bar_gap)
        cornerRadius = context.resources.getDimension(R.dimen.step_bar_corner)

        val activePaint = Paint()
        activePaint.color = ContextCompat.getColor(context, R.color.primaryColor)
        this.activePaint = activePaint
        val unDoneBarPaint = Paint()
        unDoneBarPaint.color = ContextCompat.getColor(context, R.color.primaryColor)
        // Alpha 63 out of 255 gives about a quarter opacity, so unfinished segments show as a pale
        // version of the active color.
        unDoneBarPaint.alpha = 63
        this.unDoneBarPaint = unDoneBarPaint

        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.StepBarView, 0, 0
        )
        try {
            progressState = ta.getInteger(R.styleable.StepBarView_step, 1)
        } finally {
            // Inside finally, so the typed array is released even if reading the attribute throws.
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Recomputed on every draw so the helpers follow runtime layout-direction changes.
        rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val w = barWidth
        val r = cornerRadius
        // In RTL the leftmost segment stands for stage 3 and the rightmost for stage 1, while the
        // middle segment stays stage 2.
        val ps = if (rtl) STEP_COUNT else STEP_FIRST

        // --- Step 1 ---
        val step1R = floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
        // Radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so this segment is square on its left end and rounded on its right.
        firstBarPath.reset()
        firstBarPath.addRoundRect(0f, 0f, w, barHeight, step1R, Path.Direction.CW)
        canvas.drawPath(
            firstBarPath,
            if (progressState > ps) activePaint else unDoneBarPaint
        )
        // The current segment is first painted faded, and the highlight is then drawn over it.
        if (progressState == ps) {
            if (rtl || fillPending) {
                drawFillOverlay(canvas, step1R, 0f, w, unDoneBarPaint)
            }
            drawHighlight(canvas, step1R, 0f, w, activePaint)
        }

        // --- Step 2 ---
        val l2 = w + barGap
        val r2 = l2 + barWidth
        val step2R = floatArrayOf(r, r, r, r, r, r, r, r)
        secondBarPath.reset()
        secondBarPath.addRoundRect(l2, 0f, r2, barHeight, step2R, Path.Direction.CW)
        canvas.drawPath(
            secondBarPath,
            if (progressState > STEP_SECOND) activePaint else unDoneBarPaint
        )
        if (progressState == STEP_SECOND) {
            drawHighlight(canvas, step2R, l2, r2, activePaint)
        }

        // --- Step 3 ---
        val l3 = r2 + barGap
        val r3 = l3 + barWidth
        val tr = if (rtl) STEP_FIRST else STEP_COUNT
        // Mirrors step1R, so it is rounded on the left and square on the right end.
        val step3R = floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
        thirdBarPath.reset()
        thirdBarPath.addRoundRect(l3, 0f, r3, barHeight, step3R, Path.Direction.CW)
        canvas.drawPath(thirdBarPath, if (progressState > tr) activePaint else unDoneBarPaint)
        if (progressState == tr) {
            if (!rtl) {
                drawFillOverlay(canvas, step3R, l3, r3, unDoneBarPaint)
                fillPending = false
            }
            drawHighlight(canvas, step3R, l3, r3, activePaint)
        }
    }

    /** Draws the highlight for the current step inside the bar between [l] and [r]. */
    private fun drawHighlight(canvas: Canvas, radii: FloatArray, l: Float, r: Float, paint: Paint) {
        // Example: l=0, r=100, stepSpacing=20 and currentStep=2 give a highlight from 0 to 40 in
        // LTR, or from 60 to 100 in RTL.
        val hl = if (rtl) {
            r - stepSpacing * currentStep
        } else {
            l
        }
        val hr = if (rtl) {
            r
        } else {
            l + stepSpacing * currentStep
        }
        overlayPath.reset()
        overlayPath.addRoundRect(hl, 0f, hr, barHeight, resolveCornerRadii(radii), Path.Direction.CW)
        canvas.drawPath(overlayPath, paint)
    }

    /**
     * Returns the corner radii for the highlight. While the current step is below the step count,
     * the end of the highlight pointing in the progress direction gets rounded corners.
     */
    private fun resolveCornerRadii(baseRadii: FloatArray): FloatArray {
        // Once currentStep reaches stepCount the highlight fills the whole segment, so the
        // segment's own radii are kept.
        if (currentStep < stepCount) {
            val cr = cornerRadius
            return if (rtl) {
                // RTL: round the left corners (indices 0, 1, 6, 7)
                floatArrayOf(cr, cr, baseRadii[2], baseRadii[3], baseRadii[4], baseRadii[5], cr, cr)
            } else {
                // LTR: round the right corners (indices 2–5)
                floatArrayOf(baseRadii[0], baseRadii[1], cr, cr, cr, cr, baseRadii[6], baseRadii[7])
            }
        }
        return baseRadii
    }

    /**
     * Draws an underlay starting at [l] with [paint], then clears the overlay path.
     */
    private fun drawFillOverlay(
        canvas: Canvas,
        baseRadii: FloatArray,
        l: Float,
        r: Float,
        paint: Paint
    ) {
        val fillRight = if (rtl) {
            r
        } else {
            r + l
        }
        overlayPath.reset()
        overlayPath.addRoundRect(l, 0f, fillRight, barHeight, resolveCornerRadii(baseRadii), Path.Direction.CW)
        canvas.drawPath(overlayPath, paint)
        overlayPath.reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a width of 330 and a barGap of 15 give barWidth (330 - 30) / 3 = 100. With
        // stepCount 5 the stepSpacing is 20.
        barWidth = (w - barGap * 2) / 3
        stepSpacing = barWidth / stepCount
        viewWidth = w
    }

    /**
     * Updates the number of steps and current step and redraws
     *
     * @param max The maximum step value. steps = max + 1.
     * @param step The current step.
     */
    fun updateSteps(max: Int, step: Int) {
        // Example: max 4 gives 5 steps, so each step advances the highlight by a fifth of a
        // segment.
        stepCount = max + 1
        currentStep = step
        barWidth = (viewWidth - barGap * 2) / 3
        stepSpacing = barWidth / stepCount
        fillPending = true
        invalidate()
    }

    companion object {
        private const val STEP_FIRST = 1
        private const val STEP_SECOND = 2
        private const val STEP_COUNT = 3
    }
}
