/*
 * Exercises the share and save menu actions of the analysis result screen built from MEALS, a
 * phone-style export whose distinct counts are listed on the fixture. resultScreen places that
 * export, starts the main screen and analyses its first entry. Each test then clicks a menu item
 * and inspects what follows: the started intent, the written workbook, the latest toast and the
 * latest dialog. Save runs through AsyncTask, so the tests swap its executor. One swaps in a
 * paused executor that they drain explicitly, the other one that runs tasks inline. Both reset the
 * executor in a finally block so other tests see the default.
 */
package com.mitalix.chattinganalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.dialog.NoticeDialog;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The result screen's share and save menus. */
@RunWith(RobolectricTestRunner.class)
public class ResultShareExportTest {

    /** Distinct counts: chatters 철수 3, 영희 2, 민수 1; keywords 밥 4, 국 3, 김 2, 물 1; hours 9:3, 13:2, 23:1. */
    static final String MEALS =
            "\uFEFF먹방 님과 카카오톡 대화\n"
            + "저장한 날짜 : 2019년 1월 7일 오후 3:04\n"
            + "\n"
            + "2019년 1월 5일 오전 9:00, 철수 : 밥 밥\n"
            + "2019년 1월 5일 오전 9:30, 철수 : 밥 국\n"
            + "2019년 1월 5일 오후 1:00, 영희 : 밥 국\n"
            + "2019년 1월 6일 오전 9:10, 철수 : 국 김\n"
            + "2019년 1월 6일 오후 1:20, 영희 : 김\n"
            + "2019년 1월 6일 오후 11:05, 민수 : 물\n";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The export has to exist before startMain, because the main screen lists what is on storage
     * when it starts. Index 0 is the only entry.
     */
    private AnalysisViewActivity resultScreen() {
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15.04.21", MEALS);
        return TestChats.analyse(TestChats.startMain(), 0);
    }

    @Test
    public void shareSendsSummaryToMessenger() {
        // Registers an activity in the messenger package that accepts text/plain ACTION_SEND. With
        // checkActivities(true), starting an intent that no registered activity resolves throws,
        // so the share only passes if it targets a resolvable receiver.
        ComponentName talk = new ComponentName("com.kakao.talk", "com.kakao.talk.activity.SendActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(talk);
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(talk, filter);
        shadowOf(app).checkActivities(true);
        AnalysisViewActivity view = resultScreen();

        shadowOf(view).clickMenuItem(R.id.action_share);
        TestChats.idle();

        Intent sent = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.kakao.talk", sent.getPackage());
        // The summary gives the room title and the date range, then the chatters and then the
        // keywords. Both lists are in descending count order, numbered from 1, and the blocks are
        // separated by blank lines.
        assertEquals("먹방 님과 카카오톡 대화\n2019-01-05~2019-01-06\n\n"
                + "<Chatter>\n1.철수 3회\n2.영희 2회\n3.민수 1회\n\n"
                + "<Keyword>\n1.밥 4회\n2.국 3회\n3.김 2회\n4.물 1회\n", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app.getString(R.string.kakao_share_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesWorkbookAndOffersIt() throws Exception {
        AnalysisViewActivity view = resultScreen();
        // A paused executor holds the background work until runAll. The UI is idled first, then
        // the export runs, then the UI is idled again for the post-execute step. A positive runAll
        // count proves the save queued work at all.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        try {
            TestChats.forgetFileProviderRoots();
            shadowOf(view).clickMenuItem(R.id.action_save);
            TestChats.idle();
            assertTrue(background.runAll() > 0);
            TestChats.idle();
        } finally {
            ShadowPausedAsyncTask.reset();
            background.shutdown();
        }

        // The file name is built from the room title, the export's save stamp, and the first and
        // last message days.
        File file = TestChats.ext("chattinganalysis/먹방 님과 카카오톡 대화_export_201901071504_from_20190105_to_20190106.xlsx");
        assertTrue(file.getPath(), file.isFile());
        try (XSSFWorkbook book = new XSSFWorkbook(file)) {
            // The workbook has four sheets. The basicinfo sheet repeats the fixture totals: 6
            // messages, 3 chatters and 4 keywords.
            assertEquals(4, book.getNumberOfSheets());
            assertEquals(List.of(List.of("room name", "period", "chatting count", "chatter count", "keyword count"),
                    List.of("먹방 님과 카카오톡 대화", "2019-01-05~2019-01-06", "6", "3", "4")), rows(book.getSheet("basicinfo")));
            assertEquals(List.of(List.of("no", "chatter", "count"), List.of("1", "철수", "3"), List.of("2", "영희", "2"),
                    List.of("3", "민수", "1")), rows(book.getSheet("chatter")));
            assertEquals(List.of(List.of("no", "keyword", "count"), List.of("1", "밥", "4"), List.of("2", "국", "3"),
                    List.of("3", "김", "2"), List.of("4", "물", "1")), rows(book.getSheet("keyword")));
            // The time sheet has a header plus one row per hour, 25 rows in all, so hour h sits at
            // index h+1. Hours without messages are written as 0. For example, index 10 is hour 9
            // with its 3 messages.
            List<List<String>> time = rows(book.getSheet("time"));
            assertEquals(25, time.size());
            assertEquals(List.of("0", "0"), time.get(1));
            assertEquals(List.of("9", "3"), time.get(10));
            assertEquals(List.of("13", "2"), time.get(14));
            assertEquals(List.of("23", "1"), time.get(24));
        }

        assertEquals("Data Exported in a Excel Sheet", ShadowToast.getTextOfLatestToast());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoticeDialog);
        assertEquals("success!\n\n" + file.getPath(), ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());

        // The chooser wraps a SEND whose stream is a content URI under the app's provider
        // authority, not a raw file path.
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.mitalix.chattinganalysis.provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/chattinganalysis/" + file.getName()));
    }

    @Test
    public void saveThatCannotWriteReportsFailure() {
        // A plain file occupies the export folder's path, so creating a file inside it has to
        // fail.
        TestChats.write(TestChats.ext("chattinganalysis"), "not a folder");
        AnalysisViewActivity view = resultScreen();
        AnalysisViewPerUserActivity per = PerUserAnalysisTest.chatter(view, 0);
        // Runnable::run executes the task on the calling thread, so one idle is enough to surface
        // the failure.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestChats.forgetFileProviderRoots();
        try {
            // The result screen and the per-user screen take the same failure path. The toast
            // starts with "fail:" plus the folder path, no notice dialog appears, and no chooser
            // is started.
            for (Activity screen : new Activity[] {view, per}) {
                shadowOf(screen).clickMenuItem(R.id.action_save);
                TestChats.idle();
                assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("fail:" + TestChats.ext("chattinganalysis").getPath() + "/"));
                assertFalse(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
                assertNull(shadowOf(screen).getNextStartedActivity());
            }
        } finally {
            ShadowPausedAsyncTask.reset();
        }
    }

    /**
     * Reads every cell with getStringCellValue, which throws in Apache POI for numeric cells. This
     * works only because the export writes counts and hours as text.
     */
    private static List<List<String>> rows(Sheet sheet) {
        List<List<String>> out = new ArrayList<>();
        for (Row row : sheet) {
            List<String> cells = new ArrayList<>();
            row.forEach(cell -> cells.add(cell.getStringCellValue()));
            out.add(cells);
        }
        return out;
    }
}
