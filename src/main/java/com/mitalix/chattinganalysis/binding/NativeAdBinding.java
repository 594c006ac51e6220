/*
 * Concrete binding for the native ad layout. Nineteen ids map to array indices 1 to 19, index 0 is
 * the root LinearLayout, and the constructor passes the views to the base class in its parameter
 * order before marking itself dirty. The dirtyFlags word, guarded by the object lock, links
 * invalidateAll(), hasPendingBindings() and executeBindings(). Nothing is bound, so running the
 * bindings only clears it.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.R;

public class NativeAdBinding extends NativeAdBaseBinding {

    /**
     * Null because no other binding layouts are included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll() replaces it with 1.
     */
    private long dirtyFlags = -1L;
    /**
     * Each index must be unique and below the array size passed to mapBindings (20). A repeated
     * index would let one view overwrite another in the array.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_close, 1);
        viewIds.put(R.id.lo_share, 2);
        viewIds.put(R.id.lo_evaluate, 3);
        viewIds.put(R.id.lo_app_finish, 4);
        viewIds.put(R.id.prograss_bar, 5);
        viewIds.put(R.id.lo_ad_admob_native, 6);
        viewIds.put(R.id.lo_ad_admob_native_midium, 7);
        viewIds.put(R.id.lo_ad_facebook_container, 8);
        viewIds.put(R.id.native_ad_unit, 9);
        viewIds.put(R.id.ll_header, 10);
        viewIds.put(R.id.tv_ad_facebook_native_title, 11);
        viewIds.put(R.id.tv_ad_facebook_native_sponsored_label, 12);
        viewIds.put(R.id.tv_ad_facebook_choices_container, 13);
        viewIds.put(R.id.iv_ad_facebook_native_icon, 14);
        viewIds.put(R.id.native_cover_image, 15);
        viewIds.put(R.id.btn_ad_facebook_call_to_action, 16);
        viewIds.put(R.id.tv_ad_facebook_social_context, 17);
        viewIds.put(R.id.tv_ad_facebook_body, 18);
        viewIds.put(R.id.tv_ad_facebook_media, 19);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public NativeAdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 is the 19 mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIds));
    }
    private NativeAdBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 16 (btn_ad_facebook_call_to_action) comes first because the base constructor
        // starts with the call-to-action button. Index 1 (iv_close) follows third as closeImage. A
        // mismatched index throws ClassCastException here when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (com.facebook.ads.AdIconView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[7]
            , (com.facebook.ads.NativeAdLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (com.facebook.ads.MediaView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        // Index 0 is the root. Clearing its tag and calling setRootTag ties this binding to the
        // root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 overwrites the initial -1 or any earlier value; hasPendingBindings() reports true
            // until executeBindings() resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so a flag written by invalidateAll() or cleared by executeBindings() on another thread is seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A snapshot taken with the field reset in the same locked block, so a flag set afterwards
        // is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

}
