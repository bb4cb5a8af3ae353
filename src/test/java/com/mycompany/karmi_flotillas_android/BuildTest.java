/*
 * Checks that the application's string resources resolve under Robolectric, by reading app_name
 * through the generated R class from the application context.
 */
package com.mycompany.karmi_flotillas_android;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources that aapt builds from src/main/res reach the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void appNameResolvesFromGeneratedR() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected text must change along with the app_name string resource.
        assertEquals("Karmi Flotillas", context.getString(R.string.app_name));
    }
}
