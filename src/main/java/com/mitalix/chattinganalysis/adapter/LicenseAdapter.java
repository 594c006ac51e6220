/*
 * Shows open source licenses as rows of title and license text. LicenseComparator can sort the
 * items by title before they are handed to the adapter. Items are LicenseItem, cast from the raw
 * base type.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.TitleContentsBaseBinding;
import com.mitalix.chattinganalysis.model.LicenseItem;

import java.util.Comparator;

public class LicenseAdapter extends BaseListAdapter
{
	/**
	 * Orders licenses ascending by title, using the title's own compareTo. Both items must be
	 * LicenseItem or the cast fails.
	 */
	public static class LicenseComparator implements Comparator
	{
		@Override
		public int compare (Object object1, Object object2)
		{
			return compareByName((LicenseItem)object1, (LicenseItem)object2);
		}


		public int compareByName (LicenseItem pair1, LicenseItem pair2)
		{
			return pair1.getFirst().compareTo(pair2.getFirst());
		}
	}


	/**
	 * Holds the data binding for one license row.
	 */
	public class LicenseViewHolder extends RecyclerView.ViewHolder
	{
		private TitleContentsBaseBinding binding;


		public LicenseViewHolder (View itemView)
		{
			super(itemView);
			binding = android.databinding.DataBindingUtil.bind(itemView);
		}
	}


	public LicenseAdapter (Context context)
	{
		super(context);
	}


	public void bindLicenseItem (LicenseViewHolder holder, int position)
	{
		// The first value is shown as the title and the second as the license text.
		LicenseItem item = (LicenseItem)getItem(position);

		holder.binding.titleText.setText(item.getFirst());
		holder.binding.contentsText.setText(item.getSecond());
	}



	public LicenseViewHolder createLicenseViewHolder (ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_oss_license_item, parent, false);

		return new LicenseViewHolder(itemView);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		return createLicenseViewHolder(parent, viewType);
	}


	@Override
	public void bindContentItem (RecyclerView.ViewHolder holder, int position)
	{
		bindLicenseItem((LicenseViewHolder)holder, position);
	}
}
