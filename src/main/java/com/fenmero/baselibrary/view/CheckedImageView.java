/*
 * An ImageView that implements Checkable and adds android's state_checked to its drawable state
 * while checked, so state-list drawables and tints can show the checked look. setChecked and
 * toggle call refreshDrawableState, which makes the framework call onCreateDrawableState again.
 */
package com.fenmero.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckedImageView extends AppCompatImageView implements Checkable {

  public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
  public boolean checked = false;

  public CheckedImageView(Context context) {
    super(context);
  }

  public CheckedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CheckedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    refreshDrawableState();
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // Asks for one extra slot, and without it mergeDrawableStates has no room to put
    // state_checked.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked()) {
      ImageView.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    }
    return drawableState;
  }


}
