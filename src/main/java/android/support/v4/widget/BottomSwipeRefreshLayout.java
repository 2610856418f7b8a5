package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps a list and reports a pull up past its end, the bottom counterpart of
 * {@link SwipeRefreshLayout}: the pull shows a spinner at the bottom until
 * {@link #setRefreshing(boolean)} clears it.
 */
public class BottomSwipeRefreshLayout extends FrameLayout {

    /** How far the list must be pulled up, in dp, to start a refresh. */
    private static final float PULL_TO_REFRESH_DP = 64f;

    /** True from a pull that started a refresh until {@code setRefreshing(false)}. */
    public boolean refreshing = false;

    private final ProgressBar indicator;
    private final int touchSlop;
    private final float pullToRefresh;
    private OnBottomRefreshListener listener;
    private float downY;
    private boolean pulling;

    /** Told when a pull up at the end of the list asks for more. */
    public interface OnBottomRefreshListener {
        void onBottomRefresh();
    }

    public BottomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public BottomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullToRefresh = PULL_TO_REFRESH_DP * getResources().getDisplayMetrics().density;
        indicator = new ProgressBar(context);
        indicator.setIndeterminate(true);
        indicator.setVisibility(View.GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnBottomRefreshListener(OnBottomRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        indicator.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    /** The wrapped list: the first child that is not the spinner. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i) != indicator)
                return getChildAt(i);
        return null;
    }

    /** Scrolls as the list does, so a SwipeRefreshLayout around this one sees the list's position. */
    @Override
    public boolean canScrollVertically(int direction) {
        View target = getTarget();
        return target != null && target.canScrollVertically(direction);
    }

    private boolean atEnd() {
        View target = getTarget();
        return target == null || !target.canScrollVertically(1);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The spinner stays drawn above the list.
        if (child != indicator && indicator != null)
            indicator.bringToFront();
    }

    /** Follows one gesture: a pull up past the touch slop at the end of the list, let go far enough, refreshes. */
    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && downY - ev.getY() > touchSlop && atEnd())
                    pulling = true;
                break;
            case MotionEvent.ACTION_UP:
                if (pulling && downY - ev.getY() >= pullToRefresh) {
                    setRefreshing(true);
                    listener.onBottomRefresh();
                }
                pulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || listener == null)
            return false;
        track(ev);
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || listener == null)
            return false;
        track(ev);
        return true;
    }
}
