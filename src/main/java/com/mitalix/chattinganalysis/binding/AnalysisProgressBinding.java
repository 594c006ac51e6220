/*
 * Holds final references to the views of the analysis progress layout, each received by position
 * from a subclass constructor. The date area pairs a from-side and a to-side: a container, a date
 * text and a remove icon for each. The start and stop controls and the elapsed-time text sit in
 * separate containers.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of the analysis progress dialog: room name, date range selection with its remove icons,
 * start and stop buttons, and the running area with the elapsed time.
 */
public abstract class AnalysisProgressBinding extends android.databinding.ViewDataBinding {

    public final ImageView btnClose;

    public final ImageView ivFromRemove;

    public final ImageView ivToRemove;

    /**
     * Container for the running state, used as its own block apart from the date selection
     * containers.
     */
    public final LinearLayout loAnalysising;

    public final LinearLayout loDate;

    public final RelativeLayout loFromDate;

    public final LinearLayout loDateSelect;

    public final RelativeLayout loToDate;

    public final TextView textView2;

    public final TextView tvFromDate;

    public final TextView tvReadTime;

    public final TextView tvTitle;

    /**
     * Both start and stop are TextViews, not Buttons, so they take any click listener a View
     * accepts.
     */
    public final TextView btnStart;

    public final TextView btnStop;

    public final TextView tvToDate;

    /**
     * Arguments are stored in parameter order. Three ImageViews and seven TextViews share types,
     * so a swapped argument compiles but binds the wrong view.
     */
    protected AnalysisProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView btnClose
            , ImageView ivFromRemove
            , ImageView ivToRemove
            , LinearLayout loAnalysising
            , LinearLayout loDate
            , RelativeLayout loFromDate
            , LinearLayout loDateSelect
            , RelativeLayout loToDate
            , TextView textView2
            , TextView tvFromDate
            , TextView tvReadTime
            , TextView tvTitle
            , TextView btnStart
            , TextView btnStop
            , TextView tvToDate) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.ivFromRemove = ivFromRemove;
        this.ivToRemove = ivToRemove;
        this.loAnalysising = loAnalysising;
        this.loDate = loDate;
        this.loFromDate = loFromDate;
        this.loDateSelect = loDateSelect;
        this.loToDate = loToDate;
        this.textView2 = textView2;
        this.tvFromDate = tvFromDate;
        this.tvReadTime = tvReadTime;
        this.tvTitle = tvTitle;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.tvToDate = tvToDate;
    }
}
