/*
 * Draws an image view clipped to a rounded rectangle that fills the view's bounds. Each
 * constructor reads the same styleable attributes: one general radius and four per-corner radii.
 * Before each draw, the radii are combined into a path and the canvas is clipped to it. The image
 * is then drawn inside that clip.
 */
package com.raldador.mhttl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.raldador.mhttl.R

class RoundedCornerImageView : AppCompatImageView {

    /**
     * Fallback radius for any corner whose own radius is not positive.
     */
    private var cornerRadius = 0f
    private var topLeftCornerRadius = 0f
    private var topRightCornerRadius = 0f
    private var bottomLeftCornerRadius = 0f
    private var bottomRightCornerRadius = 0f
    private val path = Path()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Missing attributes read as 0. The TypedArray is recycled once all five values are read.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView)
        cornerRadius = a.getDimension(R.styleable.RoundedCornerImageView_cornerRadius, 0f)
        topLeftCornerRadius =
            a.getDimension(R.styleable.RoundedCornerImageView_topLeftCornerRadius, 0f)
        topRightCornerRadius =
            a.getDimension(R.styleable.RoundedCornerImageView_topRightCornerRadius, 0f)
        bottomLeftCornerRadius =
            a.getDimension(R.styleable.RoundedCornerImageView_bottomLeftCornerRadius, 0f)
        bottomRightCornerRadius =
            a.getDimension(R.styleable.RoundedCornerImageView_bottomRightCornerRadius, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The path field is reused on every draw, so it must be emptied before the new outline is
        // added.
        path.reset()
        val width: Float = width.toFloat()
        val height: Float = height.toFloat()

        // addRoundRect takes x and y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Both values of each pair are the same, so corners are circular. Example:
        // cornerRadius 8 and topLeft 16 give 16 at the top-left and 8 at the other corners. A
        // per-corner value of 0 cannot square a corner while cornerRadius is positive.
        path.addRoundRect(
            RectF(0f, 0f, width, height), floatArrayOf(
                if (topLeftCornerRadius > 0) topLeftCornerRadius else cornerRadius,
                if (topLeftCornerRadius > 0) topLeftCornerRadius else cornerRadius,
                if (topRightCornerRadius > 0) topRightCornerRadius else cornerRadius,
                if (topRightCornerRadius > 0) topRightCornerRadius else cornerRadius,
                if (bottomRightCornerRadius > 0) bottomRightCornerRadius else cornerRadius,
                if (bottomRightCornerRadius > 0) bottomRightCornerRadius else cornerRadius,
                if (bottomLeftCornerRadius > 0) bottomLeftCornerRadius else cornerRadius,
                if (bottomLeftCornerRadius > 0) bottomLeftCornerRadius else cornerRadius
            ), Path.Direction.CW
        )

        // Clipping comes before super.onDraw so the image itself is cut to the rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

}
