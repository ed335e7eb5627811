/*
 * A ScrollView that stretches a header view when the user drags down while at the top. It lays out
 * the header and its single child lower by scaled amounts, then animates both back on release.
 * ACTION_DOWN records the header's bounds, onPullMove derives new bounds from the vertical drag,
 * and animateBack restores them on ACTION_UP. contentRect holds the child's pre-pull bounds and is
 * emptied after each release. setHeader must be called before touches arrive, because ACTION_DOWN
 * reads the header whenever a child exists.
 */
package com.fenmero.rice.android.ui.fragments.mine.widget.pulltozoomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.solnotor.gslicai.R;

public class PullScrollView extends ScrollView {
	// 下拉头部回弹时候的动画过渡时间
	private static final long DEFAULT_ANIMATION_DURATION = 200;
	public Rect contentRect = new Rect();// 内容View下拉前的原始位置
	public View contentView;// ScrollerView的内容，也就是其子View,目前只支持单一直接子View
	public PointF downPoint = new PointF();
	public OnTurnListener turnListener;
	public int zoomThreshold; // 放大的阀值，当图片移动该距离后，则不进行放大
	public boolean pulling = false;
	public boolean atTop = false;
	public View header;
	public int headerHeight;// 头部的高度

	// zoom header时，header的边界
	public int originalLeft; // 原始view的左边界
	public int originalRight;
	public int originalTop;
	public int originalBottom;

	public int currentLeft; // 实时view的边界
	public int currentRight;
	public int currentTop;
	public int currentBottom;
	public State state = State.NORMAL;

	public PullScrollView(Context context) {
		super(context);
		init(context, null);
	}

	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);

	}

	public PullScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);

	}

	/**
	 * True only while a pull is active and the child's original bounds have been captured. The
	 * empty check keeps animateBack from laying the child out into an empty rect.
	 */
	public final boolean canRelease() {
		return !contentRect.isEmpty() && pulling;
	}

	public final void animateBack() {
		// 让ZoomView产生回复原来大小的动画
		int animationDistance = Math.max(Math.abs(originalLeft - currentLeft),
				Math.abs(originalRight - currentRight));
		// The header animation starts at its displaced offset and moves to zero while the header
		// is already laid out at its original bounds, so it visibly slides back up.
		TranslateAnimation tranSlate = new TranslateAnimation(0, 0,
				Math.abs(originalTop - currentTop), 0);
		tranSlate.setDuration(DEFAULT_ANIMATION_DURATION);
		header.startAnimation(tranSlate);
		header.layout(originalLeft, originalTop, originalRight, originalBottom);

		TranslateAnimation tranSlate2 = new TranslateAnimation(0, 0,
				contentView.getTop(), contentRect.top);
		tranSlate2.setDuration(DEFAULT_ANIMATION_DURATION);
		contentView.startAnimation(tranSlate2);
		contentView.layout(contentRect.left, contentRect.top,
				contentRect.right, contentRect.bottom);

		// Emptying the rect lets the next pull capture fresh bounds in onPullMove.
		contentRect.setEmpty();

		// The listener fires only when the header was pulled more than 100 pixels below its
		// original top.
		if (currentTop > originalTop + 100 && turnListener != null) {
			turnListener.onTurn();
		}
	}

	public void setOnTurnListener(OnTurnListener listener) {
		this.turnListener = listener;
	}

	public void setHeader(View header) {
		this.header = header;
	}

	/**
	 * Reads the header height and zoom threshold by index from the PullScrollView styleable. A
	 * missing attribute yields -1.
	 */
	public final void init(Context context, AttributeSet attrs) {
		setOverScrollMode(OVER_SCROLL_NEVER);
		if (attrs != null) {
			final TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.PullScrollView);
			if (null != a) {
				headerHeight = (int) a
						.getDimension(
								1,
								-1);
				zoomThreshold = (int) a
						.getDimension(
								2,
								-1);
				a.recycle();
			}
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// atTop is cleared in onPullMove, which then rebases downPoint.y so the pull is measured
		// from the point where scrolling reached the top.
		if (getScrollY() == 0) {
			atTop = true;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Feeding intercepted events to onTouchEvent tracks drags that begin over children.
		this.onTouchEvent(ev);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (contentView != null) {
			switch (evt.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downPoint.set(evt.getX(), evt.getY());
				// Snapshots the header bounds, so the original and current bounds start out equal.
				currentTop = originalTop = header.getTop();
				currentBottom = originalBottom = header.getBottom();
				currentLeft = originalLeft = header.getLeft();
				currentRight = originalRight = header.getRight();
				return super.onTouchEvent(evt);
			case MotionEvent.ACTION_MOVE:
				float diffY = Math.abs(evt.getY() - downPoint.y);
				float diffX = Math.abs(evt.getX() - downPoint.x);
				final int threshold = 10;
				// Only mostly vertical drags of more than 10 pixels count, which keeps taps and
				// sideways swipes from stretching the header.
				if (diffY > threshold && diffY > diffX) {
					header.clearAnimation();
					contentView.clearAnimation();
					onPullMove(evt);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (canRelease()) {
					animateBack(); // 放大效果才进行回复 效果
				}
				if (getScrollY() == 0) {
					state = State.NORMAL;
				}
				pulling = false;
				break;
			default:
				break;
			}
		}

		// While pulling, the event is consumed here and not passed to ScrollView, so the view does
		// not scroll during the stretch.
		boolean handled = pulling;
		if (!handled) {
			try {
				handled = super.onTouchEvent(evt);
			} catch (Exception e) {
			}
		}
		return handled;
	}

	public final void onPullMove(MotionEvent evt) {
		if (getScrollY() == 0) {
			state = State.NORMAL;
			if (atTop) {
				atTop = false;
				downPoint.y = evt.getY();
			}
		}
		float scrollDelta = evt.getY() - downPoint.y;
		// The first direction seen in NORMAL is latched. UP or DOWN then persists until scrollY
		// returns to 0.
		if (scrollDelta < 0 && state == State.NORMAL) {
			state = State.UP;
		} else if (scrollDelta > 0 && state == State.NORMAL) {
			state = State.DOWN;
		}
		float scaledDelta = 0;
		if (state == State.UP) {
			if (scrollDelta < 0) {
				scaledDelta = scrollDelta;
			}
			pulling = false;
		} else if (state == State.DOWN) {
			// A pull begins once the drag distance reaches the current scroll offset.
			if (getScrollY() <= scrollDelta) {
				pulling = true;
			}
			if (scrollDelta < 0) {
				scaledDelta = 0;
			} else if (scrollDelta > headerHeight) {
				scaledDelta = headerHeight;
			} else {
				scaledDelta = scrollDelta;
			}
		}

		if (pulling) {
			if (contentRect.isEmpty()) {
				// 记住正确的位置
				contentRect.set(contentView.getLeft(), contentView.getTop(),
						contentView.getRight(), contentView.getBottom());
			}
			// For example, a 200px drag with headerHeight 300 gives scaledDelta 200. The header's
			// top and bottom then move down 200*0.25=50, its sides move by 5, and the child moves
			// down 100.
			float factor = 0.5f;
			float fac_result = scaledDelta * factor * factor;
			currentTop = (int) (originalTop + fac_result);
			currentBottom = (int) (originalBottom + fac_result);
			currentLeft = (int) (originalLeft + fac_result * 0.1);
			currentRight = (int) (originalRight + fac_result * 0.1);
			// Layout changes only while the child's new top stays at or above the stretched header
			// bottom minus zoomThreshold. Beyond that point, the last layout is kept.
			int zoomedHeaderImageHeight = currentBottom - zoomThreshold;
			int contentTop = (int) (contentRect.top + scaledDelta * factor);
			int contentBottom = (int) (contentRect.bottom + scaledDelta * factor);
			// 图片是否放大
			if (contentTop <= zoomedHeaderImageHeight) {
				// 拉动时，内容同步向下滑动
				contentView.layout(contentRect.left, contentTop,
						contentRect.right, contentBottom);

				// 拉动时，头部图片缩放
				header.layout(-currentLeft, currentTop, currentRight,
						currentBottom);
			}
		}
	}

	public enum State {
		UP, DOWN, NORMAL
	}

	public interface OnTurnListener {
		void onTurn();
	}
}
