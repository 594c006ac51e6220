/*
 * Exposes five text views of the per-user basic analysis layout as final public fields, assigned
 * once by a subclass constructor. Static bind helpers return the binding for a view inflated from
 * that layout.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;

import com.mitalix.chattinganalysis.R;

public abstract class PerUserBasicBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.TextView analysisCountText;
    public final android.widget.TextView keywordCountText;
    public final android.widget.TextView leadTimeText;
    public final android.widget.TextView nickNameText;
    public final android.widget.TextView periodText;

    protected PerUserBasicBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView analysisCountText
        , android.widget.TextView keywordCountText
        , android.widget.TextView leadTimeText
        , android.widget.TextView nickNameText
        , android.widget.TextView periodText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisCountText = analysisCountText;
        this.keywordCountText = keywordCountText;
        this.leadTimeText = leadTimeText;
        this.nickNameText = nickNameText;
        this.periodText = periodText;
    }
    /**
     * Uses the component DataBindingUtil holds as its default.
     */
    public static PerUserBasicBaseBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast throws ClassCastException if the binding for fragment_analysis_per_user_view_basic
     * is of another type.
     */
    public static PerUserBasicBaseBinding bind(View view, android.databinding.DataBindingComponent component) {
        return (PerUserBasicBaseBinding)bind(component, view, R.layout.fragment_analysis_per_user_view_basic);
    }
}
