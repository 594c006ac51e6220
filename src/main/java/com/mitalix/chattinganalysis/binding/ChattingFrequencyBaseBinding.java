/*
 * Exposes the views of the chatting frequency layout as final public fields, assigned once by a
 * subclass constructor. Two static bind helpers attach a binding to a view that was already
 * inflated from that layout.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;

import com.mitalix.chattinganalysis.R;

public abstract class ChattingFrequencyBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final com.mitalix.chattinganalysis.widget.ClearEditText keywordInput;
    public final android.widget.LinearLayout sortByDateLayout;
    public final android.widget.LinearLayout sortByNicknameLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView userCountText;

    protected ChattingFrequencyBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.mitalix.chattinganalysis.widget.ClearEditText keywordInput
        , android.widget.LinearLayout sortByDateLayout
        , android.widget.LinearLayout sortByNicknameLayout
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.TextView userCountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordInput = keywordInput;
        this.sortByDateLayout = sortByDateLayout;
        this.sortByNicknameLayout = sortByNicknameLayout;
        this.recyclerView = recyclerView;
        this.userCountText = userCountText;
    }
    /**
     * Passes on whatever component DataBindingUtil holds as its default.
     */
    public static ChattingFrequencyBaseBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding's lookup by layout id. The cast throws ClassCastException if
     * the binding returned for fragment_analysis_chatting_frequency is not this type.
     */
    public static ChattingFrequencyBaseBinding bind(View view, android.databinding.DataBindingComponent component) {
        return (ChattingFrequencyBaseBinding)bind(component, view, R.layout.fragment_analysis_chatting_frequency);
    }
}
