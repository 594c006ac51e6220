/*
 * Builds the settings-menu binding by locating the root and 33 id-tagged views in one mapBindings
 * call, then passing them to ActivitySettingBinding's constructor as typed arguments. The toolbar
 * views are looked up by id like any other view. Once built, the binding tags its root, marks
 * itself dirty and schedules a rebind. Its rebind pass only clears the dirty flag.
 */
package com.mitalix.chattinganalysis.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitalix.chattinganalysis.R;

public class SettingsMenuBinding extends ActivitySettingBinding {

    /**
     * Null, so common_toolbar is mapped by id as an ordinary RelativeLayout in slot 1, not as a
     * nested binding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots 1 to 33 in the mapped array. Each slot must be read
     * back with a cast to that view's real type.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.iv_setting, 4);
        sViewsWithIds.put(R.id.lo_menu, 5);
        sViewsWithIds.put(R.id.lo_help, 6);
        sViewsWithIds.put(R.id.iv_help, 7);
        sViewsWithIds.put(R.id.tv_help, 8);
        sViewsWithIds.put(R.id.lo_frequent_question, 9);
        sViewsWithIds.put(R.id.iv_frequent_question, 10);
        sViewsWithIds.put(R.id.tv_frequent_question, 11);
        sViewsWithIds.put(R.id.lo_evaluate, 12);
        sViewsWithIds.put(R.id.iv_evaluate, 13);
        sViewsWithIds.put(R.id.tv_evaluate, 14);
        sViewsWithIds.put(R.id.lo_sharing, 15);
        sViewsWithIds.put(R.id.iv_sharing, 16);
        sViewsWithIds.put(R.id.tv_sharing, 17);
        sViewsWithIds.put(R.id.tv_privacy_policy, 18);
        sViewsWithIds.put(R.id.tv_oss_license, 19);
        sViewsWithIds.put(R.id.lo_app_version, 20);
        sViewsWithIds.put(R.id.tv_app_version_title, 21);
        sViewsWithIds.put(R.id.tv_app_version, 22);
        sViewsWithIds.put(R.id.lo_developer_app1, 23);
        sViewsWithIds.put(R.id.tv_developer_app1_title, 24);
        sViewsWithIds.put(R.id.iv_developer_app1, 25);
        sViewsWithIds.put(R.id.lo_developer_app2, 26);
        sViewsWithIds.put(R.id.tv_developer_app2_title, 27);
        sViewsWithIds.put(R.id.iv_developer_app2, 28);
        sViewsWithIds.put(R.id.lo_developer_more, 29);
        sViewsWithIds.put(R.id.lo_bottom, 30);
        sViewsWithIds.put(R.id.lo_ad, 31);
        sViewsWithIds.put(R.id.lo_ad_admob_banner, 32);
        sViewsWithIds.put(R.id.lo_ad_facebook_banner, 33);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public SettingsMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 34 slots: the root at 0 plus the 33 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private SettingsMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not slot order: the second is slot 25
        // (iv_developer_app1) and the third is slot 28 (iv_developer_app2). lo_menu at slot 5 is
        // the only view cast to ScrollView. A cast that does not match the view's type in the
        // layout throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[25]
                , (ImageView) bindings[28]
                , (ImageView) bindings[13]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[16]
                , (RelativeLayout) bindings[31]
                , (AdView) bindings[32]
                , (LinearLayout) bindings[33]
                , (RelativeLayout) bindings[20]
                , (LinearLayout) bindings[30]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[26]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (ScrollView) bindings[5]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[17]);
        // The root is in slot 0 and is kept only here, not handed to the superclass.
        this.mRoot = (RelativeLayout) bindings[0];
        // Clearing the tag left from mapping and then calling setRootTag leaves the root tagged
        // with this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending until executeBindings sets it back to 0.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Reading and clearing happen under the same lock that invalidateAll uses. A later
            // invalidateAll sets the flag again and schedules another pass. No views are set here.
            mDirtyFlags = 0;
        }
    }
}
