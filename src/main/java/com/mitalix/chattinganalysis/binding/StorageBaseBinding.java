/*
 * Exposes an icon, two texts and an OK text view of a storage layout as final public fields,
 * assigned once by a subclass constructor.
 */
package com.mitalix.chattinganalysis.binding;

import android.view.View;

public abstract class StorageBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView storageIcon;
    public final android.widget.TextView okButton;
    public final android.widget.TextView storageText;
    public final android.widget.TextView storageSubText;

    protected StorageBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView storageIcon
        , android.widget.TextView okButton
        , android.widget.TextView storageText
        , android.widget.TextView storageSubText
    ) {
        // The superclass constructor runs before the final fields below are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.storageIcon = storageIcon;
        this.okButton = okButton;
        this.storageText = storageText;
        this.storageSubText = storageSubText;
    }

}
