/*
 * Keeps final references to the views of a user row: three RelativeLayouts, six TextViews and a
 * separator View. The TextViews hold a nickname, a message count, the first and last message dates
 * and their before-today texts. A subclass passes the views to the protected constructor, which
 * stores each in its final field.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class UserItemBaseBinding extends android.databinding.ViewDataBinding {

    public final RelativeLayout formLayout;

    public final RelativeLayout middleLayout;

    public final RelativeLayout topLayout;

    /**
     * The before-today texts pair with the date texts. All six are TextViews, so swapping two
     * arguments would still compile and pass every cast.
     */
    public final TextView firstMessageBeforeToday;

    public final TextView firstMessageDate;

    public final TextView lastMessageBeforeToday;

    public final TextView lastMessageDate;

    public final TextView messagesCount;

    public final TextView nickName;

    public final View separatorView;

    protected UserItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout formLayout, RelativeLayout middleLayout, RelativeLayout topLayout, TextView firstMessageBeforeToday, TextView firstMessageDate, TextView lastMessageBeforeToday, TextView lastMessageDate, TextView messagesCount, TextView nickName, View separatorView) {
        super(bindingComponent, root, localFieldCount);
        this.formLayout = formLayout;
        this.middleLayout = middleLayout;
        this.topLayout = topLayout;
        this.firstMessageBeforeToday = firstMessageBeforeToday;
        this.firstMessageDate = firstMessageDate;
        this.lastMessageBeforeToday = lastMessageBeforeToday;
        this.lastMessageDate = lastMessageDate;
        this.messagesCount = messagesCount;
        this.nickName = nickName;
        this.separatorView = separatorView;
    }
}
