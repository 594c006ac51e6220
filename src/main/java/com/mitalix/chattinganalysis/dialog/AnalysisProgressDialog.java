/*
 * Shows a dialog where the user picks an optional start and end date, then runs chat analysis in a
 * background service while an elapsed mm:ss counter ticks. Start hides the date layout, registers
 * the dialog on MainThreadBus, and starts a Timer whose task posts ticks to a Handler that updates
 * the elapsed label. It then starts one of two services, chosen by the source's index, with the
 * folder path and dates as extras. When an AnalysisResult arrives on the bus, the dialog stamps it
 * with the elapsed text, stores it in MyApplication, calls onComplete and dismisses, while Close
 * and Stop call onStop instead. Every dismiss cancels the timer, stops both services and
 * unregisters from the bus.
 */
package com.mitalix.chattinganalysis.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.AnalysisProgressBinding;
import com.mitalix.chattinganalysis.bus.MainThreadBus;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.TimedEntry;
import com.mitalix.chattinganalysis.service.AnalysisKakaoTalkPcService;
import com.mitalix.chattinganalysis.service.AnalysisKakaoTalkService;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.DatePickerHelper;
import com.mitalix.chattinganalysis.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class AnalysisProgressDialog extends BaseDialog {
    /**
     * Supplies the title text, the index that selects the service and the tag sent as FOLDER_PATH;
     * it must be set before the dialog is shown because onCreate reads it.
     */
    private TimedEntry source;

    /**
     * compactDateFormat parses the yyyyMMdd value chosen in the picker, and dateFormat renders it
     * as yyyy-MM-dd in the date fields.
     */
    private SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private AnalysisProgressBinding binding;
    private OnAnalysisListener listener;

    /**
     * Created by startTimer, so it stays null until Start is pressed.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Created on the thread that builds the dialog, so ticks sent from the Timer thread are
     * applied to tvReadTime on that thread's looper.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Drops any still-queued ticks with the same what, so a backlog never replays older
            // times over the newest one.
            handler.removeMessages(msg.what);
            if(msg.what==1) {
                Bundle bundle = msg.getData();
                String readTime = bundle.getString("READ_TIME");
                binding.tvReadTime.setText(readTime);
            }
            super.handleMessage(msg);
        }
    };

    public AnalysisProgressDialog(Context context) {
        super(context);
    }

    public AnalysisProgressDialog setSource(TimedEntry source){
        this.source = source;
        return this;
    }

    public AnalysisProgressDialog setListener(OnAnalysisListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_analysis_progress, null, false);
        setContentView(binding.getRoot());
        // With cancelling disabled, the back key and outside touches don't close the dialog, so
        // the user leaves through Close or Stop, both of which call onStop before dismiss.
        setCancelable(false);

        // Dispatch is by view id. datePickClickListener opens a picker for either field, and
        // dateRemoveClickListener clears either field.
        binding.loFromDate.setOnClickListener(datePickClickListener);
        binding.loToDate.setOnClickListener(datePickClickListener);
        binding.ivFromRemove.setOnClickListener(dateRemoveClickListener);
        binding.ivToRemove.setOnClickListener(dateRemoveClickListener);

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close and Stop differ only in the toast that Stop shows; both end in dismiss,
                // which stops the services.
                if(listener!=null)
                    listener.onStop();
                dismiss();
            }
        });

        binding.btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listener!=null)
                    listener.onStop();
                Toast.makeText(getContext(), getContext().getString(R.string.chatting_analysis_stopped), Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the date layout for the progress layout; the date fields stay in the
                // binding and startAnalysis reads them right after.
                binding.loDateSelect.setVisibility(View.GONE);
                binding.loAnalysising.setVisibility(View.VISIBLE);
                startAnalysis(source);
            }
        });

        // Both fields start in the placeholder state with their remove icons hidden.
        updateFromDate("");
        updateToDate("");

        binding.tvTitle.setText(source.getText());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Each step has its own try, so one failure, such as a null timer when Start was never
        // pressed, doesn't skip the rest. Both services get a stop request and a stopService call
        // whichever one was started.
        try {timer.cancel();}catch (Exception e){e.printStackTrace();}
        try {AnalysisKakaoTalkService.setStopRequested(true); }catch (Exception e){e.printStackTrace();}
        try {getContext().stopService(new Intent(getContext(), AnalysisKakaoTalkService.class));}catch (Exception e){e.printStackTrace();}
        try {AnalysisKakaoTalkPcService.setStopRequested(true); }catch (Exception e){e.printStackTrace();}
        try {getContext().stopService(new Intent(getContext(), AnalysisKakaoTalkPcService.class));}catch (Exception e){e.printStackTrace();}
        try {MainThreadBus.getInstance().unregister(this);}catch (Exception e){e.printStackTrace();}
    }

    /**
     * Same width rule as BaseDialog: the window gets the screen width in dp minus marginDp on each
     * side, and BaseDialog.onCreate calls it with 34.
     */
    @Override
    protected void applyHorizontalMargin(int marginDp) {
        DisplayMetrics dm = getContext().getApplicationContext().getResources().getDisplayMetrics();
        float deviceWidthDp = AndroidUtil.pxToDp(getContext(), dm.widthPixels);
        getWindow().setLayout((int) AndroidUtil.dpToPx(getContext(), deviceWidthDp - (marginDp * 2)), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private View.OnClickListener datePickClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.lo_from_date:
                    showDatePicker(binding.tvFromDate);
                    break;
                case R.id.lo_to_date:
                    showDatePicker(binding.tvToDate);
                    break;
            }
        }
    };

    private View.OnClickListener dateRemoveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_from_remove:
                    updateFromDate("");
                    break;
                case R.id.iv_to_remove:
                    updateToDate("");
                    break;
            }
        }
    };

    protected void showDatePicker(TextView textView) {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                try {
                    // DatePicker months are zero-based, hence the +1; each part is zero-padded, so
                    // monthOfYear 0 and day 7 give 01 and 07 in a fixed eight-character yyyyMMdd
                    // string.
                    String dateStr = String.format("%04d", year) + String.format("%02d", (monthOfYear + 1)) + String.format("%02d", dayOfMonth);
                    String nowDateStr = DateUtil.formatNow("yyyyMMdd");

                    // Both strings are fixed-width yyyyMMdd, so string order equals date order; a
                    // later date is refused and today is accepted.
                    if (dateStr.compareTo(nowDateStr) > 0) {
                        Toast.makeText(getContext(), getContext().getString(R.string.fail_set_date_bigger_than_today), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    switch (textView.getId()) {
                        case R.id.tv_from_date:
                            updateFromDate(dateStr);
                            break;
                        case R.id.tv_to_date:
                            updateToDate(dateStr);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), getContext().getString(R.string.fail_set_date), Toast.LENGTH_SHORT).show();
                }
            }
        };

        // The helper receives the field's current text, which is either a yyyy-MM-dd date or the
        // placeholder string.
        DatePickerHelper.showDatePicker(getContext(), textView.getText().toString(), onDateSetListener);
    }

    /**
     * An empty string resets the field to its grey placeholder and hides the remove icon;
     * otherwise a yyyyMMdd value is shown as yyyy-MM-dd in the darker colour.
     */
    private void updateFromDate(String date) {
        if (date.length() == 0) {
            binding.loFromDate.getBackground().setTint(getContext().getColor(R.color.color_999999));
            binding.tvFromDate.setText(getContext().getString(R.string.start_date));
            binding.tvFromDate.setTextColor(getContext().getColor(R.color.color_999999));
            binding.ivFromRemove.setVisibility(View.GONE);
        } else {
            binding.loFromDate.getBackground().setTint(getContext().getColor(R.color.color_333333));

            // If parsing fails, the tint and remove icon still switch to the set state, while the
            // text and its colour keep their previous values.
            try {
                binding.tvFromDate.setText(dateFormat.format(compactDateFormat.parse(date)));
                binding.tvFromDate.setTextColor(getContext().getColor(R.color.color_333333));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            binding.ivFromRemove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors updateFromDate for the end field and its own placeholder string.
     */
    private void updateToDate(String date) {
        if (date.length() == 0) {
            binding.loToDate.getBackground().setTint(getContext().getColor(R.color.color_999999));
            binding.tvToDate.setText(getContext().getString(R.string.end_date));
            binding.tvToDate.setTextColor(getContext().getColor(R.color.color_999999));
            binding.ivToRemove.setVisibility(View.GONE);
        } else {
            binding.loToDate.getBackground().setTint(getContext().getColor(R.color.color_333333));

            try {
                binding.tvToDate.setText(dateFormat.format(compactDateFormat.parse(date)));
                binding.tvToDate.setTextColor(getContext().getColor(R.color.color_333333));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            binding.ivToRemove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers on the bus before starting the service so the posted result reaches onBusEvent.
     * Index 1 or 2 starts the KakaoTalk service and 3 the PC service. Any other index starts the
     * timer but no service.
     */
    public void startAnalysis(TimedEntry source){
        MainThreadBus.getInstance().register(this);
        // The timer starts before the index is checked, so it runs even when no service is
        // started.
        startTimer();
        switch (source.getIndex()){
            default:
                break;
            case 1:
            case 2:
                Intent service = new Intent(getContext(), AnalysisKakaoTalkService.class);
                Bundle bundle = new Bundle();
                // START_DATE and END_DATE are the displayed field texts passed through digitsOnly,
                // so a field still showing its placeholder sends whatever digitsOnly keeps of that
                // text.
                bundle.putString("FOLDER_PATH", source.getTag());
                bundle.putString("START_DATE", AndroidUtil.digitsOnly(binding.tvFromDate.getText().toString()));
                bundle.putString("END_DATE", AndroidUtil.digitsOnly(binding.tvToDate.getText().toString()));
                service.putExtras(bundle);
                getContext().startService(service);
                break;
            case 3:
                // Same extras as the case above, sent to the PC service instead.
                Intent pcService = new Intent(getContext(), AnalysisKakaoTalkPcService.class);
                Bundle pcBundle = new Bundle();
                pcBundle.putString("FOLDER_PATH", source.getTag());
                pcBundle.putString("START_DATE", AndroidUtil.digitsOnly(binding.tvFromDate.getText().toString()));
                pcBundle.putString("END_DATE", AndroidUtil.digitsOnly(binding.tvToDate.getText().toString()));
                pcService.putExtras(pcBundle);
                getContext().startService(pcService);
                break;
        }
    }

    private void startTimer(){
        // Captured once, so each tick measures from the moment Start was pressed rather than from
        // the previous tick.
        final long startTime = System.currentTimeMillis();
        // Posts the elapsed time as mm:ss once per second
        timerTask = new TimerTask() {
            @Override
            public void run() {
                long elapsed = System.currentTimeMillis() - startTime;
                // Example: 125,400 ms becomes 125 s, giving seconds 5 and minutes 2, so the text
                // is 02:05; minutes are not wrapped into hours, so 3,660 s shows as 61:00.
                elapsed /= 1000;
                long seconds = elapsed % 60;
                elapsed /= 60;
                long minutes = elapsed;
                String readTime = String.format("%02d:%02d",minutes,seconds);
                Bundle bundle = new Bundle();
                bundle.putString("READ_TIME",readTime);
                Message msg = new Message();
                // handleMessage acts only on what 1.
                msg.what = 1;
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        };
        timer = new Timer();
        // The first tick runs at once, then one runs every 1000 ms on the Timer's own thread until
        // cancel.
        timer.schedule(timerTask,0,1000);
    }

    /**
     * onStop is called from Close and Stop, and onComplete is called after the result has been
     * stored in MyApplication and before dismiss.
     */
    public interface OnAnalysisListener {
        void onStop();
        void onComplete();
    }

    /**
     * Otto delivers to this method while the dialog is registered, and the instanceof check
     * ignores every event that isn't an AnalysisResult.
     */
    @Subscribe
    public void onBusEvent(Object event){
        if(event instanceof AnalysisResult) {
            // Cancelled first so that no new ticks are scheduled before the label is read.
            timer.cancel();
            AnalysisResult result = (AnalysisResult)event;
            // The elapsed mm:ss text is stored in the result as its elapsed time.
            result.setElapsedTime(binding.tvReadTime.getText().toString());
            MyApplication myApplication = (MyApplication)getContext().getApplicationContext();
            // Other dialogs read the result back through MyApplication.getAnalysisResult().
            myApplication.setAnalysisResult(result);
            // The result is stored before onComplete, so the listener can read it; dismiss then
            // stops both services and unregisters from the bus.
            if(listener!=null) listener.onComplete();
            dismiss();
        }
    }
}
