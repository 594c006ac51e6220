/*
 * Keeps the premium flag in a private SharedPreferences file named "setting" through one lazily
 * created shared instance. setPremium writes with apply() and isPremium reads the value back,
 * giving false when the key has never been written.
 */
package com.mitalix.chattinganalysis.app;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingPreferences {

    private static SettingPreferences instance;
    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private SettingPreferences(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Synchronized so two first callers can't build two instances. Only the first caller's context
     * is kept; the context passed on later calls is ignored.
     */
    public static synchronized SettingPreferences getInstance(Context context) {
        if (instance == null)
            instance = new SettingPreferences(context);

        return instance;
    }

    /**
     * The editor comes from the constructor and is reused. apply() updates the in-memory values at
     * once and writes to disk in the background, so isPremium sees the new value straight away.
     */
    public void setPremium(boolean isPremium) {
        editor.putBoolean("IS_PREMIUM", isPremium);
        editor.apply();
    }

    public boolean isPremium() {
        return preferences.getBoolean("IS_PREMIUM", false);
    }

}
