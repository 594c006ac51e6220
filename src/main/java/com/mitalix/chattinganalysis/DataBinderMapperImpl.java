/*
 * Maps this app's 40 layout resources and their root-view tag strings to generated data binding
 * classes. getDataBinder turns a layout resource id into a dense index from 1 to 40 through
 * layoutIds. It then switches on that index, checks that the root view's tag is the exact string
 * expected for that layout, and builds the matching binding over the view. getLayoutId goes the
 * other way, from a tag string to a layout resource id, through the lazily built TagLayoutLookup
 * map. A layout binds only if the tag strings, the index table and the switch cases all agree on
 * it.
 */
package com.mitalix.chattinganalysis;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mitalix.chattinganalysis.binding.PerUserTabsBinding;
import com.mitalix.chattinganalysis.binding.AnalysisSummaryBinding;
import com.mitalix.chattinganalysis.binding.ChatLaunchBinding;
import com.mitalix.chattinganalysis.binding.ChatMessageBinding;
import com.mitalix.chattinganalysis.binding.ChattingFrequencyFragmentBinding;
import com.mitalix.chattinganalysis.binding.DateAnalysisBinding;
import com.mitalix.chattinganalysis.binding.DateItemBinding;
import com.mitalix.chattinganalysis.binding.DayOfWeekItemBinding;
import com.mitalix.chattinganalysis.binding.ExportItemBinding;
import com.mitalix.chattinganalysis.binding.FormKeyValueBinding;
import com.mitalix.chattinganalysis.binding.FragmentAnalysisPerUserViewFrequencyBindingImpl;
import com.mitalix.chattinganalysis.binding.FragmentAnalysisPerUserViewKeywordBindingImpl;
import com.mitalix.chattinganalysis.binding.FragmentAnalysisPerUserViewMessageBindingImpl;
import com.mitalix.chattinganalysis.binding.FragmentAnalysisViewBasicBindingImpl;
import com.mitalix.chattinganalysis.binding.FragmentAnalysisViewDateBindingImpl;
import com.mitalix.chattinganalysis.binding.HourItemBinding;
import com.mitalix.chattinganalysis.binding.KeyValueItemBinding;
import com.mitalix.chattinganalysis.binding.KeywordAnalysisBinding;
import com.mitalix.chattinganalysis.binding.KeywordListBinding;
import com.mitalix.chattinganalysis.binding.MainTabsBinding;
import com.mitalix.chattinganalysis.binding.NativeAdBinding;
import com.mitalix.chattinganalysis.binding.NicknameAnalysisBinding;
import com.mitalix.chattinganalysis.binding.OssLicenseBinding;
import com.mitalix.chattinganalysis.binding.PerUserBasicFragmentBinding;
import com.mitalix.chattinganalysis.binding.PositiveNegativeBinding;
import com.mitalix.chattinganalysis.binding.QuestionAnswerBinding;
import com.mitalix.chattinganalysis.binding.RankKeyValueBinding;
import com.mitalix.chattinganalysis.binding.RecyclerFragmentBinding;
import com.mitalix.chattinganalysis.binding.RoomAnalysisBinding;
import com.mitalix.chattinganalysis.binding.SearchListBinding;
import com.mitalix.chattinganalysis.binding.SelectItemBinding;
import com.mitalix.chattinganalysis.binding.SettingsMenuBinding;
import com.mitalix.chattinganalysis.binding.SimpleRootBinding;
import com.mitalix.chattinganalysis.binding.StorageDialogBinding;
import com.mitalix.chattinganalysis.binding.TitleContentsBinding;
import com.mitalix.chattinganalysis.binding.ToolbarBinding;
import com.mitalix.chattinganalysis.binding.ToolbarListBinding;
import com.mitalix.chattinganalysis.binding.ToolbarSimpleBinding;
import com.mitalix.chattinganalysis.binding.UserItemBinding;
import com.mitalix.chattinganalysis.binding.ViewTypeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The methods give null or 0 for any layout id or tag they do not recognise. They throw only when
 * a layout they do know arrives with a missing or mismatching tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id, with the case number used in getDataBinder's switch as the value.
     * Index 0 is never stored, because SparseIntArray.get returns 0 for an absent key and the code
     * reads 0 as "not one of these layouts".
     */
    private static final SparseIntArray layoutIds;

    /**
     * Holder class: the static block below fills its map only when the JVM first initialises this
     * nested class. That happens on the first getLayoutId call that reaches the lookup, not when
     * DataBinderMapperImpl itself loads.
     */
    private static class TagLayoutLookup {
        /**
         * Each key is the same literal tag that getDataBinder compares against. Both copies must
         * be spelled identically, or getLayoutId and getDataBinder will disagree about which
         * layout a tag belongs to.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(40);

        static {
            // Entries follow the same alphabetical layout order as layoutIds. The order does not
            // matter to the HashMap, but it lets the two lists be checked against each other line
            // for line.
            tagToLayoutId.put("layout/activity_analysis_per_user_view_0", Integer.valueOf(R.layout.activity_analysis_per_user_view));
            tagToLayoutId.put("layout/activity_analysis_view_0", Integer.valueOf(R.layout.activity_analysis_view));
            tagToLayoutId.put("layout/activity_billing_0", Integer.valueOf(R.layout.activity_billing));
            tagToLayoutId.put("layout/activity_detail_keyword_list_0", Integer.valueOf(R.layout.activity_detail_keyword_list));
            tagToLayoutId.put("layout/activity_detail_nickname_list_0", Integer.valueOf(R.layout.activity_detail_nickname_list));
            tagToLayoutId.put("layout/activity_frequent_question_0", Integer.valueOf(R.layout.activity_frequent_question));
            tagToLayoutId.put("layout/activity_help_0", Integer.valueOf(R.layout.activity_help));
            tagToLayoutId.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            tagToLayoutId.put("layout/activity_oss_license_list_0", Integer.valueOf(R.layout.activity_oss_license_list));
            tagToLayoutId.put("layout/activity_setting_0", Integer.valueOf(R.layout.activity_setting));
            tagToLayoutId.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
            tagToLayoutId.put("layout/common_big_titlebar_0", Integer.valueOf(R.layout.common_big_titlebar));
            tagToLayoutId.put("layout/common_toolbar_0", Integer.valueOf(R.layout.common_toolbar));
            tagToLayoutId.put("layout/dialog_analysis_progress_0", Integer.valueOf(R.layout.dialog_analysis_progress));
            tagToLayoutId.put("layout/dialog_chatting_list_0", Integer.valueOf(R.layout.dialog_chatting_list));
            tagToLayoutId.put("layout/dialog_couple_analysis_0", Integer.valueOf(R.layout.dialog_couple_analysis));
            tagToLayoutId.put("layout/dialog_finish_0", Integer.valueOf(R.layout.dialog_finish));
            tagToLayoutId.put("layout/dialog_notice_0", Integer.valueOf(R.layout.dialog_notice));
            tagToLayoutId.put("layout/dialog_permission_launch_0", Integer.valueOf(R.layout.dialog_permission_launch));
            tagToLayoutId.put("layout/fragment_analysis_chatting_frequency_0", Integer.valueOf(R.layout.fragment_analysis_chatting_frequency));
            tagToLayoutId.put("layout/fragment_analysis_per_user_view_basic_0", Integer.valueOf(R.layout.fragment_analysis_per_user_view_basic));
            tagToLayoutId.put("layout/fragment_analysis_per_user_view_frequency_0", Integer.valueOf(R.layout.fragment_analysis_per_user_view_frequency));
            tagToLayoutId.put("layout/fragment_analysis_per_user_view_keyword_0", Integer.valueOf(R.layout.fragment_analysis_per_user_view_keyword));
            tagToLayoutId.put("layout/fragment_analysis_per_user_view_message_0", Integer.valueOf(R.layout.fragment_analysis_per_user_view_message));
            tagToLayoutId.put("layout/fragment_analysis_period_0", Integer.valueOf(R.layout.fragment_analysis_period));
            tagToLayoutId.put("layout/fragment_analysis_view_basic_0", Integer.valueOf(R.layout.fragment_analysis_view_basic));
            tagToLayoutId.put("layout/fragment_analysis_view_frequency_0", Integer.valueOf(R.layout.fragment_analysis_view_frequency));
            tagToLayoutId.put("layout/fragment_analysis_view_keyword_0", Integer.valueOf(R.layout.fragment_analysis_view_keyword));
            tagToLayoutId.put("layout/fragment_analysis_view_nickname_0", Integer.valueOf(R.layout.fragment_analysis_view_nickname));
            tagToLayoutId.put("layout/list_best_item_0", Integer.valueOf(R.layout.list_best_item));
            tagToLayoutId.put("layout/list_best_item_detail_0", Integer.valueOf(R.layout.list_best_item_detail));
            tagToLayoutId.put("layout/list_chatting_0", Integer.valueOf(R.layout.list_chatting));
            tagToLayoutId.put("layout/list_day_of_week_0", Integer.valueOf(R.layout.list_day_of_week));
            tagToLayoutId.put("layout/list_frequent_question_0", Integer.valueOf(R.layout.list_frequent_question));
            tagToLayoutId.put("layout/list_hour_0", Integer.valueOf(R.layout.list_hour));
            tagToLayoutId.put("layout/list_message_0", Integer.valueOf(R.layout.list_message));
            tagToLayoutId.put("layout/list_oss_license_item_0", Integer.valueOf(R.layout.list_oss_license_item));
            tagToLayoutId.put("layout/list_period_0", Integer.valueOf(R.layout.list_period));
            tagToLayoutId.put("layout/list_user_chatting_frequency_0", Integer.valueOf(R.layout.list_user_chatting_frequency));
            tagToLayoutId.put("layout/list_user_item_0", Integer.valueOf(R.layout.list_user_item));
        }
    }

    static {
        // This static initializer runs once at class load, so layoutIds is fully populated before
        // any getDataBinder call can read it.
        layoutIds = new SparseIntArray(40);
        // Indices run from 1 through 40 with no gaps, in the same order as the tag map. A new
        // layout needs a fresh index here, a tag entry in TagLayoutLookup and a matching case in
        // getDataBinder.
        layoutIds.put(R.layout.activity_analysis_per_user_view, 1);
        layoutIds.put(R.layout.activity_analysis_view, 2);
        layoutIds.put(R.layout.activity_billing, 3);
        layoutIds.put(R.layout.activity_detail_keyword_list, 4);
        layoutIds.put(R.layout.activity_detail_nickname_list, 5);
        layoutIds.put(R.layout.activity_frequent_question, 6);
        layoutIds.put(R.layout.activity_help, 7);
        layoutIds.put(R.layout.activity_main, 8);
        layoutIds.put(R.layout.activity_oss_license_list, 9);
        layoutIds.put(R.layout.activity_setting, 10);
        layoutIds.put(R.layout.activity_splash, 11);
        layoutIds.put(R.layout.common_big_titlebar, 12);
        layoutIds.put(R.layout.common_toolbar, 13);
        layoutIds.put(R.layout.dialog_analysis_progress, 14);
        layoutIds.put(R.layout.dialog_chatting_list, 15);
        layoutIds.put(R.layout.dialog_couple_analysis, 16);
        layoutIds.put(R.layout.dialog_finish, 17);
        layoutIds.put(R.layout.dialog_notice, 18);
        layoutIds.put(R.layout.dialog_permission_launch, 19);
        layoutIds.put(R.layout.fragment_analysis_chatting_frequency, 20);
        layoutIds.put(R.layout.fragment_analysis_per_user_view_basic, 21);
        layoutIds.put(R.layout.fragment_analysis_per_user_view_frequency, 22);
        layoutIds.put(R.layout.fragment_analysis_per_user_view_keyword, 23);
        layoutIds.put(R.layout.fragment_analysis_per_user_view_message, 24);
        layoutIds.put(R.layout.fragment_analysis_period, 25);
        layoutIds.put(R.layout.fragment_analysis_view_basic, 26);
        layoutIds.put(R.layout.fragment_analysis_view_frequency, 27);
        layoutIds.put(R.layout.fragment_analysis_view_keyword, 28);
        layoutIds.put(R.layout.fragment_analysis_view_nickname, 29);
        layoutIds.put(R.layout.list_best_item, 30);
        layoutIds.put(R.layout.list_best_item_detail, 31);
        layoutIds.put(R.layout.list_chatting, 32);
        layoutIds.put(R.layout.list_day_of_week, 33);
        layoutIds.put(R.layout.list_frequent_question, 34);
        layoutIds.put(R.layout.list_hour, 35);
        layoutIds.put(R.layout.list_message, 36);
        layoutIds.put(R.layout.list_oss_license_item, 37);
        layoutIds.put(R.layout.list_period, 38);
        layoutIds.put(R.layout.list_user_chatting_frequency, 39);
        layoutIds.put(R.layout.list_user_item, 40);
    }

    /**
     * Binds a single inflated root view. Example: with layoutId R.layout.list_hour, layoutIds
     * yields 35. Case 35 compares the tag with "layout/list_hour_0" and, on a match, returns a new
     * HourItemBinding over the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any layout id not in the table, including ids of layouts handled by other mappers, gives
        // 0 here and goes straight to return null.
        int layoutIndex = layoutIds.get(layoutId);
        // The tag is read only inside this branch, so views from unknown layouts are never
        // required to carry one.
        if (layoutIndex > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked against the expected string.
            // It fails with a RuntimeException instead of falling back to null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case pairs one layout with one binding class, and this switch alone fixes which
            // class is built. The class name does not always echo the layout name: case 3,
            // activity_billing, builds SelectItemBinding. Check here before assuming which class a
            // layout yields.
            switch (layoutIndex) {
                case 1:
                    // The string literal is the receiver of equals, so a tag of any non-String
                    // type compares unequal and reaches the throw below rather than failing with a
                    // cast error.
                    if ("layout/activity_analysis_per_user_view_0".equals(tag)) {
                        return new PerUserTabsBinding(bindingComponent, view);
                    }
                    // A known layout with a different tag throws IllegalArgumentException. The
                    // message names the expected layout and includes the received tag, for example
                    // when a list_period tag sits on a list_hour root.
                    throw new IllegalArgumentException("The tag for activity_analysis_per_user_view is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_analysis_view_0".equals(tag)) {
                        return new MainTabsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_analysis_view is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_billing_0".equals(tag)) {
                        return new SelectItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_detail_keyword_list_0".equals(tag)) {
                        return new SearchListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_keyword_list is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_detail_nickname_list_0".equals(tag)) {
                        return new KeywordListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_nickname_list is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_frequent_question_0".equals(tag)) {
                        return new ToolbarListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_frequent_question is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_help_0".equals(tag)) {
                        return new ViewTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ChatLaunchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_oss_license_list_0".equals(tag)) {
                        return new OssLicenseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_oss_license_list is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingsMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_splash_0".equals(tag)) {
                        // The splash layout, like every other case, gets a fresh binding object on
                        // each call; nothing in this class caches bindings.
                        return new SimpleRootBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 12:
                    if ("layout/common_big_titlebar_0".equals(tag)) {
                        return new ToolbarSimpleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_big_titlebar is invalid. Received: " + tag);
                case 13:
                    if ("layout/common_toolbar_0".equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
                case 14:
                    if ("layout/dialog_analysis_progress_0".equals(tag)) {
                        return new RoomAnalysisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_analysis_progress is invalid. Received: " + tag);
                case 15:
                    if ("layout/dialog_chatting_list_0".equals(tag)) {
                        return new RecyclerFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chatting_list is invalid. Received: " + tag);
                case 16:
                    if ("layout/dialog_couple_analysis_0".equals(tag)) {
                        return new AnalysisSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_couple_analysis is invalid. Received: " + tag);
                case 17:
                    if ("layout/dialog_finish_0".equals(tag)) {
                        return new NativeAdBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_finish is invalid. Received: " + tag);
                case 18:
                    if ("layout/dialog_notice_0".equals(tag)) {
                        return new PositiveNegativeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
                case 19:
                    if ("layout/dialog_permission_launch_0".equals(tag)) {
                        return new StorageDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permission_launch is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_analysis_chatting_frequency_0".equals(tag)) {
                        return new ChattingFrequencyFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_chatting_frequency is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_analysis_per_user_view_basic_0".equals(tag)) {
                        return new PerUserBasicFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_per_user_view_basic is invalid. Received: " + tag);
                // Cases 22 to 26 construct classes with an Impl suffix, while all other cases
                // construct classes without one. Every case passes the same two arguments, the
                // component and the root view.
                case 22:
                    if ("layout/fragment_analysis_per_user_view_frequency_0".equals(tag)) {
                        return new FragmentAnalysisPerUserViewFrequencyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_per_user_view_frequency is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_analysis_per_user_view_keyword_0".equals(tag)) {
                        return new FragmentAnalysisPerUserViewKeywordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_per_user_view_keyword is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_analysis_per_user_view_message_0".equals(tag)) {
                        return new FragmentAnalysisPerUserViewMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_per_user_view_message is invalid. Received: " + tag);
                case 25:
                    if ("layout/fragment_analysis_period_0".equals(tag)) {
                        return new FragmentAnalysisViewDateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_period is invalid. Received: " + tag);
                case 26:
                    if ("layout/fragment_analysis_view_basic_0".equals(tag)) {
                        return new FragmentAnalysisViewBasicBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_view_basic is invalid. Received: " + tag);
                case 27:
                    if ("layout/fragment_analysis_view_frequency_0".equals(tag)) {
                        return new DateAnalysisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_view_frequency is invalid. Received: " + tag);
                case 28:
                    if ("layout/fragment_analysis_view_keyword_0".equals(tag)) {
                        return new KeywordAnalysisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_view_keyword is invalid. Received: " + tag);
                case 29:
                    if ("layout/fragment_analysis_view_nickname_0".equals(tag)) {
                        return new NicknameAnalysisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_view_nickname is invalid. Received: " + tag);
                case 30:
                    if ("layout/list_best_item_0".equals(tag)) {
                        return new FormKeyValueBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_best_item is invalid. Received: " + tag);
                case 31:
                    if ("layout/list_best_item_detail_0".equals(tag)) {
                        return new RankKeyValueBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_best_item_detail is invalid. Received: " + tag);
                case 32:
                    if ("layout/list_chatting_0".equals(tag)) {
                        return new ExportItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_chatting is invalid. Received: " + tag);
                case 33:
                    if ("layout/list_day_of_week_0".equals(tag)) {
                        return new DayOfWeekItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_day_of_week is invalid. Received: " + tag);
                case 34:
                    if ("layout/list_frequent_question_0".equals(tag)) {
                        return new QuestionAnswerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_frequent_question is invalid. Received: " + tag);
                case 35:
                    if ("layout/list_hour_0".equals(tag)) {
                        return new HourItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_hour is invalid. Received: " + tag);
                case 36:
                    if ("layout/list_message_0".equals(tag)) {
                        return new ChatMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_message is invalid. Received: " + tag);
                case 37:
                    if ("layout/list_oss_license_item_0".equals(tag)) {
                        return new TitleContentsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_oss_license_item is invalid. Received: " + tag);
                case 38:
                    if ("layout/list_period_0".equals(tag)) {
                        return new DateItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_period is invalid. Received: " + tag);
                case 39:
                    if ("layout/list_user_chatting_frequency_0".equals(tag)) {
                        return new UserItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_user_chatting_frequency is invalid. Received: " + tag);
                // Last case. An index added to layoutIds without a case here would drop out of the
                // switch and return null, even though its tag was checked for null.
                case 40:
                    if ("layout/list_user_item_0".equals(tag)) {
                        return new KeyValueItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_user_item is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids absent from layoutIds, since each of cases 1 to 40 either
        // returns a binding or throws.
        return null;
    }

    /**
     * Variant for layouts bound over several root views. It returns null for every input, so none
     * of these 40 layouts binds through this path. It throws a RuntimeException only when the
     * layout id is known and the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips all checks and yields null.
        if (views != null) {
            if (views.length != 0) {
                // The same table lookup as the single-view method, so unknown ids again give 0 and
                // pass without any tag check.
                int layoutIndex = layoutIds.get(layoutId);
                // Only views[0] is inspected; the tags of the other views are never read.
                if (layoutIndex > 0 && views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root view's tag to its layout resource id. Example:
     * "layout/dialog_notice_0" returns R.layout.dialog_notice. A bare "dialog_notice" returns 0,
     * because keys must match exactly.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // Returning here, before TagLayoutLookup is touched, means a null tag never triggers
        // initialisation of the lookup map.
        if (tag == null) {
            return 0;
        }
        // This access to the nested class's static field is what first runs its static block.
        layoutId = TagLayoutLookup.tagToLayoutId.get(tag);
        // 0 doubles as the "unknown tag" result, matching the 0 that layoutIds.get gives for an
        // unknown layout id.
        if (layoutId == null) {
            return 0;
        }
        // The null case has already returned, so unboxing cannot throw here.
        return layoutId.intValue();
    }

    /**
     * Returns the other mappers this one depends on, so that layouts and tags not handled here can
     * still be looked up through them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // A new instance is created on every call. The fully qualified name is required because
        // that class has the same simple name, DataBinderMapperImpl, as this one.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The list is newly built on each call, so a caller that changes it does not affect later
        // calls.
        return result;
    }
}
