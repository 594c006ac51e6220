/*
 * Base for the app's fragments: onCreate caches the application object and the shared
 * SettingPreferences, so subclasses can use them only after super.onCreate. showToast shows a
 * short toast.
 */
package com.mitalix.chattinganalysis.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.app.SettingPreferences;

public class BaseFragment extends Fragment {

    protected MyApplication       application;
    protected SettingPreferences appSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the application object is a MyApplication.
        application = (MyApplication) getContext().getApplicationContext();
        appSession = SettingPreferences.getInstance(getContext());
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
