/*
 * Parses a chat text file named by the FOLDER_PATH extra into an AnalysisResult and posts it on
 * MainThreadBus. onHandleIntent takes the room name and saved time from the first two lines. It
 * then walks the remaining lines, tracking the current day from dash-framed separator lines and
 * buffering each message until the next message line starts. At that point saveMessage records the
 * buffered message, feeding hour, weekday, author and keyword counts into the shared analysis,
 * with addKeywords splitting the text. An optional START_DATE/END_DATE range drops earlier days
 * and stops after the last one, and the static flag set through setStopRequested aborts the loop.
 */
package com.mitalix.chattinganalysis.service;

import android.app.IntentService;
import android.content.Intent;

import com.mitalix.chattinganalysis.bus.MainThreadBus;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.util.AppLogger;
import com.mitalix.chattinganalysis.util.ChatIndex;
import com.mitalix.chattinganalysis.util.MapUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AnalysisKakaoTalkPcService extends IntentService {

    private AnalysisResult analysis;
    private SimpleDateFormat timestampFormat;
    private SimpleDateFormat kakaoTimeFormat;
    private SimpleDateFormat dateHeaderFormat;

    /**
     * Sequential number handed to each saved message through setType, starting again at 1 on every
     * run.
     */
    private int nextMessageId;
    private String[] mediaTypes;
    private String[] systemMessages;
    /**
     * While true, the first dated message line sets the analysis start day, but only when no range
     * was chosen; it is cleared after that.
     */
    private boolean firstDatePending;

    /**
     * Static, so every instance shares it; the constructor resets it to false. It is checked once
     * per line. Volatile, since the UI thread sets it while the worker thread reads it.
     */
    private static volatile boolean stopRequested;

    /**
     * The timestamp and separator formats are built once here, while kakaoTimeFormat and the two
     * word lists are rebuilt on every run.
     */
    public AnalysisKakaoTalkPcService() {
        super(AnalysisKakaoTalkPcService.class.getName());

        nextMessageId = 1;
        stopRequested = false;
        firstDatePending = true;
        timestampFormat = new SimpleDateFormat("yyyyMMddHHmm");
        dateHeaderFormat = new SimpleDateFormat("yyyy년 M월 d일");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int lineNumber;
        int lastHour;
        boolean complete;
        boolean hasStartDate;
        boolean hasEndDate;
        boolean isSystemMessage;
        String senderName;
        String currentDay;
        String dateString;
        String startDate;
        String endDate;
        String lastTimestamp;
        String author;
        String message;
        String line;
        String[] split;
        SimpleDateFormat simpleDateFormat;
        Date date;
        BufferedReader reader = null;
        StringBuilder sb;

        try {
            // An IntentService handles queued intents on one instance, so each run starts afresh.
            nextMessageId = 1;
            firstDatePending = true;
            dateString = "";
            lastTimestamp = "";
            complete = false;
            date = null;
            lastHour = 0;
            author = "";
            lineNumber = 0;
            sb = new StringBuilder();
            analysis = new AnalysisResult();
            analysis.setExportType(2);

            // FOLDER_PATH is opened as the chat file itself, read with the platform default
            // charset.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(intent.getExtras().getString("FOLDER_PATH")))));

            analysis.setRoomName(reader.readLine());
            analysis.setLocaleType(1);
            kakaoTimeFormat = new SimpleDateFormat("yyyy년 M월 d일 a h:mm", Locale.KOREA);

            mediaTypes = new String[]{"사진", "동영상", "이모티콘"};
            systemMessages = new String[]{"님이 들어왔습니다.", "님이 나갔습니다.", "님을 내보냈습니다.", "운영정책을 위반한 메시지로 신고 접수 시 카카오톡 이용에 제한이 있을 수 있습니다."};

            startDate = intent.getExtras().getString("START_DATE");
            endDate = intent.getExtras().getString("END_DATE");

            // Both extras must be present, and an empty string leaves that side of the range open.
            // They are compared as strings against yyyyMMdd day text, so they need that same
            // digits-only form to order correctly.
            hasStartDate = startDate.length() > 0;
            hasEndDate = endDate.length() > 0;

            if (hasStartDate || hasEndDate) {
                analysis.setRangeChosen(true);
                analysis.setFromDate(startDate);
                analysis.setToDate(endDate);
            }

            simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
            // The second line must hold " : " and then a yyyy-MM-dd HH:mm time in its first 16
            // characters; otherwise the analysis ends here with no messages.
            split = reader.readLine().split(" : ");
            // The first 16 characters are exactly yyyy-MM-dd HH:mm; they are stored re-formatted
            // as yyyyMMddHHmm, and any text after the minutes is ignored.
            analysis.setSavedDate(simpleDateFormat.format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).parse(split[1].substring(0, 16))));

            simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

            // The !complete test runs after readLine, so once the end date is passed one more line
            // is read and discarded before the loop stops.
            while ((line = reader.readLine()) != null && !complete) {
                AppLogger.info(lineNumber + ": 문장: " + line);

                lineNumber++;

                // Returning here skips the post, so a stopped run sends nothing on the bus;
                // finally still closes the reader.
                if (stopRequested) {
                    AppLogger.warn("서비스중지");
                    return;
                }

                if (line.length() == 0) {
                    continue;
                }

                isSystemMessage = false;

                // Join, leave and notice lines are matched by their ending and dropped without
                // touching the buffered message.
                for(int i = 0; i < systemMessages.length; i++) {
                    if(line.endsWith(systemMessages[i])) {
                        isSystemMessage = true;
                        break;
                    }
                }

                if(isSystemMessage) {
                    continue;
                }

                try{
                    if(line.startsWith("---------------")) {
                        // The date text starts at index 16, just after fifteen dashes and a space.
                        // With exactly fifteen leading dashes, the search from index 1 skips the
                        // opening run and finds the closing one, and the five characters before it
                        // are cut off. date then holds the start of that day for every following
                        // line.
                        dateString = line.substring(16, line.indexOf("---------------",1) - 5);
                        date = dateHeaderFormat.parse(dateString);

                        AppLogger.info("날짜: " + line.substring(16, line.indexOf("---------------", 1) - 5));
                        continue;
                    }
                }
                catch (Exception e) {
                    // an unreadable date separator is handled like any other line
                }

                try {
                    // Before the first separator, date is null, so formatting it throws and the
                    // line is appended as continuation text.
                    currentDay = simpleDateFormat.format(date);

                    if (!analysis.isRangeChosen()) {
                        if (firstDatePending) {
                            analysis.setFromDate(currentDay);
                            firstDatePending = false;
                        }
                        analysis.setToDate(currentDay);
                    }

                    // Every line of a day before the start, message or continuation, is dropped
                    // here before its sender is read. author therefore stays empty and nothing
                    // from those days is saved.
                    if (hasStartDate && startDate.compareTo(currentDay) > 0) {
                        sb.setLength(0);
                        continue;
                    }

                    // A line past the end still runs through below: the message before it is
                    // saved, then this one is buffered but never saved, because the final flush is
                    // skipped.
                    if (hasEndDate && endDate.compareTo(currentDay) < 0) {
                        complete = true;
                    }

                    // The sender is the text between the first [ and the first ]. The time search
                    // starts at sender length + 3, past the opening bracket, the name, the closing
                    // bracket and a space. For "[Kim] [t] hi" the name has length 3 and the search
                    // starts at index 6, the second "[". A line without this shape throws and
                    // becomes continuation text.
                    senderName = line.substring(line.indexOf("[") + 1, line.indexOf("]"));
                    int timeStart = line.indexOf("[", senderName.length() + 3);
                    int timeEnd = line.indexOf("]", senderName.length() + 3);

                    // The bracketed time is joined to the separator's date text so that
                    // kakaoTimeFormat, with Korean-locale am/pm markers, yields the full minute.
                    Date messageDate = kakaoTimeFormat.parse(dateString + " " + line.substring(timeStart + 1, timeEnd));

                    int hour = messageDate.getHours();

                    // timeEnd + 2 skips the closing bracket and the space after it.
                    message = line.substring(timeEnd + 2, line.length());

                    // The previous message is saved only when the next one starts, so its
                    // continuation lines are already in the buffer; an empty author means nothing
                    // is buffered yet.
                    if (!author.equals("")) {
                        saveMessage(lastTimestamp, lastHour, author, sb.toString());
                    }

                    sb.setLength(0);
                    sb.append(message);
                    author = senderName;
                    lastHour = hour;
                    lastTimestamp = timestampFormat.format(messageDate);
                    continue;
                } catch (Exception e) {
                    // a line that does not start a new message continues the previous one
                }
                // Continuation text joins the buffer with a single space in place of the line
                // break.
                sb.append(" ");
                sb.append(line);
            }

            // Flushes the last buffered message, except when the end date was passed and the
            // buffer holds an out-of-range message.
            if (!complete) {
                saveMessage(lastTimestamp, lastHour, author, sb.toString());
            }

            analysis.setWordCounts(MapUtil.sortByValueDesc(analysis.getWordCounts()));
            analysis.setKeywordCounts(MapUtil.sortByValueDesc(analysis.getKeywordCounts()));

            MainThreadBus.getInstance().post(analysis);
        }catch (Exception e) {
            // An unreadable file still posts the analysis, which then holds no keywords, so the
            // waiting dialog ends with the no-keyword notice.
            MainThreadBus.getInstance().post(analysis);
        } finally {
            // reader is null when opening failed, and the resulting exception is swallowed.
            try {reader.close();}catch (Exception e){}
        }
    }
    /**
     * Records one finished message whose timestamp is in yyyyMMddHHmm form. The weekday maps as
     * (DAY_OF_WEEK + 5) % 7, giving Monday 2 → 0 through Saturday 7 → 5 and Sunday 1 → 6. An
     * unparsable timestamp, such as the empty one left when no message line was read, counts as 0.
     */
    private void saveMessage(String timestamp, int hour, String author, String message) {
        int dayOfWeek;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timestampFormat.parse(timestamp));
            dayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        } catch (Exception e) {
            dayOfWeek = 0;
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setType(nextMessageId++);
        chatMessage.setTime(timestamp);
        chatMessage.setAuthor(author);
        chatMessage.setContent(message);
        ChatIndex.insertMessage(analysis, chatMessage, dayOfWeek);
        analysis.addMessage(chatMessage);
        analysis.countHour(hour);
        analysis.countWord(author);
        addKeywords(message);
        analysis.countWeekday(dayOfWeek);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * A message equal to one of the media labels counts once, whole; any other message counts each
     * space-separated word. Splitting with limit -1 keeps the empty pieces from repeated or
     * trailing spaces, which are then skipped: "a  b " gives a, "", b, "" and counts only a and b.
     */
    private void addKeywords(String message) {
        boolean isMedia = false;

        int i;
        for(i = 0; i < mediaTypes.length; i++) {
            if (message.equals(mediaTypes[i])) {
                isMedia = true;
                break;
            }
        }
        if (isMedia) {
            analysis.countKeyword(message);
        } else {
            String[] words = message.split(" ", -1);
            int length = words.length;

            for (i = 0; i < length; i++) {
                String part = words[i];

                if (!part.equals("")) {
                    analysis.countKeyword(part);
                }
            }
        }
    }

    /**
     * Called from another thread, and the running loop sees the change on its next line. The
     * constructor resets the flag, so a newly created instance starts unstopped.
     */
    public static void setStopRequested(boolean stopRequested) {
        AnalysisKakaoTalkPcService.stopRequested = stopRequested;
    }
}
