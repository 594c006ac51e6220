/*
 * Boots the app through the launcher intent and follows it to the chat list. The test looks up the
 * one MAIN/LAUNCHER activity in the package manager and builds it with its intent. It runs the
 * main looper, then reads the intent that activity started and builds MainActivity from it.
 * classOf turns the resolved class name into the Class that Robolectric.buildActivity needs.
 */
package com.mitalix.chattinganalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.mitalix.chattinganalysis.activity.MainActivity;
import com.mitalix.chattinganalysis.app.SettingPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/**
 * Starts the app the way the launcher does: the manifest's MAIN/LAUNCHER activity, with storage
 * permission granted by the host, and follows it to the chat list. README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesChatList() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so whatever the splash checks at start-up already
        // sees both permissions held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one launcher entry is required, so the get(0) calls below are not left to pick
        // among several.
        assertEquals(1, found.size());
        // The resolved name is written into the intent's component so classOf can read it back
        // from getComponent().
        launcher.setClassName(app, found.get(0).activityInfo.name);

        Activity splash = Robolectric.buildActivity(classOf(launcher), launcher).setup().get();
        // Runs the work the splash posted to the main looper, so a start it queued rather than ran
        // inline has happened before the next intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(SettingPreferences.getInstance(app).isPremium());
        // Start-up is expected to leave premium off and to have created this folder under external
        // storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "chattinganalysis/pc").isDirectory());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Printed rather than asserted; a missing list or adapter is reported as 0 exports.
        System.out.println("Started " + found.get(0).activityInfo.name + " -> " + main.getClass().getSimpleName()
                + ", title: " + main.getTitle() + ", chat exports listed: " + (list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The cast is unchecked because the name came from a launcher activity entry; a class
            // that cannot be found becomes a test failure rather than a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
