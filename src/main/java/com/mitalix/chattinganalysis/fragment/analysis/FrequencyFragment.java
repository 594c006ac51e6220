/*
 * Shows how the chat messages in the shared analysis result spread over time: a bar chart and list
 * per year, month or day, a line chart and list per hour, and a bar chart and list per weekday.
 * onActivityCreated binds the inflated view, sets up the three charts and three lists, and only
 * then loads data, because the refresh methods write into adapters that the setup creates. The
 * period view is rebuilt whenever a range radio button becomes checked. Tapping a period row ranks
 * authors for that period in a detail screen, and three tab layouts switch which panel is visible.
 * A chart gesture stops the host activity's pager from swiping until the gesture ends.
 */
package com.mitalix.chattinganalysis.fragment.analysis;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.DetailNicknameListActivity;
import com.mitalix.chattinganalysis.adapter.BaseListAdapter;
import com.mitalix.chattinganalysis.adapter.DayOfWeekAdapter;
import com.mitalix.chattinganalysis.adapter.HourAdapter;
import com.mitalix.chattinganalysis.adapter.PeriodAdapter;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.FragmentAnalysisViewFrequencyBinding;
import com.mitalix.chattinganalysis.fragment.BaseFragment;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.model.DayOfWeekItem;
import com.mitalix.chattinganalysis.model.HourItem;
import com.mitalix.chattinganalysis.model.KeywordCount;
import com.mitalix.chattinganalysis.model.LabeledCount;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.AppLogger;
import com.mitalix.chattinganalysis.util.MapUtil;
import com.mitalix.chattinganalysis.util.chart.DateAxisFormatter;
import com.mitalix.chattinganalysis.util.chart.DayOfWeekAxisFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrequencyFragment extends BaseFragment {

    /**
     * Set in onActivityCreated from the already inflated root view. Every setup, refresh and
     * listener reads views through it, so none of them may run before that.
     */
    private FragmentAnalysisViewFrequencyBinding binding;

    /**
     * Feeds the period list and is also read by that list's click handler, which maps the tapped
     * position back to the LabeledCount shown in that row.
     */
    private PeriodAdapter periodAdapter;
    private HourAdapter hourAdapter;
    private DayOfWeekAdapter weekdayAdapter;
    /**
     * Null until loadData copies the application's analysis result. The refresh methods and the
     * period click handler all read messages and counts from it.
     */
    private AnalysisResult chatData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the binding is made later, in
        // onActivityCreated, from this same view.
        return inflater.inflate(R.layout.fragment_analysis_view_frequency, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding = FragmentAnalysisViewFrequencyBinding.bind(getView());

        initViews();

        // Must follow initViews, because refreshPeriod, updateHourLineChart and updateWeekdayChart
        // call setItems on adapters that initViews creates.
        loadData();
    }

    private void initViews() {
        // All three tab layouts share one listener, which tells them apart by view id.
        binding.dayLayout.setOnClickListener(viewModeClickListener);
        binding.timeLayout.setOnClickListener(viewModeClickListener);
        binding.dayOfWeekLayout.setOnClickListener(viewModeClickListener);

        setupDateChart();
        setupHourLineChart();
        setupWeekdayChart();

        setupPeriodList();
        setupHourList();
        setupWeekdayList();
    }

    private void setupDateChart() {
        // All three range buttons share rangeCheckListener, which ignores unchecking, so switching
        // the range refreshes only once.
        binding.yearRadio.setOnCheckedChangeListener(rangeCheckListener);
        binding.monthRadio.setOnCheckedChangeListener(rangeCheckListener);
        binding.dayRadio.setOnCheckedChangeListener(rangeCheckListener);

        binding.dateChart.setDrawBarShadow(false);
        binding.dateChart.setDrawValueAboveBar(true);
        binding.dateChart.getDescription().setEnabled(false);
        // Once more than 30 bars are visible, the chart stops drawing value labels above them,
        // which matters in the day range where bars can be many.
        binding.dateChart.setMaxVisibleValueCount(30);
        binding.dateChart.setPinchZoom(false);
        binding.dateChart.setDrawGridBackground(false);
        binding.dateChart.setDoubleTapToZoomEnabled(false);

        // The same listener is used on all three charts, so a gesture on any of them pauses the
        // pager swipe.
        binding.dateChart.setOnChartGestureListener(chartGestureListener);

        XAxis xAxis = binding.dateChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis labels on whole indices, matching the bar x values that
        // refreshPeriod sets to list positions.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);

        com.github.mikephil.charting.components.YAxis leftAxis = binding.dateChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Bars grow from zero rather than from the smallest count.
        leftAxis.setAxisMinimum(0f);

        binding.dateChart.getAxisRight().setEnabled(false);
        binding.dateChart.getLegend().setEnabled(false);
    }

    private void setupHourLineChart() {
        binding.timeChart.setDrawGridBackground(false);
        binding.timeChart.getDescription().setEnabled(false);
        // Unlike the two bar charts, this chart allows dragging, scaling and pinch zoom, and each
        // such gesture pauses the pager through chartGestureListener.
        binding.timeChart.setTouchEnabled(true);
        binding.timeChart.setDragEnabled(true);
        binding.timeChart.setScaleEnabled(true);
        binding.timeChart.setPinchZoom(true);
        binding.timeChart.setOnChartGestureListener(chartGestureListener);

        com.github.mikephil.charting.components.LimitLine limitLine = new com.github.mikephil.charting.components.LimitLine(10f, "Index 10");
        limitLine.setLineWidth(4f);
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setTextSize(10f);

        XAxis xAxis = binding.timeChart.getXAxis();

        xAxis.enableGridDashedLine(11f, 12f, 0f);

        com.github.mikephil.charting.components.YAxis leftAxis = binding.timeChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        binding.timeChart.getAxisRight().setEnabled(false);
    }

    public void setupWeekdayChart() {
        binding.dayOfWeekChart.setDrawBarShadow(false);
        binding.dayOfWeekChart.setDrawValueAboveBar(true);
        binding.dayOfWeekChart.getDescription().setEnabled(false);
        binding.dayOfWeekChart.setPinchZoom(false);
        binding.dayOfWeekChart.setDrawGridBackground(false);
        binding.dayOfWeekChart.setDoubleTapToZoomEnabled(false);
        binding.dayOfWeekChart.setOnChartGestureListener(chartGestureListener);

        XAxis xAxis = binding.dayOfWeekChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        // Bar x values 0 to 6 come from the loop index in updateWeekdayChart, and this formatter
        // turns them into weekday labels.
        xAxis.setValueFormatter(new DayOfWeekAxisFormatter());

        com.github.mikephil.charting.components.YAxis leftAxis = binding.dayOfWeekChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        binding.dayOfWeekChart.getAxisRight().setEnabled(false);
        binding.dayOfWeekChart.getLegend().setEnabled(false);
    }

    private void setupPeriodList() {
        periodAdapter = new PeriodAdapter(getContext());
        periodAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Reads chatData when the row is tapped, so it uses the result that loadData
                // fetched.
                ArrayList<ChatMessage> messages = chatData.getMessages();

                LabeledCount item = periodAdapter.getItem(position);
                ArrayList<KeywordCount> rankedItemList;
                boolean foundFlag = false;
                Map<String, Integer> groupedItems = new HashMap<>();

                // messages are ordered by date, so the matching ones form one run
                for (int i = 0; i < messages.size(); i++) {
                    ChatMessage message = messages.get(i);
                    // The item's name is a group label from groupByRange, which is a prefix of the
                    // time string, so startsWith selects messages of that year, month or day,
                    // depending on the current range.
                    if (message.getTime().startsWith(item.getName())) {
                        if (groupedItems.containsKey(message.getAuthor())) {
                            // Counts messages per author; an author seen for the first time starts
                            // at 1.
                            groupedItems.put(message.getAuthor(), groupedItems.get(message.getAuthor()) + 1);
                        } else {
                            groupedItems.put(message.getAuthor(), 1);
                        }
                        foundFlag = true;
                    } else if (foundFlag){
                        break;
                    }
                }

                AppLogger.info("분석기간: " + item.getName());

                // The ranking below relies on sortedItems iterating in descending order of count.
                Map<String, Integer> sortedItems = MapUtil.sortByValueDesc(groupedItems);

                List<String> authors = new ArrayList<>(sortedItems.keySet());

                rankedItemList = new ArrayList<>();

                // A rank is the position plus one: with counts A 5 and B 2, the list holds rank 1
                // for A with 5, then rank 2 for B with 2.
                for (int i = 0; i < authors.size(); i++) {
                    KeywordCount keywordCount = new KeywordCount();
                    keywordCount.setRank(i + 1);
                    keywordCount.setKeyword(authors.get(i));
                    keywordCount.setCount(sortedItems.get(authors.get(i)));
                    rankedItemList.add(keywordCount);
                }

                Intent intent = new Intent(getContext(), DetailNicknameListActivity.class);
                // The detail activity receives the period label, reformatted, under the DATE key
                // and the ranked list under ITEMS; putParcelableArrayListExtra requires
                // KeywordCount to be Parcelable.
                intent.putExtra("DATE", AndroidUtil.formatDateDigits(item.getName()));
                intent.putParcelableArrayListExtra("ITEMS", rankedItemList);
                startActivity(intent);
            }
        });
        binding.dateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.dateRecyclerView.setAdapter(periodAdapter);
    }

    private void setupHourList() {
        hourAdapter = new HourAdapter(getContext());
        binding.hourRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.hourRecyclerView.setAdapter(hourAdapter);
    }

    private void setupWeekdayList() {
        weekdayAdapter = new DayOfWeekAdapter(getContext());
        binding.dayOfWeekRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.dayOfWeekRecyclerView.setAdapter(weekdayAdapter);
    }

    private void loadData() {
        // Fetched here only; the rest of the fragment works through this reference.
        chatData = MyApplication.getAnalysisResult();

        // Opens with the by-day grouping.
        refreshPeriod(3);
        updateHourLineChart();
        updateWeekdayChart();
    }

    // type: 1 = by year, 2 = by month, 3 = by day
    private void refreshPeriod(int type) {
        // The end index sets how much of the time string forms the group label: 4 characters for
        // the year, 6 for year and month, and 8 for the full day, matching the yyyyMMdd pattern
        // parsed below.
        int substringEndIndex = 0;
        switch(type) {
            case 1:
                substringEndIndex = 4;
                break;
            case 2:
                substringEndIndex = 6;
                break;
            case 3:
                substringEndIndex = 8;
                break;
        }

        ArrayList<LabeledCount> groupedItems = groupByRange(0, substringEndIndex);

        // With no messages, the chart, list and average keep whatever they showed before.
        if (groupedItems.size() > 0) {
            // groupedItems follows message order, so the first and last labels are taken as the
            // earliest and latest periods.
            String minDate = groupedItems.get(0).getName();
            String maxDate = groupedItems.get(groupedItems.size() - 1).getName();

            switch (type) {
                case 1:
                    int minYear = AndroidUtil.parseIntOrZero(minDate);
                    int maxYear = AndroidUtil.parseIntOrZero(maxDate);
                    // The span counts both end years, so a first and last year two apart give 3.
                    // The division is on integers: 900 messages over 3 years show 300, and so do
                    // 901.
                    int yearSpan = maxYear - minYear + 1;
                    binding.avgTitleText.setText("연 평균 채팅량");
                    binding.avgValueText.setText(AndroidUtil.formatNumber(chatData.getMessages().size()/yearSpan) + "건");
                    break;

                case 2:
                    int minYear2 = AndroidUtil.parseIntOrZero(minDate.substring(0, 4));
                    int minMonth2 = AndroidUtil.parseIntOrZero(minDate.substring(4, 6));
                    // Year times 12 plus month gives a running month number, so a span can cross a
                    // year end: from month 11 of one year to month 2 of the next is (12+2) minus
                    // 11 plus 1, which is 4 months.
                    int minDateValue2 = minYear2 * 12 + minMonth2;

                    int maxYear2 = AndroidUtil.parseIntOrZero(maxDate.substring(0, 4));
                    int maxMonth2 = AndroidUtil.parseIntOrZero(maxDate.substring(4, 6));
                    int maxDateValue2 = maxYear2 * 12 + maxMonth2;

                    int monthSpan = maxDateValue2 - minDateValue2 + 1;
                    binding.avgTitleText.setText("월 평균 채팅량");
                    binding.avgValueText.setText(AndroidUtil.formatNumber(chatData.getMessages().size()/monthSpan) + "건");
                    break;

                case 3:
                    try {
                        DateFormat df = new SimpleDateFormat("yyyyMMdd");
                        Date minDay = df.parse(minDate);

                        Date maxDay = df.parse(maxDate);

                        // Gives the whole days between the two parsed midnights, truncated by the
                        // long division. Adding one counts both end days, so labels 9 days apart
                        // divide the message total by 10.
                        long diff = Math.abs((maxDay.getTime() - minDay.getTime()) / DateUtils.DAY_IN_MILLIS);
                        binding.avgTitleText.setText("일 평균 채팅량");
                        binding.avgValueText.setText(AndroidUtil.formatNumber(chatData.getMessages().size()/(diff+1)) + "건");
                    } catch (Exception e) {
                        // an unparseable date leaves the average text unchanged
                    }

                    break;
            }

            // The formatter gets the same list as the bars, so bar x value i is labelled from
            // entry i of groupedItems.
            binding.dateChart.getXAxis().setValueFormatter(new DateAxisFormatter(groupedItems));

            ArrayList<com.github.mikephil.charting.data.BarEntry> values = new ArrayList<com.github.mikephil.charting.data.BarEntry>();

            for (int i = 0; i < groupedItems.size(); i++) {
                // X is the list position rather than a date, so bars stay evenly spaced even where
                // periods without messages have no group.
                values.add(new com.github.mikephil.charting.data.BarEntry(i, groupedItems.get(i).getCount()));
            }

            // After the first build, the chart already holds a data set, so only its values are
            // swapped and both the data and the chart are notified. The colour and bar width set
            // on the first build stay in place.
            if (binding.dateChart.getData() != null &&
                    binding.dateChart.getData().getDataSetCount() > 0) {

                com.github.mikephil.charting.data.BarDataSet set = (com.github.mikephil.charting.data.BarDataSet) binding.dateChart.getData().getDataSetByIndex(0);
                set.setValues(values);
                binding.dateChart.getData().notifyDataChanged();
                binding.dateChart.notifyDataSetChanged();
            } else {
                com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(values, "");
                set.setColor((getContext().getResources().getColor(R.color.chart_1)));

                ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set);

                com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
                data.setValueTextSize(10f);
                // A bar width of 0.9 of the unit spacing leaves a small gap between neighbouring
                // bars.
                data.setBarWidth(0.9f);

                binding.dateChart.setData(data);
            }

            binding.dateChart.invalidate();

            // The list shows the same groups as the chart, in the same order.
            periodAdapter.setItems(groupedItems);
        }
    }

    private void updateHourLineChart() {
        // Hours missing from the map count as zero, so the chart and the list always get 24
        // points, for hours 0 to 23.
        Map<Integer, Integer> hourCounts = chatData.getHourCounts();

        ArrayList<HourItem> hourList = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.Entry> values = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            Integer countValue = hourCounts.get(i);
            if (countValue == null) {
                countValue = 0;
            }
            // Each entry carries an icon drawable, but a newly built set turns icon drawing off.
            values.add(new com.github.mikephil.charting.data.Entry(i, countValue, getResources().getDrawable(R.drawable.common_google_signin_btn_icon_dark)));

            HourItem hourItem = new HourItem();
            hourItem.setHour(i);
            hourItem.setCount(countValue);

            hourList.add(hourItem);
        }

        // As with the date chart, a repeated call replaces the values of the existing set in
        // place, so the styling below applies only on the first build.
        if (binding.timeChart.getData() != null && binding.timeChart.getData().getDataSetCount() > 0) {
            com.github.mikephil.charting.data.LineDataSet set = (com.github.mikephil.charting.data.LineDataSet) binding.timeChart.getData().getDataSetByIndex(0);
            set.setValues(values);
            binding.timeChart.getData().notifyDataChanged();
            binding.timeChart.notifyDataSetChanged();
        } else {
            com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(values, "");
            set.setDrawIcons(false);

            set.enableDashedLine(10f, 5f, 0f);
            set.enableDashedHighlightLine(10f, 5f, 0f);

            set.setColor(Color.BLACK);
            set.setCircleColor(Color.BLACK);

            set.setLineWidth(1f);
            set.setCircleRadius(3f);
            set.setDrawCircleHole(false);

            set.setValueTextSize(9f);
            set.setDrawFilled(true);
            set.setFormLineWidth(1f);

            set.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
            set.setFormSize(15f);
            set.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fade_red));

            ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            LineData data = new LineData(dataSets);
            binding.timeChart.setData(data);
        }

        binding.timeChart.getLegend().setEnabled(false);
        binding.timeChart.invalidate();

        hourAdapter.setItems(hourList);
    }

    private void updateWeekdayChart() {
        // The array is read at indices 0 to 6, so it must hold at least seven counts.
        int[] weekdayCounts = chatData.getWeekdayCounts();

        ArrayList<com.github.mikephil.charting.data.BarEntry> values = new ArrayList<>();
        ArrayList<DayOfWeekItem> weekdayList = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            values.add(new com.github.mikephil.charting.data.BarEntry(i, weekdayCounts[i]));

            DayOfWeekItem weekdayItem = new DayOfWeekItem();
            weekdayItem.setDayOfWeek(i);
            weekdayItem.setCount(weekdayCounts[i]);

            weekdayList.add(weekdayItem);
        }

        // The colours line up with bar indices: indices 5 and 6 take the colours named for
        // Saturday and Sunday, and indices 0 to 4 share one colour.
        int[] chartBarColors = new int[] {
                getContext().getResources().getColor(R.color.chart_day_of_week_other),
                getContext().getResources().getColor(R.color.chart_day_of_week_other),
                getContext().getResources().getColor(R.color.chart_day_of_week_other),
                getContext().getResources().getColor(R.color.chart_day_of_week_other),
                getContext().getResources().getColor(R.color.chart_day_of_week_other),
                getContext().getResources().getColor(R.color.chart_day_of_week_sat),
                getContext().getResources().getColor(R.color.chart_day_of_week_sun),
        };
        // Unlike the other two charts, this one gets a new data set on every call instead of
        // having its values updated in place.
        com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(values, "");

        set.setColors(chartBarColors);

        ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(0.9f);

        binding.dayOfWeekChart.setData(data);

        weekdayAdapter.setItems(weekdayList);
    }

    // groups consecutive messages by the given part of their date string and counts them
    private ArrayList<LabeledCount> groupByRange(int beginIndex, int endIndex) {
        ArrayList<ChatMessage> messages = chatData.getMessages();
        ArrayList<LabeledCount> groupedItems = new ArrayList<>();
        LabeledCount item;

        if (messages.size() > 0) {
            item = new LabeledCount();
            // The first message opens the first group with count 1. Each later message either
            // extends the current group or, when its label differs, closes that group and opens a
            // new one.
            item.setName(messages.get(0).getTime().substring(beginIndex, endIndex));
            item.setCount(1);
            String date;

            for (int i = 1; i < messages.size(); i++) {
                date = messages.get(i).getTime().substring(beginIndex, endIndex);
                if (!date.equals(item.getName())) {
                    groupedItems.add(item);
                    // A new group's count starts from the value LabeledCount is constructed with,
                    // and the next line adds one for the message that opened the group.
                    item = new LabeledCount();
                    item.setName(date);
                }
                // With labels a, a, b, the first group ends at 2 and b opens its own group. A
                // label that appears again after a different one opens a separate group instead of
                // joining the earlier one.
                item.setCount(item.getCount() + 1);
            }

            // The last open group is never closed inside the loop, so it is added here.
            groupedItems.add(item);
        }

        return groupedItems;
    }

    private CompoundButton.OnCheckedChangeListener rangeCheckListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked events are ignored, so only the newly chosen range triggers refreshPeriod.
            if (!isChecked) {
                return;
            }

            // The ids map the day, month and year buttons to types 3, 2 and 1 of refreshPeriod.
            switch(buttonView.getId()) {
                case R.id.rb_date_day:
                    refreshPeriod(3);
                    break;

                case R.id.rb_date_month:
                    refreshPeriod(2);
                    break;

                case R.id.rb_date_year:
                    refreshPeriod(1);
                    break;
            }
        }
    };

    // disables the pager swipe while a chart gesture is in progress
    private com.github.mikephil.charting.listener.OnChartGestureListener chartGestureListener = new com.github.mikephil.charting.listener.OnChartGestureListener() {
        // The individual gestures need no handling here; only the start and end matter, to lock
        // and unlock the pager.
        @Override
        public void onChartLongPressed(MotionEvent me) {

        }

        @Override
        public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

        }

        @Override
        public void onChartFling(MotionEvent me, MotionEvent me2, float velocityX, float velocityY) {

        }

        @Override
        public void onChartDoubleTapped(MotionEvent me) {

        }

        @Override
        public void onChartTranslate(MotionEvent me, float dX, float dY) {

        }

        @Override
        public void onChartSingleTapped(MotionEvent me) {

        }

        // Casts the host to AnalysisViewActivity, so this fragment must live in that activity. The
        // pager stays locked from here until onChartGestureEnd unlocks it.
        @Override
        public void onChartGestureStart(MotionEvent me, com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture gesture) {
            ((AnalysisViewActivity) getActivity()).binding.viewPager.setPagingDisabled(true);
        }

        // Turns swiping back on once the gesture finishes.
        @Override
        public void onChartGestureEnd(MotionEvent me, com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture gesture) {
            ((AnalysisViewActivity) getActivity()).binding.viewPager.setPagingDisabled(false);
        }
    };

    private View.OnClickListener viewModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Scrolls to the top so the newly shown panel is seen from its beginning.
            binding.scrollView.scrollTo(0, 0);

            // Every tab is first reset to the light background and every panel hidden, so only the
            // tab matched below ends up highlighted and visible. An id that matches no case leaves
            // all three panels hidden.
            binding.dayLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_gray_very_light));
            binding.timeLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_gray_very_light));
            binding.dayOfWeekLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_gray_very_light));

            binding.dayViewLayout.setVisibility(View.GONE);
            binding.timeViewLayout.setVisibility(View.GONE);
            binding.dayOfWeekViewLayout.setVisibility(View.GONE);

            switch (view.getId()) {
                case R.id.lo_day:
                    binding.dayLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_blue));
                    binding.dayViewLayout.setVisibility(View.VISIBLE);
                    break;

                case R.id.lo_time:
                    binding.timeLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_blue));
                    // Only the hour panel rebuilds its chart when selected, from the same
                    // chatData, updating the existing line data set in place.
                    updateHourLineChart();
                    binding.timeViewLayout.setVisibility(View.VISIBLE);
                    break;

                case R.id.lo_day_of_week:
                    binding.dayOfWeekLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_blue));
                    binding.dayOfWeekViewLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
}
