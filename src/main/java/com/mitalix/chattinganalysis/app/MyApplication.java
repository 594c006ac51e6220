package com.mitalix.chattinganalysis.app;

import android.app.Application;

import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.util.AppLogger;

public class MyApplication extends Application {

    private static AnalysisResult analysisResult;

    @Override
    public void onCreate() {
        super.onCreate();

        AppLogger.init(this, null);
    }

    public static void setAnalysisResult(AnalysisResult analysisResult) {
        MyApplication.analysisResult = analysisResult;
    }

    /**
     * Never returns null; if nothing was set, or setAnalysisResult got null, an empty AnalysisResult is
     * created and kept.
     */
    public static AnalysisResult getAnalysisResult() {
        if (analysisResult == null)
            analysisResult = new AnalysisResult();

        return analysisResult;
    }
}
