/*
 * Shows message counts per hour as rows of hour label and count. Items are HourItem, cast from the
 * raw base type.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.HourItemBaseBinding;
import com.mitalix.chattinganalysis.model.HourItem;
import com.mitalix.chattinganalysis.util.AndroidUtil;

public class HourAdapter extends BaseListAdapter
{
	public class HourViewHolder extends RecyclerView.ViewHolder
	{
		private HourItemBaseBinding binding;


		public HourViewHolder (View itemView)
		{
			super(itemView);
			binding = android.databinding.DataBindingUtil.bind(itemView);
		}
	}


	public HourAdapter (Context context)
	{
		super(context);
	}


	public void bindHourItem (HourViewHolder holder, int position)
	{
		HourItem item = (HourItem)getItem(position);

		// The hour is padded to two digits with the hour suffix, so hour 7 shows as "07시" and hour
		// 13 as "13시".
		holder.binding.hourText.setText(String.format("%02d", item.getHour()) + "시");
		// The count is formatted by AndroidUtil and followed by the count unit string.
		holder.binding.messageCountText.setText(AndroidUtil.formatNumber(item.getCount()) + context.getString(R.string.unit_count));
	}



	public HourViewHolder createHourViewHolder (ViewGroup parent, int viewType)
	{
		// Each row inflates list_hour, and HourViewHolder binds it through data binding.
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_hour, parent, false);

		return new HourViewHolder(itemView);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		return createHourViewHolder(parent, viewType);
	}


	@Override
	public void bindContentItem (RecyclerView.ViewHolder holder, int position)
	{
		bindHourItem((HourViewHolder)holder, position);
	}
}
