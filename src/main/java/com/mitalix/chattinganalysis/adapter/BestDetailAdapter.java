/*
 * Shows keywords with their rank and use count and narrows the list by a search text. Items must
 * be KeywordCount, because the raw base type makes getItem return Object and each read is cast.
 * filter rebuilds displayItems from allItems, so it relies on setItems having filled both lists
 * first.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.RankKeyValueBaseBinding;
import com.mitalix.chattinganalysis.model.KeywordCount;
import com.mitalix.chattinganalysis.util.AndroidUtil;

import java.util.Locale;

public class BestDetailAdapter extends BaseListAdapter
{
	public class BestDetailViewHolder extends RecyclerView.ViewHolder
	{
		private RankKeyValueBaseBinding binding;


		public BestDetailViewHolder (View itemView)
		{
			super(itemView);
			binding = android.databinding.DataBindingUtil.bind(itemView);
		}
	}


	public BestDetailAdapter (Context context)
	{
		super(context);
	}


	public void bindBestDetailItem (BestDetailViewHolder holder, int position)
	{
		KeywordCount item = (KeywordCount)getItem(position);

		// The rank comes from the item, not the row position, so a row keeps its rank when
		// filtering removes rows above it.
		holder.binding.rankText.setText(String.valueOf(item.getRank()));
		holder.binding.keyText.setText(item.getKeyword());
		// The count is formatted by AndroidUtil and followed by the count unit string.
		holder.binding.valueText.setText(AndroidUtil.formatNumber(item.getCount()) + context.getString(R.string.unit_count));
	}



	public BestDetailViewHolder createBestDetailViewHolder (ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_best_item_detail, parent, false);

		return new BestDetailViewHolder(itemView);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		return createBestDetailViewHolder(parent, viewType);
	}


	@Override
	public void bindContentItem (RecyclerView.ViewHolder holder, int position)
	{
		bindBestDetailItem((BestDetailViewHolder)holder, position);
	}


	public void filter (String charText)
	{
		// Both sides are lower-cased in the default locale, so matching ignores case: the query
		// "Ab" becomes "ab" and matches the keyword "CAB".
		charText = charText.toLowerCase(Locale.getDefault());
		displayItems.clear();

		// An empty query restores every row from allItems; otherwise only keywords containing the
		// query are kept, in their allItems order.
		if (charText.length() > 0)
		{
			for (int i = 0; i < allItems.size(); i++)
			{
				if (((KeywordCount)allItems.get(i)).getKeyword().toLowerCase(Locale.getDefault()).contains(charText))
				{
					displayItems.add(allItems.get(i));
				}
			}
		}
		else
		{
			displayItems.addAll(allItems);
		}

		notifyDataSetChanged();
	}
}
