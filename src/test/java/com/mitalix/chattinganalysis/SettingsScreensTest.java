/*
 * Walks the settings screen, the help, FAQ and licence screens it opens, and the billing screen,
 * all under Robolectric. Navigation is checked without real launches: a click records the started
 * intent on the activity's shadow, and open asserts the target class before building that activity
 * from the same intent. getNextStartedActivity consumes intents in order, so each tap checks
 * exactly the launch its click caused. The @After hook resets the premium flag, the test purchases
 * and the debuggable flag after every test.
 */
package com.mitalix.chattinganalysis;

import static com.mitalix.chattinganalysis.TestChats.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.mitalix.chattinganalysis.activity.BillingActivity;
import com.mitalix.chattinganalysis.activity.FrequentQuestionListActivity;
import com.mitalix.chattinganalysis.activity.HelpActivity;
import com.mitalix.chattinganalysis.activity.MainActivity;
import com.mitalix.chattinganalysis.activity.OssLicenseListActivity;
import com.mitalix.chattinganalysis.activity.SettingActivity;
import com.mitalix.chattinganalysis.app.SettingPreferences;
import com.mitalix.chattinganalysis.util.AppLogger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Settings and the screens it opens, and the billing screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @After
    public void notPremium() {
        SettingPreferences.getInstance(RuntimeEnvironment.getApplication()).setPremium(false);
        BillingClient.setTestPurchases(null);
        debugBuild(false);
    }

    /** AppLogger logs only in a debuggable build. */
    private static void debugBuild(boolean debuggable) {
        Application app = RuntimeEnvironment.getApplication();
        // This is the package info the shadow package manager serves, so changing its flags
        // changes what the app reads afterwards.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // Sets or clears only FLAG_DEBUGGABLE and keeps every other bit. AppLogger.init runs after
        // each change.
        info.flags = debuggable ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
        AppLogger.init(app, null);
    }

    /**
     * Builds the activity from the recorded intent so its extras reach the new screen. If nothing
     * was started, next is null and the test fails on getComponent.
     */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return screen;
    }

    static <T extends Activity> T tapAndOpen(Activity from, int id, Class<T> type) {
        return tapAndOpen(from, from.findViewById(id), type);
    }

    static <T extends Activity> T tapAndOpen(Activity from, View view, Class<T> type) {
        view.performClick();
        idle();
        return open(from, type);
    }

    /**
     * Returns the intent the click started, or null if the click started none.
     */
    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * RecyclerView creates view holders only for laid-out positions, so the list is measured at an
     * exact width of 1080 and at most 5000 high, then laid out. Without this,
     * findViewHolderForAdapterPosition finds nothing.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out again on every call, so the holder reflects any rebinding a previous
        // click caused.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void settingsShowVersionAndEachRowStartsItsTarget() {
        MainActivity main = TestChats.startMain();
        SettingActivity settings = tapAndOpen(main, R.id.iv_more, SettingActivity.class);

        assertEquals("Ver 1.0", ((TextView) settings.findViewById(R.id.tv_app_version)).getText().toString());
        // Each of these rows starts an ACTION_VIEW with a fixed URI. The checks run one tap at a
        // time, so each intent is read before the next click.
        assertView("market://details?id=com.mitalix.chattinganalysis", tap(settings, R.id.lo_evaluate));
        assertView("market://details?id=com.example.messengerautoresponse", tap(settings, R.id.lo_developer_app1));
        assertView("market://details?id=com.example.subwayeasy", tap(settings, R.id.lo_developer_app2));
        assertView("https://play.google.com/store/apps/developer?id=mitalix", tap(settings, R.id.lo_developer_more));
        assertView("https://example.com/chattinganalysis/privacy-policy", tap(settings, R.id.tv_privacy_policy));
        // Sharing the app goes through a chooser, whose wrapped SEND carries the download text.
        Intent chooser = tap(settings, R.id.lo_sharing);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("다운로드: https://play.google.com/store/apps/details?id=com.mitalix.chattinganalysis",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(HelpActivity.class.getName(), tap(settings, R.id.lo_help).getComponent().getClassName());
        assertEquals(FrequentQuestionListActivity.class.getName(), tap(settings, R.id.lo_frequent_question).getComponent().getClassName());
        assertEquals(OssLicenseListActivity.class.getName(), tap(settings, R.id.tv_oss_license).getComponent().getClassName());

        AdsTest.assertBannerFellBack(settings);
        // The back arrow finishes the settings screen.
        settings.findViewById(R.id.iv_left).performClick();
        assertTrue(settings.isFinishing());

        // The flag is set before a fresh settings screen opens. That screen hides its ad container
        // and adds no view to the banner slot.
        SettingPreferences.getInstance(main).setPremium(true);
        SettingActivity premium = tapAndOpen(main, R.id.iv_more, SettingActivity.class);
        assertEquals(View.GONE, premium.findViewById(R.id.lo_ad).getVisibility());
        assertEquals(0, ((ViewGroup) premium.findViewById(R.id.lo_ad_facebook_banner)).getChildCount());
    }

    @Test
    public void helpTabsSwapGuideAndStyling() {
        MainActivity main = TestChats.startMain();
        // With no exports on storage, the main screen shows its empty panel.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lo_empty).getVisibility());
        HelpActivity help = tapAndOpen(main, R.id.tv_help, HelpActivity.class);
        ImageView guide = help.findViewById(R.id.iv_help);
        TextView phone = help.findViewById(R.id.tv_mobile);
        TextView pc = help.findViewById(R.id.tv_pc);
        int white = help.getColor(R.color.white);
        int black = help.getColor(R.color.black);

        // The phone tab starts selected, with the phone guide image and white phone label text.
        assertEquals(R.drawable.kakao_guide, shadowOf(guide.getDrawable()).getCreatedFromResId());
        assertEquals(white, phone.getCurrentTextColor());
        assertEquals(black, pc.getCurrentTextColor());

        // Switching to the PC tab swaps the guide image, both label colours and both tab
        // backgrounds. Switching back restores the phone state.
        help.findViewById(R.id.lo_pc).performClick();
        assertEquals(R.drawable.kakao_guide_pc, shadowOf(guide.getDrawable()).getCreatedFromResId());
        assertEquals(black, phone.getCurrentTextColor());
        assertEquals(white, pc.getCurrentTextColor());
        assertEquals(R.drawable.bg_rounded_side_area_30, shadowOf(help.findViewById(R.id.lo_pc).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_rounded_side_line_30, shadowOf(help.findViewById(R.id.lo_mobile).getBackground()).getCreatedFromResId());

        help.findViewById(R.id.lo_mobile).performClick();
        assertEquals(R.drawable.kakao_guide, shadowOf(guide.getDrawable()).getCreatedFromResId());
        assertEquals(white, phone.getCurrentTextColor());

        help.findViewById(R.id.iv_left).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void faqQuestionTogglesItsAnswer() {
        SettingActivity settings = tapAndOpen(TestChats.startMain(), R.id.iv_more, SettingActivity.class);
        FrequentQuestionListActivity faq = tapAndOpen(settings, R.id.lo_frequent_question, FrequentQuestionListActivity.class);
        RecyclerView list = faq.findViewById(R.id.recycler_view);

        // Three questions, all with their answers collapsed at first.
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, row(list, i).findViewById(R.id.tv_answer).getVisibility());
        }
        assertEquals(faq.getString(R.string.frequent_question_question2),
                ((TextView) row(list, 1).findViewById(R.id.tv_question)).getText().toString());

        // Clicking a question header expands only that row's answer.
        row(list, 1).findViewById(R.id.lo_question).performClick();
        TextView answer = row(list, 1).findViewById(R.id.tv_answer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(faq.getString(R.string.frequent_question_answer2), answer.getText().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_answer).getVisibility());

        // A click on the row itself leaves the answer open. Only the header toggles it, and a
        // second header click collapses it.
        row(list, 1).performClick();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_answer).getVisibility());
        row(list, 1).findViewById(R.id.lo_question).performClick();
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_answer).getVisibility());
    }

    @Test
    public void licencesListedByTitle() {
        SettingActivity settings = tapAndOpen(TestChats.startMain(), R.id.iv_more, SettingActivity.class);
        OssLicenseListActivity licences = tapAndOpen(settings, R.id.tv_oss_license, OssLicenseListActivity.class);
        RecyclerView list = licences.findViewById(R.id.rv_oss_license_item);
        // Titles and contents are parallel arrays. Each shown row's text must equal the content at
        // its title's index, which lets the rows appear in a different order from the arrays.
        String[] titles = licences.getResources().getStringArray(R.array.oss_license_titles);
        String[] texts = licences.getResources().getStringArray(R.array.oss_license_contents);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            String title = ((TextView) item.findViewById(R.id.tv_title)).getText().toString();
            shown.add(title);
            assertEquals(texts[Arrays.asList(titles).indexOf(title)], ((TextView) item.findViewById(R.id.tv_contents)).getText().toString());
        }
        // Rows appear sorted by title.
        assertEquals(Arrays.asList("Android Support Library", "Apache POI", "Gson", "Otto"), shown);
    }

    @Test
    public void billingFlowEndsNotBoughtAndScreenStays() throws Exception {
        // Registers a purchase whose JSON names the product as already owned. The debuggable build
        // makes AppLogger's info lines reach ShadowLog.
        Purchase owned = new Purchase("{\"productId\":\"primium_krw_4900\"}", "");
        BillingClient.setTestPurchases(Collections.singletonList(owned));
        debugBuild(true);
        // Clearing the log first means only lines from this screen's start are inspected.
        ShadowLog.clear();
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        idle();

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.INFO) logged.add(item.msg);
        }
        // Startup logs three things: that billing setup finished, a purchase history naming the
        // owned product, and a product list count of 0.
        assertTrue(logged.toString(), logged.toString().contains("결제모듈 준비완료"));
        assertTrue(logged.toString(), logged.toString().contains("구매 히스토리: primium_krw_4900"));
        assertTrue(logged.toString(), logged.toString().contains("리스트수: 0"));

        // Picking the first option ends as a cancelled purchase. The last log line says so, the
        // screen stays open, premium stays false, and there is no toast or launch.
        billing.findViewById(R.id.lo_select1).performClick();
        idle();
        assertTrue(ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg.endsWith("purchase cancel"));
        assertFalse(billing.isFinishing());
        assertFalse(SettingPreferences.getInstance(billing).isPremium());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(billing).getNextStartedActivity());
    }
}
