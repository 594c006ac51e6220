/*
 * A Robolectric test that walks the app from the main screen through settings, help, FAQ, an
 * analysis result, its nickname and keyword detail lists and a per-user screen. On each screen it
 * checks the ad area's view tree. It relies on helpers from SettingsScreensTest and TestChats to
 * seed a chat export, start screens and drain the main looper. It ends by pressing back on the
 * main screen and inspecting the dialog that appears.
 */
package com.mitalix.chattinganalysis;

import static com.mitalix.chattinganalysis.SettingsScreensTest.laidOut;
import static com.mitalix.chattinganalysis.SettingsScreensTest.open;
import static com.mitalix.chattinganalysis.SettingsScreensTest.tapAndOpen;
import static com.mitalix.chattinganalysis.TestChats.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.activity.BaseAdActivity;
import com.mitalix.chattinganalysis.activity.DetailKeywordListActivity;
import com.mitalix.chattinganalysis.activity.DetailNicknameListActivity;
import com.mitalix.chattinganalysis.activity.FrequentQuestionListActivity;
import com.mitalix.chattinganalysis.activity.HelpActivity;
import com.mitalix.chattinganalysis.activity.MainActivity;
import com.mitalix.chattinganalysis.activity.SettingActivity;
import com.mitalix.chattinganalysis.fragment.analysis.NicknameAnalysisFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every screen with an ad area takes the Facebook error → AdMob fallback without a crash. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Depth-first pre-order walk that includes the starting view itself. Every match of type is
     * appended to the caller's list, and that same list is returned, so results keep tree order.
     */
    private static <T> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /**
     * getDeclaredField sees only fields declared on owner, not inherited ones, which is why
     * callers name the declaring class. Reflection failures become an AssertionError, so the test
     * fails rather than erroring out.
     */
    private static Object field(Class<?> owner, Object target, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The Facebook banner sits in the ad area, and its error handed the shown AdMob banner a load. */
    static void assertBannerFellBack(Activity screen) {
        // Searching from the decor view covers the whole window, not just the content layout.
        View root = screen.getWindow().getDecorView();
        assertEquals(1, find(root, com.facebook.ads.AdView.class, new ArrayList<>()).size());
        List<com.google.android.gms.ads.AdView> adMob = find(root, com.google.android.gms.ads.AdView.class, new ArrayList<>());
        assertEquals(1, adMob.size());
        // isShown is true only when the view and all its ancestors are visible and attached, so a
        // banner hidden by a GONE container fails here.
        assertTrue(adMob.get(0).isShown());
        // A non-null private adListener on the AdMob view is taken as the sign that a load was
        // started on it.
        assertNotNull("AdMob banner not loaded in " + screen, field(com.google.android.gms.ads.AdView.class, adMob.get(0), "adListener"));
    }

    @Test
    public void everyAdScreenFallsBackToAdMob() {
        // The chat export fixture must exist before MainActivity starts, so the main screen has a
        // chat to analyse.
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15.04.21", TestChats.KOREAN);
        MainActivity main = TestChats.startMain();
        assertBannerFellBack(main);

        SettingActivity settings = tapAndOpen(main, R.id.iv_more, SettingActivity.class);
        assertBannerFellBack(settings);
        assertBannerFellBack(tapAndOpen(settings, R.id.lo_help, HelpActivity.class));
        assertBannerFellBack(tapAndOpen(settings, R.id.lo_frequent_question, FrequentQuestionListActivity.class));

        // Analyses the first chat (index 0) and returns the result screen.
        AnalysisViewActivity result = TestChats.analyse(main, 0);
        assertBannerFellBack(result);
        // The interstitial field is declared on BaseAdActivity, so that class, not
        // AnalysisViewActivity, is passed as the owner.
        assertNotNull("AdMob interstitial not loaded", field(BaseAdActivity.class, result, "adMobInterstitial"));

        // If no NicknameAnalysisFragment is attached, chatters stays null, and the findViewById
        // calls below throw NullPointerException.
        View chatters = null;
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (f instanceof NicknameAnalysisFragment) chatters = f.getView();
        }
        assertBannerFellBack(tapAndOpen(result, chatters.findViewById(R.id.lo_more), DetailNicknameListActivity.class));
        assertBannerFellBack(tapAndOpen(result, chatters.findViewById(R.id.lo_more2), DetailKeywordListActivity.class));
        // laidOut makes sure row 0's view holder exists before it is clicked. idle then runs the
        // posted work so the per-user screen can be opened.
        laidOut((RecyclerView) chatters.findViewById(R.id.rv_nickname)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertBannerFellBack(open(result, AnalysisViewPerUserActivity.class));

        // Back on the main screen raises a dialog. The test expects its first ProgressBar to be
        // GONE, and get(0) throws if the dialog has none.
        main.onBackPressed();
        idle();
        Dialog finish = ShadowDialog.getLatestDialog();
        List<ProgressBar> progress = find(finish.getWindow().getDecorView(), ProgressBar.class, new ArrayList<>());
        assertEquals(View.GONE, progress.get(0).getVisibility());
    }
}
