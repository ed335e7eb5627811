/*
 * A text view that draws its content rotated 45 degrees anticlockwise around its centre, while its
 * measured size and layout stay unchanged.
 */
package com.fenmero.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {
  public RotateTextView(Context context) {
    super(context);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // The canvas is rotated before super.onDraw so the text is drawn into the rotated space, and
    // text near the corners can be clipped by the unrotated bounds.
    canvas.rotate(-45, getWidth() / 2, getHeight() / 2);
    super.onDraw(canvas);
  }

  public RotateTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
