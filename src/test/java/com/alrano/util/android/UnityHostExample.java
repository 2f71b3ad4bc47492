/*
 * Runs each AndroidUtil entry point once against a Robolectric activity and prints what it
 * observes, without asserting anything, so the output has to be read by eye. The steps run in a
 * fixed sequence: locale check, keep-screen-on toggling, dialog, screen size, certificate check,
 * then exitApp last, because it finishes the app's tasks.
 */
package com.alrano.util.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.http.SslCertificate;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppTask;

/**
 * Stands in for Unity, the host, which is not rebuilt: the app starts from its own manifest under
 * Robolectric, an activity opens as the Unity player's would, and each call that the game's Unity
 * scripts make goes to AndroidUtil once. Run it with {@code mvn -B test -Dtest=UnityHostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        // This activity plays the role of the Unity player's activity, and every call below
        // receives it.
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("isLanguageChinese: " + AndroidUtil.isLanguageChinese());

        AndroidUtil.setKeepUnLockScreen(player, true);
        System.out.println("keep screen on: " + keepScreenOn(player));
        AndroidUtil.setKeepUnLockScreen(player, false);
        System.out.println("keep screen on after letting it lock: " + keepScreenOn(player));

        // Null listeners mean the dialog is shown with no click callbacks; only its display and
        // its button labels are printed.
        AlertDialog dialog = AndroidUtil.showDialog(player, "Quit", "Leave the game?", null, null);
        System.out.println("dialog showing: " + dialog.isShowing() + ", buttons: "
                + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + " / "
                + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

        System.out.println("screen: " + AndroidUtil.getScreenWidth(player) + " x " + AndroidUtil.getScreenHeight(player));

        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(getClass().getResourceAsStream("/self-signed.pem"));
        // The subject's distinguished name is printed next to the result so the output shows which
        // certificate was checked.
        System.out.println("checkMySSLCNCert(" + cert.getSubjectX500Principal().getName() + "): "
                + AndroidUtil.checkMySSLCNCert(new SslCertificate(cert)));

        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager am = (ActivityManager) player.getSystemService(Context.ACTIVITY_SERVICE);
        // A single task is registered so the printed flag shows whether exitApp finished and
        // removed the player's task.
        shadowOf(am).setAppTasks(Collections.singletonList(task));
        AndroidUtil.exitApp();
        System.out.println("exitApp: the player's task finished and removed: " + shadowOf(task).isFinishedAndRemoved());
    }

    /**
     * Tests only the FLAG_KEEP_SCREEN_ON bit, leaving any other window flags out of the result.
     */
    private static boolean keepScreenOn(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }
}
