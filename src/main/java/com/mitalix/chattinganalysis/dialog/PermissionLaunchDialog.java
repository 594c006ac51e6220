/*
 * Dialog that cannot be cancelled, with a single OK button: OK reports onConfirm, the back key
 * reports onCancel, and both then dismiss the dialog.
 */
package com.mitalix.chattinganalysis.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.binding.StorageBaseBinding;

public class PermissionLaunchDialog extends BaseDialog {

    private StorageBaseBinding binding;
    private PermissionListener listener;

    public PermissionLaunchDialog(Context context) {
        super(context);
        // Outside touches are ignored here, and onCreate also turns off cancelling.
        setCanceledOnTouchOutside(false);
    }

    public PermissionLaunchDialog setListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_permission_launch, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);

        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, super.onBackPressed does not cancel it; the
        // dismiss after onCancel is what closes it.
        super.onBackPressed();
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public interface PermissionListener {
        void onConfirm();

        void onCancel();
    }
}
