/*
 * Runs under Robolectric to check the application's package name and that the label the package
 * manager reports equals the app_name string resource.
 */
package com.belnotra.myzrgbdjb;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startsInItsHostWithItsLabel() {
        Application app = RuntimeEnvironment.getApplication();

        assertEquals("com.belnotra.myzrgbdjb", app.getPackageName());
        // Reading the label through the application info ties the manifest label to app_name, so a
        // label set to anything else fails.
        assertEquals(app.getString(R.string.app_name),
                app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }
}
