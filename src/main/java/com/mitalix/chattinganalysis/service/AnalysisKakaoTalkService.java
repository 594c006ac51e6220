/*
 * Parses a chat export, the KakaoTalkChats.txt file inside the FOLDER_PATH folder, into an
 * AnalysisResult posted on MainThreadBus. parseHeader reads the first line and picks the
 * LocaleConfig whose date format, event endings and line-length threshold drive every later step,
 * and the second line gives the saved time. Each following line that parses as a dated message
 * starts a new message and flushes the buffered one through saveMessage, which feeds hour,
 * weekday, author and keyword counts via addKeywords. Other lines are appended to the buffer.
 * START_DATE and END_DATE limit the days, and the static stop flag aborts a run without posting.
 */
package com.mitalix.chattinganalysis.service;

import android.app.IntentService;
import android.content.Intent;

import com.mitalix.chattinganalysis.bus.MainThreadBus;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.model.LocaleConfig;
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

public class AnalysisKakaoTalkService extends IntentService {

    private AnalysisResult analysis;
    private SimpleDateFormat timestampFormat;
    private LocaleConfig localeConfig;
    /**
     * Numbered into each saved message via setType, starting from 1 on every run.
     */
    private int nextMessageId;
    /**
     * Lets the first dated message set the start day, but only when no range was chosen.
     */
    private boolean firstDatePending;
    /**
     * Static, so every instance shares it; the constructor resets it to false. Volatile, since the
     * UI thread sets it while the worker thread reads it.
     */
    private static volatile boolean stopRequested;

    public AnalysisKakaoTalkService() {
        super(AnalysisKakaoTalkService.class.getName());
        nextMessageId = 1;
        stopRequested = false;
        firstDatePending = true;
        // Timestamps handed to saveMessage use this yyyyMMddHHmm form.
        timestampFormat = new SimpleDateFormat("yyyyMMddHHmm");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String startDate;
        String endDate;
        boolean hasStartDate;
        boolean hasEndDate;
        boolean done;
        String lastTimestamp;
        String nick;
        String line;
        BufferedReader reader = null;
        StringBuilder sb;

        try {
            // An IntentService handles queued intents on one instance, so each run starts afresh.
            nextMessageId = 1;
            firstDatePending = true;
            done = false;
            lastTimestamp = "";
            int lastHour = 0;
            nick = "";
            sb = new StringBuilder();
            analysis = new AnalysisResult();
            // parseHeader switches on this value, so it must be 1 before the header is read to
            // pick a LocaleConfig; otherwise localeConfig stays null and the analysis ends with no messages.
            analysis.setExportType(1);
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(intent.getExtras().getString("FOLDER_PATH") + "/" + "KakaoTalkChats.txt"))));

            // The header must be read first because it sets localeConfig, which every later parse
            // relies on.
            parseHeader(reader.readLine());

            startDate = intent.getExtras().getString("START_DATE");
            endDate = intent.getExtras().getString("END_DATE");

            // Both extras must exist, and an empty string leaves that side open. They are compared
            // as strings with yyyyMMdd day text, so they need that same form.
            hasStartDate = startDate.length() > 0;
            hasEndDate = endDate.length() > 0;

            if (hasStartDate || hasEndDate) {
                analysis.setRangeChosen(true);
                analysis.setFromDate(startDate);
                analysis.setToDate(endDate);
            }
            SimpleDateFormat savedDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
            String[] tokens = reader.readLine().split(" : ");
            // The second line needs " : " followed by a date in the chosen format; a failure here
            // ends the analysis with no messages.
            analysis.setSavedDate(savedDateFormat.format(localeConfig.getDateFormat().parse(tokens[1])));
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
            // The !done test follows readLine, so after the end date one extra line is read and
            // dropped.
            while ((line = reader.readLine()) != null && !done) {
                // Returning skips the post, so a stopped run sends nothing; finally still closes
                // the reader.
                if (stopRequested) {
                    AppLogger.warn( "서비스중지");
                    return;
                }
                try {
                    // Lines shorter than getTypeId() characters are not read as messages. Empty
                    // ones are dropped, and short non-empty ones that fail to parse as a date fall
                    // to the catch and are appended as continuation.
                    if (line.length() < localeConfig.getTypeId()) {
                        if (line.length() != 0) {
                            // a short line holding only a date is skipped
                            localeConfig.getDateFormat().parse(line);
                            continue;
                        } else {
                            continue;
                        }
                    } else {
                        boolean hasEvent = false;
                        int i = 0;
                        while (true) {
                            if (i >= localeConfig.getMemberEvents().length) {
                                break;
                            }
                            // A line ending with any member event text is dropped, leaving the
                            // buffer unchanged.
                            if (line.endsWith(localeConfig.getMemberEvents()[i])) {
                                hasEvent = true;
                                break;
                            }
                            i++;
                        }
                        if (!hasEvent) {
                            // Parsing starts at the beginning of the line and ignores trailing
                            // text, so a line that does not open with a date throws here and
                            // becomes continuation text.
                            Date date = localeConfig.getDateFormat().parse(line);
                            String currentDay = dayFormat.format(date);

                            if (!analysis.isRangeChosen()) {
                                if (firstDatePending) {
                                    analysis.setFromDate(currentDay);
                                    firstDatePending = false;
                                }
                                analysis.setToDate(currentDay);
                            }
                            // Every line of an earlier day is dropped before its sender is read,
                            // so nick stays empty and nothing from those days is saved.
                            if (hasStartDate && startDate.compareTo(currentDay) > 0) {
                                sb.setLength(0);
                                continue;
                            }
                            // This line is still handled: the message before it is saved, and this
                            // one is buffered but never saved, since the final flush is skipped.
                            if (hasEndDate && endDate.compareTo(currentDay) < 0) {
                                done = true;
                            }
                            // The date is re-formatted to measure its length in the line, which
                            // only matches if the line wrote it in that same form. The colon
                            // search begins three characters past the date, beyond the separator
                            // before the name.
                            int start = localeConfig.getDateFormat().format(date).length() + 3;

                            int colonIndex = line.indexOf(":", start);
                            if (colonIndex == -1) {
                                throw new Exception();
                            }

                            int hour = date.getHours();
                            // The name runs from two characters after the date to one character
                            // before the colon. For a 20-character date and a colon at 30, the
                            // name is characters 22 to 28 and the message starts at 32.
                            String senderName = line.substring(localeConfig.getDateFormat().format(date).length() + 2, colonIndex - 1);
                            int startOfMessageText = colonIndex + 2;
                            String message = line.substring(startOfMessageText, line.length());
                            // Saving waits for the next message line so that continuation lines
                            // are already in the buffer; an empty nick means nothing is buffered
                            // yet.
                            if (!nick.equals("")) {
                                saveMessage(lastTimestamp, lastHour, nick, sb.toString());
                            }
                            sb.setLength(0);
                            sb.append(message);
                            nick = senderName;
                            lastHour = hour;
                            lastTimestamp = timestampFormat.format(date);
                            continue;
                        } else {
                            continue;
                        }
                    }
                } catch (Exception ex) {
                    // a line that does not start a new message continues the previous one
                }
                // Continuation text joins the buffer with one space replacing the line break.
                sb.append(" ");
                sb.append(line);
            }

            // Flushes the last message unless the end date was passed, in which case the buffer
            // holds an out-of-range message.
            if (!done) {
                saveMessage(lastTimestamp, lastHour, nick, sb.toString());
            }

            analysis.setWordCounts(MapUtil.sortByValueDesc(analysis.getWordCounts()));
            analysis.setKeywordCounts(MapUtil.sortByValueDesc(analysis.getKeywordCounts()));

            MainThreadBus.getInstance().post(analysis);
        }catch (Exception e) {
            // An unreadable file still posts the analysis, which then holds no keywords, so the
            // waiting dialog ends with the no-keyword notice.
            MainThreadBus.getInstance().post(analysis);
        } finally {
            // reader is null when opening failed, and that exception is swallowed too.
            try {reader.close();}catch (Exception e){}
        }

    }


    private void parseHeader(String text) {
        // Case 1 drops the header's first character and picks LocaleConfig 2 for a "KakaoTalk
        // Chats" header, 1 otherwise; case 2 leaves localeConfig unset.
        switch (analysis.getExportType()) {
            case 1:
                // An empty header throws here and ends the run.
                String chatTitle = text.substring(1, text.length());
                analysis.setRoomName(chatTitle);
                if (chatTitle.startsWith("KakaoTalk Chats")) {
                    analysis.setLocaleType(2);
                    localeConfig = new LocaleConfig(2);
                    return;
                } else {
                    analysis.setLocaleType(1);
                    localeConfig = new LocaleConfig(1);
                    return;
                }
            case 2:
                analysis.setRoomName(text);
                analysis.setLocaleType(1);
                return;
            default:
                return;
        }
    }

    /**
     * The weekday maps as (DAY_OF_WEEK + 5) % 7, giving Monday 2 → 0 up to Sunday 1 → 6. An
     * unparsable timestamp, such as the empty one left when no message line was found, counts as
     * 0.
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

    private void addKeywords(String message) {
        // A non-empty result from ChatIndex.findMatchingPrefix counts as one keyword, and the
        // message is then not split into words.
        String keyword = ChatIndex.findMatchingPrefix(localeConfig, message);

        if (keyword.length() > 0) {
            analysis.countKeyword(keyword);
            return;
        }

        // Limit -1 keeps the empty pieces from repeated or trailing spaces; they are skipped, so
        // "a  b" counts only a and b.
        for (String part : message.split(" ", -1)) {
            if (!part.equals("")) {
                analysis.countKeyword(part);
            }
        }
    }

    /**
     * Set from another thread, and the loop reads it once per line. A new instance resets it.
     */
    public static void setStopRequested(boolean stopRequested) {
        AnalysisKakaoTalkService.stopRequested = stopRequested;
    }
}
