// Stand-in for TedPermission (not served by any registry here): checks the permissions, asks the user for the missing ones and reports granted, or denied with a toast of the denied message.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;

public class TedPermission {

    private static final String REQUEST_TAG = "com.gun0912.tedpermission.request";
    private static final int REQUEST_CODE = 1;

    private final Context context;
    private PermissionListener listener;
    private String deniedMessage;
    private String[] permissions = new String[0];

    public TedPermission(Context context) {
        this.context = context;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    /** There is no settings dialog here (a toast tells of a denial), so the text is not shown. */
    public TedPermission setGotoSettingButtonText(String gotoSettingButtonText) {
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * All granted: reports at once. Otherwise, from a FragmentActivity, the missing permissions are
     * requested through a headless fragment that receives the answer; from any other context they
     * are reported denied.
     */
    public void check() {
        ArrayList<String> deniedPermissions = findDeniedPermissions();
        if (deniedPermissions.isEmpty()) {
            listener.onPermissionGranted();
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.tedPermission = this;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, REQUEST_TAG).commitNowAllowingStateLoss();
            fragment.requestPermissions(deniedPermissions.toArray(new String[0]), REQUEST_CODE);
        } else {
            reportDenied(deniedPermissions);
        }
    }

    private ArrayList<String> findDeniedPermissions() {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    private void onRequestFinished() {
        ArrayList<String> deniedPermissions = findDeniedPermissions();
        if (deniedPermissions.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            reportDenied(deniedPermissions);
        }
    }

    private void reportDenied(ArrayList<String> deniedPermissions) {
        if (deniedMessage != null) {
            Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
        }
        listener.onPermissionDenied(deniedPermissions);
    }

    /** Receives the answer to the request and hands it back; removed once it has. */
    public static class RequestFragment extends Fragment {

        private TedPermission tedPermission;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A fragment restored after the process ended has no check to answer.
            if (tedPermission != null) {
                tedPermission.onRequestFinished();
            }
        }
    }
}
