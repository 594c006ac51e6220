/*
 * Fills a two-part analysis screen from the shared analysis result held by MyApplication: one pie
 * chart and top list built from the result's word-count map, and a second pair built from its
 * keyword-count map. onActivityCreated binds the inflated layout, then runs setUpNicknameChart and
 * setUpKeywordChart, which follow the same order: style the chart, create the list adapter, attach
 * a "more" click handler, fill the chart, then fill the list. Both charts and lists take entries
 * in the map's key iteration order, so what counts as the first entries depends on the map passed
 * in. Tapping a row in the first list opens the per-user screen for that row's keyword.
 */
package com.mitalix.chattinganalysis.fragment.analysis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.activity.DetailKeywordListActivity;
import com.mitalix.chattinganalysis.activity.DetailNicknameListActivity;
import com.mitalix.chattinganalysis.adapter.BaseListAdapter;
import com.mitalix.chattinganalysis.adapter.BestListAdapter;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.NicknameAnalysisBaseBinding;
import com.mitalix.chattinganalysis.fragment.BaseFragment;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.KeywordCount;
import com.mitalix.chattinganalysis.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NicknameAnalysisFragment extends BaseFragment {

	/**
	 * Assigned in onActivityCreated; every setup and data method reads it, so none may run before
	 * that assignment.
	 */
	private NicknameAnalysisBaseBinding binding;
	/**
	 * Replaced on each setNicknameChartData call and only used to build that call's pie data set.
	 */
	private ArrayList<PieEntry> nicknameEntries;
	/**
	 * Created in setUpNicknameList; setNicknameList dereferences it, so the adapter must exist
	 * before the list is filled.
	 */
	private BestListAdapter nicknameAdapter;
	private ArrayList<PieEntry> keywordEntries;
	private BestListAdapter keywordAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_analysis_view_nickname, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// getView() is the layout returned from onCreateView, so the binding can only be made from
		// this callback onward.
		binding = NicknameAnalysisBaseBinding.bind(getView());
		setUpNicknameChart();
		setUpKeywordChart();
	}

	private void setUpNicknameChart() {
		// Slice values are shown as each slice's share of the chart's total rather than as raw
		// counts.
		binding.nicknameChart.setUsePercentValues(true);
		binding.nicknameChart.getDescription().setEnabled(false);
		binding.nicknameChart.setExtraOffsets(5f, 10f, 5f, 5f);
		binding.nicknameChart.setDragDecelerationFrictionCoef(0.95f);
		binding.nicknameChart.setDrawHoleEnabled(true);
		binding.nicknameChart.setHoleColor(Color.WHITE);
		binding.nicknameChart.setTransparentCircleColor(Color.WHITE);
		binding.nicknameChart.setTransparentCircleAlpha(110);
		binding.nicknameChart.setHoleRadius(58f);
		binding.nicknameChart.setTransparentCircleRadius(61f);
		binding.nicknameChart.setDrawCenterText(true);
		// -90 degrees equals 270, so the first slice starts at the top of the circle.
		binding.nicknameChart.setRotationAngle(-90);
		binding.nicknameChart.setRotationEnabled(true);
		binding.nicknameChart.setHighlightPerTapEnabled(true);
		binding.nicknameChart.setEntryLabelColor(Color.BLACK);
		binding.nicknameChart.setEntryLabelTextSize(12f);
		binding.nicknameChart.getLegend().setEnabled(false);
		// Must run before setNicknameList at the end of this method, which needs the adapter
		// created here.
		setUpNicknameList();
		binding.moreLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The result is read when the click happens, so the detail screen gets the result
				// current at that moment, not the one used to draw the chart.
				AnalysisResult result = MyApplication.getAnalysisResult();
				Map<String, Integer> map = result.getWordCounts();
				ArrayList<String> keys = new ArrayList<>(map.keySet());
				ArrayList<KeywordCount> keywordCounts = new ArrayList<>();
				// The switch has only a default branch, so every locale type takes the same loop.
				switch (result.getLocaleType()) {
					default:
						for (int i = 0; i < keys.size(); i++) {
							KeywordCount keywordCount = new KeywordCount();
							// Ranks are 1-based in key iteration order: the first key gets rank 1,
							// the fifth gets 5.
							keywordCount.setRank(i + 1);
							keywordCount.setKeyword(keys.get(i));
							keywordCount.setCount(map.get(keys.get(i)));
							keywordCounts.add(keywordCount);
						}
						break;
				}
				Intent intent = new Intent(getContext(), DetailNicknameListActivity.class);
				// The receiving screen reads the "DATE" and "ITEMS" keys; the date text is the two
				// formatted dates joined by " ~ ".
				intent.putExtra("DATE", AndroidUtil.formatDateDigits(result.getFromDate()) + " ~ " + AndroidUtil.formatDateDigits(result.getToDate()));
				intent.putParcelableArrayListExtra("ITEMS", keywordCounts);
				startActivity(intent);
			}
		});

		AnalysisResult result = MyApplication.getAnalysisResult();
		// The chart shows up to the configured count of entries, while the list below always tries
		// for 10.
		setNicknameChartData(result.getWordCounts());
		ArrayList<String> allKeys = new ArrayList<>(result.getWordCounts().keySet());
		ArrayList<KeywordCount> limitedKeywordCounts = new ArrayList<>();
		// stops early when there are fewer than 10 entries
		try {
			// Once the index passes the last key, get throws, the catch prints it, and the loop
			// ends with the items added so far; with 4 keys the list gets 4 items. These items
			// carry no rank, unlike the ones passed to the detail screen.
			for (int i = 0; i < 10; i++) {
				KeywordCount keywordCount = new KeywordCount();
				keywordCount.setKeyword(allKeys.get(i));
				keywordCount.setCount(result.getWordCounts().get(allKeys.get(i)));
				limitedKeywordCounts.add(keywordCount);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setNicknameList(limitedKeywordCounts);
	}

	private void setUpNicknameList() {
		nicknameAdapter = new BestListAdapter(getContext());
		nicknameAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// position indexes the adapter's current items, so the tapped row's keyword
				// becomes the "NICK_NAME" extra.
				KeywordCount dto = nicknameAdapter.getItem(position);
				Intent intent = new Intent(getContext(), AnalysisViewPerUserActivity.class);
				intent.putExtra("NICK_NAME", dto.getKeyword());
				startActivity(intent);
			}
		});
		binding.nicknameRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		binding.nicknameRecycler.setAdapter(nicknameAdapter);
	}

	private void setUpKeywordList() {
		keywordAdapter = new BestListAdapter(getContext());
		binding.keywordRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		binding.keywordRecycler.setAdapter(keywordAdapter);
	}

	/**
	 * Builds pie slices from the first entries of the map in key order and replaces the chart's
	 * data with them.
	 */
	public void setNicknameChartData(Map<String, Integer> map) {
		nicknameEntries = new ArrayList<>();
		List<String> keys = new ArrayList<>(map.keySet());
		// The slice limit comes from a string resource, so it must parse as an integer or this
		// throws NumberFormatException.
		int chartDataCount = Integer.parseInt(getString(R.string.default_nick_name_count));
		int totalDataCount = map.size();
		// The limit is capped at the map size: a limit of 5 with 3 entries draws 3 slices, and an
		// empty map draws none.
		if (chartDataCount > totalDataCount) {
			chartDataCount = totalDataCount;
		}
		for (int i = 0; i < chartDataCount; i++) {
			float value = map.get(keys.get(i));
			// A key "abc" with count 12 gives the label "abc - 12"; the slice value is that count
			// as a float.
			String label = keys.get(i) + " - " + String.valueOf(map.get(keys.get(i)));
			nicknameEntries.add(new PieEntry(value, label, null));
		}
		ArrayList<Integer> colors = new ArrayList<>();
		colors.add(getResources().getColor(R.color.chart_1));
		colors.add(getResources().getColor(R.color.chart_2));
		colors.add(getResources().getColor(R.color.chart_3));
		colors.add(getResources().getColor(R.color.chart_4));
		colors.add(getResources().getColor(R.color.chart_5));
		colors.add(getResources().getColor(R.color.chart_6));
		colors.add(getResources().getColor(R.color.chart_7));
		colors.add(getResources().getColor(R.color.chart_8));
		colors.add(getResources().getColor(R.color.chart_9));
		colors.add(getResources().getColor(R.color.chart_10));
		// Ten colors are supplied; slices past the tenth take colors again from the start of the
		// list.
		PieDataSet dataSet = new PieDataSet(nicknameEntries, "");
		dataSet.setDrawIcons(false);
		dataSet.setSliceSpace(3f);
		dataSet.setIconsOffset(new MPPointF(0.f, 40.f));
		dataSet.setSelectionShift(5f);
		dataSet.setColors(colors);
		// Only this later setting is kept, so a tapped slice is not shifted outward.
		dataSet.setSelectionShift(0f);
		PieData data = new PieData(dataSet);
		// With percent mode on, counts of 30 and 10 are shown as 75% and 25% of the drawn slices,
		// not of the whole map.
		data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.BLACK);
		binding.nicknameChart.setData(data);
		// Clears any highlight left from earlier data before the redraw.
		binding.nicknameChart.highlightValues(null);
		binding.nicknameChart.invalidate();
	}

	public void setNicknameList(ArrayList<KeywordCount> keywordCounts) {
		nicknameAdapter.setItems(keywordCounts);
	}

	/**
	 * Sets up the second chart and list from the keyword-count map in the same order as the first
	 * pair, but its list rows have no click handler and its "more" view opens the keyword detail
	 * screen without extras.
	 */
	private void setUpKeywordChart() {
		binding.keywordChart.setUsePercentValues(true);
		binding.keywordChart.getDescription().setEnabled(false);
		binding.keywordChart.setExtraOffsets(5f, 10f, 5f, 5f);
		binding.keywordChart.setDragDecelerationFrictionCoef(0.95f);
		binding.keywordChart.setDrawHoleEnabled(true);
		binding.keywordChart.setHoleColor(Color.WHITE);
		binding.keywordChart.setTransparentCircleColor(Color.WHITE);
		binding.keywordChart.setTransparentCircleAlpha(110);
		binding.keywordChart.setHoleRadius(58f);
		binding.keywordChart.setTransparentCircleRadius(61f);
		binding.keywordChart.setDrawCenterText(true);
		binding.keywordChart.setRotationAngle(-90);
		binding.keywordChart.setRotationEnabled(true);
		binding.keywordChart.setHighlightPerTapEnabled(true);
		binding.keywordChart.setEntryLabelColor(Color.BLACK);
		binding.keywordChart.setEntryLabelTextSize(12f);
		binding.keywordChart.setEntryLabelTextSize(12f);
		binding.keywordChart.getLegend().setEnabled(false);
		// Creates keywordAdapter, which setKeywordList at the end of this method needs.
		setUpKeywordList();
		binding.moreLayout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(), DetailKeywordListActivity.class);
				startActivity(intent);
			}
		});

		AnalysisResult result = MyApplication.getAnalysisResult();
		setKeywordChartData(result.getKeywordCounts());
		ArrayList<String> allKeys = new ArrayList<>(result.getKeywordCounts().keySet());
		ArrayList<KeywordCount> limitedKeywordCounts = new ArrayList<>();
		// stops early when there are fewer than 10 entries
		try {
			// As in the first list, running out of keys throws out of this loop and leaves the
			// items added so far.
			for (int i = 0; i < 10; i++) {
				KeywordCount keywordCount = new KeywordCount();
				keywordCount.setKeyword(allKeys.get(i));
				keywordCount.setCount(result.getKeywordCounts().get(allKeys.get(i)));
				limitedKeywordCounts.add(keywordCount);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setKeywordList(limitedKeywordCounts);
	}

	/**
	 * Same slice building as setNicknameChartData, but the limit comes from the keyword-count
	 * resource and the result goes to the second chart.
	 */
	public void setKeywordChartData(Map<String, Integer> map) {
		keywordEntries = new ArrayList<>();
		List<String> keys = new ArrayList<>(map.keySet());
		int chartDataCount = Integer.parseInt(getString(R.string.default_keyword_count));
		int totalDataCount = map.size();
		if (chartDataCount > totalDataCount) {
			chartDataCount = totalDataCount;
		}
		for (int i = 0; i < chartDataCount; i++) {
			float value = map.get(keys.get(i));
			String label = keys.get(i) + " - " + String.valueOf(map.get(keys.get(i)));
			keywordEntries.add(new PieEntry(value, label, null));
		}
		ArrayList<Integer> colors = new ArrayList<>();
		colors.add(getResources().getColor(R.color.chart_1));
		colors.add(getResources().getColor(R.color.chart_2));
		colors.add(getResources().getColor(R.color.chart_3));
		colors.add(getResources().getColor(R.color.chart_4));
		colors.add(getResources().getColor(R.color.chart_5));
		colors.add(getResources().getColor(R.color.chart_6));
		colors.add(getResources().getColor(R.color.chart_7));
		colors.add(getResources().getColor(R.color.chart_8));
		colors.add(getResources().getColor(R.color.chart_9));
		colors.add(getResources().getColor(R.color.chart_10));
		PieDataSet dataSet = new PieDataSet(keywordEntries, "");
		dataSet.setDrawIcons(false);
		dataSet.setSliceSpace(3f);
		dataSet.setIconsOffset(new MPPointF(0.f, 40.f));
		dataSet.setSelectionShift(5f);
		dataSet.setColors(colors);
		dataSet.setSelectionShift(0f);
		PieData data = new PieData(dataSet);
		data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.BLACK);
		binding.keywordChart.setData(data);
		binding.keywordChart.highlightValues(null);
		binding.keywordChart.invalidate();
	}

	/**
	 * keywordAdapter must already exist, which setUpKeywordList ensures.
	 */
	public void setKeywordList(ArrayList<KeywordCount> keywordCounts) {
		keywordAdapter.setItems(keywordCounts);
	}
}
