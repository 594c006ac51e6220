/*
 * Keeps direct references to the views of a chat message row: a date line, plus a left and a right
 * message form, each with nickname, contents and time text. A subclass looks the views up and
 * hands them to the protected constructor. The constructor forwards the component, root and
 * observable-field count to ViewDataBinding, then stores each view in a public final field so
 * callers reach it without another lookup.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ChatMessageBaseBinding extends ViewDataBinding {

    public final RelativeLayout dateLayout;
    public final RelativeLayout leftFormLayout;
    public final RelativeLayout rightFormLayout;
    public final TextView leftContentsText;
    public final TextView rightContentsText;
    public final TextView dateText;
    public final TextView leftDateText;
    public final TextView rightDateText;
    public final TextView leftNickNameText;
    public final TextView rightNickNameText;

    /**
     * Parameter order, not layout order, decides which view lands in which field, so a subclass
     * must pass the views in exactly this sequence.
     */
    protected ChatMessageBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout dateLayout
            , RelativeLayout leftFormLayout
            , RelativeLayout rightFormLayout
            , TextView leftContentsText
            , TextView rightContentsText
            , TextView dateText
            , TextView leftDateText
            , TextView rightDateText
            , TextView leftNickNameText
            , TextView rightNickNameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateLayout = dateLayout;
        this.leftFormLayout = leftFormLayout;
        this.rightFormLayout = rightFormLayout;
        this.leftContentsText = leftContentsText;
        this.rightContentsText = rightContentsText;
        this.dateText = dateText;
        this.leftDateText = leftDateText;
        this.rightDateText = rightDateText;
        this.leftNickNameText = leftNickNameText;
        this.rightNickNameText = rightNickNameText;
    }
}
