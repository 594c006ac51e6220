/*
 * Supplies the four report pages to a ViewPager: basic, nickname, frequency and chatting frequency
 * analysis. Each page fragment is made once in the constructor, and getItem returns that same
 * instance for its index.
 */
package com.mitalix.chattinganalysis.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mitalix.chattinganalysis.fragment.analysis.BasicAnalysisFragment;
import com.mitalix.chattinganalysis.fragment.analysis.ChattingFrequencyFragment;
import com.mitalix.chattinganalysis.fragment.analysis.FrequencyFragment;
import com.mitalix.chattinganalysis.fragment.analysis.NicknameAnalysisFragment;

public class ReportPagerAdapter extends FragmentPagerAdapter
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


	public ReportPagerAdapter (FragmentManager fragmentManager)
	{
		super(fragmentManager);
		// The slot order fixes the tab order: index 0 is the first page shown.
		this.fragments[0] = new BasicAnalysisFragment();
		this.fragments[1] = new NicknameAnalysisFragment();
		this.fragments[2] = new FrequencyFragment();
		this.fragments[3] = new ChattingFrequencyFragment();
	}
}
