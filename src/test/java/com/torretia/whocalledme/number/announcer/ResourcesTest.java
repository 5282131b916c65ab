/*
 * Checks under Robolectric that the app's own strings and AppCompat's theme attributes both
 * resolve. The app label must equal the app_name string, and colorPrimary must have a value once
 * an AppCompat theme is set.
 */
package com.torretia.whocalledme.number.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources that aapt compiles from src/main/res and the AARs reach the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appAndLibraryResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_name), context.getPackageManager()
                .getApplicationLabel(context.getApplicationInfo()).toString());
        // The theme is set before obtainStyledAttributes because the attribute is read from the
        // context's current theme.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        TypedArray a = context.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary});
        assertTrue(a.hasValue(0));
        // recycle hands the TypedArray back once the check is done.
        a.recycle();
    }
}
