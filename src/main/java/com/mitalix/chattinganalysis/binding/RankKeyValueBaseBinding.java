/*
 * Holds a ranked key-value row's form layout and its dot, key, rank and value text views in public
 * final fields. The protected constructor initializes ViewDataBinding with the component, root and
 * observable-field count, then stores the views in its parameter order, which subclasses must
 * follow.
 */
package com.mitalix.chattinganalysis.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RankKeyValueBaseBinding extends ViewDataBinding {

    public final RelativeLayout formLayout;
    public final TextView dotText;
    public final TextView keyText;
    public final TextView rankText;
    public final TextView valueText;

    protected RankKeyValueBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout formLayout
            , TextView dotText
            , TextView keyText
            , TextView rankText
            , TextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.formLayout = formLayout;
        this.dotText = dotText;
        this.keyText = keyText;
        this.rankText = rankText;
        this.valueText = valueText;
    }
}
