/*
 * Static helpers for common Android tasks: sharing text through a chooser, opening links and store
 * pages, launching another app, formatting numbers and date digits, converting between dp and px,
 * checking a permission, and measuring or deleting files. The intent helpers catch exceptions and
 * either show them in a toast or try another intent instead of throwing. launchApp falls back to
 * openMarket when the package cannot be found. openOwnStoreListing passes the app's own package
 * name to openMarket.
 */
package com.mitalix.chattinganalysis.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class AndroidUtil {
    public static void shareText(Context context, String text) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setType("text/plain");

            Intent chooserIntent = Intent.createChooser(sendIntent, "공유하기");
            // NEW_TASK lets the chooser start from a Context that is not an activity, such as the
            // application context.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception exc) {
                Toast.makeText(context, exc.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void openMarket(Context context, String packageName) {
        try {
            // The market: scheme only resolves when a store app can handle it. Otherwise
            // startActivity throws, and the message lands in the toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void openOwnStoreListing(Context context) {
        openMarket(context, context.getPackageName());
    }

    public static String formatDateDigits(String dateStr) {
        try {
            StringBuilder date = new StringBuilder();
            date.append(dateStr);

            // Inserts dashes by length. Six digits such as 123456 become 1234-56. Eight digits
            // such as 12345678 become 1234-56-78, where the second insert at 7 accounts for the
            // first dash. Any other length comes back unchanged, and a null input throws inside
            // the try and yields "".
            switch (dateStr.length()) {
                case 6:
                    date.insert(4, "-");
                    break;
                case 8:
                    date.insert(4, "-");
                    date.insert(7, "-");
                    break;
            }

            return date.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String digitsOnly(String str) {
        return str.replaceAll("[^0-9]", "");
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float pxToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Divides by the density relative to the 160 dpi baseline; at 480 dpi, 300 px becomes 300
        // / 3 = 100 dp.
        return px / (metrics.densityDpi / 160f);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int parseIntOrZero(String integerString) {
        return parseIntOrDefault(integerString, 0);
    }

    /**
     * Any parse failure, including null, empty text, a sign or space, or a value outside the int
     * range, returns defaultValue. parseIntOrZero passes 0.
     */
    public static int parseIntOrDefault(String integerString, int defaultValue) {
        int result;

        try {
            result = Integer.parseInt(integerString);
        } catch (Exception ignored) {
            result = defaultValue;
        }

        return result;
    }

    /**
     * Empties a directory before deleting it, because File.delete fails on a non-empty directory.
     * The child results are ignored, so the return value only tells whether path itself was
     * removed. For a plain file, listFiles returns null and the file is deleted directly.
     */
    public static boolean deleteRecursively(String path) {
        File file = new File(path);
        File[] contents = file.listFiles();

        if (contents != null) {
            for (File f : contents) {
                if (f.isDirectory()) {
                    // call recursively
                    deleteRecursively(f.getAbsolutePath());
                } else {
                    // delete file
                    f.delete();
                }
            }
        }

        if (file.delete()) {
            return true;
        }

        return false;
    }

    /**
     * Adds up file lengths depth-first. A path that is a file or does not exist gives 0, because
     * listFiles returns null for both.
     */
    public static long folderSize(String path) {
        long length = 0;

        File file = new File(path);
        File[] contents = file.listFiles();

        if (contents == null) return 0;

        for (File f : contents) {
            if (f.isDirectory()) {
                // call recursively
                length += folderSize(f.getAbsolutePath());
            } else {
                // add to length
                length += f.length();
            }
        }

        return length;
    }

    public static long fileSize(String path) {
        return new File(path).length();
    }

    public static void launchApp(Context context, String packageName) {
        PackageManager pkgMgr = context.getPackageManager();

        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed.
            // That sends control to the catch, which opens the package's store page instead.
            pkgMgr.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Intent launchIntent = pkgMgr.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
            AndroidUtil.openMarket(context, packageName);
        }
    }

    public static String formatNumber(Object value) {
        try {
            // String.valueOf accepts any number or numeric string. The pattern groups by thousands
            // with no decimals in the default locale: 1234567 becomes 1,234,567, and fractions
            // round half-even. Null or non-numeric input gives "0".
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###,###,###,###,###,##0");
            return decimalFormat.format(bigDecimal.doubleValue());
        } catch (Exception e) {
            return "0";
        }
    }
}
