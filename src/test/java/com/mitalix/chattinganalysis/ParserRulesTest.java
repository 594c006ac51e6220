/*
 * Writes small chat exports to storage, runs the phone or PC analysis service on each, and checks
 * the parsed messages and counts. phone and pc place the text as an export and pass its path to
 * run. run starts the service with the three extras, subscribes an AnalysisJobsTest.Posts
 * collector on MainThreadBus, runs the started service and returns the single AnalysisResult
 * posted. AnalysisJobsTest.lines flattens messages into nick|yyyyMMddHHmm|text strings for
 * comparison.
 */
package com.mitalix.chattinganalysis;

import static com.mitalix.chattinganalysis.AnalysisJobsTest.lines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.mitalix.chattinganalysis.bus.MainThreadBus;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.ChatLog;
import com.mitalix.chattinganalysis.service.AnalysisKakaoTalkPcService;
import com.mitalix.chattinganalysis.service.AnalysisKakaoTalkService;
import com.mitalix.chattinganalysis.util.ChatIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The parsing rules behind phone and PC analysis, run through the services with the intent the progress dialog builds. */
@RunWith(RobolectricTestRunner.class)
public class ParserRulesTest {

    /**
     * The phone export header has a byte-order mark, the room line, and a saved-at line in the
     * 12-hour Korean form, then a blank line before the messages.
     */
    private static final String HEAD = "\uFEFF규칙방 님과 카카오톡 대화\n저장한 날짜 : 2019년 1월 7일 오후 3:04\n\n";
    /**
     * The PC header has no byte-order mark and a 24-hour numeric saved-at stamp.
     */
    private static final String PC_HEAD = "규칙방 님과 카카오톡 대화\n저장한 날짜 : 2019-01-07 15:04:21\n\n";

    private final Application app = RuntimeEnvironment.getApplication();

    private AnalysisResult phone(String text, String from, String to) {
        // The folder and file names follow the phone export naming, with the saved-at stamp in the
        // file name.
        String folder = TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15.04.21", text).getPath();
        return run(AnalysisKakaoTalkService.class, folder, from, to);
    }

    private AnalysisResult pc(String text, String from, String to) {
        return run(AnalysisKakaoTalkPcService.class, TestChats.pcExport("KakaoTalk_20190107_1504_21.txt", text).getPath(), from, to);
    }

    private AnalysisResult run(Class<?> service, String path, String from, String to) {
        Bundle extras = new Bundle();
        // These are the keys the service reads. An empty date string leaves that end of the range
        // open, as dateRangeLimitsMessages shows.
        extras.putString("FOLDER_PATH", path);
        extras.putString("START_DATE", from);
        extras.putString("END_DATE", to);
        app.startService(new Intent(app, service).putExtras(extras));
        AnalysisJobsTest.Posts posts = new AnalysisJobsTest.Posts();
        MainThreadBus.getInstance().register(posts);
        try {
            TestChats.runStartedService();
        } finally {
            // In finally, so a service that throws leaves no subscriber on the shared bus for
            // later tests.
            MainThreadBus.getInstance().unregister(posts);
        }
        // Exactly one result must arrive; none or a second post fails here.
        assertEquals("results posted", 1, posts.results.size());
        return posts.results.get(0);
    }

    @Test
    public void dateRangeLimitsMessages() {
        // A from-date alone keeps every message on or after that day, and the unset to-date stays
        // empty in the result.
        AnalysisResult fromOnly = phone(TestChats.KOREAN, "20190106", "");
        assertEquals(List.of("회원님|201901060910|<사진 읽지 않음>", "철수|201901060912|안녕 모두", "영희|201901071300|점심 먹자"), lines(fromOnly));
        assertEquals("20190106", fromOnly.getFromDate());
        assertEquals("", fromOnly.getToDate());

        // A to-date alone includes the whole of that day: the 15:04 and 15:05 messages both pass.
        AnalysisResult toOnly = phone(TestChats.KOREAN, "", "20190105");
        assertEquals(List.of("철수|201901051504|안녕 반가워", "영희|201901051505|안녕 철수 두번째 줄"), lines(toOnly));
        assertEquals("", toOnly.getFromDate());
        assertEquals("20190105", toOnly.getToDate());

        // With neither bound set, the result's range is filled from the first and last message
        // days instead of staying empty.
        AnalysisResult whole = phone(TestChats.KOREAN, "", "");
        assertEquals(5, whole.getMessages().size());
        assertEquals("20190105", whole.getFromDate());
        assertEquals("20190107", whole.getToDate());

        assertEquals(List.of("철수|201901060912|안녕 모두"), lines(pc(TestChats.PC, "20190106", "")));
        assertEquals(List.of("철수|201901051504|안녕 반가워", "영희|201901051505|안녕 철수 이어지는 줄"),
                lines(pc(TestChats.PC, "", "20190105")));
    }

    @Test
    public void continuationAndMemberEventLines() {
        // Date-only lines and the join, removal and leave notices are dropped. Lines without a
        // timestamp are appended to the previous message with single spaces. That holds for a
        // blank line, which adds nothing, and for a long line containing a colon.
        AnalysisResult korean = phone(HEAD
                + "2019년 1월 5일 오후 3:04\n"
                + "2019년 1월 5일 오후 3:04, 철수 : 첫 줄\n"
                + "둘째 줄\n"
                + "\n"
                + "셋째 줄은 스물다섯 글자를 넘기는 긴 이어지는 문장입니다: 끝\n"
                + "2019년 1월 5일 오후 3:05, 민수님이 들어왔습니다.\n"
                + "2019년 1월 5일 오후 3:06, 철수님이 민수님을 내보냈습니다.\n"
                + "2019년 1월 6일 오전 10:00\n"
                + "2019년 1월 6일 오전 10:00, 영희 : 안녕\n"
                + "2019년 1월 6일 오전 10:01, 영희님이 나갔습니다.\n", "", "");
        // Locale type 1 for this Korean export; the English export below gives 2.
        assertEquals(1, korean.getLocaleType());
        assertEquals(List.of("철수|201901051504|첫 줄 둘째 줄 셋째 줄은 스물다섯 글자를 넘기는 긴 이어지는 문장입니다: 끝",
                "영희|201901061000|안녕"), lines(korean));
        // getWordCounts maps each chatter to a message count, and the notices add nothing to it.
        assertEquals(Map.of("철수", 1, "영희", 1), korean.getWordCounts());

        AnalysisResult english = phone("\uFEFFKakaoTalk Chats with Club\nDate Saved : January 7, 2019, 3:04 PM\n\n"
                + "January 5, 2019, 3:04 PM, Tom : hello\n"
                + "second line\n"
                + "January 5, 2019, 3:05 PM: Ann joined this chatroom.\n"
                + "January 5, 2019, 3:06 PM: Bob left this chatroom.\n"
                + "January 5, 2019, 3:07 PM: Cid has been removed from this chatroom.\n"
                + "January 6, 2019, 9:08 AM, Ann : hi\n", "", "");
        assertEquals(2, english.getLocaleType());
        // The room name is the header's first line with the byte-order mark removed.
        assertEquals("KakaoTalk Chats with Club", english.getRoomName());
        // English notices put a colon straight after the time instead of a comma and a nick; they
        // are dropped like the Korean ones.
        assertEquals(List.of("Tom|201901051504|hello second line", "Ann|201901060908|hi"), lines(english));

        AnalysisResult pc = pc(PC_HEAD
                + "--------------- 2019년 1월 5일 토요일 ---------------\n"
                + "[철수] [오후 3:04] 첫 줄\n"
                + "둘째 줄\n"
                + "민수님이 들어왔습니다.\n"
                + "철수님이 민수님을 내보냈습니다.\n"
                + "운영정책을 위반한 메시지로 신고 접수 시 카카오톡 이용에 제한이 있을 수 있습니다.\n"
                + "--------------- 2019년 10월 16일 수요일 ---------------\n"
                + "[영희] [오전 10:00] 안녕\n"
                + "영희님이 나갔습니다.\n", "", "");
        // In the PC format, dashed separator lines set the day and [nick] [time] starts a message.
        // Notice lines, including the policy warning, are dropped. The second separator has a
        // two-digit month, which must carry into both the timestamp and the toDate.
        assertEquals(List.of("철수|201901051504|첫 줄 둘째 줄", "영희|201910161000|안녕"), lines(pc));
        assertEquals("20191016", pc.getToDate());
    }

    @Test
    public void mediaLabelsCountAsOneKeyword() {
        AnalysisResult korean = phone(HEAD
                + "2019년 1월 5일 오후 3:04, 철수 : <사진 읽지 않음>\n"
                + "2019년 1월 5일 오후 3:05, 철수 : <사진 읽지 않음>\n"
                + "2019년 1월 5일 오후 3:06, 영희 : <동영상 읽지 않음>\n"
                + "2019년 1월 5일 오후 3:07, 영희 : 삭제된 메시지입니다.\n"
                + "2019년 1월 5일 오후 3:08, 영희 : 채팅방 관리자가 메시지를 가렸습니다.\n"
                + "2019년 1월 5일 오후 3:09, 철수 : 사진 좋다\n", "", "");
        // Media labels and the deleted or hidden message notices each count as one keyword, taken
        // whole. Plain text splits on spaces, so a word inside an ordinary message counts apart
        // from the photo label.
        assertEquals(Map.of("<사진 읽지 않음>", 2, "<동영상 읽지 않음>", 1, "삭제된 메시지입니다.", 1,
                "채팅방 관리자가 메시지를 가렸습니다.", 1, "사진", 1, "좋다", 1), korean.getKeywordCounts());

        AnalysisResult english = phone("\uFEFFKakaoTalk Chats with Club\nDate Saved : January 7, 2019, 3:04 PM\n\n"
                + "January 5, 2019, 3:04 PM, Tom : <Photo Unread>\n"
                + "January 5, 2019, 3:05 PM, Ann : <Video Unread>\n"
                + "January 5, 2019, 3:06 PM, Ann : <사진 읽지 않음>\n", "", "");
        // In an English export only the English labels stay whole; a Korean label there splits on
        // spaces into three keywords.
        assertEquals(Map.of("<Photo Unread>", 1, "<Video Unread>", 1, "<사진", 1, "읽지", 1, "않음>", 1), english.getKeywordCounts());
    }

    /**
     * Nicks in posting order: 가 four times, 다 three, 나 two and the rest once. That includes two
     * Latin names that differ only in case.
     */
    private static final String[] ORDER = {"다", "나", "마", "가", "라", "가", "나", "가", "다", "가", "Bob", "bob", "다"};

    private AnalysisResult ordering() {
        StringBuilder text = new StringBuilder(HEAD);
        // Line i is posted at minute 10 + i, so every line is distinct and in order. Even i write
        // "ㅋ 응" and odd i only "ㅋ", which gives ㅋ 13 times and 응 7 times (i = 0, 2, …, 12).
        for (int i = 0; i < ORDER.length; i++)
            text.append("2019년 1월 5일 오후 3:").append(10 + i).append(", ").append(ORDER[i]).append(" : ").append(i % 2 == 0 ? "ㅋ 응" : "ㅋ").append('\n');
        return phone(text.toString(), "", "");
    }

    @Test
    public void chattersKeptSortedByNick() {
        AnalysisResult result = ordering();
        List<String> logs = new ArrayList<>();
        for (ChatLog log : result.getChatLogs())
            logs.add(log.getNick() + log.getMessages().size());
        // Logs are sorted by nick in code-point order: uppercase Latin before lowercase, and both
        // before Hangul.
        assertEquals(List.of("Bob1", "bob1", "가4", "나2", "다3", "라1", "마1"), logs);
        // 가's fourth message is line i = 9, posted at minute 19, so its stamp ends in 1519.
        assertEquals("201901051519", ChatIndex.findGroup(result, "가").getMessages().get(3).getTime());
        // findGroup gives null for a nick that has no log.
        assertNull(ChatIndex.findGroup(result, "바"));
    }

    @Test
    public void countsOrderedHighestFirst() {
        AnalysisResult result = ordering();
        // Word counts iterate highest count first. The four names tied at 1 have no order the test
        // relies on, so they are sorted before comparing.
        assertEquals(List.of("가=4", "다=3", "나=2"), entries(result.getWordCounts()).subList(0, 3));
        List<String> rest = entries(result.getWordCounts()).subList(3, 7);
        assertEquals(List.of("Bob=1", "bob=1", "라=1", "마=1"), rest.stream().sorted().toList());
        // Keyword counts follow the same highest-first order.
        assertEquals(List.of("ㅋ=13", "응=7"), entries(result.getKeywordCounts()));
    }

    /**
     * Keeps the map's own iteration order, which is what countsOrderedHighestFirst checks.
     */
    private static List<String> entries(Map<String, Integer> map) {
        List<String> out = new ArrayList<>();
        map.forEach((k, v) -> out.add(k + "=" + v));
        return out;
    }
}
