/*
 * Checks AndroidUtil's behaviour under Robolectric against a real Activity, a real window, a shown
 * dialog, shadowed app tasks and configured screen qualifiers. Each test drives one AndroidUtil
 * call and then reads the resulting Android state back through the framework or a Robolectric
 * shadow. Tests that change process-wide state restore it afterwards.
 */
package com.alrano.util.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppTask;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own freshly
     * created, started and resumed Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void isLanguageChineseComparesTheLanguageOnly() {
        // The default Locale is process-wide, so it is saved here and restored in the finally
        // block; otherwise later tests would inherit UK.
        Locale before = Locale.getDefault();
        try {
            // TAIWAN is zh-TW, so a true result for a country other than mainland China shows that
            // only the language part is compared; UK (en-GB) must then give false.
            Locale.setDefault(Locale.TAIWAN);
            assertTrue(AndroidUtil.isLanguageChinese());
            Locale.setDefault(Locale.UK);
            assertFalse(AndroidUtil.isLanguageChinese());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void setKeepUnLockScreenSetsAndClearsKeepScreenOn() {
        AndroidUtil.setKeepUnLockScreen(activity, true);
        // Masking with FLAG_KEEP_SCREEN_ON isolates that one bit, because the window may carry
        // other flags the test does not control.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        AndroidUtil.setKeepUnLockScreen(activity, false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void showDialogShowsOkAndCancelAndOkCallsThePositiveListener() {
        List<String> clicks = new ArrayList<>();
        // Each listener records its own tag, so the final list shows which listener fired and that
        // it fired only once.
        AlertDialog dialog = AndroidUtil.showDialog(activity, "Title", "Message",
                (d, which) -> clicks.add("positive"), (d, which) -> clicks.add("negative"));
        assertTrue(dialog.isShowing());
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Click handling and the dismissal are posted to the main looper, so it must be idled
        // before the callback and isShowing are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("positive"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitAppFinishesAndRemovesEveryTask() {
        // Guards the precondition that the application Robolectric starts is a BaseApplication,
        // since exitApp is expected to work from the application rather than from this activity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.AppTask first = ShadowAppTask.newInstance();
        ActivityManager.AppTask second = ShadowAppTask.newInstance();
        // Two tasks are registered so the test shows that exitApp finishes every task, not just
        // the first.
        shadowOf(am).setAppTasks(Arrays.asList(first, second));
        AndroidUtil.exitApp();
        assertTrue(shadowOf(first).isFinishedAndRemoved());
        assertTrue(shadowOf(second).isFinishedAndRemoved());
    }

    /**
     * At xhdpi the density is 2.0, so 360dp gives 720 px and 640dp gives 1280 px, which are the
     * values the screen-size getters must return.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenSizeIsInPixels() {
        assertEquals(720, AndroidUtil.getScreenWidth(activity));
        assertEquals(1280, AndroidUtil.getScreenHeight(activity));
    }

    @Test
    public void checkMySSLCNCertRefusesOtherAndMissingCertificates() throws Exception {
        X509Certificate other = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(getClass().getResourceAsStream("/self-signed.pem"));
        SslCertificate withDer = new SslCertificate(other);
        // Confirms that the wrapped certificate keeps its DER bytes, so the false result below
        // comes from a certificate that does not match rather than from missing data.
        assertNotNull(SslCertificate.saveState(withDer).getByteArray("x509-certificate"));
        assertFalse(AndroidUtil.checkMySSLCNCert(withDer));
        // The four-string constructor builds a certificate with no X509 data behind it, and that
        // must also be refused.
        assertFalse(AndroidUtil.checkMySSLCNCert(new SslCertificate("to", "by", "from", "until")));
    }
}
