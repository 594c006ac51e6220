package com.mitalix.chattinganalysis;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Sample chat exports on the emulated storage, and the user's path from the chat list to a result. */
public final class TestChats {

    /** Korean phone export: three chatters (one is the user), a continuation line, a join line, a photo. */
    public static final String KOREAN =
            "\uFEFF친구방 님과 카카오톡 대화\n"
            + "저장한 날짜 : 2019년 1월 7일 오후 3:04\n"
            + "\n"
            + "2019년 1월 5일 토요일\n"
            + "2019년 1월 5일 오후 3:04, 철수 : 안녕 반가워\n"
            + "2019년 1월 5일 오후 3:05, 영희 : 안녕 철수\n"
            + "두번째 줄\n"
            + "2019년 1월 5일 오후 3:06, 민수님이 들어왔습니다.\n"
            + "2019년 1월 6일 오전 9:10, 회원님 : <사진 읽지 않음>\n"
            + "2019년 1월 6일 오전 9:12, 철수 : 안녕 모두\n"
            + "2019년 1월 7일 오후 1:00, 영희 : 점심 먹자\n";

    /** English phone export with two chatters. */
    public static final String ENGLISH =
            "\uFEFFKakaoTalk Chats with Study\n"
            + "Date Saved : January 7, 2019, 3:04 PM\n"
            + "\n"
            + "January 5, 2019, 3:04 PM, Tom : hello there\n"
            + "January 5, 2019, 3:10 PM, Ann : hello Tom\n"
            + "and more\n"
            + "January 6, 2019, 9:00 AM, Tom : bye\n";

    /** Two chatters, for the couple analysis: Ann opens twice (after more than 60 minutes). */
    public static final String COUPLE =
            "\uFEFF둘이서 님과 카카오톡 대화\n"
            + "저장한 날짜 : 2019년 1월 7일 오후 3:04\n"
            + "\n"
            + "2019년 1월 5일 오후 3:00, 앤 : 안녕\n"
            + "2019년 1월 5일 오후 3:10, 톰 : 응 안녕\n"
            + "2019년 1월 5일 오후 3:12, 앤 : 뭐해\n"
            + "2019년 1월 5일 오후 6:00, 앤 : 저녁\n"
            + "2019년 1월 5일 오후 6:20, 톰 : 좋아\n";

    /** PC export: title, saved date, date separators and [name] [time] lines. */
    public static final String PC =
            "친구방 님과 카카오톡 대화\n"
            + "저장한 날짜 : 2019-01-07 15:04:21\n"
            + "\n"
            + "--------------- 2019년 1월 5일 토요일 ---------------\n"
            + "[철수] [오후 3:04] 안녕 반가워\n"
            + "[영희] [오후 3:05] 안녕 철수\n"
            + "이어지는 줄\n"
            + "--------------- 2019년 1월 6일 일요일 ---------------\n"
            + "[철수] [오전 9:12] 안녕 모두\n";

    private TestChats() {
    }

    public static File ext(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** Writes KakaoTalkChats.txt into a phone export folder under base (e.g. "KakaoTalk/Chats"). */
    public static File phoneExport(String base, String folderName, String text) {
        File folder = ext(base + "/" + folderName);
        folder.mkdirs();
        write(new File(folder, "KakaoTalkChats.txt"), text);
        return folder;
    }

    public static File pcExport(String fileName, String text) {
        File file = ext("chattinganalysis/pc/" + fileName);
        file.getParentFile().mkdirs();
        write(file, text);
        return file;
    }

    public static void write(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * FileProvider keeps the roots it read in a static cache, while Robolectric gives each test
     * new storage folders: forget the roots of earlier tests.
     */
    public static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainActivity startMain() {
        grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    public static RecyclerView chatList(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps row `position` of the chat list and returns the progress dialog that opens. */
    public static Dialog tapRow(MainActivity main, int position) {
        chatList(main).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no progress dialog", dialog);
        return dialog;
    }

    /**
     * Taps Start on the progress dialog, then does the host's part: runs the service that the
     * dialog started with the started intent, and delivers what it posted on the main thread.
     */
    public static void start(Dialog progress) {
        progress.findViewById(R.id.tv_start).performClick();
        runStartedService();
    }

    @SuppressWarnings("unchecked")
    public static void runStartedService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no service started", started);
        try {
            Class<? extends IntentService> type = (Class<? extends IntentService>) Class.forName(started.getComponent().getClassName());
            IntentService service = Robolectric.buildIntentService(type, started).create().get();
            java.lang.reflect.Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, started);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** From the chat list: tap the row, Start, run the analysis; returns the result screen it opens. */
    public static AnalysisViewActivity analyse(MainActivity main, int position) {
        start(tapRow(main, position));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no result screen", next);
        AnalysisViewActivity view = Robolectric.buildActivity(AnalysisViewActivity.class, next).setup().get();
        idle();
        return view;
    }
}
