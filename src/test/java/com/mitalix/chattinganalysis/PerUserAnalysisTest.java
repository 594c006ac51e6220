/*
 * Builds a phone export from fixed or generated chat text and analyses it from MainActivity. It
 * then opens one chatter from the result screen and checks that chatter's tabs, share action,
 * Excel export, message search and surrounding-chat dialog. The static helpers chain: result gives
 * the result activity, chatter taps a chatter row, and follow builds whatever activity was
 * started. view finds a fragment's root, and row, rowText, message, count and text read
 * RecyclerView rows and TextViews from it. list measures and lays out a RecyclerView at a fixed
 * 1080×400 before rows are looked up, so view holders exist for the visible positions.
 */
package com.mitalix.chattinganalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.dialog.ChattingListDialog;
import com.mitalix.chattinganalysis.fragment.analysis.NicknameAnalysisFragment;
import com.mitalix.chattinganalysis.fragment.analysis2.AnalysisFrequencyFragment;
import com.mitalix.chattinganalysis.fragment.analysis2.KeywordFragment;
import com.mitalix.chattinganalysis.fragment.analysis2.MessageFragment;
import com.mitalix.chattinganalysis.fragment.analysis2.PerUserBasicFragment;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/** One chatter's analysis, its share and Excel export, and the message search and context window rules. */
@RunWith(RobolectricTestRunner.class)
public class PerUserAnalysisTest {

    /** 영희 3 messages (밥 ×3), 철수 2, 회원님 1; 2019-03-01 is a Friday. */
    static final String CHAT =
            "\uFEFF테스트방 님과 카카오톡 대화\n"
            + "저장한 날짜 : 2019년 3월 2일 오후 3:04\n"
            + "\n"
            + "2019년 3월 1일 금요일\n"
            + "2019년 3월 1일 오전 9:00, 영희 : 밥 먹자 밥\n"
            + "2019년 3월 1일 오전 9:01, 철수 : 좋아\n"
            + "2019년 3월 1일 오후 9:30, 영희 : 밥 좋아\n"
            + "2019년 3월 2일 오전 9:05, 영희 : <사진 읽지 않음>\n"
            + "2019년 3월 2일 오전 9:06, 철수 : 사진 좋아\n"
            + "2019년 3월 2일 오전 10:00, 회원님 : 나도 밥\n";

    static AnalysisViewActivity result(String chat) {
        // Only this one export is written before analysis starts from a fresh MainActivity.
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-03-02_15.04.21", chat);
        return TestChats.analyse(TestChats.startMain(), 0);
    }

    /** Taps row `position` of the result screen's chatter list (tab 2) and opens the chatter's screen. */
    static AnalysisViewPerUserActivity chatter(AnalysisViewActivity result, int position) {
        // In CHAT, position 0 opens 영희, as chatterAnalysisFromResultScreen checks.
        tap(row(view(result, NicknameAnalysisFragment.class), R.id.rv_nickname, position));
        return follow(result, AnalysisViewPerUserActivity.class);
    }

    /**
     * Reads the last intent the activity queued, checks its target class, and builds the new
     * activity from that same intent so its extras reach the new screen.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        TestChats.idle();
        return activity;
    }

    static View view(FragmentActivity activity, Class<? extends Fragment> type) {
        // Searches only the manager's top-level fragments and returns the first match's view,
        // which may be null if that fragment has no view yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // The 400-pixel-high viewport binds only the rows that fit, which is why row scrolls
        // before it reads.
        list.layout(0, 0, 1080, 400);
        return list;
    }

    /** Scrolls the list to `position` and returns that row's view. */
    static View row(View root, int id, int position) {
        RecyclerView list = list(root, id);
        // scrollToPosition only requests the scroll; the second measure and layout applies it, so
        // the holder for that position gets bound.
        list.scrollToPosition(position);
        list(root, id);
        // Rows that are not laid out have no holder, hence the assert.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static int count(View root, int id) {
        // Counts adapter items, including rows that are not bound, unlike row.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String rowText(View root, int listId, int position, int... ids) {
        View row = row(root, listId, position);
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            View v = row.findViewById(id);
            // A field counts only when both it and its direct parent are visible, so a hidden side
            // or label adds nothing; visible texts are joined with single spaces.
            if (((View) v.getParent()).getVisibility() == View.VISIBLE && v.getVisibility() == View.VISIBLE)
                sb.append(sb.length() > 0 ? " " : "").append(((TextView) v).getText());
        }
        return sb.toString();
    }

    /** A message row: nickname (when shown) and text, on the side the row is drawn. */
    static String message(View root, int listId, int position) {
        // Both sides' ids are passed, and whichever side the row draws supplies the text.
        return rowText(root, listId, position, R.id.tv_nick_name_left, R.id.tv_contents_left, R.id.tv_nick_name_right, R.id.tv_contents_right);
    }

    static void tap(View v) {
        v.performClick();
        TestChats.idle();
    }

    static void search(View root, String text) {
        TextView input = root.findViewById(R.id.et_keyword);
        input.setText(text);
        // Sends the search IME action, so the fragment's editor-action handling runs rather than a
        // button click. An empty string restores the full list, as messageSearchRules shows.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestChats.idle();
    }

    @Test
    public void chatterAnalysisFromResultScreen() {
        AnalysisViewPerUserActivity per = chatter(result(CHAT), 0);

        View basic = view(per, PerUserBasicFragment.class);
        assertEquals("영희", text(basic, R.id.tv_nick_name));
        assertEquals("2019-03-01~2019-03-02", text(basic, R.id.tv_period));
        // 3 messages and 4 distinct keywords: 밥 (three times), 먹자, 좋아 and the photo label counted
        // whole.
        assertEquals("3건", text(basic, R.id.tv_analysis_count));
        assertEquals("4개", text(basic, R.id.tv_keyword_count));

        tap(per.findViewById(R.id.lo_tab2));
        // The second tab is page index 1.
        assertEquals(1, ((ViewPager) per.findViewById(R.id.view_pager)).getCurrentItem());
        View messages = view(per, MessageFragment.class);
        assertEquals("3건", text(messages, R.id.tv_message_count));
        assertEquals("영희 밥 먹자 밥", message(messages, R.id.recycler_view, 0));
        assertEquals("영희 <사진 읽지 않음>", message(messages, R.id.recycler_view, 2));
        // Only the chatter's own messages are searched, so another chatter's 좋아 does not match.
        search(messages, "좋아");
        assertEquals("1건", text(messages, R.id.tv_message_count));
        assertEquals("영희 밥 좋아", message(messages, R.id.recycler_view, 0));
        // A one-character keyword gives a toast and an empty list with the notice shown, not the
        // unfiltered list.
        search(messages, "밥");
        assertEquals("검색할 키워드를 2자 이상 입력해주세요", ShadowToast.getTextOfLatestToast());
        assertEquals("0건", text(messages, R.id.tv_message_count));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_notice).getVisibility());
        assertEquals(View.GONE, messages.findViewById(R.id.recycler_view).getVisibility());

        search(messages, "");
        // Row 1 is the 9:30 PM message. With only six messages in the room, its window holds the
        // whole chat. Other chatters' rows are expected on the left and the chosen chatter's rows
        // on the right.
        tap(row(messages, R.id.recycler_view, 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChattingListDialog);
        View around = dialog.getWindow().getDecorView();
        assertEquals(6, count(around, R.id.recycler_view));
        assertEquals("철수 좋아", message(around, R.id.recycler_view, 1));
        assertEquals(View.VISIBLE, row(around, R.id.recycler_view, 1).findViewById(R.id.lo_form_left).getVisibility());
        assertEquals(View.VISIBLE, row(around, R.id.recycler_view, 2).findViewById(R.id.lo_form_right).getVisibility());
        assertEquals("회원님 나도 밥", message(around, R.id.recycler_view, 5));

        View keywords = view(per, KeywordFragment.class);
        // Slices come from the chart's first data set, labelled "word - count" with the largest
        // first.
        List<PieEntry> slices = ((PieDataSet) ((PieChart) keywords.findViewById(R.id.chart_keyword)).getData().getDataSetByIndex(0)).getValues();
        assertEquals(4, slices.size());
        assertEquals("밥 - 3", slices.get(0).getLabel());
        assertEquals(3f, slices.get(0).getValue(), 0f);
        assertEquals(4, count(keywords, R.id.rv_keyword));
        assertEquals("1. 밥 3건", rowText(keywords, R.id.rv_keyword, 0, R.id.tv_key, R.id.tv_value));

        View frequency = view(per, AnalysisFrequencyFragment.class);
        assertEquals("1건", text(frequency, R.id.tv_avg_value));
        assertEquals(2, count(frequency, R.id.rv_date));
        // Day rows show the date with its weekday, and the hour list has one row per hour. Hours
        // 9:00 and 9:05 give 09시 2건, and 9:30 PM gives 21시.
        assertEquals("2019-03-01(금) 2건", rowText(frequency, R.id.rv_date, 0, R.id.tv_date, R.id.tv_message_count));
        assertEquals("2019-03-02(토) 1건", rowText(frequency, R.id.rv_date, 1, R.id.tv_date, R.id.tv_message_count));
        assertEquals("09시 2건", rowText(frequency, R.id.rv_hour, 9, R.id.tv_hour, R.id.tv_message_count));
        assertEquals("21시 1건", rowText(frequency, R.id.rv_hour, 21, R.id.tv_hour, R.id.tv_message_count));
        // Friday sits at position 4, so the weekday list starts on Monday.
        assertEquals("금요일 2건", rowText(frequency, R.id.rv_day_of_week, 4, R.id.tv_day_of_week, R.id.tv_message_count));
    }

    @Test
    public void shareSendsChatterSummaryToMessenger() {
        AnalysisViewPerUserActivity per = chatter(result(CHAT), 0);
        shadowOf(per).clickMenuItem(R.id.action_share);
        TestChats.idle();

        // The summary goes straight to the messenger's package with ACTION_SEND, not through a
        // chooser.
        Intent sent = shadowOf(per).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.kakao.talk", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("대화방: 테스트방 님과 카카오톡 대화\n대화명: 영희\n2019-03-01~2019-03-02\n"));
        // The chatter's own keywords: 영희 wrote 밥 three times, the room four.
        assertTrue(text, text.contains("<Keyword>\n1.밥 3회\n"));
        assertEquals("메신저로 공유했습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesChatterWorkbook() throws Exception {
        AnalysisViewPerUserActivity per = chatter(result(CHAT), 0);
        // Runs AsyncTask bodies inline on the calling thread, so the workbook is written before
        // the checks below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestChats.forgetFileProviderRoots();
        shadowOf(per).clickMenuItem(R.id.action_save);
        TestChats.idle();

        // The name is made of the room name, the nick, the export stamp and the analysed from and
        // to days. The 3:04 PM saved-at line becomes the 1504 at the end of the stamp.
        File file = TestChats.ext("chattinganalysis/테스트방 님과 카카오톡 대화_영희_export_201903021504_from_20190301_to_20190302.xlsx");
        assertEquals("success!\n\n" + file.getAbsolutePath(), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        Intent chooser = shadowOf(per).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Uri.decode undoes the percent-encoding of the Hangul file name before comparing.
        assertEquals("content://com.mitalix.chattinganalysis.provider/external/chattinganalysis/" + file.getName(),
                android.net.Uri.decode(send.getParcelableExtra(Intent.EXTRA_STREAM).toString()));
        try (Workbook book = new XSSFWorkbook(new FileInputStream(file))) {
            // cells joins values with "|" and leaves missing cells empty, which gives the blank
            // between the 3 messages and the 4 keywords.
            assertEquals("테스트방 님과 카카오톡 대화|영희|2019-03-01~2019-03-02|3||4", cells(book.getSheet("basicinfo").getRow(1)));
            Sheet keywords = book.getSheet("keyword");
            // Rows 1 to 4 hold the four keywords, so the last row index is 4.
            assertEquals(4, keywords.getLastRowNum());
            assertEquals("1|밥|3", cells(keywords.getRow(1)));
            Sheet time = book.getSheet("time");
            // Rows 1 to 24 hold hours 0 to 23, so hour h is row h + 1: hour 9 is row 10 and hour
            // 21 is row 22.
            assertEquals(24, time.getLastRowNum());
            assertEquals("0|0", cells(time.getRow(1)));
            assertEquals("9|2", cells(time.getRow(10)));
            assertEquals("21|1", cells(time.getRow(22)));
        }
    }

    static String cells(Row row) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < row.getLastCellNum(); i++)
            sb.append(i > 0 ? "|" : "").append(row.getCell(i) == null ? "" : row.getCell(i).getStringCellValue());
        return sb.toString();
    }

    @Test
    public void messageSearchRules() {
        View messages = view(chatter(result(CHAT), 0), MessageFragment.class);

        // A nickname finds nothing, since only message text is matched.
        search(messages, "영희");
        assertEquals("검색결과가 존재하지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("검색결과가 존재하지 않습니다.", text(messages, R.id.tv_notice));
        assertEquals(View.GONE, messages.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("0건", text(messages, R.id.tv_message_count));

        // 사진 matches inside the photo label.
        search(messages, "사진");
        assertEquals("1건", text(messages, R.id.tv_message_count));
        assertEquals(View.GONE, messages.findViewById(R.id.tv_notice).getVisibility());
        assertEquals(View.VISIBLE, messages.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("영희 <사진 읽지 않음>", message(messages, R.id.recycler_view, 0));

        search(messages, "");
        assertEquals("3건", text(messages, R.id.tv_message_count));
        assertEquals(3, count(messages, R.id.recycler_view));
    }

    /** 121 messages m1..m121 on one day; 앤 writes the odd ones (row k is message 2k+1), 톰 the even ones. */
    static String longChat() {
        StringBuilder sb = new StringBuilder("\uFEFF긴방 님과 카카오톡 대화\n저장한 날짜 : 2019년 3월 2일 오후 3:04\n\n");
        for (int i = 0; i < 121; i++)
            sb.append(String.format("2019년 3월 1일 오전 %d:%02d, %s : m%d\n", 9 + i / 60, i % 60, i % 2 == 0 ? "앤" : "톰", i + 1));
        return sb.toString();
    }

    @Test
    public void contextWindowRules() {
        View messages = view(chatter(result(longChat()), 0), MessageFragment.class);
        // The chatter at position 0 here has 61 rows, matching 앤's count.
        assertEquals(61, count(messages, R.id.recycler_view));

        // The window holds up to 50 messages on each side of the tapped one and is clipped at the
        // chat's ends. Row 4 is m9, so it spans m1 to m59: 8 before, 50 after, 59 in all, with the
        // centre at index 8.
        assertWindow(messages, 4, 59, "m1", 8, "m9", "m59");
        // Row 30 is m61, so it spans m11 to m111: 101 rows with the centre at 50.
        assertWindow(messages, 30, 101, "m11", 50, "m61", "m111");
        // Row 60 is the last message, m121, so it spans m71 to m121: 51 rows, with nothing after
        // it.
        assertWindow(messages, 60, 51, "m71", 50, "m121", "m121");
    }

    /** Taps the chatter's message row and checks the dialog's list: size, first, centre row shown first, last. */
    static void assertWindow(View messages, int row, int size, String first, int centre, String centreText, String last) {
        tap(row(messages, R.id.recycler_view, row));
        View around = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = list(around, R.id.recycler_view);
        // Checked before any call to row scrolls the list, so this passes only if the dialog
        // itself placed the tapped message's row on screen.
        assertNotNull("centre row not shown", list.findViewHolderForAdapterPosition(centre));
        assertEquals(size, count(around, R.id.recycler_view));
        // Strips the nick that 앤's rows may show, leaving only the message text.
        assertEquals(centreText, message(around, R.id.recycler_view, centre).replace("앤 ", ""));
        assertTrue(message(around, R.id.recycler_view, 0).endsWith(first));
        assertTrue(message(around, R.id.recycler_view, size - 1).endsWith(last));
    }
}
