package com.mitalix.chattinganalysis.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {
    /**
     * The versionName of this package from the package manager; "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
