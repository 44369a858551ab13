/*
 * Lets a CoordinatorLayout child be dragged vertically between fixed top offsets. onLayoutChild()
 * computes expandedOffset, collapsedOffset and parentHeight, places the child by the current
 * integer state and stores the view and its first nested scroller. It must run before any touch
 * arrives, because the touch paths read those references and the drag helper. Touches flow through
 * onInterceptTouchEvent and onTouchEvent into a ViewDragHelper. The helper's callback picks a
 * target offset on release, from velocity and a three-position dragStep. SettleRunnable then
 * animates there and stores the final state.
 */
package com.gallalor.client_android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gallalor.client_android.AttrIds;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;
import java.util.Vector;

public class NearByLinesBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Pointer recorded on ACTION_DOWN; -1 means none. tryCaptureView compares it in state 4.
     */
    private int activePointerId;
    private Vector<BottomSheetCallback> callbacks;
    /**
     * Top offset that leaves peekHeight visible. After layout it is never above expandedOffset.
     */
    private int collapsedOffset;
    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // State 1 mirrors the helper's dragging state, so no second capture starts while a
            // drag runs.
            if (NearByLinesBottomSheetBehavior.this.state == 1) {
                return false;
            }
            if (NearByLinesBottomSheetBehavior.this.touchingScrollingChild) {
                return false;
            }
            // At expandedOffset, a scroller that can still scroll up keeps the gesture instead of
            // the sheet.
            if (NearByLinesBottomSheetBehavior.this.state == 4 && NearByLinesBottomSheetBehavior.this.activePointerId == pointerId) {
                View scroll = (View) NearByLinesBottomSheetBehavior.this.nestedScrollingChildRef.get();
                if (scroll != null && scroll.canScrollVertically(-1)) {
                    return false;
                }
            }
            // Only the view stored by onLayoutChild() can be captured. Before it runs, viewRef is null and
            // nothing is captured.
            return NearByLinesBottomSheetBehavior.this.viewRef != null && NearByLinesBottomSheetBehavior.this.viewRef.get() == child;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

            NearByLinesBottomSheetBehavior.this.dispatchSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int state) {

            // Only state 1 is mirrored from here. Other states come from onLayoutChild() or SettleRunnable.
            if (state == 1) {
                NearByLinesBottomSheetBehavior.this.setState(1);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int targetState;
            int top;
            // Any upward velocity targets expandedOffset and moves dragStep up one.
            if (yvel < 0.0f) {
                top = NearByLinesBottomSheetBehavior.this.expandedOffset;

                targetState = 4;
                increaseStep();
            } else if (NearByLinesBottomSheetBehavior.this.fitToContents && NearByLinesBottomSheetBehavior.this.shouldHide(releasedChild, yvel)) {
                top = NearByLinesBottomSheetBehavior.this.parentHeight;
                targetState = 6;
            } else if (yvel == 0.0f) {
                int currentTop = releasedChild.getTop();
                if (Math.abs(currentTop - NearByLinesBottomSheetBehavior.this.expandedOffset) < Math.abs(currentTop - NearByLinesBottomSheetBehavior.this.collapsedOffset)) {
                    top = NearByLinesBottomSheetBehavior.this.expandedOffset;
                    targetState = 4;
                    increaseStep();
                } else {
                    top = NearByLinesBottomSheetBehavior.this.collapsedOffset;
                    targetState = 5;
                    decreaseStep();
                }
            } else {
                // Any remaining downward velocity targets collapsedOffset and moves dragStep down
                // one.
                top = NearByLinesBottomSheetBehavior.this.collapsedOffset;
                targetState = 5;
                decreaseStep();
            }

            // On the middle step, both directions settle at the max height.
            if (dragStep == 1 && targetState == 5) {
                // Example: dragStep starts at 1. An upward release raises it to 2 and settles at
                // expandedOffset; a downward one then lowers it to 1 and lands here at maxHeight.
                // Another downward release lowers it to 0 and collapsedOffset.
                targetState = 3;
                top = maxHeight;
            } else if (NearByLinesBottomSheetBehavior.this.dragStep == 1 && targetState == 4) {
                targetState = 3;
                top = maxHeight;
            }

            // settleCapturedViewAt returns true when motion remains. State 2 then lasts until
            // SettleRunnable finishes; otherwise the child is already there and the target state
            // is set at once.
            if (NearByLinesBottomSheetBehavior.this.viewDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                NearByLinesBottomSheetBehavior.this.setState(2);
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, targetState));
                return;
            }

            NearByLinesBottomSheetBehavior.this.setState(targetState);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The lower limit is parentHeight when fitToContents allows hiding, and
            // collapsedOffset otherwise.
            return clamp(top,
                    NearByLinesBottomSheetBehavior.this.expandedOffset,
                    NearByLinesBottomSheetBehavior.this.fitToContents
                            ? NearByLinesBottomSheetBehavior.this.parentHeight
                            : NearByLinesBottomSheetBehavior.this.collapsedOffset);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {

            // Returning the current left locks horizontal movement.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Same span as the vertical clamp. With parentHeight 1000 and expandedOffset 400 it is
            // 600.
            if (NearByLinesBottomSheetBehavior.this.fitToContents) {
                return NearByLinesBottomSheetBehavior.this.parentHeight - NearByLinesBottomSheetBehavior.this.expandedOffset;
            }
            return NearByLinesBottomSheetBehavior.this.collapsedOffset - NearByLinesBottomSheetBehavior.this.expandedOffset;
        }

        void increaseStep() {

            // dragStep stays within 0..2, so repeated releases in one direction stop changing it.
            if (dragStep < 2) {
                dragStep += 1;
            }
        }

        void decreaseStep() {

            if (dragStep > 0) {
                dragStep -= 1;
            }
        }

        int clamp(int value, int min, int max) {

            // Example: clamp(900, 400, 800) gives 800 and clamp(300, 400, 800) gives 400.
            return value < min ? min : value > max ? max : value;
        }
    };
    /**
     * Release position 0..2. Step 1 settles releases that are not hidden at maxHeight.
     */
    private int dragStep = 1;
    /**
     * Set true only by the attribute constructor; when false, onTouchEvent refuses downward moves
     * after state 3.
     */
    private boolean draggable;
    private boolean fitToContents;
    private int expandedOffset;
    /**
     * Set on ACTION_DOWN when no pointer was recorded and the touch is outside the sheet. The
     * whole gesture is then passed through.
     */
    private boolean ignoreEvents;
    /**
     * Y of the last ACTION_DOWN, used for the touch-slop checks.
     */
    private int initialY;
    /**
     * Written only by onRestoreInstanceState in this class.
     */
    private int lastStableState = 3;
    /**
     * Offset in pixels applied in state 3.
     */
    private int maxHeight;
    private WeakReference<View> nestedScrollingChildRef;
    private int parentHeight;
    private int peekHeight;
    private StateResetter resetter = new StateResetter();
    /**
     * Integer state: 1 dragging, 2 settling, and 3–6 place the child at maxHeight, expandedOffset,
     * parentHeight or collapsedOffset as onLayoutChild() shows.
     */
    private int state = 3;
    private boolean touchingScrollingChild;
    private ViewDragHelper viewDragHelper;
    private WeakReference<V> viewRef;


    /**
     * Advances the helper's settle animation one frame per post, then stores targetState.
     */
    private class SettleRunnable implements Runnable {
        private final int targetState;
        private final View view;

        SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            // The runnable re-posts itself while continueSettling(true) returns true. It sets targetState once
            // continueSettling(true) returns false or the helper is gone.
            if (NearByLinesBottomSheetBehavior.this.viewDragHelper != null && NearByLinesBottomSheetBehavior.this.viewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(this.view, this);
            } else {
                NearByLinesBottomSheetBehavior.this.setState(this.targetState);
            }
        }
    }

    /**
     * onSlide gets the offset computed in dispatchSlide(), and onStateChanged gets the new integer
     * state.
     */
    public static abstract class BottomSheetCallback {
        public abstract void onSlide(View view, float f);

        public abstract void onStateChanged(View view, int i);
    }

    /**
     * With this constructor maxHeight is 0, draggable is false and state is 3.
     */
    public NearByLinesBottomSheetBehavior() {
    }

    public NearByLinesBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.behaviorAttrs);
        // Index 2 of behaviorAttrs is the peek height in pixels, defaulting to 0.
        setPeekHeight(a.getDimensionPixelSize(2, 0));
        setFitToContents(a.getBoolean(1, false));
        a.recycle();
        // 700 px applies only when attrs is null; otherwise maxHeight is read from
        // behaviorPeekAttrs index 0 below, defaulting to 0.
        this.maxHeight = 700;
        draggable = true;

        TypedArray b = context.obtainStyledAttributes(attrs, AttrIds.behaviorPeekAttrs);
        if (attrs != null) {
            // getDimension returns float pixels; the cast truncates, so 12.7 becomes 12.
            maxHeight = (int) b.getDimension(0, 0);
            // The state defaults to 3, which onLayoutChild() pairs with maxHeight.
            state = b.getInt(1, 3);
        }
        b.recycle();


        ViewConfiguration configuration = ViewConfiguration.get(context);
        configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * viewRef must already be set by onLayoutChild(). Callbacks are notified only on an actual change.
     */
    private void setState(int state) {
        if (this.state != state) {
            this.state = state;

            View bottomSheet = viewRef.get();
            if (bottomSheet != null && callbacks != null) {
                notifyStateChanged(bottomSheet, state);

            }
        }

    }

    public final void setPeekHeight(int peekHeight) {
        this.peekHeight = Math.max(0, peekHeight);
        // This uses parentHeight from the last onLayoutChild() call (0 before any), and onLayoutChild() recomputes the
        // offset.
        this.collapsedOffset = this.parentHeight - peekHeight;
    }

    public void setFitToContents(boolean fitToContents) {
        this.fitToContents = fitToContents;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // While dragging or settling, the parent does not relayout the child, and none of the
        // offset branches below match 1 or 2. The child therefore keeps the position the helper
        // gave it.
        if (this.state != 1 && this.state != 2) {
            if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                child.setFitsSystemWindows(true);
            }
            parent.onLayoutChild(child, layoutDirection);
        }

        this.parentHeight = parent.getHeight();
        // Example: parentHeight 1000 and child height 600 give expandedOffset 400. Peek 200 gives
        // collapsedOffset 800, and peek 700 gives max(300, 400) = 400.
        this.expandedOffset = Math.max(0, this.parentHeight - child.getHeight());
        this.collapsedOffset = Math.max(this.parentHeight - peekHeight, expandedOffset);

        // offsetTopAndBottom adds to the top the parent just laid out. It does not set an absolute
        // top.
        if (state == 3) {
            ViewCompat.offsetTopAndBottom(child, maxHeight);
        } else if (this.state == 4) {
            ViewCompat.offsetTopAndBottom(child, this.expandedOffset);
        } else if (this.fitToContents && this.state == 6) {
            ViewCompat.offsetTopAndBottom(child, this.parentHeight);
        } else if (this.state == 5) {
            ViewCompat.offsetTopAndBottom(child, this.collapsedOffset);
        }
        // Created once, here or in onTouchEvent, whichever runs first.
        if (this.viewDragHelper == null) {
            this.viewDragHelper = ViewDragHelper.create(parent, this.dragCallback);
        }
        this.viewRef = new WeakReference<>(child);
        // The scroller is searched again on every layout, so a replaced content view is picked up.
        this.nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        return true;
    }

    /**
     * Depth-first search that returns the first NestedScrollingChild in child order, the view itself included, or
     * null if there is none.
     */
    private View findScrollingChild(View view) {
        if (view instanceof NestedScrollingChild) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int i = 0;
            int count = group.getChildCount();
            while (i < count) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild == null) {
                    i++;
                } else {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    private void resetActivePointer() {
        this.activePointerId = -1;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown()) {
            return false;
        }
        int action = event.getActionMasked();
        // ACTION_DOWN during an active drag is consumed without reaching the helper.
        if (this.state == 1 && action == 0) {
            return true;
        }
        // A downward move (Y below initialY) is refused while lastStableState is 3 and dragging is
        // off.
        if (lastStableState == 3 && action == 2 && event.getY() > initialY && !draggable) {
            resetActivePointer();
            return false;
        }
        if (this.viewDragHelper == null) {
            this.viewDragHelper = ViewDragHelper.create(parent, this.dragCallback);
        }
        this.viewDragHelper.processTouchEvent(event);
        // Clears the pointer only after the helper has seen the down event.
        if (action == 0) {
            resetActivePointer();
        }
        // Capture starts only after the pointer moves more than getTouchSlop() from initialY.
        if (action == 2 && !this.ignoreEvents && Math.abs(initialY - event.getY()) > ((float) this.viewDragHelper.getTouchSlop())) {
            this.viewDragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
        }
        // Events are consumed unless the gesture is being ignored.
        return !this.ignoreEvents;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown()) {
            this.ignoreEvents = true;
            return false;
        }
        int action = event.getActionMasked();
        if (action == 0) {
            resetActivePointer();
        }
        switch (action) {
            case 0:
                this.resetter.reset();
                int initialX = (int) event.getX();
                this.initialY = (int) event.getY();
                // In state 3 every touch counts as on the scrolling child. In other states only
                // touches inside the scroller's bounds do.
                if (this.state == 3) {
                    this.activePointerId = event.getPointerId(event.getActionIndex());
                    this.touchingScrollingChild = true;
                } else {
                    View scroll = (View) this.nestedScrollingChildRef.get();
                    if (scroll != null && parent.isPointInChildBounds(scroll, initialX, this.initialY)) {
                        this.activePointerId = event.getPointerId(event.getActionIndex());
                        this.touchingScrollingChild = true;
                    }
                }
                // Example: in state 4 a tap outside both the scroller and the sheet leaves
                // activePointerId at -1 and sets ignoreEvents.
                this.ignoreEvents = this.activePointerId == -1 && !parent.isPointInChildBounds(child, initialX, this.initialY);
                break;
            case 1:
            case 3:
                this.touchingScrollingChild = false;
                this.activePointerId = -1;
                // An ignored gesture ends here without interception, and the flag is cleared for
                // the next one.
                if (this.ignoreEvents) {
                    this.ignoreEvents = false;
                    return false;
                }
                break;
            default:
                break;
        }
        // viewDragHelper is created in onLayoutChild(), so layout must precede the first touch.
        if (!this.ignoreEvents && this.viewDragHelper.shouldInterceptTouchEvent(event)) {
            return true;
        }
        View scroll2 = (View) this.nestedScrollingChildRef.get();
        // A move outside the scrolling child is also intercepted once it passes the getTouchSlop() threshold,
        // except in state 1.
        return action == 2 && scroll2 != null && !this.ignoreEvents && this.state != 1
                && !parent.isPointInChildBounds(scroll2, (int) event.getX(), (int) event.getY())
                && Math.abs(((float) this.initialY) - event.getY()) > ((float) this.viewDragHelper.getTouchSlop());
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Bit 2 is ViewCompat.SCROLL_AXIS_VERTICAL, so only vertical nested scrolls are accepted.
        return (nestedScrollAxes & 2) != 0;
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(parent, child, ss.getSuperState());

        // Transient drag or settle states are restored as 5, so the restored sheet lays out at
        // collapsedOffset.
        if (ss.state == 1 || ss.state == 2) {
            this.state = 5;
        } else {
            this.state = ss.state;
        }
        this.lastStableState = this.state;
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        // Only the integer state is saved. dragStep and the offsets are not.
        return new SavedState(super.onSaveInstanceState(parent, child), this.state);
    }

    protected static class SavedState extends View.BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        final int state;

        public SavedState(Parcel source) {
            super(source);
            // Fields must be read in the order writeToParcel wrote them: superclass data first,
            // then the state int.
            this.state = source.readInt();
        }

        public SavedState(Parcelable superState, int state) {
            super(superState);
            this.state = state;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.state);
        }
    }

    private boolean shouldHide(View child, float yvel) {
        // A sheet above collapsedOffset is never hidden.
        if (child.getTop() < this.collapsedOffset) {
            return false;
        }
        // Projects the top 0.1 s ahead and compares it with half the peek height. Example:
        // collapsed 800, peek 200, top 820 and yvel 1000 give (820 + 100 − 800) / 200 = 0.6, which
        // hides.
        return Math.abs(((float) child.getTop()) + (0.1f * yvel) - ((float) this.collapsedOffset)) / ((float) this.peekHeight) > 0.5f;
    }

    private class StateResetter {
        public void reset() {

        }
    }

    private void dispatchSlide(int top) {
        View bottomSheet = viewRef.get();
        if (bottomSheet != null && callbacks != null) {
            // Below collapsedOffset the offset is negative and relative to peekHeight. Example:
            // collapsed 800, peek 200 and top 900 give −0.5.
            if (top > collapsedOffset) {
                notifyOnSlide(bottomSheet, ((float) (collapsedOffset - top)) / ((float) peekHeight));
            } else {
                // Between the stops the offset runs 0..1. With expanded 400 and collapsed 800, top
                // 600 gives 0.5 and top 400 gives 1.
                notifyOnSlide(bottomSheet, ((float) (collapsedOffset - top)) / ((float) (collapsedOffset - expandedOffset)));
            }
        }
    }

    private void notifyOnSlide(View bottomSheet, float slideOffset) {
        // Callbacks are called in vector order. The callers check that callbacks is non-null
        // first.
        for (BottomSheetCallback callback : this.callbacks) {
            callback.onSlide(bottomSheet, slideOffset);
        }
    }

    private void notifyStateChanged(View bottomSheet, int newState) {

        for (BottomSheetCallback callback : this.callbacks) {
            callback.onStateChanged(bottomSheet, newState);
        }

    }
}
