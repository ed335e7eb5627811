package com.fenmero.rice.ui.view.textview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solnotor.gslicai.R
import unnamed.ThemeHolder

/**
 * text view hold some chars
 */
class SelfTextView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, 0) {

	constructor(context: Context?) : this(context, null)

	constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

	private var measuredWidth = 0
	private var measuredHeight = 0

	private val mPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
	/**
	 * text string
	 */
	var text: String? = null
	/**
	 * if text is to large maxLines limit the line
	 */
	private var maxLines = 0
	/**
	 * lineSpaceing
	 */
	private var lineSpacing = 0F
	/**
	 * text size
	 */
	private var textSize = 16F

	private val mTextList: MutableList<String> by lazy { mutableListOf<String>() }

	init {

		if (context != null) {
			// Styleable indices used below: 0 lineSpacing, 1 text, 2 maxLines, 3 textSize.
			var typeArray: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.SelfTextView)
			if (typeArray != null) {
				text = typeArray.getString(1)
				textSize = typeArray.getFloat(3, 14F)
				lineSpacing = typeArray.getFloat(0, 14F)
				maxLines = typeArray.getInt(2, 1)

				typeArray.recycle()
			}

		}

		// Runs after attributes are read so the paint gets the styled textSize.
		updatePaint()
	}

	private fun updatePaint() {
		ThemeHolder.instance.applyTo(mPaint)
		mPaint.textSize = textSize

	}

	override fun onDraw(canvas: Canvas?) {
		if (canvas == null || text.isNullOrEmpty()) {
			return
		}

		var x = 0F
		mPaint.textAlign = Paint.Align.LEFT

		var fontMetricsInt = mPaint.fontMetricsInt
		// baseline that centers the font vertically around the view's local center
		var y = (height / 2.0).minus((fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0)).toFloat()
		var list = mTextList
		// mTextList is filled in onMeasure with the wrapped lines, or with the whole text when
		// it fits in the view.
		var len = Math.min(list.size, maxLines)

		// Each iteration draws one split line and steps down by lineSpacing;
		// the count is capped at maxLines.
		for (i in 0 until len) {
			canvas.drawText(list[i], x, y, mPaint)
			y += lineSpacing
		}

	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

		measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
		measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)

		var textWidth = mPaint.measureText(text ?: "")
		mTextList.clear()
		if (textWidth > measuredWidth) {
			//split text to string
			var currWidth = 0F
			var line = ""
			val tmpText = text
			if (tmpText != null) {
				for (index in 0 until tmpText.length) {
					val c = tmpText.substring(index, index + 1)
					val charWidth = mPaint.measureText(c)
					currWidth += charWidth
					// Greedy wrap: a char that overflows starts the next line; the last partial
					// line is added to mTextList after the loop.
					if (currWidth > measuredWidth) {
						mTextList.add(line)
						line = c
						currWidth = charWidth
					} else {
						line += c
					}

				}
				if (line.isNotEmpty()) {
					mTextList.add(line)
				}
			}
		} else {
			text?.let { mTextList.add(it) }
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}

}
