/*
 * Shows one user's message frequency by calendar period, hour of day and day of week, each as a
 * chart paired with a list. onActivityCreated binds the layout, setupViews configures the charts,
 * listeners and adapters, and loadData then looks up the ChatLog for
 * AnalysisViewPerUserActivity.nickName and fills all three sections. Setup must come first because
 * every update method writes into the adapters and charts that setup creates. Period grouping
 * compares fixed-length prefixes of each message's time string and relies on the messages being in
 * date order. Tapping a period row counts that period's messages per author and opens a ranked
 * detail list.
 */
package com.mitalix.chattinganalysis.fragment.analysis2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.adapter.BaseListAdapter;
import com.mitalix.chattinganalysis.adapter.DayOfWeekAdapter;
import com.mitalix.chattinganalysis.adapter.HourAdapter;
import com.mitalix.chattinganalysis.adapter.PeriodAdapter;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.activity.DetailNicknameListActivity;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.FragmentAnalysisPerUserViewFrequencyBinding;
import com.mitalix.chattinganalysis.fragment.BaseFragment;
import com.mitalix.chattinganalysis.model.ChatLog;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.model.DayOfWeekItem;
import com.mitalix.chattinganalysis.model.HourItem;
import com.mitalix.chattinganalysis.model.KeywordCount;
import com.mitalix.chattinganalysis.model.LabeledCount;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.AppLogger;
import com.mitalix.chattinganalysis.util.ChatIndex;
import com.mitalix.chattinganalysis.util.MapUtil;
import com.mitalix.chattinganalysis.util.chart.DateAxisFormatter;
import com.mitalix.chattinganalysis.util.chart.DayOfWeekAxisFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AnalysisFrequencyFragment extends BaseFragment {
    /**
     * Assigned in loadData and read by every update method and by the period row click handler, so
     * it stays null until loadData has run.
     */
    private ChatLog analysisData;

    private FragmentAnalysisPerUserViewFrequencyBinding binding;
    private PeriodAdapter dateAdapter;
    private HourAdapter hourAdapter;
    private DayOfWeekAdapter dayOfWeekAdapter;

    /**
     * Maps each radio button to a range code: day gives 3 (8-character yyyyMMdd prefix), month
     * gives 2 (6 characters) and year gives 1 (4 characters). Unchecking the previous button also
     * fires this listener, so the isChecked guard keeps the chart from being rebuilt twice per
     * switch.
     */
    private CompoundButton.OnCheckedChangeListener dateRangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_date_day:
                        updateDateChart(3);
                        break;
                    case R.id.rb_date_month:
                        updateDateChart(2);
                        break;
                    case R.id.rb_date_year:
                        updateDateChart(1);
                        break;

                }
            }
        }
    };

    /**
     * Attached to all three charts. Only the gesture start and end callbacks do anything; the rest
     * are empty.
     */
    private OnChartGestureListener chartGestureListener = new OnChartGestureListener() {
        @Override
        public void onChartLongPressed(MotionEvent me) {

        }

        @Override
        public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

        }

        @Override
        public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

        }

        // Turns off paging on the host pager while a chart gesture is in progress, so dragging or
        // zooming a chart does not also swipe pages. The matching end callback below turns paging
        // back on. Both must stay paired, or the pager stays locked.
        @Override
        public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            ((AnalysisViewPerUserActivity)getActivity()).binding.viewPager.setPagingDisabled(true);
        }

        @Override
        public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            ((AnalysisViewPerUserActivity)getActivity()).binding.viewPager.setPagingDisabled(false);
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
    };

    /**
     * Shared by the three section headers. It first resets every header to the gray background and
     * hides every panel, then highlights and shows only the clicked one, so exactly one panel is
     * visible afterwards. The scroll view also jumps back to the top.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.scrollView.scrollTo(0,0);
            binding.dayLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_gray_very_light));
            binding.timeLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_gray_very_light));
            binding.dayOfWeekLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_gray_very_light));
            binding.dayViewLayout.setVisibility(View.GONE);
            binding.timeViewLayout.setVisibility(View.GONE);
            binding.dayOfWeekViewLayout.setVisibility(View.GONE);

            switch (v.getId()) {
                case R.id.lo_day:
                    binding.dayLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_blue));
                    binding.dayViewLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.lo_time:
                    binding.timeLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_blue));
                    // Of the three sections, only the hour section rebuilds its chart on each
                    // click; the day and day-of-week sections keep the data drawn in loadData.
                    updateHourChart();
                    binding.timeViewLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.lo_day_of_week:
                    binding.dayOfWeekLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_blue));
                    binding.dayOfWeekViewLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the binding is created from
        // it later, in onActivityCreated.
        return inflater.inflate(R.layout.fragment_analysis_per_user_view_frequency, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every later step writes through binding, so it must be bound before setupViews runs.
        binding = FragmentAnalysisPerUserViewFrequencyBinding.bind(getView());

        setupViews();
        // Must run after setupViews, because the update methods fill the adapters that setupViews
        // creates.
        loadData();
    }

    private void setupViews() {
        binding.dayLayout.setOnClickListener(clickListener);
        binding.timeLayout.setOnClickListener(clickListener);
        binding.dayOfWeekLayout.setOnClickListener(clickListener);

        setupDateChart();
        setupHourChart();
        setupDayOfWeekChart();

        setupDateList();
        setupHourList();
        setupDayOfWeekList();
    }

    /**
     * Bar chart of message counts per period. Each bar's x value is its group index, not a date.
     */
    private void setupDateChart() {
        binding.yearRadio.setOnCheckedChangeListener(dateRangeListener);
        binding.monthRadio.setOnCheckedChangeListener(dateRangeListener);
        binding.dayRadio.setOnCheckedChangeListener(dateRangeListener);

        binding.dateChart.setDrawBarShadow(false);
        binding.dateChart.setDrawValueAboveBar(true);
        binding.dateChart.getDescription().setEnabled(false);
        // MPAndroidChart draws value labels only while fewer than this many entries are visible,
        // so long day ranges show bars without numbers.
        binding.dateChart.setMaxVisibleValueCount(30);
        binding.dateChart.setPinchZoom(false);
        binding.dateChart.setDrawGridBackground(false);
        binding.dateChart.setDoubleTapToZoomEnabled(false);
        binding.dateChart.setOnChartGestureListener(chartGestureListener);

        XAxis xAxis = binding.dateChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 gives at most one label per integer index, so the DateAxisFormatter set
        // later is never asked for a fractional position.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);

        YAxis leftAxis = binding.dateChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Counts are never negative, so pinning the minimum at 0 keeps the bars anchored to the
        // axis.
        leftAxis.setAxisMinimum(0f);

        binding.dateChart.getAxisRight().setEnabled(false);
        binding.dateChart.getLegend().setEnabled(false);
    }

    /**
     * Line chart of messages per hour. Unlike the two bar charts it allows dragging and pinch
     * zoom, and the shared gesture listener stops those drags from also swiping the pager.
     */
    private void setupHourChart() {
        binding.timeChart.setDrawGridBackground(false);
        binding.timeChart.getDescription().setEnabled(false);

        binding.timeChart.setTouchEnabled(true);
        binding.timeChart.setDragEnabled(true);
        binding.timeChart.setScaleEnabled(true);
        binding.timeChart.setPinchZoom(true);
        binding.timeChart.setOnChartGestureListener(chartGestureListener);

        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        XAxis xAxis = binding.timeChart.getXAxis();
        xAxis.enableGridDashedLine(11f, 12f, 0f);

        YAxis leftAxis = binding.timeChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        binding.timeChart.getAxisRight().setEnabled(false);
    }

    /**
     * Bar chart with seven fixed x positions, 0 to 6, labeled by DayOfWeekAxisFormatter.
     */
    public void setupDayOfWeekChart() {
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
        xAxis.setValueFormatter(new DayOfWeekAxisFormatter());

        YAxis leftAxis = binding.dayOfWeekChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        binding.dayOfWeekChart.getAxisRight().setEnabled(false);
        binding.dayOfWeekChart.getLegend().setEnabled(false);
    }

    private void setupDateList() {
        dateAdapter = new PeriodAdapter(getContext());
        dateAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Counts how many messages each author sent within the tapped period, then opens
                // DetailNicknameListActivity with the authors ranked by count.
                ArrayList<ChatMessage> messages = analysisData.getMessages();
                LabeledCount item = dateAdapter.getItem(position);
                Map<String, Integer> authorCounts = new HashMap<>();

                // messages are in date order, so stop after the matching run ends
                boolean startFound = false;
                for (int i = 0; i < messages.size(); i++) {
                    ChatMessage message = messages.get(i);
                    String date = message.getTime();
                    // The row name is a 4-, 6- or 8-character prefix produced by groupByPeriod, so
                    // a prefix test selects the whole period. For example, "201903" matches every
                    // time string starting with "201903".
                    if (date.startsWith(item.getName())) {
                        startFound = true;

                        if (authorCounts.containsKey(message.getAuthor())) {
                            authorCounts.put(message.getAuthor(), authorCounts.get(message.getAuthor()) + 1);
                        } else {
                            authorCounts.put(message.getAuthor(), 1);
                        }
                    } else if (startFound) {
                        break;
                    }
                }

                AppLogger.info("분석기간: " + item.getName());
                // Ranks are assigned in the iteration order of the returned map, so rank 1 goes to
                // the first key it yields.
                Map<String, Integer> sortedAuthorCounts = MapUtil.sortByValueDesc(authorCounts);
                ArrayList<String> authors = new ArrayList<>(sortedAuthorCounts.keySet());
                ArrayList<KeywordCount> itemArrayList = new ArrayList<>();
                for (int i = 0; i < authors.size(); i++) {
                    KeywordCount authorCount = new KeywordCount();
                    authorCount.setRank(i + 1);
                    authorCount.setKeyword(authors.get(i));
                    authorCount.setCount(sortedAuthorCounts.get(authors.get(i)));
                    itemArrayList.add(authorCount);
                }

                Intent intent = new Intent(getContext(), DetailNicknameListActivity.class);
                // The detail screen receives the period label after it passes through
                // AndroidUtil.formatDateDigits, together with the ranked list under "ITEMS".
                intent.putExtra("DATE", AndroidUtil.formatDateDigits(item.getName()));
                intent.putParcelableArrayListExtra("ITEMS", itemArrayList);
                startActivity(intent);
            }
        });
        // Rows come from updateDateChart, so row positions line up with bar indexes and with
        // dateAdapter.getItem in the click handler.
        binding.dateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.dateRecyclerView.setAdapter(dateAdapter);
    }

    private void setupHourList() {
        hourAdapter = new HourAdapter(getContext());
        binding.hourRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.hourRecyclerView.setAdapter(hourAdapter);
    }

    private void setupDayOfWeekList() {
        dayOfWeekAdapter = new DayOfWeekAdapter(getContext());
        binding.dayOfWeekRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.dayOfWeekRecyclerView.setAdapter(dayOfWeekAdapter);
    }

    private void loadData() {
        analysisData = ChatIndex.findGroup(MyApplication.getAnalysisResult(), AnalysisViewPerUserActivity.nickName);

        // The first draw uses day granularity (range 3).
        updateDateChart(3);
        updateHourChart();
        updateDayOfWeekChart();
    }

    /**
     * Range codes 1, 2 and 3 select year, month and day prefixes. Any other code gives a prefix
     * length of 0, which turns every time string into "" and collapses all messages into a single
     * group.
     */
    private void updateDateChart(int range) {
        int prefixLength;
        switch (range) {
            case 1:
                prefixLength = 4;
                break;
            case 2:
                prefixLength = 6;
                break;
            case 3:
                prefixLength = 8;
                break;
            default:
                prefixLength = 0;
        }

        ArrayList<LabeledCount> groups = groupByPeriod(0, prefixLength);
        // With no messages, nothing is updated: the chart, the average text and the list keep
        // their previous contents.
        if (groups.size() > 0) {
            // The first and last groups are the earliest and latest periods, but only because
            // groupByPeriod preserves message order.
            String minDate = groups.get(0).getName();
            String maxDate = groups.get(groups.size() - 1).getName();
            int averageCount = 0;
            switch (range) {
                case 1:
                    int minYear = AndroidUtil.parseIntOrZero(minDate);
                    int maxYear = AndroidUtil.parseIntOrZero(maxDate);
                    // The span counts calendar years inclusively, including years without
                    // messages. For example, 2017 to 2019 gives 3, so 300 messages average 100,
                    // and integer division drops any remainder.
                    int yearSpan = maxYear - minYear + 1;

                    binding.avgTitleText.setText("연 평균 채팅량");
                    averageCount = analysisData.getMessages().size() / yearSpan;
                    binding.avgValueText.setText(AndroidUtil.formatNumber(averageCount) + "건");
                    break;
                case 2:
                    // Months are turned into one running index, year*12+month. For example, 201911
                    // to 202002 gives (2020*12+2)-(2019*12+11)+1 = 4 months, covering November
                    // through February.
                    int minMonth = AndroidUtil.parseIntOrZero(minDate.substring(0, 4)) * 12 + AndroidUtil.parseIntOrZero(minDate.substring(4, 6));
                    int maxMonth = AndroidUtil.parseIntOrZero(maxDate.substring(0, 4)) * 12 + AndroidUtil.parseIntOrZero(maxDate.substring(4, 6));
                    int monthSpan = maxMonth - minMonth + 1;

                    binding.avgTitleText.setText("월 평균 채팅량");
                    averageCount = analysisData.getMessages().size() / monthSpan;
                    binding.avgValueText.setText(AndroidUtil.formatNumber(averageCount) + "건");
                    break;
                case 3:
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                        Date minDateObject = format.parse(minDate);
                        Date maxDateObject = format.parse(maxDate);
                        // The millisecond difference is divided by the number of milliseconds in a
                        // day, and the result is made inclusive on the next line. For example,
                        // 20190101 to 20190103 is a distance of 2 and a span of 3.
                        long distance = Math.abs((maxDateObject.getTime() - minDateObject.getTime()) / (1000 * 60 * 60 * 24));
                        long daySpan = distance + 1;

                        binding.avgTitleText.setText("일 평균 채팅량");
                        // The count divided by the long span truncates toward zero before it is
                        // formatted.
                        binding.avgValueText.setText(AndroidUtil.formatNumber(analysisData.getMessages().size() / daySpan) + "건");
                    } catch (Exception e) {
                        // an unparsable date leaves the average text unchanged
                    }
                    break;
            }

            // The formatter receives the same groups list, so it can turn each x index back into
            // that group's label.
            binding.dateChart.getXAxis().setValueFormatter(new DateAxisFormatter(groups));

            // BarChart
            ArrayList<BarEntry> chartItemArrayList = new ArrayList<>();
            // Bars are placed at consecutive indexes, so periods with no messages get no empty
            // bar; adjacent bars may be non-adjacent dates.
            for (int i = 0; i < groups.size(); i++) {
                chartItemArrayList.add(new BarEntry(i, groups.get(i).getCount()));
            }

            // After the first draw, for example on a radio change, the existing dataset keeps its
            // styling and only its values are replaced. Both the data and the chart are notified
            // so the axis ranges are recomputed; the else branch builds the styled dataset once.
            if (binding.dateChart.getData() != null && binding.dateChart.getData().getDataSetCount() > 0) {
                ((BarDataSet) binding.dateChart.getData().getDataSetByIndex(0)).setValues(chartItemArrayList);
                binding.dateChart.getData().notifyDataChanged();
                binding.dateChart.notifyDataSetChanged();
            } else {
                BarDataSet set = new BarDataSet(chartItemArrayList, "");
                set.setColor(getContext().getResources().getColor(R.color.chart_1));

                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set);

                BarData barData = new BarData(dataSets);
                barData.setValueTextSize(10f);
                barData.setBarWidth(0.9f);

                binding.dateChart.setData(barData);
            }

            binding.dateChart.invalidate();

            // Handing the same list to the adapter keeps the rows in the same order as the bars.
            dateAdapter.setItems(groups);
        }
    }

    /**
     * Builds a 24-point series for hours 0 to 23 plus matching list rows, reusing the chart's
     * dataset when one already exists, the same way updateDateChart does.
     */
    private void updateHourChart() {
        Map<Integer, Integer> hourCountMap = analysisData.getHourCounts();
        ArrayList<HourItem> itemArrayList = new ArrayList<>();

        // LineChart
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            Integer messageCount = hourCountMap.get(i);
            // Hours with no entry in the map are shown as 0, so the line always has all 24 points.
            if (messageCount == null) {
                messageCount = 0;
            }

            // Each entry carries an icon, but a newly built set turns icon drawing off and a
            // reused set keeps that setting.
            entries.add(new Entry(i, messageCount, getResources().getDrawable(R.drawable.common_google_signin_btn_icon_dark)));

            HourItem item = new HourItem();
            item.setHour(i);
            item.setCount(messageCount);
            itemArrayList.add(item);
        }

        LineDataSet set;
        if (binding.timeChart.getData() != null && binding.timeChart.getData().getDataSetCount() > 0) {
            set = (LineDataSet) binding.timeChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            binding.timeChart.getData().notifyDataChanged();
            binding.timeChart.notifyDataSetChanged();
        } else {
            set = new LineDataSet(entries, "");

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
            set.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0));
            set.setFormSize(15f);

            // This drawable fills the area under the line, which setDrawFilled(true) above
            // enables.
            set.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fade_red));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            binding.timeChart.setData(data);
        }

        binding.timeChart.getLegend().setEnabled(false);
        binding.timeChart.invalidate();

        hourAdapter.setItems(itemArrayList);
    }

    /**
     * Reads seven counts by index, 0 to 6, into both bars and list rows. Unlike the other two
     * charts, it builds a new BarData on every call instead of reusing the old dataset.
     */
    private void updateDayOfWeekChart() {
        int[] dayOfWeekCount = analysisData.getWeekdayCounts();

        ArrayList<BarEntry> chartItemArrayList = new ArrayList<>();
        ArrayList<DayOfWeekItem> itemArrayList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            chartItemArrayList.add(new BarEntry(i, dayOfWeekCount[i]));

            DayOfWeekItem item = new DayOfWeekItem();
            item.setDayOfWeek(i);
            item.setCount(dayOfWeekCount[i]);
            itemArrayList.add(item);
        }

        // Colors are applied by bar index: indexes 0 to 4 share one color, index 5 uses the
        // Saturday color and index 6 the Sunday color.
        int[] colorArray = {
                getContext().getResources().getColor(R.color.chart_day_of_week_other),
                getContext().getResources().getColor(R.color.chart_day_of_week_other),
                getContext().getResources().getColor(R.color.chart_day_of_week_other),
                getContext().getResources().getColor(R.color.chart_day_of_week_other),
                getContext().getResources().getColor(R.color.chart_day_of_week_other),
                getContext().getResources().getColor(R.color.chart_day_of_week_sat),
                getContext().getResources().getColor(R.color.chart_day_of_week_sun),
        };
        BarDataSet set = new BarDataSet(chartItemArrayList, "");
        set.setColors(colorArray);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.9f);

        binding.dayOfWeekChart.setData(barData);

        dayOfWeekAdapter.setItems(itemArrayList);
    }

    /**
     * Run-length grouping: consecutive messages whose time substring [begin, end) is equal fall
     * into one group. For example, with end 8, times starting 20190101, 20190101 and 20190102 give
     * [("20190101", 2), ("20190102", 1)]. Equal labels that are not adjacent become separate
     * groups.
     */
    private ArrayList<LabeledCount> groupByPeriod(int begin, int end) {
        ArrayList<ChatMessage> messages = analysisData.getMessages();
        ArrayList<LabeledCount> groups = new ArrayList<>();
        if (messages.size() > 0) {
            LabeledCount group = null;
            for (int i = 0; i < messages.size(); i++) {
                ChatMessage message = messages.get(i);
                // substring throws if a time string is shorter than end.
                String date = message.getTime().substring(begin, end);
                // The first message opens a group at count 1. Later groups start at the default
                // count and are then raised by the shared increment on the final line of the else
                // branch.
                if (i == 0) {
                    group = new LabeledCount();
                    group.setName(date);
                    group.setCount(1);
                } else {
                    if (!date.equals(group.getName())) {
                        groups.add(group);

                        group = new LabeledCount();
                        group.setName(date);
                    }
                    group.setCount(group.getCount() + 1);
                }
            }

            // A group is appended only when the label changes, so the last open group has to be
            // added after the loop.
            groups.add(group);
        }

        return groups;
    }
}
