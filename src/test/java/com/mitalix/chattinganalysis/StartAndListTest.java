/*
 * Covers the splash screen's storage-permission dialog and what each answer leads to. It then
 * covers the main chat list: which exports it finds, their order, title, date and badge, and
 * deleting an entry by long press. The permission tests answer the recorded request by calling
 * onRequestPermissionsResult directly, with the same result for every requested permission. They
 * then check the toast, whether the splash finishes, the next started activity and whether the pc
 * folder was created. The list tests place export folders and PC files through TestChats before
 * starting the main screen, which reads storage as it starts.
 */
package com.mitalix.chattinganalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.mitalix.chattinganalysis.activity.MainActivity;
import com.mitalix.chattinganalysis.activity.SplashActivity;
import com.mitalix.chattinganalysis.dialog.NoticeDialog;
import com.mitalix.chattinganalysis.dialog.PermissionLaunchDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Start without granted storage, the chat list, deleting an export. */
@RunWith(RobolectricTestRunner.class)
public class StartAndListTest {

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void startWithoutPermissionCancelClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestChats.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionLaunchDialog);
        assertTrue(dialog.isShowing());

        // Backing out of the dialog counts as refusing. The splash shows the deny toast, finishes
        // and starts nothing.
        dialog.onBackPressed();
        TestChats.idle();

        assertFalse(dialog.isShowing());
        assertEquals(splash.getString(R.string.deny_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startWithoutPermissionConfirmThenHostGrants() {
        SplashActivity splash = confirmPermissionDialog();
        // The pc folder does not exist before the grant, so its creation proves the grant path
        // ran.
        assertFalse(TestChats.ext("chattinganalysis/pc").exists());

        // The grant is made before the result is delivered, so the splash finds storage accessible
        // when it handles the answer.
        TestChats.grantStorage();
        answerRequest(splash, PackageManager.PERMISSION_GRANTED);

        assertTrue(TestChats.ext("chattinganalysis/pc").isDirectory());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithoutPermissionConfirmThenHostDenies() {
        SplashActivity splash = confirmPermissionDialog();

        // On denial the splash finishes without starting anything and creates no pc folder.
        answerRequest(splash, PackageManager.PERMISSION_DENIED);

        assertEquals(splash.getString(R.string.permission_deny), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertFalse(TestChats.ext("chattinganalysis/pc").exists());
    }

    @Test
    public void listShowsExportsFromAllFiveFoldersNewestFirst() {
        // The list orders entries by the timestamp in each name, newest first, regardless of
        // folder. The first line of the chat file becomes the title. PC files get a "PC" badge,
        // the dual-app folder gets "DUAL", and the other folders get none.
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-03_10.00.00", "Phone room\nsecond line\n");
        TestChats.phoneExport("Documents/Chats", "KakaoTalk_Chats_2019-01-05_09.30.00", "Documents room\n");
        TestChats.phoneExport("Documents/KakaoTalk/Chats", "KakaoTalk_Chats_2018-12-31_23.59.00", "Documents kakao room\n");
        TestChats.phoneExport("DualApp/KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-04_08.15.00", "Dual room\n");
        TestChats.pcExport("KakaoTalk_20190106_1504_21_123_group.txt", "PC room\n---\n");

        MainActivity main = TestChats.startMain();
        RecyclerView list = TestChats.chatList(main);

        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.lo_empty).getVisibility());
        assertRow(list, 0, "PC room", "2019.01.06 15:04", "PC");
        assertRow(list, 1, "Documents room", "2019.01.05 09:30", null);
        assertRow(list, 2, "Dual room", "2019.01.04 08:15", "DUAL");
        assertRow(list, 3, "Phone room", "2019.01.03 10:00", null);
        assertRow(list, 4, "Documents kakao room", "2018.12.31 23:59", null);
    }

    @Test
    public void listSkipsWhatIsNoExportAndShowsTheEmptyPanel() {
        // Four non-exports that must all be skipped: an export-named folder that holds nothing, a
        // folder whose name is too short for a stamp, a plain file where folders are expected, and
        // a PC file with a short name.
        TestChats.ext("KakaoTalk/Chats/KakaoTalk_Chats_2019-01-03_10.00.00").mkdirs();
        TestChats.phoneExport("Documents/Chats", "KakaoTalk_Chats_2019", "short folder name\n");
        TestChats.ext("DualApp/KakaoTalk/Chats").mkdirs();
        TestChats.write(TestChats.ext("DualApp/KakaoTalk/Chats/KakaoTalkChats.txt"), "a file, not a folder\n");
        TestChats.pcExport("Kakao_2019.txt", "short file name\n");

        MainActivity main = TestChats.startMain();

        assertEquals(0, TestChats.chatList(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lo_empty).getVisibility());
    }

    @Test
    public void longPressDeletesTheFolderOrPcFileAndReloads() {
        // The nested folder and file mean deleting the export has to remove a non-empty tree.
        File folder = TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15.04.21", "Phone room\n");
        new File(folder, "photos").mkdir();
        TestChats.write(new File(folder, "photos/1.jpg"), "x");
        File pc = TestChats.pcExport("KakaoTalk_20190101_1200_00_000_group.txt", "PC room\n");
        MainActivity main = TestChats.startMain();

        // Row 0 is the phone export because its stamp is later than the PC file's. Cancelling
        // leaves it in place with both rows listed.
        Dialog confirm = longPress(main, 0);
        assertEquals(main.getString(R.string.delete_folder_message), ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.lo_negative).performClick();
        TestChats.idle();
        assertTrue(folder.exists());
        assertEquals(2, TestChats.chatList(main).getAdapter().getItemCount());

        // Confirming deletes the whole phone folder, leaves the PC file and toasts success. The
        // list then reloads with one row.
        longPress(main, 0).findViewById(R.id.lo_positive).performClick();
        TestChats.idle();
        assertFalse(folder.exists());
        assertTrue(pc.exists());
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        RecyclerView list = TestChats.chatList(main);
        assertEquals(1, list.getAdapter().getItemCount());
        assertRow(list, 0, "PC room", "2019.01.01 12:00", "PC");

        // A PC entry is a single file, and confirming removes just that file.
        longPress(main, 0).findViewById(R.id.lo_positive).performClick();
        TestChats.idle();
        assertFalse(pc.exists());
        assertEquals(0, TestChats.chatList(main).getAdapter().getItemCount());
    }

    private static SplashActivity confirmPermissionDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestChats.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionLaunchDialog);
        // Confirming closes the dialog and starts the system permission request. It is recorded as
        // an ACTION_REQUEST_PERMISSIONS intent and consumed here.
        dialog.findViewById(R.id.tv_ok).performClick();
        TestChats.idle();
        assertFalse(dialog.isShowing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        return splash;
    }

    private static void answerRequest(SplashActivity splash, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        // The results array has one slot per requested permission, so every permission gets the
        // same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        TestChats.idle();
    }

    /** Presses the row with a finger until the long press fires, then lifts it: no tap may follow. */
    private static Dialog longPress(MainActivity main, int position) {
        View row = TestChats.chatList(main).findViewHolderForAdapterPosition(position).itemView;
        // Both events share one down time so they form a single gesture.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advancing the looper past the long-press timeout plus the tap timeout, with margin, lets
        // the delayed long-press callback run before the finger lifts.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 500, TimeUnit.MILLISECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        TestChats.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoticeDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertRow(RecyclerView list, int position, String title, String date, String badge) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(date, ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        TextView type = row.findViewById(R.id.tv_export_type);
        // A null badge means the type label must be hidden rather than blank.
        if (badge == null) {
            assertEquals(View.GONE, type.getVisibility());
        } else {
            assertEquals(View.VISIBLE, type.getVisibility());
            assertEquals(badge, type.getText().toString());
        }
    }
}
