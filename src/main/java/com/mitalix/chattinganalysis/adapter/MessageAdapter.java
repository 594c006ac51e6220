/*
 * Shows chat messages as a conversation, with a date header wherever the day changes. Each row is
 * drawn on the right when no author filter is set or the author matches it, and on the left
 * otherwise. The previous and next messages decide whether the nickname and time are repeated.
 * Times are twelve-digit yyyyMMddHHmm strings, so the first 8 characters give the day and the
 * first 12 give the minute.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.ChatMessageBaseBinding;
import com.mitalix.chattinganalysis.model.ChatMessage;

import java.text.SimpleDateFormat;

public class MessageAdapter extends BaseListAdapter
{
	public class MessageViewHolder extends RecyclerView.ViewHolder
	{
		private ChatMessageBaseBinding binding;


		public MessageViewHolder (View itemView)
		{
			super(itemView);
			binding = android.databinding.DataBindingUtil.bind(itemView);
		}
	}


	/**
	 * inputFormat parses the stored time; fullDateFormat writes the header with year, month, day,
	 * hour and minute, and timeFormat writes an AM or PM marker with 12-hour time.
	 */
	private SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmm");
	private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy년 MM월 dd일 HH시 mm분");
	private SimpleDateFormat timeFormat = new SimpleDateFormat("aa hh:mm");

	/**
	 * Empty means no author is picked out.
	 */
	private String filterName = "";


	public MessageAdapter (Context context)
	{
		super(context);
	}


	public void bindMessageItem (MessageViewHolder holder, int position)
	{
		ChatMessage item = (ChatMessage)getItem(position);
		// At the ends a blank ChatMessage stands in for the missing neighbour, so the comparisons
		// below always have an object to read.
		ChatMessage previous = (position == 0) ? new ChatMessage() : (ChatMessage)getItem(position - 1);
		ChatMessage next = (position == getItemCount() - 1) ? new ChatMessage() : (ChatMessage)getItem(position + 1);

		// All three parts are hidden first because rows are recycled; the steps below show only
		// what this message needs.
		holder.binding.dateLayout.setVisibility(View.GONE);
		holder.binding.leftFormLayout.setVisibility(View.GONE);
		holder.binding.rightFormLayout.setVisibility(View.GONE);

		// A header shows on the first row or when the first 8 characters differ from the previous
		// message's. The previous time is not read when position is 0, since the first check is
		// true.
		if (position == 0 || !previous.getTime().substring(0, 8).equals(item.getTime().substring(0, 8)))
		{
			holder.binding.dateLayout.setVisibility(View.VISIBLE);

			try
			{
				// If parsing fails, the header text is left as it was.
				holder.binding.dateText.setText(fullDateFormat.format(inputFormat.parse(item.getTime())));
			}
			catch (Exception exception)
			{

			}
		}

		// With no filter, every message goes on the right.
		if (filterName.equals("") || filterName.equals(item.getAuthor()))
		{
			holder.binding.rightFormLayout.setVisibility(View.VISIBLE);
			bindNameAndTimeViews(previous, item, next, holder.binding.rightNickNameText, holder.binding.rightDateText);
			holder.binding.rightContentsText.setText(item.getContent());
		}
		else
		{
			holder.binding.leftFormLayout.setVisibility(View.VISIBLE);
			bindNameAndTimeViews(previous, item, next, holder.binding.leftNickNameText, holder.binding.leftDateText);
			holder.binding.leftContentsText.setText(item.getContent());
		}
	}


	/**
	 * The list is not redrawn here, so rows already bound keep their side until they are rebound.
	 */
	public void setFilterName (String filterName)
	{
		this.filterName = filterName;
	}



	public MessageViewHolder createMessageViewHolder (ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_message, parent, false);

		return new MessageViewHolder(itemView);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		return createMessageViewHolder(parent, viewType);
	}


	@Override
	public void bindContentItem (RecyclerView.ViewHolder holder, int position)
	{
		bindMessageItem((MessageViewHolder)holder, position);
	}


	// Hides the nickname when the previous message has the same author and minute,
	// and hides the time when the next message has the same author and minute.
	private void bindNameAndTimeViews (ChatMessage prevItem, ChatMessage currentItem, ChatMessage nextItem, TextView nickNameTextView, TextView dateTextView)
	{
		// An empty neighbour time becomes "", which never equals a twelve-digit minute, so a blank
		// neighbour never hides the name or time.
		String prevDate = (prevItem.getTime().length() > 0) ? prevItem.getTime().substring(0, 12) : "";
		String dateString = currentItem.getTime().substring(0, 12);
		String nextDate = (nextItem.getTime().length() > 0) ? nextItem.getTime().substring(0, 12) : "";

		if (prevItem.getAuthor().equals(currentItem.getAuthor()) && prevDate.equals(dateString))
		{
			nickNameTextView.setVisibility(View.GONE);
		}
		else
		{
			nickNameTextView.setVisibility(View.VISIBLE);
			nickNameTextView.setText(currentItem.getAuthor());
		}

		if (dateString.equals(nextDate) && currentItem.getAuthor().equals(nextItem.getAuthor()))
		{
			// INVISIBLE rather than GONE keeps the time's space, so the layout of grouped messages
			// does not shift.
			dateTextView.setVisibility(View.INVISIBLE);
		}
		else
		{
			dateTextView.setVisibility(View.VISIBLE);

			try
			{
				// If the time cannot be parsed, the time text keeps its old value.
				dateTextView.setText(timeFormat.format(inputFormat.parse(currentItem.getTime())));
			}
			catch (Exception exception)
			{

			}
		}
	}
}
