/*
 * Shows the top keywords as a numbered list of keyword and count rows, with a divider between
 * rows. The number shown comes from the row position, not from the item.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.FormKeyValueBaseBinding;
import com.mitalix.chattinganalysis.model.KeywordCount;
import com.mitalix.chattinganalysis.util.AndroidUtil;

public class BestListAdapter extends BaseListAdapter<KeywordCount, RecyclerView.ViewHolder>
{
	public class BestViewHolder extends RecyclerView.ViewHolder
	{
		private FormKeyValueBaseBinding binding;


		public BestViewHolder (View itemView)
		{
			super(itemView);
			binding = android.databinding.DataBindingUtil.bind(itemView);
		}
	}


	public BestListAdapter (Context context)
	{
		super(context);
	}


	public void bindBestItem (BestViewHolder holder, int position)
	{
		KeywordCount item = getItem(position);

		// Position 0 is shown as "1. ", so the numbering follows the current list order.
		holder.binding.keyText.setText((position + 1) + ". " + item.getKeyword());
		holder.binding.valueText.setText(AndroidUtil.formatNumber(item.getCount()) + context.getString(R.string.unit_count));

		// The last row hides its divider. With 3 items, position 2 hides it and positions 0 and 1
		// show it; both branches set visibility because rows are recycled.
		if (position == getItemCount() - 1)
			holder.binding.dividerView.setVisibility(View.GONE);
		else
			holder.binding.dividerView.setVisibility(View.VISIBLE);
	}



	public BestViewHolder createBestViewHolder (ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_best_item, parent, false);

		return new BestViewHolder(itemView);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		return createBestViewHolder(parent, viewType);
	}


	@Override
	public void bindContentItem (RecyclerView.ViewHolder holder, int position)
	{
		bindBestItem((BestViewHolder)holder, position);
	}

}
