/*
 * Holds the rows for a RecyclerView and routes row taps to optional listeners, leaving view
 * creation and per-row drawing to subclasses. onBindViewHolder attaches the click and long-click
 * handlers and then passes the holder to bindContentItem, while getItemCount and getItem read
 * displayItems. setItems and addItems change displayItems, mirror the same elements into allItems
 * and redraw the whole list, so a subclass can filter by rebuilding displayItems from allItems.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

public abstract class BaseListAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	// displayItems is what the list shows; allItems keeps a copy used for filtering
	protected ArrayList<T> allItems;
	protected ArrayList<T> displayItems;

	protected Context context;
	protected OnItemClickListener clickListener;
	protected OnItemLongClickListener longClickListener;


	public BaseListAdapter (Context context)
	{
		this.context = context;
	}


	public abstract void bindContentItem (final H holder, final int position);


	@Override
	public void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
	{
		// The listener fields are read when the tap happens, not when the row is bound, so a
		// listener set after binding still gets taps; with none set a tap does nothing.
		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View view)
			{
				if (clickListener != null) clickListener.onItemClick(holder.itemView, position);
			}
		});
		holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick (View view)
			{
				if (longClickListener != null) longClickListener.onItemLongClick(holder.itemView, position);
				// A handled long press is consumed, so the click listener does not fire after it.
				return longClickListener != null;
			}
		});
		// Unchecked cast: the holder must be of the H type that the subclass's onCreateViewHolder
		// returns.
		this.bindContentItem((H)holder, position);
	}


	@Override
	public int getItemCount ()
	{
		// Before any items are set the list reports zero rows instead of failing.
		return (displayItems == null) ? 0 : displayItems.size();
	}


	public interface OnItemClickListener
	{
		void onItemClick (View v, int position);
	}

	public interface OnItemLongClickListener
	{
		void onItemLongClick (View v, int position);
	}


	public void setOnItemClickListener (OnItemClickListener itemClickListener)
	{
		this.clickListener = itemClickListener;
	}


	public void setOnItemLongClickListener (OnItemLongClickListener itemLongClickListener)
	{
		this.longClickListener = itemLongClickListener;
	}


	public T getItem (int position)
	{
		if (displayItems == null) return null;
		return displayItems.get(position);
	}


	public ArrayList<T> getItems ()
	{
		if (displayItems == null) return null;
		return displayItems;
	}


	public void setItems (ArrayList<T> newItems)
	{
		// The first call adopts the caller's list as displayItems without copying it; later calls
		// clear that same list and copy the new elements in.
		if (displayItems == null)
			displayItems = newItems;
		else
		{
			displayItems.clear();
			displayItems.addAll(newItems);
		}
		// allItems is rebuilt from displayItems after the swap, so the filter source matches what
		// is now shown.
		this.setAllItems(displayItems);
		notifyDataSetChanged();
	}


	public void addItems (ArrayList<T> addItems)
	{
		// Appends to the shown rows; on the first call the caller's list itself is adopted, as in
		// setItems.
		if (displayItems == null)
			displayItems = addItems;
		else
			displayItems.addAll(addItems);

		// The same elements are added to allItems so a later filter still finds them.
		this.addAllItems(addItems);
		notifyDataSetChanged();
	}


	public void setAllItems (ArrayList<T> newItems)
	{
		// allItems is always a list created here, so it holds its own elements, apart from
		// displayItems and the caller's list.
		if (allItems == null)
			allItems = new ArrayList<>();
		else
			allItems.clear();

		allItems.addAll(newItems);
	}


	public void addAllItems (ArrayList<T> addItems)
	{
		if (allItems == null)
			allItems = new ArrayList<>();

		allItems.addAll(addItems);
	}
}
