/*
 * Bundles the language-specific settings used to read a chat export: the name for the user's own
 * messages, a type number, a date pattern, and lists of media, system and member-event phrases.
 * The constructor picks the Korean set for type 1 and the English set for type 2 from the static
 * arrays below. For any other type nothing is set. Each getter then falls back to "", a default
 * SimpleDateFormat or an empty array, and stores that fallback for later calls.
 */
package com.mitalix.chattinganalysis.model;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocaleConfig {
    private String selfName;
    private int typeId;
    private SimpleDateFormat dateFormat;
    private String[] mediaLabels;
    private String[] memberEvents;

    public LocaleConfig(int type) {
        switch (type) {
            case 1:
                this.selfName = "회원님";
                this.typeId = 25;
                // Reads year, month and day, then the Korean AM/PM marker placed before the hour
                // and minute.
                this.dateFormat = new SimpleDateFormat("yyyy년 M월 d일 a h:mm", Locale.KOREA);
                this.mediaLabels = mediaAndSystemLabels;
                this.memberEvents = memberEventLabels;
                break;
            case 2:
                this.selfName = "you";
                this.typeId = 26;
                this.dateFormat = new SimpleDateFormat("MMMM d, yyyy, h:mm a", Locale.US);
                // The English set has only the two unread-media labels. As a result,
                // findMatchingPrefix checks fewer prefixes for English logs than for Korean ones.
                this.mediaLabels = unreadMediaLabels;
                this.memberEvents = memberEventLabelsEn;
                break;
        }
    }

    public String getSelfName() {
        if (this.selfName == null) {
            this.selfName = "";
        }
        return this.selfName;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public SimpleDateFormat getDateFormat() {
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat();
        }
        return this.dateFormat;
    }

    public String[] getMediaLabels() {
        if (this.mediaLabels == null) {
            this.mediaLabels = new String[0];
        }
        return this.mediaLabels;
    }

    public String[] getMemberEvents() {
        if (this.memberEvents == null) {
            this.memberEvents = new String[0];
        }
        return this.memberEvents;
    }

    private static final String[] mediaAndSystemLabels = {
            "<사진 읽지 않음>",
            "<동영상 읽지 않음>",
            "채팅방 관리자가 메시지를 가렸습니다.",
            "삭제된 메시지입니다."
    };

    private static final String[] memberEventLabels = {
            "님이 들어왔습니다.",
            "님이 나갔습니다.",
            "님을 내보냈습니다."
    };

    private static final String[] unreadMediaLabels = {
            "<Photo Unread>",
            "<Video Unread>"
    };

    private static final String[] memberEventLabelsEn = {
            "joined this chatroom.",
            "left this chatroom.",
            "has been removed from this chatroom."
    };
}
