/*
 * Binds ChatLog rows into list_user_chatting_frequency views, each with a rank, nick, message
 * count and the age in days of its first and last message. filter rebuilds displayItems from
 * allItems by a case-insensitive nick substring, and the four static comparators give orderings a
 * caller can sort the logs with before display. Binding and the date comparators read the last
 * element of each log's message list, and all day ages are measured from the moment the adapter
 * was built.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.UserItemBaseBinding;
import com.mitalix.chattinganalysis.model.ChatLog;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.util.AndroidUtil;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Each ChatLog row shows its first and last message times, parsed from the message time as
 * yyyyMMddHHmm. The message list must not be empty.
 */
public class UserFrequencyAdapter extends BaseListAdapter<ChatLog, UserFrequencyAdapter.FrequencyViewHolder> {
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMddHHmm");
    /**
     * Captured once at construction, so days ago are counted from when the adapter was created,
     * not from when a row is bound; a long-lived adapter shows ages that lag real time.
     */
    private Date now = new Date(System.currentTimeMillis());

    public UserFrequencyAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindContentItem(FrequencyViewHolder holder, int position) {
        ChatLog chatLog = getItem(position);
        ChatMessage firstMessage = chatLog.getMessages().get(0);
        ChatMessage lastMessage = chatLog.getMessages().get(chatLog.getMessages().size() - 1);

        // The leading number is the 1-based position in the shown list, so it follows the current
        // sort and filter rather than a fixed rank.
        holder.binding.nickName.setText("" + (position + 1) + ". " + chatLog.getNick());
        holder.binding.messagesCount.setText(AndroidUtil.formatNumber(chatLog.getMessages().size()) + " messages");

        try {
            // A time string that fails to parse throws here, and the catch below then skips every
            // remaining date field, which keep whatever a recycled holder last showed.
            holder.binding.firstMessageDate.setText("First. " + timeFormat.format(compactFormat.parse(firstMessage.getTime())));
            Date firstMessageDate = compactFormat.parse(firstMessage.getTime());
            // Integer division truncates: a message 36 hours old gives 129,600,000 ms, then
            // 129,600 s, 2,160 min, 36 h and finally 1 day. A time later than now gives a negative
            // diff that truncates toward zero.
            long diff = now.getTime() - firstMessageDate.getTime();
            // milliseconds to whole days
            long daysBefore = diff / 1000 / 60 / 60 / 24;
            holder.binding.firstMessageBeforeToday.setText(daysBefore + context.getString(R.string.days_ago));

            // Ages of 0 to 9 days show black, 10 to 99 app_orange and 100 or more app_red; a
            // negative age from a future time also falls in the black branch.
            if (daysBefore < 10) {
                holder.binding.firstMessageBeforeToday.setTextColor(context.getResources().getColor(R.color.black));
            } else if (daysBefore < 100) {
                holder.binding.firstMessageBeforeToday.setTextColor(context.getResources().getColor(R.color.app_orange));
            } else {
                holder.binding.firstMessageBeforeToday.setTextColor(context.getResources().getColor(R.color.app_red));
            }

            // The last message repeats the same parse, day count and color bands as the first.
            holder.binding.lastMessageDate.setText("Last. " + timeFormat.format(compactFormat.parse(lastMessage.getTime())));
            Date lastMessageDate = compactFormat.parse(lastMessage.getTime());
            diff = now.getTime() - lastMessageDate.getTime();
            daysBefore = diff / 1000 / 60 / 60 / 24;
            holder.binding.lastMessageBeforeToday.setText(daysBefore + context.getString(R.string.days_ago));

            if (daysBefore < 10) {
                holder.binding.lastMessageBeforeToday.setTextColor(context.getResources().getColor(R.color.black));
            } else if (daysBefore < 100) {
                holder.binding.lastMessageBeforeToday.setTextColor(context.getResources().getColor(R.color.app_orange));
            } else {
                holder.binding.lastMessageBeforeToday.setTextColor(context.getResources().getColor(R.color.app_red));
            }
        } catch (Exception ex) {
            // no-op
        }
    }

    @Override
    public FrequencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrequencyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_user_chatting_frequency, parent, false));
    }

    public class FrequencyViewHolder extends RecyclerView.ViewHolder {
        private UserItemBaseBinding binding;

        public FrequencyViewHolder(View view) {
            super(view);
            binding = android.databinding.DataBindingUtil.bind(view);
        }
    }

    /**
     * Lowercases both the query and each nick with the default locale and keeps logs whose nick
     * contains the query; an empty query restores all items. displayItems is cleared first, so
     * results never mix with a previous filter, and kept items follow the order of allItems.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        displayItems.clear();

        if (text.length() > 0) {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).getNick().toLowerCase(Locale.getDefault()).contains(text)) {
                    displayItems.add(allItems.get(i));
                }
            }
        } else {
            displayItems.addAll(allItems);
        }

        notifyDataSetChanged();
    }

    /**
     * Sorts by last message time as a string, which orders yyyyMMddHHmm stamps oldest first.
     * Ties fall back to ascending nick.
     */
    public static class LastDateComparator implements Comparator<ChatLog> {
        @Override
        public int compare(ChatLog chatLogA, ChatLog chatLogB) {
            ChatMessage chatMessageA = chatLogA.getMessages().get(chatLogA.getMessages().size() - 1);
            ChatMessage chatMessageB = chatLogB.getMessages().get(chatLogB.getMessages().size() - 1);
            // Raw compareTo results are clamped to -1 or 1 below; only a tie falls through to the
            // nick comparison.
            int result = chatMessageA.getTime().compareTo(chatMessageB.getTime());

            if (result > 0) {
                return 1;
            } else if (result < 0) {
                return -1;
            } else {
                return chatLogA.getNick().compareTo(chatLogB.getNick());
            }
        }
    }

    /**
     * Sorts by ascending nick. Equal nicks fall back to ascending last message time.
     */
    public static class NameComparator implements Comparator<ChatLog> {
        @Override
        public int compare(ChatLog chatLogA, ChatLog chatLogB) {
            // Unequal nicks decide the order without touching the message lists; only equal nicks
            // read each log's last message.
            int result = chatLogA.getNick().compareTo(chatLogB.getNick());

            if (result > 0) {
                return 1;
            } else if (result < 0) {
                return -1;
            } else {
                ChatMessage chatMessageA = chatLogA.getMessages().get(chatLogA.getMessages().size() - 1);
                ChatMessage chatMessageB = chatLogB.getMessages().get(chatLogB.getMessages().size() - 1);

                return chatMessageA.getTime().compareTo(chatMessageB.getTime());
            }
        }
    }

    /**
     * Sorts newest last message first by comparing B's time against A's; equal times fall back to
     * ascending nick, the same tie-break as LastDateComparator. Times are compared as strings,
     * which orders yyyyMMddHHmm stamps the same as chronological order.
     */
    public static class LastDateDescComparator implements Comparator<ChatLog> {
        @Override
        public int compare(ChatLog chatLogA, ChatLog chatLogB) {
            ChatMessage chatMessageA = chatLogA.getMessages().get(chatLogA.getMessages().size() - 1);
            ChatMessage chatMessageB = chatLogB.getMessages().get(chatLogB.getMessages().size() - 1);
            int result = chatMessageB.getTime().compareTo(chatMessageA.getTime());

            if (result > 0) {
                return 1;
            } else if (result < 0) {
                return -1;
            } else {
                return chatLogA.getNick().compareTo(chatLogB.getNick());
            }
        }
    }

    /**
     * Sorts by descending nick. Equal nicks still fall back to ascending last message time.
     */
    public static class NameDescComparator implements Comparator<ChatLog> {
        @Override
        public int compare(ChatLog chatLogA, ChatLog chatLogB) {
            // Swapping the operands reverses the nick order; the tie branch below keeps A before
            // B, so equal nicks stay in ascending time.
            int result = chatLogB.getNick().compareTo(chatLogA.getNick());

            if (result > 0) {
                return 1;
            } else if (result < 0) {
                return -1;
            } else {
                ChatMessage chatMessageA = chatLogA.getMessages().get(chatLogA.getMessages().size() - 1);
                ChatMessage chatMessageB = chatLogB.getMessages().get(chatLogB.getMessages().size() - 1);

                return chatMessageA.getTime().compareTo(chatMessageB.getTime());
            }
        }
    }

}
