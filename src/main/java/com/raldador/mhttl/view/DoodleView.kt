/*
 * Draws freehand strokes from touch input and keeps them in two stacks so they can be undone and
 * redone. A touch gesture builds the current path, which is drawn live while a finger is down. On
 * release, the path and a copy of the current paint are pushed onto the drawn list. Undo moves the
 * top stroke onto the redo stack and redo moves it back. Each change in whether undo or redo is
 * possible is reported through the listener.
 */
package com.raldador.mhttl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.raldador.mhttl.R

@SuppressLint("ClickableViewAccessibility")
class DoodleView(c: Context, attrs: AttributeSet) : View(c, attrs) {
    /**
     * Brush used for the stroke in progress; colour and width changes affect only strokes finished
     * after the change.
     */
    private var currentPaint = Paint()
    private var currentPath = Path()
    val paths: ArrayList<Pair<Path, Paint>> = ArrayList()
    /**
     * Strokes removed by undo, with the most recent last, so redo restores them in reverse order
     * of removal.
     */
    private var redoPaths: ArrayList<Pair<Path, Paint>> = ArrayList()
    /**
     * 1 while a finger is down and a stroke is being built, 0 otherwise.
     */
    private var state = 0
    /**
     * Redo is allowed only after an undo; a new stroke resets this flag.
     */
    private var undoing = false
    var onStateChange : OnStateChange? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (paths.isNotEmpty()) {
            paths.forEach { pair ->
                canvas.drawPath(pair.first, pair.second)
            }
        } else {
            canvas.drawColor(Color.TRANSPARENT)
        }

        // The stroke in progress is not in paths yet, so it is drawn separately on top of the
        // finished strokes.
        if (state == 1) {
            canvas.drawPath(currentPath, currentPaint)
        }
    }

    /**
     * Returning true for ACTION_DOWN is what makes the view receive the MOVE and UP events of the
     * same gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                undoing = false

                // Starting a new stroke discards all redo history.
                if (redoPaths.isNotEmpty()) {
                    redoPaths.clear()
                    onStateChange?.onRedo(false)
                }

                state = 1
                currentPath = Path()
                currentPath.moveTo(x, y)
                // a new stroke is not drawn until the pointer moves
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                currentPath.lineTo(x, y)
            }
            MotionEvent.ACTION_UP -> {
                state = 0
                // The paint is copied so that later changeColor or changeStrokeWidth calls do not
                // restyle this stroke.
                paths.add(
                    Pair(
                        currentPath,
                        Paint(currentPaint)
                    )
                )
                onStateChange?.onUndo(true)
            }
        }
        invalidate()
        return true
    }

    fun changeColor(color: Int) {
        currentPaint.color = color
    }

    fun changeStrokeWidth(width: Float) {
        currentPaint.strokeWidth = width
    }

    /**
     * Example with strokes A and B: undo leaves paths [A] and redo stack [B]; a second undo leaves
     * paths [] and redo stack [B, A] and reports onUndo(false); redo then restores A first.
     */
    fun undo() {
        if (paths.isNotEmpty()) {
            undoing = true
            redoPaths.add(paths.last())
            onStateChange?.onRedo(true)
            paths.removeAt(paths.size - 1)

            if (paths.isEmpty()) {
                onStateChange?.onUndo(false)
            }

            invalidate()
        }
    }

    /**
     * After a redo empties the stack, onRedo(false) is sent; undo is always enabled again because
     * a stroke was just added.
     */
    fun redo() {
        if (undoing && redoPaths.isNotEmpty()) {
            paths.add(redoPaths.last())
            redoPaths.removeAt(redoPaths.size - 1)

            if (redoPaths.isEmpty()) {
                onStateChange?.onRedo(false)
            }

            onStateChange?.onUndo(true)
            invalidate()
        }
    }

    fun clear() {
        paths.clear()
        invalidate()
    }

    /**
     * STROKE style makes paths draw as lines rather than filled shapes.
     */
    init {
        val paint = Paint();
        paint.color = Color.BLACK
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.getDimension(R.dimen.dp_4)
        paint.isAntiAlias = true
        currentPaint = paint;

    }

    interface OnStateChange{
        fun onRedo(state: Boolean)
        fun onUndo(state: Boolean)
    }
}
