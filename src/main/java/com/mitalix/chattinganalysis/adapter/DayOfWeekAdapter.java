/*
 * Shows message counts per day of the week, one row per day. The day label and colors are chosen
 * by row position, not read from the item, so the list must run Monday first through Sunday. Items
 * are DayOfWeekItem and are cast from the raw base type.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.DayOfWeekItemBaseBinding;
import com.mitalix.chattinganalysis.model.DayOfWeekItem;
import com.mitalix.chattinganalysis.util.AndroidUtil;

public class DayOfWeekAdapter extends BaseListAdapter
{
	public class DayOfWeekViewHolder extends RecyclerView.ViewHolder
	{
		private DayOfWeekItemBaseBinding binding;


		public DayOfWeekViewHolder (View itemView)
		{
			super(itemView);
			binding = android.databinding.DataBindingUtil.bind(itemView);
		}
	}


	public DayOfWeekAdapter (Context context)
	{
		super(context);
	}


	public void bindDayOfWeekItem (DayOfWeekViewHolder holder, int position)
	{
		// Only the item's count is used; the day it stands for comes from the position below.
		DayOfWeekItem item = (DayOfWeekItem)getItem(position);

		// Positions 0 to 6 map to Monday through Sunday. Weekdays use black, Saturday uses blue
		// and Sunday uses the light red.
		switch (position)
		{
			case 0 :
				holder.binding.dayOfWeekText.setText("월요일");
				// Both texts get a color on every bind, so a recycled row that showed a weekend
				// day does not carry its color into a weekday row.
				holder.binding.dayOfWeekText.setTextColor(context.getResources().getColor(R.color.black));
				holder.binding.messageCountText.setTextColor(context.getResources().getColor(R.color.black));
				break;
			case 1 :
				holder.binding.dayOfWeekText.setText("화요일");
				holder.binding.dayOfWeekText.setTextColor(context.getResources().getColor(R.color.black));
				holder.binding.messageCountText.setTextColor(context.getResources().getColor(R.color.black));
				break;
			case 2 :
				holder.binding.dayOfWeekText.setText("수요일");
				holder.binding.dayOfWeekText.setTextColor(context.getResources().getColor(R.color.black));
				holder.binding.messageCountText.setTextColor(context.getResources().getColor(R.color.black));
				break;
			case 3 :
				holder.binding.dayOfWeekText.setText("목요일");
				holder.binding.dayOfWeekText.setTextColor(context.getResources().getColor(R.color.black));
				holder.binding.messageCountText.setTextColor(context.getResources().getColor(R.color.black));
				break;
			case 4 :
				holder.binding.dayOfWeekText.setText("금요일");
				holder.binding.dayOfWeekText.setTextColor(context.getResources().getColor(R.color.black));
				holder.binding.messageCountText.setTextColor(context.getResources().getColor(R.color.black));
				break;
			case 5 :
				holder.binding.dayOfWeekText.setText("토요일");
				// Saturday's label and count share the blue color.
				holder.binding.dayOfWeekText.setTextColor(context.getResources().getColor(R.color.app_blue));
				holder.binding.messageCountText.setTextColor(context.getResources().getColor(R.color.app_blue));
				break;
			case 6 :
				holder.binding.dayOfWeekText.setText("일요일");
				// Sunday's label and count share the light red color.
				holder.binding.dayOfWeekText.setTextColor(context.getResources().getColor(R.color.app_red_light));
				holder.binding.messageCountText.setTextColor(context.getResources().getColor(R.color.app_red_light));
				break;
		}

		// Every row formats its count the same way whatever its position, followed by the count
		// unit string.
		holder.binding.messageCountText.setText(AndroidUtil.formatNumber(item.getCount()) + context.getString(R.string.unit_count));
	}



	public DayOfWeekViewHolder createDayOfWeekViewHolder (ViewGroup parent, int viewType)
	{
		// Passing false to inflate lets the RecyclerView attach the row later, while the parent's
		// layout params still apply.
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_day_of_week, parent, false);

		return new DayOfWeekViewHolder(itemView);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		return createDayOfWeekViewHolder(parent, viewType);
	}


	@Override
	public void bindContentItem (RecyclerView.ViewHolder holder, int position)
	{
		bindDayOfWeekItem((DayOfWeekViewHolder)holder, position);
	}
}
