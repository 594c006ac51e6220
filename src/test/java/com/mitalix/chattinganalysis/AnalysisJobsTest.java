/*
 * Drives the phone and PC chat analyses end to end under Robolectric. Each test opens the main
 * screen and taps a chat row to get the progress dialog, optionally picks a date range, then
 * starts, stops or closes the job. It then checks the toast, the started or stopped service, the
 * result kept through MyApplication and the result screen. The result is set and read through
 * static MyApplication methods, so it is cleared before each test. postedBy and handle run an
 * IntentService's onHandleIntent by reflection on the test thread, and a Posts subscriber collects
 * what the service posts on the shared MainThreadBus.
 */
package com.mitalix.chattinganalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.MainActivity;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.bus.MainThreadBus;
import com.mitalix.chattinganalysis.dialog.AnalysisProgressDialog;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.service.AnalysisKakaoTalkPcService;
import com.mitalix.chattinganalysis.service.AnalysisKakaoTalkService;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/** Phone and PC analysis: from a chat row through the progress dialog to the stored result and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisJobsTest {

    /**
     * Used both for string resources in the toast checks and, through shadowOf(app), to read the
     * services the dialog starts and stops.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearResult() {
        // Without this, a result left by an earlier test could satisfy the getAnalysisResult
        // assertions. This matters most for the zero-keyword check, which expects a result object
        // to exist after a run that opens no screen.
        MyApplication.setAnalysisResult(null);
    }

    @Test
    public void phoneExportWithDatesChosenInDialog() {
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15.04.21", TestChats.KOREAN);
        MainActivity main = TestChats.startMain();
        Dialog progress = TestChats.tapRow(main, 0);
        TextView from = progress.findViewById(R.id.tv_from_date);
        TextView to = progress.findViewById(R.id.tv_to_date);
        // The dialog shows one leading character before the room name, so substring(1) drops it;
        // the stored result below holds the name without it.
        assertEquals("친구방 님과 카카오톡 대화", ((TextView) progress.findViewById(R.id.tv_room_name)).getText().toString().substring(1));

        // A start date one day past the device clock must be refused: a toast appears and the box
        // keeps its placeholder text.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(progress, R.id.lo_from_date, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals(app.getString(R.string.fail_set_date_bigger_than_today), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.start_date), from.getText().toString());

        // DatePickerDialog months are zero-based, so month index 11 shows as month 12 in the box.
        // A set date also makes the remove icon visible, and tapping the icon restores the
        // placeholder and hides it.
        pickDate(progress, R.id.lo_from_date, 2018, 11, 31);
        assertEquals("2018-12-31", from.getText().toString());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.iv_from_remove).getVisibility());
        progress.findViewById(R.id.iv_from_remove).performClick();
        assertEquals(app.getString(R.string.start_date), from.getText().toString());
        assertEquals(View.GONE, progress.findViewById(R.id.iv_from_remove).getVisibility());

        pickDate(progress, R.id.lo_from_date, 2019, 0, 5);
        pickDate(progress, R.id.lo_to_date, 2019, 0, 6);
        assertEquals("2019-01-05", from.getText().toString());
        assertEquals("2019-01-06", to.getText().toString());

        // Starting with both bounds set must close the dialog and open AnalysisViewActivity.
        TestChats.start(progress);
        assertFalse(progress.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AnalysisViewActivity.class.getName(), next.getComponent().getClassName());

        AnalysisResult result = MyApplication.getAnalysisResult();
        assertEquals(1, result.getLocaleType());
        assertEquals("친구방 님과 카카오톡 대화", result.getRoomName());
        // The saved date is kept as year, month, day, hour and minute with no separators (twelve
        // digits), and the range bounds as eight-digit days.
        assertEquals("201901071504", result.getSavedDate());
        assertEquals("20190105", result.getFromDate());
        assertEquals("20190106", result.getToDate());
        // The fixture holds five messages, as the summary test counts, and one lies after the
        // chosen end, so four remain. lines() flattens each of them to author|time|content.
        assertEquals(List.of("철수|201901051504|안녕 반가워", "영희|201901051505|안녕 철수 두번째 줄",
                "회원님|201901060910|<사진 읽지 않음>", "철수|201901060912|안녕 모두"), lines(result));

        AnalysisViewActivity view = Robolectric.buildActivity(AnalysisViewActivity.class, next).setup().get();
        TestChats.idle();
        // The result screen writes the stored bounds with dashes and joins them with a tilde.
        assertEquals("2019-01-05~2019-01-06", view.getPeriodText());
    }

    @Test
    public void stopAndCloseEndTheAnalysis() {
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15.04.21", TestChats.KOREAN);
        MainActivity main = TestChats.startMain();

        // Closing with iv_close before starting must dismiss the dialog and stop the phone
        // service.
        Dialog closed = TestChats.tapRow(main, 0);
        closed.findViewById(R.id.iv_close).performClick();
        assertFalse(closed.isShowing());
        assertEquals(AnalysisKakaoTalkService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        Dialog progress = TestChats.tapRow(main, 0);
        progress.findViewById(R.id.tv_start).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        // The service is only created, not run, so the Stop below happens before onHandleIntent.
        AnalysisKakaoTalkService service = Robolectric.buildIntentService(AnalysisKakaoTalkService.class, started).create().get();
        // Stop must dismiss the dialog, show the stopped toast and stop a service.
        progress.findViewById(R.id.tv_stop).performClick();
        TestChats.idle();
        assertFalse(progress.isShowing());
        assertEquals(app.getString(R.string.chatting_analysis_stopped), ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(app).getNextStoppedService());

        // Running the service only after Stop must post nothing on the bus and start no activity.
        assertTrue("stopped service posted a result", postedBy(service, started).isEmpty());
        assertNull(shadowOf(main).getNextStartedActivity());
        try {
            // Reads the dialog's private timer by reflection. java.util.Timer throws
            // IllegalStateException when a task is scheduled after cancel, so reaching fail means
            // the clock was never cancelled. A renamed field surfaces as an AssertionError.
            java.lang.reflect.Field clock = AnalysisProgressDialog.class.getDeclaredField("timer");
            clock.setAccessible(true);
            ((Timer) clock.get(progress)).schedule(new TimerTask() {
                public void run() {
                }
            }, 0);
            fail("the elapsed-time clock still runs after Stop");
        } catch (IllegalStateException cancelled) {
            // a cancelled Timer takes no more tasks
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unreadableExportsEndTheWaitWithANotice() {
        // Neither export has a second line in the saved-date form the other fixtures use. The
        // phone text starts with a byte order mark and the PC text does not.
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15.04.21", "\uFEFF친구방 님과 카카오톡 대화\n저장한 날짜 없음\n");
        TestChats.pcExport("KakaoTalk_20190101_1504_21.txt", "친구방 님과 카카오톡 대화\n저장한 날짜 없음\n");
        MainActivity main = TestChats.startMain();
        // The two rows each hold one of the exports; each must end the wait with the zero-keyword
        // toast instead of a result screen.
        for (int row = 0; row < 2; row++) {
            Dialog progress = TestChats.tapRow(main, row);
            TestChats.start(progress);
            assertFalse("still waiting on row " + row, progress.isShowing());
            assertEquals(app.getString(R.string.analysis_keyword_zero_error_msg), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
            // Clearing the toast log keeps the second pass from passing on the first pass's toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void stopEndsPcAnalysis() {
        TestChats.pcExport("KakaoTalk_20190107_1504_21.txt", TestChats.PC);
        MainActivity main = TestChats.startMain();
        Dialog progress = TestChats.tapRow(main, 0);
        progress.findViewById(R.id.tv_start).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        // As in the phone case, the PC service is built but Stop comes before it runs.
        AnalysisKakaoTalkPcService service = Robolectric.buildIntentService(AnalysisKakaoTalkPcService.class, started).create().get();
        progress.findViewById(R.id.tv_stop).performClick();
        TestChats.idle();
        List<String> stopped = new ArrayList<>();
        // Drains every stopped-service intent, since more than one may be recorded and the PC
        // service need not come first.
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) stopped.add(i.getComponent().getClassName());
        assertTrue(stopped.contains(AnalysisKakaoTalkPcService.class.getName()));

        assertTrue("stopped PC service posted a result", postedBy(service, started).isEmpty());
    }

    @Test
    public void noKeywordsShowsToastInsteadOfResult() {
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15.04.21", TestChats.KOREAN);
        MainActivity main = TestChats.startMain();
        Dialog progress = TestChats.tapRow(main, 0);
        // The start day lies after every message in the fixture, so the range is empty.
        pickDate(progress, R.id.lo_from_date, 2019, 0, 8);
        TestChats.start(progress);
        assertEquals(app.getString(R.string.analysis_keyword_zero_error_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The stored result still exists with an empty keyword map, so a result is kept even when
        // no screen opens.
        assertEquals(0, MyApplication.getAnalysisResult().getKeywordCounts().size());
    }

    @Test
    public void pcExportOpensResultScreen() {
        TestChats.pcExport("KakaoTalk_20190107_1504_21.txt", TestChats.PC);
        MainActivity main = TestChats.startMain();
        Dialog progress = TestChats.tapRow(main, 0);
        progress.findViewById(R.id.tv_start).performClick();
        // peekNextStartedService reads the queued intent without removing it, leaving it for
        // TestChats.runStartedService.
        assertEquals(AnalysisKakaoTalkPcService.class.getName(),
                shadowOf(app).peekNextStartedService().getComponent().getClassName());
        TestChats.runStartedService();
        assertFalse(progress.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AnalysisViewActivity.class.getName(), next.getComponent().getClassName());

        AnalysisResult result = MyApplication.getAnalysisResult();
        assertEquals("친구방 님과 카카오톡 대화", result.getRoomName());
        assertEquals("201901071504", result.getSavedDate());
        // No dates were picked, yet the stored bounds equal the first and last message days.
        assertEquals("20190105", result.getFromDate());
        assertEquals("20190106", result.getToDate());
        assertEquals(List.of("철수|201901051504|안녕 반가워", "영희|201901051505|안녕 철수 이어지는 줄", "철수|201901060912|안녕 모두"),
                lines(result));
        // 안녕 appears in all three messages. Two messages are timed 15:04 and 15:05, so hour 15
        // counts 2, while the 09:12 message falls under hour 9.
        assertEquals(Integer.valueOf(3), result.getKeywordCounts().get("안녕"));
        assertEquals(Integer.valueOf(2), result.getHourCounts().get(15));

        AnalysisViewActivity view = Robolectric.buildActivity(AnalysisViewActivity.class, next).setup().get();
        TestChats.idle();
        assertEquals("2019-01-05~2019-01-06", view.getPeriodText());
    }

    /**
     * Opens the date box and takes the newest dialog as a DatePickerDialog, which throws
     * ClassCastException if the box opens anything else. It then sets the zero-based month and
     * confirms. Idling after each click lets the picker appear and the chosen date reach the box.
     */
    static void pickDate(Dialog progress, int box, int year, int month, int day) {
        progress.findViewById(box).performClick();
        TestChats.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestChats.idle();
    }

    /**
     * Flattens each message to author|time|content so a whole message list compares with one
     * List.equals.
     */
    static List<String> lines(AnalysisResult result) {
        List<String> out = new ArrayList<>();
        for (ChatMessage m : result.getMessages())
            out.add(m.getAuthor() + "|" + m.getTime() + "|" + m.getContent());
        return out;
    }

    /** Runs the service on the intent and returns the results it posted on MainThreadBus. */
    static List<AnalysisResult> postedBy(android.app.IntentService service, Intent intent) {
        Posts posts = new Posts();
        // Registered before the run and unregistered in finally, so a failing service never leaves
        // this subscriber on the shared bus for later tests.
        MainThreadBus.getInstance().register(posts);
        try {
            handle(service, intent);
        } finally {
            MainThreadBus.getInstance().unregister(posts);
        }
        return posts.results;
    }

    static void handle(android.app.IntentService service, Intent intent) {
        try {
            // onHandleIntent is protected in IntentService, hence the reflection; invoke
            // dispatches to the subclass override. Reflection failures become an AssertionError.
            // TestChats.idle follows so work queued during the call is handled before postedBy
            // unregisters.
            java.lang.reflect.Method handle = android.app.IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, intent);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        TestChats.idle();
    }

    public static class Posts {
        final List<AnalysisResult> results = new ArrayList<>();

        @Subscribe
        public void on(AnalysisResult result) {
            results.add(result);
        }
    }
}
