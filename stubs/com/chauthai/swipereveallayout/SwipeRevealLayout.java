/*
 * Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout, which no registry here serves.
 * Written for this app: the first child is the secondary view (e.g. a delete button) lying under
 * the second child, the main view; a horizontal drag slides the main view left to show the
 * secondary one, and close(boolean) slides it back.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float startTranslation;
    private boolean dragging;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // This stub hands the attributes only to FrameLayout, so layout attributes such as
        // dragEdge and mode are not read here, while the library reads them; here the main view
        // always slides left by the first child's width, whatever the layout asks for.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private float openOffset() {
        return getChildCount() > 1 ? -getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startTranslation = mainView().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float translation = Math.max(openOffset(), Math.min(0, startTranslation + event.getX() - downX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mainView().setTranslationX(translation);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (translation < openOffset() / 2) {
                    open(true);
                } else {
                    close(true);
                }
                return true;
            default:
                return true;
        }
    }

    public void open(boolean animation) {
        slideTo(openOffset(), animation);
    }

    public void close(boolean animation) {
        slideTo(0, animation);
    }

    private void slideTo(float translation, boolean animation) {
        if (animation) {
            mainView().animate().translationX(translation).start();
        } else {
            mainView().setTranslationX(translation);
        }
    }
}
