/*
 * The dots are copies of a QQLockView, dotCount squared children that this layout places itself in
 * a square as wide as its measured width. Touch drives the state: down clears the last drawing,
 * each down or move selects any dot under the finger, and up hands the collected indices either to
 * finishSetting (mode 0) or to the verify listener. The answer list is the shared scratch state:
 * resetGesture and buildDots clear it, and select fills it.
 */
package com.zenvezo.android_libs_view.gesture_lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture lock grid: dotCount x dotCount dots (copies of the lock view), numbered row by row from
 * 0. A drag collects the dots it crosses; on release the drawn dots go to the listener, when at
 * least minCount were joined. Mode 0 sets a pattern: the first drawing becomes the answer list,
 * the next is compared with it; other modes verify against the history list.
 */
public class GestureLockLayout extends ViewGroup {

    /**
     * onGestureStart and onGestureChanged fire in every mode whenever this listener is set.
     * onGestureVerified and onGestureComplete fire only on a release outside mode 0 with at least
     * minCount dots.
     */
    public interface OnLockVerifyListener {
        void onGestureStart();

        void onGestureChanged(int pwd_len, boolean verifyAnswer);

        void onGestureVerified(boolean verifyAnswer);

        void onGestureComplete(List<Integer> answer);
    }

    /**
     * Used only in mode 0, through finishSetting; with no reset listener a release in mode 0 does
     * nothing.
     */
    public interface OnLockResetListener {
        /**
         * Receives minCount and the total dot count, for example 4 and 9 on a 3 x 3 grid.
         */
        void onPointCountTooSmall(int minCellSize, int maxCellSize);

        void onFirstPatternFinished(List<Integer> list);

        void onSetPatternFinished(boolean isOk, List<Integer> list);

        void onPatternDrawn(List<Integer> list);
    }

    private int dotCount = 3;
    private int minCount = 4;
    /**
     * The field starts at 0, so a new layout is in setting mode until setMode says otherwise.
     */
    private int mode;
    private QQLockView lockView;
    private OnLockVerifyListener listener;
    private OnLockResetListener resetListener;
    private List<Integer> answerList = new ArrayList<>();
    private List<Integer> history = new ArrayList<>();
    /**
     * Child indices in the order they were touched, with no repeats because select skips dots that
     * are already selected.
     */
    private final List<Integer> answer = new ArrayList<>();

    public GestureLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        // setDotCount and setLockView both rebuild, so they work in either order, but no dots
        // exist until a lock view is set.
        buildDots();
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setLockView(QQLockView lockView) {
        this.lockView = lockView;
        buildDots();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnLockVerifyListener(OnLockVerifyListener listener) {
        this.listener = listener;
    }

    public void setOnLockResetListener(OnLockResetListener resetListener) {
        this.resetListener = resetListener;
    }

    /** The first drawing of a pattern being set; an empty list starts the setting over. */
    public void setAnswerList(List<Integer> answerList) {
        this.answerList = answerList;
    }

    /** The stored pattern this grid is verified against. */
    public void setHistoryList(List<Integer> history) {
        this.history = history;
    }

    /**
     * Clears only the current drawing and its highlights; answerList and history are left as they
     * are.
     */
    public void resetGesture() {
        answer.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
            getChildAt(i).invalidate();
        }
    }

    private void buildDots() {
        removeAllViews();
        answer.clear();
        if (lockView == null) {
            return;
        }
        for (int i = 0; i < dotCount * dotCount; i++) {
            addView(lockView.copy());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Only the width is used and the height is set equal to it, so the grid stays square; a
        // width of 900 with 3 dots gives cells of 300 and dots of 150. The zero check avoids
        // dividing by zero.
        int cell = dotCount == 0 ? 0 : size / dotCount;
        int dot = MeasureSpec.makeMeasureSpec(cell / 2, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(dot, dot);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = dotCount == 0 ? 0 : (r - l) / dotCount;
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // Each dot is centred in its cell with a quarter-cell margin; for i = 5 and cell 300
            // that is column 2, row 1, box (675, 375) to (825, 525). With dotCount 0 there are no
            // children, so the modulo never runs.
            int left = (i % dotCount) * cell + cell / 4;
            int top = (i / dotCount) * cell + cell / 4;
            dot.layout(left, top, left + cell / 2, top + cell / 2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetGesture();
                if (listener != null) {
                    listener.onGestureStart();
                }
                select(event.getX(), event.getY());
                // Returning true on down claims the gesture, so the moves and the up event arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == 0) {
                    finishSetting();
                } else if (listener != null && answer.size() >= minCount) {
                    // equals compares order as well: [0, 1, 2, 4] matches [0, 1, 2, 4], but [1, 0,
                    // 2, 4] does not.
                    listener.onGestureVerified(answer.equals(history));
                    // A copy is handed out, so clearing answer on the next touch does not change
                    // the list the listener holds.
                    listener.onGestureComplete(new ArrayList<>(answer));
                } else {
                    resetGesture();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void finishSetting() {
        if (resetListener == null) {
            return;
        }
        // Copied for the same reason; on a first drawing this copy becomes answerList.
        List<Integer> drawn = new ArrayList<>(answer);
        // A short drawing keeps its dots highlighted until the next touch, and it does not count
        // as the first drawing.
        if (drawn.size() < minCount) {
            resetListener.onPointCountTooSmall(minCount, dotCount * dotCount);
            return;
        }
        resetListener.onPatternDrawn(drawn);
        // After the first drawing, answerList stays set, so every later drawing is compared with
        // it until setAnswerList passes an empty list.
        if (answerList.isEmpty()) {
            answerList = drawn;
            resetListener.onFirstPatternFinished(drawn);
        } else {
            resetListener.onSetPatternFinished(drawn.equals(answerList), drawn);
        }
    }

    private void select(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // The hit test uses the dot's own bounds, not its whole cell, so the finger must pass
            // over the inner half of a cell; dots between two sampled points are not filled in.
            if (!dot.isSelected() && x >= dot.getLeft() && x <= dot.getRight() && y >= dot.getTop() && y <= dot.getBottom()) {
                dot.setSelected(true);
                dot.invalidate();
                answer.add(i);
                if (listener != null) {
                    // The second argument is true only when the drawing so far equals history
                    // exactly, including its length.
                    listener.onGestureChanged(answer.size(), answer.equals(history));
                }
            }
        }
    }
}
