/*
 * Shows a question-and-answer list where tapping a question shows or hides its answer. A boolean
 * per row, created in setItems, records which answers are open, and toggleChecked flips one and
 * redraws. Taps go to the shared clickListener with the tapped row's position, which the listener
 * can pass to toggleChecked.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.QuestionAnswerBaseBinding;
import com.mitalix.chattinganalysis.model.StringPair;

import java.util.ArrayList;

public class FrequentQuestionAdapter extends BaseListAdapter
{
	public class FrequentQuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		private QuestionAnswerBaseBinding binding;


		public FrequentQuestionViewHolder (View itemView)
		{
			super(itemView);
			binding = android.databinding.DataBindingUtil.bind(itemView);
			// The base onBindViewHolder later replaces the item view's click listener with its
			// own, so this holder's onClick is reached through questionLayout.
			itemView.setOnClickListener(this);
			binding.questionLayout.setOnClickListener(this);
		}


		@Override
		public void onClick (View view)
		{
			// getAdapterPosition gives the row's current position at tap time; clickListener must
			// be set before a question is tapped.
			clickListener.onItemClick(view, getAdapterPosition());
		}
	}


	/**
	 * One flag per row for whether its answer is shown, indexed like displayItems.
	 */
	private boolean[] checked;


	public FrequentQuestionAdapter (Context context)
	{
		super(context);
	}


	public void bindFrequentQuestionItem (FrequentQuestionViewHolder holder, int position)
	{
		StringPair item = (StringPair)getItem(position);

		holder.binding.questionText.setText(item.getKey());
		holder.binding.answerText.setText(item.getValue());
		// Reads the flag by position, so items must be supplied through setItems, which creates
		// the array.
		holder.binding.answerText.setVisibility(checked[position] ? View.VISIBLE : View.GONE);
	}



	public FrequentQuestionViewHolder createFrequentQuestionViewHolder (ViewGroup parent, int viewType)
	{
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_frequent_question, parent, false);

		return new FrequentQuestionViewHolder(itemView);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		return createFrequentQuestionViewHolder(parent, viewType);
	}


	@Override
	public void setItems (ArrayList list)
	{
		super.setItems(list);
		// Every new list starts with all answers hidden, since a new boolean array is all false.
		checked = new boolean[list.size()];
	}


	@Override
	public void bindContentItem (RecyclerView.ViewHolder holder, int position)
	{
		bindFrequentQuestionItem((FrequentQuestionViewHolder)holder, position);
	}


	public void toggleChecked (int position)
	{
		// Flipping twice returns to the original state; the full redraw rebinds the row with its
		// new answer visibility.
		checked[position] = !checked[position];
		notifyDataSetChanged();
	}
}
