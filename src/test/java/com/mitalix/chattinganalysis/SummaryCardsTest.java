/*
 * Drives the result screen's summary tab through the real chat-list flow and checks its two cards.
 * The "me" card should open the per-user screen for the user's own name, show a toast when the
 * user has no messages, and show a notice dialog for a PC export. The couple card should show a
 * dialog with two-person reply figures, or a toast with the chatter count. Each test writes
 * exports to emulated storage and then starts MainActivity, so the chat list reads the files
 * written just before it.
 */
package com.mitalix.chattinganalysis;

import static com.mitalix.chattinganalysis.AnalysisViewTest.next;
import static com.mitalix.chattinganalysis.AnalysisViewTest.page;
import static com.mitalix.chattinganalysis.AnalysisViewTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.activity.MainActivity;
import com.mitalix.chattinganalysis.dialog.CoupleAnalysisDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The summary tab's "me" and couple cards. */
@RunWith(RobolectricTestRunner.class)
public class SummaryCardsTest {

    /**
     * The user appears here under the English name "you", unlike KOREAN, where the user is "회원님".
     */
    static final String ENGLISH_WITH_ME =
            "\uFEFFKakaoTalk Chats with Pair\n"
            + "Date Saved : January 7, 2019, 3:04 PM\n"
            + "\n"
            + "January 5, 2019, 3:04 PM, you : hi\n"
            + "January 5, 2019, 3:05 PM, Ann : hey\n";

    /**
     * Page index 0 of the result screen is taken as the summary tab.
     */
    private static View summary(AnalysisViewActivity a) {
        return page(a, 0);
    }

    /**
     * Idling the main looper lets the work the click posted run, such as a toast, dialog or
     * started activity, before the caller asserts.
     */
    private static void tap(View card) {
        card.performClick();
        TestChats.idle();
    }

    @Test
    public void meCardOpensOwnAnalysisOrExplainsWhy() {
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-09_15-04-21", TestChats.KOREAN);
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-08_15-04-21", ENGLISH_WITH_ME);
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15-04-21", TestChats.ENGLISH);
        TestChats.pcExport("KakaoTalk_20190101_1504_21.txt", TestChats.PC);
        MainActivity main = TestChats.startMain();

        // The test relies on the rows being in this order: newest phone folder first (KOREAN,
        // ENGLISH_WITH_ME, ENGLISH), then the PC file. So "회원님" belongs to row 0 and "you" to row
        // 1.
        for (String self : new String[] {"회원님", "you"}) {
            AnalysisViewActivity a = TestChats.analyse(main, self.equals("you") ? 1 : 0);
            tap(summary(a).findViewById(R.id.lo_analysis_me));
            assertEquals(self, next(a, AnalysisViewPerUserActivity.class).getStringExtra("NICK_NAME"));
        }

        // ENGLISH has neither "회원님" nor "you" as a sender, so no own analysis can open.
        AnalysisViewActivity english = TestChats.analyse(main, 2);
        tap(summary(english).findViewById(R.id.lo_analysis_me));
        assertNull(shadowOf(english).getNextStartedActivity());
        assertEquals("내 메시지를 찾을 수 없습니다.", ShadowToast.getTextOfLatestToast());

        // The PC row shows its notice on the summary tab, and the me card answers with the notice
        // dialog instead of a screen.
        AnalysisViewActivity pc = TestChats.analyse(main, 3);
        View v = summary(pc);
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_pc_result_notice).getVisibility());
        tap(v.findViewById(R.id.lo_analysis_me));
        assertNull(shadowOf(pc).getNextStartedActivity());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(pc.getString(R.string.pc_analysis_notice_message), text(notice.getWindow().getDecorView(), R.id.tv_message));
    }

    /**
     * Returns the dialog's ten texts, partner first and then the user, then the room figures, each
     * followed by " | ". For COUPLE, the room reply average 10.67 comes from the replies after 10,
     * 2 and 20 minutes: 32 / 3.
     */
    static String couple(AnalysisViewActivity a) {
        tap(summary(a).findViewById(R.id.lo_analysis_couple));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(CoupleAnalysisDialog.class, d.getClass());
        View v = d.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        for (int id : new int[] {R.id.tv_nick_name_you, R.id.tv_nick_name_me, R.id.tv_first_message_count_you, R.id.tv_first_message_count_me,
                R.id.tv_first_reply_avg_minute_you, R.id.tv_first_reply_avg_minute_me, R.id.tv_reply_avg_minute_you, R.id.tv_reply_avg_minute_me,
                R.id.tv_room_first_reply_avg_minute, R.id.tv_room_reply_avg_minute}) {
            out.append(text(v, id)).append(" | ");
        }
        return out.toString();
    }

    /**
     * Row 0 is COUPLE, because its folder date is newer than KOREAN's.
     */
    @Test
    public void coupleCardShowsTwoPersonFiguresOrTheChatterCount() {
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-08_15-04-21", TestChats.COUPLE);
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15-04-21", TestChats.KOREAN);
        MainActivity main = TestChats.startMain();

        // 앤 opens at 15:00 and at 18:00 (168 minutes after 앤's 15:12); 톰 first-replies after 10 and 20, 앤 replies after 2.
        String figures = couple(TestChats.analyse(main, 0));
        // 앤 never gives a first reply: that average is 0.00.
        assertEquals(List.of("톰", "앤", "0건(0.00%)", "2건(100.00%)", "15.00분", "0.00분", "15.00분", "2.00분", "15.00분", "10.67분"),
                List.of(figures.split(" \\| ")).subList(0, 10));

        // KOREAN has three senders (철수, 영희, 회원님). 민수 only joins, so the toast reports 3명.
        AnalysisViewActivity three = TestChats.analyse(main, 1);
        tap(summary(three).findViewById(R.id.lo_analysis_couple));
        assertEquals("1:1 대화 분석은 대화 참여자가 2명일 때만 할 수 있습니다.(3명)", ShadowToast.getTextOfLatestToast());
    }
}
