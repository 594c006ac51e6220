/*
 * Builds a message dialog with a confirm action and an optional cancel action, and reports the
 * choice to a NoticeListener. Setters return this so calls chain, and they must run before show(),
 * because onCreate reads the fields once while it builds the views.
 */
package com.mitalix.chattinganalysis.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.PositiveNegativeBaseBinding;

public class NoticeDialog extends AlertDialog {

    private String message;
    private String confirmText;
    /**
     * Zero is treated as unset: onCreate applies only a nonzero color.
     */
    private int confirmTextColor;
    private String cancelText;
    private NoticeListener listener;
    private PositiveNegativeBaseBinding binding;
    /**
     * Defaults to true; false hides the negative button entirely.
     */
    private boolean showCancel = true;

    public NoticeDialog(Context context) {
        super(context);
    }

    public NoticeDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NoticeDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }


    public NoticeDialog setListener(NoticeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_notice, null, false);
        setContentView(binding.getRoot());
        binding.messageText.setText(message);
        // A null text or a zero color keeps the layout's default for that view.
        if (confirmText != null) {
            binding.positiveText.setText(confirmText);
        }
        if (confirmTextColor != 0) {
            binding.positiveText.setTextColor(confirmTextColor);
        }
        if (cancelText != null) {
            binding.negativeText.setText(cancelText);
        }
        // Confirm notifies the optional listener first, then dismisses.
        binding.positiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

        // When false, the negative layout is set to GONE and gets no handler; closing by the back
        // key then reports nothing to the listener.
        if (showCancel == true) {
            binding.negativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    dismiss();
                }
            });
        } else {
            binding.negativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each callback fires once per button click, just before the dialog is dismissed.
     */
    public interface NoticeListener {
        void onConfirm();

        void onCancel();
    }
}
