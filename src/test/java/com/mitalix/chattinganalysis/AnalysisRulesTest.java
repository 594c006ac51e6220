/*
 * Checks the rules behind the result tabs on three built fixtures. These are how messages are
 * grouped and averaged by day, month and year, the two-person statistics, and how rankings cut
 * charts and lists to ten while totals still count everyone. Each test hands a phone export text
 * to TestChats, runs it from the main screen and reads the views through the helpers of
 * AnalysisViewTest and SummaryCardsTest.
 */
package com.mitalix.chattinganalysis;

import static com.mitalix.chattinganalysis.AnalysisViewTest.entries;
import static com.mitalix.chattinganalysis.AnalysisViewTest.next;
import static com.mitalix.chattinganalysis.AnalysisViewTest.page;
import static com.mitalix.chattinganalysis.AnalysisViewTest.ranks;
import static com.mitalix.chattinganalysis.AnalysisViewTest.rows;
import static com.mitalix.chattinganalysis.AnalysisViewTest.text;
import static com.mitalix.chattinganalysis.SummaryCardsTest.couple;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.DetailKeywordListActivity;
import com.mitalix.chattinganalysis.activity.DetailNicknameListActivity;
import com.mitalix.chattinganalysis.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Rules the result tabs rest on: period grouping, the couple statistics, the rankings and their totals. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisRulesTest {

    /** Spans a year end and three months; the first line falls before the chosen start date. */
    static final String PERIODS =
            "\uFEFF기간 님과 카카오톡 대화\n"
            + "저장한 날짜 : 2019년 2월 7일 오후 3:04\n"
            + "\n"
            + "2018년 12월 30일 오후 1:00, 가 : 빠짐\n"
            + "2018년 12월 31일 오후 11:59, 가 : 하나\n"
            + "2019년 1월 1일 오전 12:01, 나 : 둘\n"
            + "2019년 1월 1일 오전 1:00, 가 : 셋\n"
            + "2019년 2월 3일 오전 9:00, 나 : 넷\n";

    /**
     * 가 opens at 10:00 and again at 12:29 (exactly 60 minutes after 나's 11:29), 나 opens at 13:30
     * (61 minutes); 나's first reply is timed from 가's first message of the run (20), 나's 11:29
     * reply comes after 59 minutes; 나 writes more, so the top chatter is not the first author ("me").
     */
    static final String COUPLE_EDGES =
            "\uFEFF둘이서 님과 카카오톡 대화\n"
            + "저장한 날짜 : 2019년 1월 7일 오후 3:04\n"
            + "\n"
            + "2019년 1월 5일 오전 10:00, 가 : 하나\n"
            + "2019년 1월 5일 오전 10:05, 가 : 둘\n"
            + "2019년 1월 5일 오전 10:20, 나 : 셋\n"
            + "2019년 1월 5일 오전 10:21, 나 : 넷\n"
            + "2019년 1월 5일 오전 10:30, 가 : 다섯\n"
            + "2019년 1월 5일 오전 11:29, 나 : 여섯\n"
            + "2019년 1월 5일 오전 11:30, 나 : 일곱\n"
            + "2019년 1월 5일 오후 12:29, 가 : 여덟\n"
            + "2019년 1월 5일 오후 1:30, 나 : 아홉\n"
            + "2019년 1월 5일 오후 1:31, 나 : 열\n"
            + "2019년 1월 5일 오후 1:32, 나 : 열하나\n"
            + "2019년 1월 5일 오후 1:34, 가 : 열둘\n";

    @Test
    public void periodGroupingByDayMonthYear() {
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-02-07_15-04-21", PERIODS);
        MainActivity main = TestChats.startMain();
        Dialog progress = TestChats.tapRow(main, 0);
        progress.findViewById(R.id.lo_from_date).performClick();
        TestChats.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 11 is the twelfth month, because DatePickerDialog months are zero-based.
        picker.updateDate(2018, 11, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestChats.idle();
        TestChats.start(progress);
        AnalysisViewActivity a = Robolectric.buildActivity(AnalysisViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestChats.idle();

        View summary = page(a, 0);
        // With no end date picked, the upper end of the period shows 전체 instead of a date.
        assertEquals("2018-12-31~전체", text(summary, R.id.tv_period));
        // Four of the five message lines are counted.
        assertEquals("4건", text(summary, R.id.tv_analysis_count));

        View v = page(a, 2);
        // Day rows list only days that have messages: three rows, not one for every calendar day
        // between them.
        assertEquals(List.of("2018-12-31(월)|1건", "2019-01-01(화)|2건", "2019-02-03(일)|1건"), rows(v, R.id.rv_date, R.id.tv_date, R.id.tv_message_count));
        // The day average reads 0, although 4 messages over the 3 listed days would truncate to 1,
        // so the divisor is larger than the row count. By month, 4/3 truncates to 1, and by year,
        // 4/2 gives 2.
        assertEquals("0건", text(v, R.id.tv_avg_value));
        v.findViewById(R.id.rb_date_month).performClick();
        assertEquals(List.of("2018-12|1건", "2019-01|2건", "2019-02|1건"), rows(v, R.id.rv_date, R.id.tv_date, R.id.tv_message_count));
        assertEquals("1건", text(v, R.id.tv_avg_value));
        v.findViewById(R.id.rb_date_year).performClick();
        assertEquals(List.of("2018|1건", "2019|3건"), rows(v, R.id.rv_date, R.id.tv_date, R.id.tv_message_count));
        assertEquals("2건", text(v, R.id.tv_avg_value));
        v.findViewById(R.id.rb_date_day).performClick();
        // Chart x values are row positions 0, 1, 2 rather than dates, with each day's count as y.
        assertEquals(List.of("0.0=1.0", "1.0=2.0", "2.0=1.0"), entries(v, R.id.chart_date));
    }

    @Test
    public void coupleStatistics() {
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15-04-21", COUPLE_EDGES);
        // 가 writes five messages and 나 seven, so 나 is listed first. The counts match the openings
        // in the fixture comment, one for 나 and two for 가, printed with two decimals: 1/3 as
        // 33.33% and 2/3 as 66.67%.
        assertEquals("나 | 가 | 1건(33.33%) | 2건(66.67%) | 20.00분 | 4.00분 | 39.50분 | 7.00분 | 12.00분 | 23.25분 | ",
                couple(TestChats.analyse(TestChats.startMain(), 0)));
    }

    @Test
    public void rankingsKeepTopTenAndTotalEveryone() {
        // User n writes n messages, 1+2+...+11 = 66 in all, each as "w<n> 공통". k numbers the
        // messages, so message k is timed 1 + k/60 hours and k%60 minutes; for example k=65 gives
        // 2:05. This keeps every time distinct and in the morning.
        StringBuilder chat = new StringBuilder("\uFEFF열한명 님과 카카오톡 대화\n저장한 날짜 : 2019년 1월 7일 오후 3:04\n\n");
        int k = 0;
        for (int user = 1; user <= 11; user++) {
            for (int m = 0; m < user; m++, k++) {
                chat.append(String.format("2019년 1월 5일 오전 %d:%02d, c%d : w%d 공통\n", 1 + k / 60, k % 60, user, user));
            }
        }
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15-04-21", chat.toString());
        AnalysisViewActivity a = TestChats.analyse(TestChats.startMain(), 0);
        View summary = page(a, 0);
        // Twelve keywords: the eleven w words plus the shared 공통.
        assertEquals(List.of("11명", "66건", "12개"), List.of(text(summary, R.id.tv_chatter_count),
                text(summary, R.id.tv_analysis_count), text(summary, R.id.tv_keyword_count)));

        View v = page(a, 1);
        List<String> chatters = entries(v, R.id.chart_nickname);
        // Chart and list keep ten entries, with c11 (11) first and c2 (2) tenth, so c1 and its
        // single message are left out. Pie labels read "name - count".
        assertEquals(List.of(10, "c11 - 11=11.0", "c2 - 2=2.0"), List.of(chatters.size(), chatters.get(0), chatters.get(9)));
        List<String> chatterRows = rows(v, R.id.rv_nickname, R.id.tv_key, R.id.tv_value);
        assertEquals(List.of(10, "1. c11|11건", "10. c2|2건"), List.of(chatterRows.size(), chatterRows.get(0), chatterRows.get(9)));
        List<String> keywords = entries(v, R.id.chart_keyword);
        // 공통 leads with 66, then w11 down to w3 in tenth place.
        assertEquals(List.of(10, "공통 - 66=66.0", "w3 - 3=3.0"), List.of(keywords.size(), keywords.get(0), keywords.get(9)));
        assertEquals(10, rows(v, R.id.rv_keyword, R.id.tv_key, R.id.tv_value).size());

        v.findViewById(R.id.lo_more).performClick();
        Intent more = next(a, DetailNicknameListActivity.class);
        // The detail intent carries all eleven ranks, including c1 as "11.1", and the detail
        // screen totals 11 chatters and 66 messages.
        assertEquals(List.of("1.11", "2.10", "3.9", "4.8", "5.7", "6.6", "7.5", "8.4", "9.3", "10.2", "11.1"), ranks(more));
        View nicknames = Robolectric.buildActivity(DetailNicknameListActivity.class, more).setup().get().getWindow().getDecorView();
        assertEquals(List.of("11명", "66건"), List.of(text(nicknames, R.id.tv_user_count), text(nicknames, R.id.tv_total_count)));

        v.findViewById(R.id.lo_more2).performClick();
        Intent keywordMore = next(a, DetailKeywordListActivity.class);
        View keywordList = Robolectric.buildActivity(DetailKeywordListActivity.class, keywordMore).setup().get().getWindow().getDecorView();
        // 132 counts every keyword occurrence: 66 w words plus 66 of 공통.
        assertEquals("132건", text(keywordList, R.id.tv_total_count));
    }
}
