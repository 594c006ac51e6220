/*
 * Checks the four tabs of the analysis result screen for a phone export, and the detail screens
 * their rows and links open. The tabs are summary, chatters and keywords, frequency, and chatter
 * list. Static helpers, also used by AnalysisRulesTest, turn pages, lists and charts into strings
 * so each assertion compares plain lists. A page is selected in the pager and idled before its
 * fragment's view is read, and RecyclerViews are laid out by hand so every row has a holder. Most
 * tests start through open, which analyses row 0 of the main screen's list.
 */
package com.mitalix.chattinganalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.activity.DetailKeywordListActivity;
import com.mitalix.chattinganalysis.activity.DetailNicknameListActivity;
import com.mitalix.chattinganalysis.activity.MainActivity;
import com.mitalix.chattinganalysis.model.KeywordCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The result screen's four tabs, reached from the chat list. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisViewTest {

    static AnalysisViewActivity open(String text) {
        // Hands the text to TestChats as a phone export and returns the result screen for row 0.
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15-04-21", text);
        return TestChats.analyse(TestChats.startMain(), 0);
    }

    static View page(AnalysisViewActivity a, int position) {
        // Idling after setCurrentItem lets the pager create the fragment. getView is non-null only
        // if getItem returns that shown fragment rather than a new one.
        a.binding.viewPager.setCurrentItem(position);
        TestChats.idle();
        return ((FragmentPagerAdapter) a.binding.viewPager.getAdapter()).getItem(position).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // The list is measured 1080 wide and up to 20000 high, then laid out at that size so every
        // row gets a ViewHolder. findViewHolderForAdapterPosition returns null for rows that were
        // not laid out, and the 24 hour rows are the longest list here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static View row(View root, int listId, int position) {
        // Throws NullPointerException if the position has no laid-out holder.
        return list(root, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row of a list as "text of id1|text of id2". */
    static List<String> rows(View root, int listId, int id1, int id2) {
        RecyclerView list = list(root, listId);
        List<String> rows = new ArrayList<>();
        // Loops over the adapter's count, so every item, not only the visible ones, must have a
        // holder after list(). A filtered list yields fewer rows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(item, id1) + "|" + text(item, id2));
        }
        return rows;
    }

    static List<String> entries(View root, int chartId) {
        List<String> out = new ArrayList<>();
        // Reads only the first data set. PieEntry extends Entry, so it is tested first. Pie
        // entries print as label=value and bar entries as x=y, with floats such as 2.0.
        for (Object e : ((DataSet<?>) ((Chart<?>) root.findViewById(chartId)).getData().getDataSetByIndex(0)).getValues()) {
            out.add(e instanceof PieEntry ? ((PieEntry) e).getLabel() + "=" + ((PieEntry) e).getValue()
                    : ((Entry) e).getX() + "=" + ((Entry) e).getY());
        }
        return out;
    }

    static Intent next(Activity a, Class<?> expected) {
        // Takes the next started activity off the queue, so each call consumes one; with none
        // queued it fails with NullPointerException.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int color(int res) {
        // Resolves a color resource to the int compared against view colors.
        return org.robolectric.RuntimeEnvironment.getApplication().getColor(res);
    }

    private static void assertTab(AnalysisViewActivity a, int selected) {
        int[] icons = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4};
        int[] bars = {R.id.v_indi_tab1, R.id.v_indi_tab2, R.id.v_indi_tab3, R.id.v_indi_tab4};
        // The selected page drives the highlight. Its label uses tab_select_true and the others
        // tab_select_false; its bar uses tab_select_true and the others white. Every bar
        // background must be a ColorDrawable.
        assertEquals(selected, a.binding.viewPager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            int want = color(i == selected ? R.color.tab_select_true : R.color.tab_select_false);
            assertEquals("tab " + i, want, ((TextView) a.findViewById(icons[i])).getCurrentTextColor());
            assertEquals("bar " + i, color(i == selected ? R.color.tab_select_true : R.color.white),
                    ((ColorDrawable) a.findViewById(bars[i]).getBackground()).getColor());
        }
    }

    @Test
    public void summaryTabShowsRoomPeriodTimeAndCountsAndTabsSwitchPages() throws InterruptedException {
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15-04-21", TestChats.KOREAN);
        MainActivity main = TestChats.startMain();
        Dialog progress = TestChats.tapRow(main, 0);
        progress.findViewById(R.id.tv_start).performClick();
        TextView clock = progress.findViewById(R.id.tv_lead_time);
        // Polls up to 1000 times, 10 ms apart (about ten seconds), calling TestChats.idle between
        // sleeps until the lead-time clock shows text. This way the service runs only after the
        // clock has ticked.
        for (int i = 0; i < 1000 && clock.getText().length() == 0; i++) {
            Thread.sleep(10);
            TestChats.idle();
        }
        TestChats.runStartedService();
        AnalysisViewActivity a = Robolectric.buildActivity(AnalysisViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestChats.idle();
        View v = page(a, 0);
        assertEquals("친구방 님과 카카오톡 대화", text(v, R.id.tv_title));
        // No dates were picked, so the period runs from the first to the last message day.
        assertEquals("2019-01-05~2019-01-07", text(v, R.id.tv_period));
        // The lead time must be two digits, a colon and two digits.
        assertTrue(text(v, R.id.tv_lead_time), text(v, R.id.tv_lead_time).matches("\\d\\d:\\d\\d"));
        // The fixture has three chatters, five messages and nine distinct keywords.
        assertEquals("3명", text(v, R.id.tv_chatter_count));
        assertEquals("5건", text(v, R.id.tv_analysis_count));
        assertEquals("9개", text(v, R.id.tv_keyword_count));
        // The PC notice stays hidden for a phone export.
        assertEquals(View.GONE, v.findViewById(R.id.tv_pc_result_notice).getVisibility());

        a.findViewById(R.id.lo_tab3).performClick();
        TestChats.idle();
        assertTab(a, 2);
        a.findViewById(R.id.lo_tab2).performClick();
        TestChats.idle();
        assertTab(a, 1);
        // Setting the pager directly must move the highlight too, so the highlight follows page
        // changes and not only tab clicks.
        a.binding.viewPager.setCurrentItem(3);
        TestChats.idle();
        assertTab(a, 3);
        a.findViewById(R.id.lo_tab1).performClick();
        TestChats.idle();
        assertTab(a, 0);
    }

    @Test
    public void chatterAndKeywordTabChartsListsAndLinks() {
        AnalysisViewActivity a = open(TestChats.KOREAN);
        View v = page(a, 1);
        // 영희 and 철수 tie at 2; 영희 comes first, and the tie still gets distinct ranks 1 and 2, as
        // the detail ranks below show again.
        assertEquals(List.of("영희 - 2=2.0", "철수 - 2=2.0", "회원님 - 1=1.0"), entries(v, R.id.chart_nickname));
        assertEquals(List.of("1. 영희|2건", "2. 철수|2건", "3. 회원님|1건"), rows(v, R.id.rv_nickname, R.id.tv_key, R.id.tv_value));
        List<String> keywords = entries(v, R.id.chart_keyword);
        assertEquals(9, keywords.size());
        assertEquals("안녕 - 3=3.0", keywords.get(0));
        // The placeholder <사진 읽지 않음> counts as one keyword even though it contains spaces.
        assertTrue(keywords.containsAll(List.of("<사진 읽지 않음> - 1=1.0", "두번째 - 1=1.0", "먹자 - 1=1.0")));
        List<String> keywordRows = rows(v, R.id.rv_keyword, R.id.tv_key, R.id.tv_value);
        assertEquals(9, keywordRows.size());
        assertEquals("1. 안녕|3건", keywordRows.get(0));

        v.findViewById(R.id.lo_more).performClick();
        Intent more = next(a, DetailNicknameListActivity.class);
        // The detail DATE extra puts spaces around the tilde, unlike the summary period text.
        assertEquals("2019-01-05 ~ 2019-01-07", more.getStringExtra("DATE"));
        assertEquals(List.of("1.2", "2.2", "3.1"), ranks(more));
        assertEquals("영희", more.<KeywordCount>getParcelableArrayListExtra("ITEMS").get(0).getKeyword());

        v.findViewById(R.id.lo_more2).performClick();
        // The keyword more-link starts its activity with no extras at all.
        assertEquals(null, next(a, DetailKeywordListActivity.class).getExtras());

        // Row 1 is 철수 in ranking order; tapping it opens the per-user screen with that nickname.
        row(v, R.id.rv_nickname, 1).performClick();
        assertEquals("철수", next(a, AnalysisViewPerUserActivity.class).getStringExtra("NICK_NAME"));
    }

    @Test
    public void frequencyTabCountsByPeriodHourAndWeekday() {
        AnalysisViewActivity a = open(TestChats.KOREAN);
        View v = page(a, 2);
        assertEquals("일 평균 채팅량", text(v, R.id.tv_avg_title));
        // Five messages over three days truncate to a daily average of 1; by month, the single
        // month holds all 5.
        assertEquals("1건", text(v, R.id.tv_avg_value));
        assertEquals(List.of("0.0=2.0", "1.0=2.0", "2.0=1.0"), entries(v, R.id.chart_date));
        assertEquals(List.of("2019-01-05(토)|2건", "2019-01-06(일)|2건", "2019-01-07(월)|1건"),
                rows(v, R.id.rv_date, R.id.tv_date, R.id.tv_message_count));
        // The x-axis formatter turns bar index 1 back into the second day's date.
        assertEquals("2019-01-06", ((BarChart) v.findViewById(R.id.chart_date)).getXAxis().getValueFormatter().getFormattedValue(1f));

        v.findViewById(R.id.rb_date_month).performClick();
        assertEquals("월 평균 채팅량", text(v, R.id.tv_avg_title));
        assertEquals("5건", text(v, R.id.tv_avg_value));
        assertEquals(List.of("2019-01|5건"), rows(v, R.id.rv_date, R.id.tv_date, R.id.tv_message_count));
        v.findViewById(R.id.rb_date_year).performClick();
        assertEquals("연 평균 채팅량", text(v, R.id.tv_avg_title));
        assertEquals(List.of("2019|5건"), rows(v, R.id.rv_date, R.id.tv_date, R.id.tv_message_count));
        assertEquals(List.of("0.0=5.0"), entries(v, R.id.chart_date));
        // Tapping a year row opens the chatter ranking for that year, with the year as DATE and
        // the same three chatters.
        row(v, R.id.rv_date, 0).performClick();
        Intent period = next(a, DetailNicknameListActivity.class);
        assertEquals("2019", period.getStringExtra("DATE"));
        assertEquals(List.of("1.2", "2.2", "3.1"), ranks(period));
        assertEquals("회원님", period.<KeywordCount>getParcelableArrayListExtra("ITEMS").get(2).getKeyword());

        // The time and weekday buttons swap which view is visible.
        v.findViewById(R.id.lo_time).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.lo_time_view).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.lo_day_view).getVisibility());
        List<String> hours = entries(v, R.id.chart_time);
        // One entry per hour from 0 to 23, keeping empty hours. Hours 9, 13 and 15 hold 2, 1 and
        // 2, which are all five messages. Rows print the hour with two digits.
        assertEquals(24, hours.size());
        assertEquals(List.of("9.0=2.0", "13.0=1.0", "15.0=2.0"), List.of(hours.get(9), hours.get(13), hours.get(15)));
        List<String> hourRows = rows(v, R.id.rv_hour, R.id.tv_hour, R.id.tv_message_count);
        assertEquals(List.of("00시|0건", "09시|2건", "15시|2건"), List.of(hourRows.get(0), hourRows.get(9), hourRows.get(15)));

        v.findViewById(R.id.lo_day_of_week).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.lo_day_of_week_view).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.lo_time_view).getVisibility());
        // Seven entries, from Monday at index 0 to Sunday at index 6; days without messages stay
        // at 0.
        assertEquals(List.of("0.0=1.0", "1.0=0.0", "2.0=0.0", "3.0=0.0", "4.0=0.0", "5.0=2.0", "6.0=2.0"),
                entries(v, R.id.chart_day_of_week));
        assertEquals(List.of("월요일|1건", "화요일|0건", "수요일|0건", "목요일|0건", "금요일|0건", "토요일|2건", "일요일|2건"),
                rows(v, R.id.rv_day_of_week, R.id.tv_day_of_week, R.id.tv_message_count));
    }

    @Test
    public void chatterListTabFiltersSortsAndOpensUser() {
        AnalysisViewActivity a = open(TestChats.KOREAN);
        View v = page(a, 3);
        assertEquals("3명", text(v, R.id.tv_user_count));
        // The default order puts the most recent last message first. 영희 last writes on the third
        // day, then 철수 at 09:12 and 회원님 at 09:10 on the second day.
        assertEquals(List.of("1. 영희|First. 2019-01-05 15:05", "2. 철수|First. 2019-01-05 15:04", "3. 회원님|First. 2019-01-06 09:10"),
                rows(v, R.id.recycler_view, R.id.tv_nick_name, R.id.tv_first_message_date));
        assertEquals(List.of("1. 영희|Last. 2019-01-07 13:00", "2. 철수|Last. 2019-01-06 09:12", "3. 회원님|Last. 2019-01-06 09:10"),
                rows(v, R.id.recycler_view, R.id.tv_nick_name, R.id.tv_last_message_date));
        assertEquals("2 messages", text(row(v, R.id.recycler_view, 0), R.id.tv_messages_count));

        EditText keyword = v.findViewById(R.id.et_keyword);
        // Typing into the box narrows the list and the count at once: 철 keeps only 철수, and
        // clearing the box brings back all three.
        keyword.setText("철");
        assertEquals("1명", text(v, R.id.tv_user_count));
        assertEquals(List.of("1. 철수|2 messages"), rows(v, R.id.recycler_view, R.id.tv_nick_name, R.id.tv_messages_count));
        keyword.setText("");
        assertEquals("3명", text(v, R.id.tv_user_count));

        // Each sort button toggles, announced by a toast. The first nickname tap sorts descending
        // and the next ascending. The first date tap sorts by last message oldest first and the
        // next newest first.
        v.findViewById(R.id.lo_sort_by_nickname).performClick();
        assertEquals("대화명 내림차순", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("1. 회원님", "2. 철수", "3. 영희"), names(v));
        v.findViewById(R.id.lo_sort_by_nickname).performClick();
        assertEquals("대화명 오름차순", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("1. 영희", "2. 철수", "3. 회원님"), names(v));
        v.findViewById(R.id.lo_sort_by_date).performClick();
        assertEquals("날짜 오래된 순", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("1. 회원님", "2. 철수", "3. 영희"), names(v));
        v.findViewById(R.id.lo_sort_by_date).performClick();
        assertEquals("날짜 최근 순", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("1. 영희", "2. 철수", "3. 회원님"), names(v));

        // After the newest-first sort, row 2 is 회원님.
        row(v, R.id.recycler_view, 2).performClick();
        Intent user = next(a, AnalysisViewPerUserActivity.class);
        assertEquals("회원님", user.getStringExtra("NICK_NAME"));
    }

    /** The ITEMS extra as "rank.count". */
    static List<String> ranks(Intent intent) {
        List<String> out = new ArrayList<>();
        for (KeywordCount k : intent.<KeywordCount>getParcelableArrayListExtra("ITEMS")) {
            out.add(k.getRank() + "." + k.getCount());
        }
        return out;
    }

    static List<String> names(View v) {
        List<String> out = new ArrayList<>();
        // Passes the nickname id twice and keeps the part before the first '|', which assumes no
        // nickname contains '|'.
        for (String r : rows(v, R.id.recycler_view, R.id.tv_nick_name, R.id.tv_nick_name)) {
            out.add(r.substring(0, r.indexOf('|')));
        }
        return out;
    }
}
