/*
 * Drives the keyword and chatter ranking screens under Robolectric. The screens are reached either
 * by tapping a "more" control on the analysis result for the shared CHAT fixture, or by launching
 * the nickname list directly with a hand-built intent. Helpers imported from PerUserAnalysisTest
 * start the result screen, follow each started intent into its activity and read list rows. Each
 * filter check types or searches and then asserts several things together: the row count, the rank
 * kept by each row, the user and total-count labels, and the empty-result notice.
 */
package com.mitalix.chattinganalysis;

import static com.mitalix.chattinganalysis.PerUserAnalysisTest.CHAT;
import static com.mitalix.chattinganalysis.PerUserAnalysisTest.chatter;
import static com.mitalix.chattinganalysis.PerUserAnalysisTest.count;
import static com.mitalix.chattinganalysis.PerUserAnalysisTest.follow;
import static com.mitalix.chattinganalysis.PerUserAnalysisTest.result;
import static com.mitalix.chattinganalysis.PerUserAnalysisTest.rowText;
import static com.mitalix.chattinganalysis.PerUserAnalysisTest.search;
import static com.mitalix.chattinganalysis.PerUserAnalysisTest.tap;
import static com.mitalix.chattinganalysis.PerUserAnalysisTest.text;
import static com.mitalix.chattinganalysis.PerUserAnalysisTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.activity.DetailKeywordListActivity;
import com.mitalix.chattinganalysis.activity.DetailNicknameListActivity;
import com.mitalix.chattinganalysis.fragment.analysis.NicknameAnalysisFragment;
import com.mitalix.chattinganalysis.fragment.analysis2.KeywordFragment;
import com.mitalix.chattinganalysis.fragment.analysis2.PerUserBasicFragment;
import com.mitalix.chattinganalysis.model.KeywordCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Keyword ranking, chatter ranking, and the ranking, totals and filter rules under them. */
@RunWith(RobolectricTestRunner.class)
public class RankingListTest {

    /**
     * The decor view is the window's top view, so findViewById on it reaches every view the
     * activity inflated, including cells outside the list.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Rank, name and count of ranking row `position`. */
    static String rank(View root, int position) {
        // Reads the rank, name and count cells of the recycler_view row at that position as one
        // string, so a single assertion checks a whole row.
        return rowText(root, R.id.recycler_view, position, R.id.tv_rank, R.id.tv_key, R.id.tv_value);
    }

    /**
     * The list is expected to react to the text change itself, with no submit step. Idling lets
     * any posted list update finish before the caller reads rows.
     */
    static void type(View root, String text) {
        ((TextView) root.findViewById(R.id.et_keyword)).setText(text);
        TestChats.idle();
    }

    @Test
    public void keywordRankingForChatAndChatter() {
        // Across the whole chat there are six keywords totalling 11 occurrences. The top two hold
        // 4 and 3, so each of the four keywords ranked 3 to 6 holds exactly 1 (4+3+1+1+1+1=11).
        AnalysisViewActivity result = result(CHAT);
        tap(view(result, NicknameAnalysisFragment.class).findViewById(R.id.lo_more2));
        View all = root(follow(result, DetailKeywordListActivity.class));
        assertEquals(6, count(all, R.id.recycler_view));
        assertEquals("1 밥 4건", rank(all, 0));
        assertEquals("2 좋아 3건", rank(all, 1));
        assertEquals("11건", text(all, R.id.tv_total_count));

        // Searching narrows the list to two keywords with a total of 2. Each row keeps its rank
        // from the unfiltered list instead of being renumbered.
        search(all, "사진");
        assertEquals(2, count(all, R.id.recycler_view));
        // Both matches have a count of 1, so either one can sit anywhere from rank 3 to rank 6.
        // The pattern therefore accepts any of those ranks and either keyword form.
        assertTrue(rank(all, 0).matches("[3-6] (<사진 읽지 않음>|사진) 1건"));
        assertEquals("2건", text(all, R.id.tv_total_count));
        // A query with no match shows the same message both as a toast and in tv_notice. It also
        // swaps the list out for the notice and drops the total to zero.
        search(all, "없음");
        assertEquals("검색결과가 존재하지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("검색결과가 존재하지 않습니다.", text(all, R.id.tv_notice));
        assertEquals(View.VISIBLE, all.findViewById(R.id.tv_notice).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("0건", text(all, R.id.tv_total_count));

        // The first chatter's own keyword list has 4 rows and 6 occurrences, and its top keyword
        // shows 3, not the chat-wide 4. Ranks and totals are therefore recomputed per chatter.
        AnalysisViewPerUserActivity per = chatter(result, 0);
        tap(view(per, KeywordFragment.class).findViewById(R.id.lo_more));
        View one = root(follow(per, DetailKeywordListActivity.class));
        assertEquals(4, count(one, R.id.recycler_view));
        assertEquals("1 밥 3건", rank(one, 0));
        assertEquals("6건", text(one, R.id.tv_total_count));
    }

    @Test
    public void chatterRankingFromResultScreen() {
        AnalysisViewActivity result = result(CHAT);
        tap(view(result, NicknameAnalysisFragment.class).findViewById(R.id.lo_more));
        DetailNicknameListActivity ranking = follow(result, DetailNicknameListActivity.class);
        View root = root(ranking);
        assertEquals("2019-03-01 ~ 2019-03-02", text(root, R.id.tv_date));
        // A plain lookup on the root finds first-in-hierarchy rank, name and count cells. These
        // hold the same values as list row 2, the entry ranked third.
        assertEquals("3 회원님 1건", text(root, R.id.tv_rank) + " " + text(root, R.id.tv_key) + " " + text(root, R.id.tv_value));
        assertEquals(3, count(root, R.id.recycler_view));
        assertEquals("1 영희 3건", rank(root, 0));
        assertEquals("2 철수 2건", rank(root, 1));
        assertEquals("3 회원님 1건", rank(root, 2));
        // Three chatters with 3, 2 and 1 messages give the 3-user and 6-message totals.
        assertEquals("3명", text(root, R.id.tv_user_count));
        assertEquals("6건", text(root, R.id.tv_total_count));

        // Filtering keeps the chatter's original rank 2, and both totals shrink to that single
        // row.
        type(root, "철");
        assertEquals(1, count(root, R.id.recycler_view));
        assertEquals("2 철수 2건", rank(root, 0));
        assertEquals("1명", text(root, R.id.tv_user_count));
        assertEquals("2건", text(root, R.id.tv_total_count));

        // The tapped row is position 0 of the filtered list. The per-user screen must open for
        // that filtered chatter, not for the unfiltered first entry.
        tap(PerUserAnalysisTest.row(root, R.id.recycler_view, 0));
        View basic = view(follow(ranking, AnalysisViewPerUserActivity.class), PerUserBasicFragment.class);
        assertEquals("철수", text(basic, R.id.tv_nick_name));
        assertEquals("2건", text(basic, R.id.tv_analysis_count));
    }

    /**
     * Builds one entry for the ITEMS extra that DetailNicknameListActivity reads when it is
     * launched directly.
     */
    static KeywordCount item(int rank, String name, int count) {
        KeywordCount item = new KeywordCount();
        item.setRank(rank);
        item.setKeyword(name);
        item.setCount(count);
        return item;
    }

    /**
     * setup() takes the activity through create, start and resume. Idling afterwards runs anything
     * the screen posted while starting.
     */
    static View nicknameList(Intent intent) {
        View root = root(Robolectric.buildActivity(DetailNicknameListActivity.class, intent).setup().get());
        TestChats.idle();
        return root;
    }

    @Test
    public void filterRules() {
        // Three entries with counts 5, 3 and 2, so the unfiltered totals are 3 users and 10.
        ArrayList<KeywordCount> items = new ArrayList<>();
        items.add(item(1, "Tom", 5));
        items.add(item(2, "ann", 3));
        items.add(item(3, "TOMMY", 2));
        View root = nicknameList(new Intent(RuntimeEnvironment.getApplication(), DetailNicknameListActivity.class)
                .putExtra("DATE", "2019-03-01").putParcelableArrayListExtra("ITEMS", items));

        // Matching ignores case and accepts substrings: "tOm" keeps "Tom" and "TOMMY" but drops
        // "ann". That gives 2 users and 5+2=7, with the ranks 1 and 3 unchanged.
        type(root, "tOm");
        assertEquals(2, count(root, R.id.recycler_view));
        assertEquals("1 Tom 5건", rank(root, 0));
        assertEquals("3 TOMMY 2건", rank(root, 1));
        assertEquals("2명", text(root, R.id.tv_user_count));
        assertEquals("7건", text(root, R.id.tv_total_count));

        // With no match the notice replaces the list and both totals fall to zero.
        type(root, "zz");
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_notice).getVisibility());
        assertEquals("검색결과가 존재하지 않습니다.", text(root, R.id.tv_notice));
        assertEquals(View.GONE, root.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("0명", text(root, R.id.tv_user_count));
        assertEquals("0건", text(root, R.id.tv_total_count));

        // Clearing the filter restores all three rows and the full totals, and hides the notice
        // again.
        type(root, "");
        assertEquals(View.GONE, root.findViewById(R.id.tv_notice).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("2 ann 3건", rank(root, 1));
        assertEquals("3명", text(root, R.id.tv_user_count));
        assertEquals("10건", text(root, R.id.tv_total_count));
        // This intent carries only DATE and ITEMS, and the first tv_key in the hierarchy stays
        // empty. On the result-screen route that same cell held a name.
        assertEquals("", text(root, R.id.tv_key));
    }

    @Test
    public void rankingOrderAndTotalsRules() {
        AnalysisViewActivity result = result(CHAT);
        // Opening the same chatter twice checks that the second opening shows 3 for the top
        // keyword. If counts from the first opening carried over, it would show 6 instead.
        chatter(result, 0);
        AnalysisViewPerUserActivity again = chatter(result, 0);
        // The per-user keyword card writes its rank as "1." inside the row text. The detail list
        // shows the bare number in its own cell.
        assertEquals("1. 밥 3건", rowText(view(again, KeywordFragment.class), R.id.rv_keyword, 0, R.id.tv_key, R.id.tv_value));
        tap(view(again, KeywordFragment.class).findViewById(R.id.lo_more));
        View one = root(follow(again, DetailKeywordListActivity.class));
        assertEquals("1 밥 3건", rank(one, 0));
        assertEquals("6건", text(one, R.id.tv_total_count));

        // Without the ITEMS extra the screen reports the failure in a toast starting with "fail:
        // java.lang.NullPointerException". It stays open with an empty list.
        View none = nicknameList(new Intent(RuntimeEnvironment.getApplication(), DetailNicknameListActivity.class));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("fail: java.lang.NullPointerException"));
        assertEquals(0, count(none, R.id.recycler_view));
    }
}
