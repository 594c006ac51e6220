package com.mitalix.chattinganalysis.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages change only through setCurrentItem (the tabs), never by a side drag.
 * Touches still reach the views inside the pages.
 */
public class NoSideDragViewPager extends ViewPager {

    public NoSideDragViewPager(Context context) {
        super(context);
    }

    public NoSideDragViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called by the charts around a gesture. Side drags are always off here, so there is nothing
     * to turn off or on.
     */
    public void setPagingDisabled(boolean pagingDisabled) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
