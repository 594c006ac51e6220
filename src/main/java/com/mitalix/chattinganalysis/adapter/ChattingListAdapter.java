/*
 * Lists entries as rows with a title, a formatted time and a tag for how each entry was exported.
 * ChattingComparator sorts entries newest first, and the row's tag style is chosen by the entry's
 * index. Times are parsed from twelve-digit strings and reformatted for display.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.ExportItemBaseBinding;
import com.mitalix.chattinganalysis.model.TimedEntry;

import java.text.SimpleDateFormat;
import java.util.Comparator;

public class ChattingListAdapter extends BaseListAdapter<TimedEntry, RecyclerView.ViewHolder>
{
	public class ChattingViewHolder extends RecyclerView.ViewHolder
	{
		private ExportItemBaseBinding binding;


		public ChattingViewHolder (View itemView)
		{
			super(itemView);
			binding = android.databinding.DataBindingUtil.bind(itemView);
		}
	}


	/**
	 * Raw Comparator: both arguments must be TimedEntry or the cast fails.
	 */
	public static class ChattingComparator implements Comparator
	{
		@Override
		public int compare (Object object1, Object object2)
		{
			return compareDateDescending((TimedEntry)object1, (TimedEntry)object2);
		}


		public int compareDateDescending (TimedEntry entry1, TimedEntry entry2)
		{
			// Arguments are swapped to give descending order. The dates are fixed-width
			// yyyyMMddHHmm strings, so string order matches time order.
			return entry2.getDate().compareTo(entry1.getDate());
		}
	}


	/**
	 * Parses stored times written as twelve digits; outputFormat shows the same moment as
	 * yyyy.MM.dd HH:mm.
	 */
	private SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmm");
	private SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");


	public ChattingListAdapter (Context context)
	{
		super(context);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_chatting, parent, false);

		return new ChattingViewHolder(itemView);
	}


	@Override
	public void bindContentItem (RecyclerView.ViewHolder viewHolder, int position)
	{
		TimedEntry item = getItem(position);
		ChattingViewHolder holder = (ChattingViewHolder)viewHolder;

		// Index 1 hides the tag, 2 shows a "DUAL" tag tinted with the dual color, and 3 shows a
		// "PC" tag tinted with the PC color.
		switch (item.getIndex())
		{
			case 1 :
				holder.binding.exportTypeText.setVisibility(View.GONE);
				break;
			case 2 :
				holder.binding.exportTypeText.setVisibility(View.VISIBLE);
				holder.binding.exportTypeText.getBackground().setTint(context.getColor(R.color.export_type_dual));
				holder.binding.exportTypeText.setText("DUAL");
				break;
			case 3 :
				holder.binding.exportTypeText.setVisibility(View.VISIBLE);
				holder.binding.exportTypeText.getBackground().setTint(context.getColor(R.color.export_type_pc));
				holder.binding.exportTypeText.setText("PC");
				break;
		}

		try
		{
			// If the time cannot be parsed, the stack trace is printed and the date text is left
			// as it was.
			holder.binding.dateText.setText(outputFormat.format(inputFormat.parse(item.getDate())));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		holder.binding.titleText.setText(item.getText());
	}

}
