/*
 * Supplies a fixed set of four analysis pages to a ViewPager. The page fragments are built once in
 * the constructor, and getItem hands out those same instances by index.
 */
package com.mitalix.chattinganalysis.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mitalix.chattinganalysis.fragment.analysis2.AnalysisFrequencyFragment;
import com.mitalix.chattinganalysis.fragment.analysis2.KeywordFragment;
import com.mitalix.chattinganalysis.fragment.analysis2.MessageFragment;
import com.mitalix.chattinganalysis.fragment.analysis2.PerUserBasicFragment;

public class ChatPagerAdapter extends FragmentPagerAdapter
{
	private Fragment[] fragments = new Fragment[4];


	@Override
	public int getCount ()
	{
		// Must match the four slots in fragments, or the pager would ask for pages getItem cannot
		// give.
		return 4;
	}


	@Override
	public Fragment getItem (int position)
	{
		switch (position)
		{
			case 0 :
				return fragments[0];
			case 1 :
				return fragments[1];
			case 2 :
				return fragments[2];
			case 3 :
				return fragments[3];
		}
		// Any position outside 0 to 3 gets no fragment.
		return null;
	}


	/**
	 * The field initializer has already made the array when this body runs, so the slots can be
	 * filled here.
	 */
	public ChatPagerAdapter (FragmentManager fragmentManager)
	{
		super(fragmentManager);
		this.fragments[0] = new PerUserBasicFragment();
		this.fragments[1] = new MessageFragment();
		this.fragments[2] = new KeywordFragment();
		this.fragments[3] = new AnalysisFrequencyFragment();

	}
}
