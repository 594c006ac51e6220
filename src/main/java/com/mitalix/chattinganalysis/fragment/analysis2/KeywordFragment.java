/*
 * Shows the selected chat partner's word counts as a donut pie chart and as a ranked list. Once
 * the activity is created, the chart is styled, the list is wired, and the ChatLog that
 * ChatIndex.findGroup returns for AnalysisViewPerUserActivity.nickName feeds both setKeywordData
 * and showKeywordList. Both take keywords in the iteration order of that log's word-count map.
 * Tapping the more layout opens DetailKeywordListActivity with the same nickname.
 */
package com.mitalix.chattinganalysis.fragment.analysis2;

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
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.activity.DetailKeywordListActivity;
import com.mitalix.chattinganalysis.adapter.BestListAdapter;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.FragmentAnalysisPerUserViewKeywordBinding;
import com.mitalix.chattinganalysis.fragment.BaseFragment;
import com.mitalix.chattinganalysis.model.ChatLog;
import com.mitalix.chattinganalysis.model.KeywordCount;
import com.mitalix.chattinganalysis.util.ChatIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeywordFragment extends BaseFragment {

    private FragmentAnalysisPerUserViewKeywordBinding binding;
    private BestListAdapter adapter;
    /**
     * Rebuilt from scratch on each setKeywordData call, with one slice per keyword drawn.
     */
    private ArrayList<PieEntry> chartEntries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_analysis_per_user_view_keyword, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding is made here because it needs getView(), which exists only after
        // onCreateView has returned. Everything below uses it.
        binding = FragmentAnalysisPerUserViewKeywordBinding.bind(getView());

        // With percent values on, each slice value shows its share of the total, formatted by the
        // PercentFormatter set in setKeywordData.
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
        // A rotation of -90 degrees starts the first slice at the top of the circle.
        binding.keywordChart.setRotationAngle(-90);
        // enable rotation of the chart by touch
        binding.keywordChart.setRotationEnabled(true);
        binding.keywordChart.setHighlightPerTapEnabled(true);

        binding.keywordChart.setEntryLabelColor(Color.BLACK);
        binding.keywordChart.setEntryLabelTextSize(12f);

        binding.keywordChart.setEntryLabelTextSize(12f);


        binding.keywordChart.getLegend().setEnabled(false);

        // The adapter must exist before showKeywordList runs below and hands it items.
        setupRecyclerView();

        binding.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DetailKeywordListActivity.class);
                intent.putExtra("NICK_NAME", AnalysisViewPerUserActivity.nickName);
                startActivity(intent);
            }
        });

        // Depends on AnalysisViewPerUserActivity.nickName having been set before this fragment
        // starts.
        ChatLog chatLog = ChatIndex.findGroup(MyApplication.getAnalysisResult(), AnalysisViewPerUserActivity.nickName);
        setKeywordData(chatLog.getWordCounts());

        // Copying the key set into a list gives index access. The order is whatever the map
        // iterates in.
        ArrayList<String> orderedKeywords = new ArrayList<>(chatLog.getWordCounts().keySet());
        ArrayList<KeywordCount> keywordList = new ArrayList<>();
        // Takes at most the first ten keywords. With fewer, get throws IndexOutOfBoundsException
        // at the first missing index, and the catch ends the loop with the entries added so far
        // kept. For example, 4 keywords give a list of 4.
        try {
            for (int i=0; i<10; i++) {
                KeywordCount keywordCount = new KeywordCount();
                keywordCount.setKeyword(orderedKeywords.get(i));
                keywordCount.setCount(chatLog.getWordCounts().get(orderedKeywords.get(i)));
                keywordList.add(keywordCount);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        showKeywordList(keywordList);
    }

    private void setupRecyclerView() {
        adapter = new BestListAdapter(getContext());
        binding.keywordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.keywordRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds one pie slice per keyword, labelled "keyword - count", up to the limit in the
     * default_keyword_count string resource.
     */
    public void setKeywordData(Map<String, Integer> keywordCountMap){
        chartEntries = new ArrayList<PieEntry>();
        List<String> orderedKeywords = new ArrayList<>(keywordCountMap.keySet());

        // The limit is a string resource parsed as an integer, so it must hold digits. It is
        // capped at the map size: a limit of 10 with 6 keywords draws 6 slices.
        int contentLength = Integer.parseInt(getString(R.string.default_keyword_count));
        if(contentLength > keywordCountMap.size()){
            contentLength = keywordCountMap.size();
        }

        for(int i =0; i < contentLength; i++){
            float value = keywordCountMap.get(orderedKeywords.get(i));
            String title = orderedKeywords.get(i)+" - "+keywordCountMap.get(orderedKeywords.get(i));

            chartEntries.add(new PieEntry(value, title, null));
        }

        ArrayList<Integer> colors = new ArrayList<>();

        // Ten colours. MPAndroidChart cycles through them by index when there are more slices than
        // colours.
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

        PieDataSet dataSet = new PieDataSet(chartEntries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);

        dataSet.setIconsOffset(new com.github.mikephil.charting.utils.MPPointF(0f, 40f));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        dataSet.setColors(colors);
        // This later call replaces the 5f shift set above, so a tapped slice is not pushed
        // outward.
        dataSet.setSelectionShift(0f);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        binding.keywordChart.setData(data);

        // undo all highlights
        binding.keywordChart.highlightValues(null);
        // invalidate makes the chart redraw with the new data and the cleared highlights.
        binding.keywordChart.invalidate();
    }

    /**
     * Replaces the adapter's items, so setupRecyclerView must already have run.
     */
    public void showKeywordList(ArrayList<KeywordCount> orderedKeywordCountList){
        adapter.setItems(orderedKeywordCountList);
    }
}
