/*
 * Implements press-back-twice-to-exit. A press more than one second after the last recorded one
 * only records the time and shows a toast; a press within that second finishes the activity. The
 * timestamp is static, so it is shared across activities.
 */
package com.mitalix.chattinganalysis.util;

import android.app.Activity;
import android.widget.Toast;

import com.mitalix.chattinganalysis.R;

public class BackPressHelper {
    static private long lastBackPressTime;

    static public void exitOnDoubleBack(Activity activity) {
        if (System.currentTimeMillis() > lastBackPressTime + 1000) {
            lastBackPressTime = System.currentTimeMillis();

            Toast.makeText(activity, activity.getString(R.string.msg_confirm_double_back_pressed), Toast.LENGTH_SHORT).show();
        } else {
            activity.finish();
        }
    }
}
