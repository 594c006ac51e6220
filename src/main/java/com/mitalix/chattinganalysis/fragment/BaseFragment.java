package com.mitalix.chattinganalysis.fragment;

import android.os.Bundle;
import android.support.v4.a.i;
import android.widget.Toast;

import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.app.SettingPreferences;

public class BaseFragment extends i {

    protected MyApplication       application;
    protected SettingPreferences appSession;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Throws ClassCastException if the application context is not a MyApplication.
        application = (MyApplication) i().getApplicationContext();
        appSession = SettingPreferences.getInstance(i());
    }

    public void showToast(String message) {
        Toast.makeText(i(), message, Toast.LENGTH_SHORT).show();
    }
}
