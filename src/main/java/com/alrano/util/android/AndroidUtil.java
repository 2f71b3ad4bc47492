/*
 * Static Android helpers: a locale check, keeping the screen on, a two-button dialog, closing
 * every app task, reading the display size, and matching a server certificate against a pinned
 * SHA-256 digest. The methods share no state of their own, but exitApp reads the context held in
 * BaseApplication, so that field must be set before exitApp is called. Both screen-size helpers go
 * through getDisplayMetrics, so each call queries the window manager again.
 */
package com.alrano.util.android;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AndroidUtil {

    /**
     * Returns true only when the default locale's language code is "zh", so any Chinese region
     * counts and every other language returns false.
     */
    public static boolean isLanguageChinese(){
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        return "zh".equals(language);
    }

    public static void setKeepUnLockScreen(Activity ac,boolean keep){
        if(keep){
            ac.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            ac.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Builds, shows and returns the dialog with fixed English labels; a null listener still shows
     * its button, which then only dismisses the dialog.
     */
    public static AlertDialog showDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveClick, DialogInterface.OnClickListener negativeClick){
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK",positiveClick);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,"Cancel",negativeClick);

        alertDialog.show();
        return alertDialog;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void exitApp(){
        // getAppTasks needs API 21, so older devices get a RuntimeException rather than a silent
        // no-op.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            ActivityManager am = (ActivityManager) BaseApplication.context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            // 获得当前运行的 task
            List<ActivityManager.AppTask> taskList = am.getAppTasks();
            // Each of this app's tasks is finished and removed from recents, which closes all of
            // its activities.
            for (ActivityManager.AppTask at : taskList) {
                at.finishAndRemoveTask();
            }
        } else{
            throw new RuntimeException("need android version  5.0");
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }


    public static int getScreenWidth(Context context){
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context){
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * Returns true only when the certificate's DER encoding hashes to the pinned digest; missing
     * bytes or any parsing or digest failure returns false.
     */
    public static boolean checkMySSLCNCert(SslCertificate cert){
        // SHA-256 fingerprint of the expected server certificate
        byte[] pinnedFingerprint = new byte[]{60, -37, 44, -43, 115, -111, -31, -28, 61, 105, 117, -99, 123, 98, -87, 71, -30, 58, -109, 70, 55, -84, -116, 74, -108, 64, -122, -56, -45, 34, -23, 12};
        Bundle bundle = SslCertificate.saveState(cert);
        // The certificate's DER bytes are read back from the saved bundle under this key so they
        // can be rebuilt as a java.security certificate.
        byte[] derBytes = bundle.getByteArray("x509-certificate");
        if (derBytes == null) {
            return false;
        } else {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                Certificate xcert = cf.generateCertificate(new ByteArrayInputStream(derBytes));
                // The hash covers the whole encoded certificate rather than only its public key,
                // so a reissued certificate with the same key no longer matches.
                byte[] fingerprint = MessageDigest.getInstance("SHA-256").digest(xcert.getEncoded());
                return Arrays.equals(fingerprint, pinnedFingerprint);
            } catch (Exception e) {
                return false;
            }
        }
    }
}
