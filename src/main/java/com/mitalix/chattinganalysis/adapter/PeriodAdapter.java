/*
 * Binds LabeledCount rows into list_period views, showing each name as a date label and its count
 * with a unit suffix. bindContentItem picks the label style from the name's digit length, and
 * eight-digit names go through setDateLabel, which parses the date and appends a colored weekday.
 * The dateFormat and calendar fields are reused by every setDateLabel call rather than created per
 * row.
 */
package com.mitalix.chattinganalysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.DateItemBaseBinding;
import com.mitalix.chattinganalysis.model.LabeledCount;
import com.mitalix.chattinganalysis.util.AndroidUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PeriodAdapter extends BaseListAdapter<LabeledCount, PeriodAdapter.PeriodViewHolder> {
    /**
     * Parses the eight digits of a full date; used only by setDateLabel.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Reused scratch calendar: setDateLabel sets its time and reads the weekday within the same
     * call, so its state carries no meaning from one row to the next.
     */
    private Calendar calendar = Calendar.getInstance();

    public PeriodAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindContentItem(PeriodViewHolder holder, int position) {
        LabeledCount labeledCount = getItem(position);

        // Only 8-digit names are full dates and get a weekday label
        switch (labeledCount.getName().length()) {
            // Four- and six-digit names get formatted text in plain black with no weekday; a name
            // of any length other than 4, 6 or 8 leaves dateText untouched, so a recycled holder
            // keeps the previous row's text and color.
            case 4:
            case 6:
                holder.binding.dateText.setText(AndroidUtil.formatDateDigits(labeledCount.getName()));
                holder.binding.dateText.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 8:
                setDateLabel(holder.binding.dateText, AndroidUtil.formatDateDigits(labeledCount.getName()));
                break;
        }

        holder.binding.messageCountText.setText(AndroidUtil.formatNumber(labeledCount.getCount()) + context.getString(R.string.unit_count));
    }

    @Override
    public PeriodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PeriodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_period, parent, false));
    }

    public class PeriodViewHolder extends RecyclerView.ViewHolder {
        private DateItemBaseBinding binding;

        public PeriodViewHolder(View view) {
            super(view);
            // The binding gives bindContentItem typed access to dateText and messageCountText in
            // the inflated row.
            binding = android.databinding.DataBindingUtil.bind(view);
        }
    }

    /**
     * Takes the already formatted date, passes it through AndroidUtil.digitsOnly and parses the
     * result as yyyyMMdd to find the weekday, so the formatted text must yield exactly those eight
     * digits. Weekdays show in black, Saturday in app_blue and Sunday in app_red_light; any
     * exception is caught and the view keeps its earlier text and color.
     */
    private void setDateLabel(TextView dateText, String formattedDate) {
        try {
            calendar.setTime(dateFormat.parse(AndroidUtil.digitsOnly(formattedDate)));

            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    dateText.setText(formattedDate + "(" + context.getString(R.string.cal_mon) + ")");
                    dateText.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                case Calendar.TUESDAY:
                    dateText.setText(formattedDate + "(" + context.getString(R.string.cal_tue) + ")");
                    dateText.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                case Calendar.WEDNESDAY:
                    dateText.setText(formattedDate + "(" + context.getString(R.string.cal_wed) + ")");
                    dateText.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                case Calendar.THURSDAY:
                    dateText.setText(formattedDate + "(" + context.getString(R.string.cal_thu) + ")");
                    dateText.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                case Calendar.FRIDAY:
                    dateText.setText(formattedDate + "(" + context.getString(R.string.cal_fri) + ")");
                    dateText.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                case Calendar.SATURDAY:
                    dateText.setText(formattedDate + "(" + context.getString(R.string.cal_sat) + ")");
                    dateText.setTextColor(context.getResources().getColor(R.color.app_blue));
                    break;
                case Calendar.SUNDAY:
                    dateText.setText(formattedDate + "(" + context.getString(R.string.cal_sun) + ")");
                    dateText.setTextColor(context.getResources().getColor(R.color.app_red_light));
                    break;
            }
        } catch (Exception ex) {
            // no-op
        }
    }
}
