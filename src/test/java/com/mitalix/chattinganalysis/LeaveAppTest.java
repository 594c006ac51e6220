/*
 * Drives MainActivity's back button and its messenger launch row, then reads what was shown or
 * started through Robolectric shadows. pressBack and tapLaunchRow each act, call TestChats.idle(),
 * and then read the newest dialog or started intent, failing when there is none. The premium flag
 * is kept in SettingPreferences, so notPremium resets it after every test. That keeps the one test
 * that turns it on from changing the back behaviour the others expect.
 */
package com.mitalix.chattinganalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.mitalix.chattinganalysis.activity.MainActivity;
import com.mitalix.chattinganalysis.app.SettingPreferences;
import com.mitalix.chattinganalysis.dialog.FinishDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Leaving the app from MainActivity (share, rate, close, exit), opening the messenger from its launch row. */
@RunWith(RobolectricTestRunner.class)
public class LeaveAppTest {

    private static final String MESSENGER = "com.kakao.talk";

    @After
    public void notPremium() {
        // Undoes backWithAdsRemovedExitsOnSecondPress, which sets premium to true.
        SettingPreferences.getInstance(RuntimeEnvironment.getApplication()).setPremium(false);
    }

    @Test
    public void backShowsFinishDialogWhoseExitFinishesAndCloseKeeps() {
        MainActivity main = TestChats.startMain();

        Dialog dialog = pressBack(main);
        assertTrue(dialog instanceof FinishDialog);
        assertTrue(dialog.isShowing());
        // Without premium, the test expects the progress bar and both ad containers to be hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.prograss_bar).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.lo_ad_facebook_container).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.lo_ad_admob_native).getVisibility());

        // Share goes through a chooser whose wrapped intent carries the store link as text, while
        // rating opens the market: URI directly.
        dialog.findViewById(R.id.lo_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=com.mitalix.chattinganalysis"));
        dialog.findViewById(R.id.lo_evaluate).performClick();
        assertEquals("market://details?id=com.mitalix.chattinganalysis",
                shadowOf(main).getNextStartedActivity().getDataString());

        // Closing only dismisses the dialog and the activity keeps running, so a second back press
        // builds a new dialog.
        dialog.findViewById(R.id.iv_close).performClick();
        TestChats.idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        Dialog again = pressBack(main);
        // Only the exit row finishes the activity.
        again.findViewById(R.id.lo_app_finish).performClick();
        TestChats.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithAdsRemovedExitsOnSecondPress() {
        MainActivity main = TestChats.startMain();
        // Premium is set after start-up; from then on the test expects back to give a toast
        // instead of the finish dialog.
        SettingPreferences.getInstance(main).setPremium(true);
        // Kept so the test can show that no new dialog appeared: the latest dialog must still be
        // this one, even if it is null.
        Dialog before = ShadowDialog.getLatestDialog();

        main.onBackPressed();
        TestChats.idle();
        assertEquals(main.getString(R.string.msg_confirm_double_back_pressed), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());

        // The second press follows the first with only an idle between them, and the test expects
        // it to count as the double press.
        main.onBackPressed();
        TestChats.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void launchRowStartsTheMessengerWhenInstalled() {
        // Installs a package under the messenger's id with a MAIN/LAUNCHER activity, so a launch
        // lookup for that package can find the component the row should start.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = MESSENGER;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = MESSENGER;
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(MESSENGER, MESSENGER + ".activity.SplashActivity");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        MainActivity main = TestChats.startMain();

        Intent started = tapLaunchRow(main);
        assertEquals(launcher, started.getComponent());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }

    @Test
    public void launchRowOpensTheStorePageWhenNotInstalled() {
        // No package is installed here, so the row is expected to fall back to the store page for
        // the messenger's id.
        MainActivity main = TestChats.startMain();

        Intent started = tapLaunchRow(main);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + MESSENGER, started.getDataString());
    }

    private static Dialog pressBack(MainActivity main) {
        main.onBackPressed();
        TestChats.idle();
        // getLatestDialog returns the most recently created dialog, not necessarily one that is
        // showing, so callers check isShowing themselves.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    private static Intent tapLaunchRow(MainActivity main) {
        // Cleared first so an intent queued earlier is not mistaken for the one the row starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.lo_launch_chatting_app).performClick();
        TestChats.idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started", started);
        return started;
    }
}
