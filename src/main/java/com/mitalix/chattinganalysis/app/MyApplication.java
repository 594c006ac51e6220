package com.mitalix.chattinganalysis.app;

import android.app.Application;

import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.util.AppLogger;

public class MyApplication extends Application {

    private static AnalysisResult component;

    @Override
    public void onCreate() {
        super.onCreate();

        AppLogger.init(this, null);
    }

    public static void setComponent(AnalysisResult component) {
        MyApplication.component = component;
    }

    /**
     * Never returns null; if nothing was set, or setComponent got null, an empty AnalysisResult is
     * created and kept.
     */
    public static AnalysisResult getComponent() {
        if (component == null)
            component = new AnalysisResult();

        return component;
    }
}
