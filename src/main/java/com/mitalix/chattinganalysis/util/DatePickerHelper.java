/*
 * Opens a DatePickerDialog preset to a date read from startDate, which is reduced to its digits
 * and read as yyyyMMdd. If startDate is null, has fewer than eight digits or fails to parse, the
 * dialog starts on today's date instead. The chosen date is delivered to dateSetListener.
 */
package com.mitalix.chattinganalysis.util;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

public class DatePickerHelper {
    public static void showDatePicker(Context context, String startDate, DatePickerDialog.OnDateSetListener dateSetListener) {
        int year = 2000, month = 0, day = 1;
        boolean parsed = true;

        try {
            startDate = AndroidUtil.digitsOnly(startDate);

            year = Integer.parseInt(startDate.substring(0, 4));
            // Calendar months run from 0 to 11, so a stored 03 becomes 2.
            month = Integer.parseInt(startDate.substring(4, 6)) - 1;
            day = Integer.parseInt(startDate.substring(6, 8));
        } catch (Exception e) {
            e.printStackTrace();
            parsed = false;
        }

        if (!parsed) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog dateDialog = new DatePickerDialog(context,
                dateSetListener,
                year,
                month,
                day
        );
        dateDialog.show();
    }
}
