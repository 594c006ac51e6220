/*
 * Holds final references to the couple analysis dialog's views, received by position from a
 * subclass. For each figure the layout has a "my" view, a "your" view and, for reply times, a
 * room-wide view. Counts of first messages sit beside the first-reply and overall-reply time
 * views. Code that fills the dialog writes text into these fields, and the share icon and confirm
 * control hang off the same root.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the couple analysis dialog: both nick names, first message counts, first and overall
 * reply times per person and for the room, the share icon and the confirm button.
 */
public abstract class AnalysisSummaryBaseBinding extends android.databinding.ViewDataBinding {

    public final ImageView btnShare;

    /**
     * The confirm control is a FrameLayout, so it is clicked as a container rather than as a
     * Button.
     */
    public final FrameLayout btnConfirm;

    public final LinearLayout loText;

    /**
     * Stands apart from the my/your first-message counts below, which pair tvMyName and tvYourName
     * with their own values.
     */
    public final TextView tvFirstMessageCount;

    public final TextView tvMyFirstMessageCount;

    public final TextView tvYourFirstMessageCount;

    public final TextView tvFirstReplyAvgMinute;

    public final TextView tvMyFirstResponseTime;

    public final TextView tvYourFirstResponseTime;

    public final TextView tvMyName;

    public final TextView tvYourName;

    public final TextView tvPositive;

    public final TextView tvReplyAvgMinute;

    public final TextView tvMyResponseTime;

    public final TextView tvYourResponseTime;

    /**
     * The room-wide reply times come with separate title views (tvRoomFirstReplyAvgMinuteTitle,
     * tvRoomReplyAvgMinuteTitle), so a label and its value can be set independently.
     */
    public final TextView tvRoomFirstResponseTime;

    public final TextView tvRoomFirstReplyAvgMinuteTitle;

    public final TextView tvRoomResponseTime;

    public final TextView tvRoomReplyAvgMinuteTitle;

    /**
     * A plain View with no subclass type, used only as a separator line.
     */
    public final View vLine;

    /**
     * Fourteen TextView parameters in a row means any two can be swapped without a compile error.
     * The mapping is only as right as the subclass's argument order. A view missing from the
     * layout is stored as null.
     */
    protected AnalysisSummaryBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView btnShare
            , FrameLayout btnConfirm
            , LinearLayout loText
            , TextView tvFirstMessageCount
            , TextView tvMyFirstMessageCount
            , TextView tvYourFirstMessageCount
            , TextView tvFirstReplyAvgMinute
            , TextView tvMyFirstResponseTime
            , TextView tvYourFirstResponseTime
            , TextView tvMyName
            , TextView tvYourName
            , TextView tvPositive
            , TextView tvReplyAvgMinute
            , TextView tvMyResponseTime
            , TextView tvYourResponseTime
            , TextView tvRoomFirstResponseTime
            , TextView tvRoomFirstReplyAvgMinuteTitle
            , TextView tvRoomResponseTime
            , TextView tvRoomReplyAvgMinuteTitle
            , View vLine) {
        // The super call comes first by Java's rules. The fields are then set once each.
        super(bindingComponent, root, localFieldCount);
        this.btnShare = btnShare;
        this.btnConfirm = btnConfirm;
        this.loText = loText;
        this.tvFirstMessageCount = tvFirstMessageCount;
        this.tvMyFirstMessageCount = tvMyFirstMessageCount;
        this.tvYourFirstMessageCount = tvYourFirstMessageCount;
        this.tvFirstReplyAvgMinute = tvFirstReplyAvgMinute;
        this.tvMyFirstResponseTime = tvMyFirstResponseTime;
        this.tvYourFirstResponseTime = tvYourFirstResponseTime;
        this.tvMyName = tvMyName;
        this.tvYourName = tvYourName;
        this.tvPositive = tvPositive;
        this.tvReplyAvgMinute = tvReplyAvgMinute;
        this.tvMyResponseTime = tvMyResponseTime;
        this.tvYourResponseTime = tvYourResponseTime;
        this.tvRoomFirstResponseTime = tvRoomFirstResponseTime;
        this.tvRoomFirstReplyAvgMinuteTitle = tvRoomFirstReplyAvgMinuteTitle;
        this.tvRoomResponseTime = tvRoomResponseTime;
        this.tvRoomReplyAvgMinuteTitle = tvRoomReplyAvgMinuteTitle;
        this.vLine = vLine;
    }
}
