/*
 * Provides an AlertDialog base with a transparent window background and a width that leaves a
 * fixed dp margin on each side of the screen.
 */
package com.mitalix.chattinganalysis.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.mitalix.chattinganalysis.util.AndroidUtil;

public class BaseDialog extends AlertDialog {

    protected BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Example: on a 360 dp wide screen, a 34 dp margin leaves a 292 dp window, and the height
        // wraps the content. Subclasses may override applyHorizontalMargin, and this call reaches
        // the override.
        applyHorizontalMargin(34);
    }

    protected void applyHorizontalMargin(int marginDp) {
        DisplayMetrics dm = getContext().getApplicationContext().getResources().getDisplayMetrics();
        float deviceWidthDp = AndroidUtil.pxToDp(getContext(), dm.widthPixels);
        getWindow().setLayout((int) AndroidUtil.dpToPx(getContext(), deviceWidthDp - (marginDp * 2)), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
