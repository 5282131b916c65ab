/*
 * Drives the settings screen through its binding. Each row is clicked, and the intent or dialog it
 * produces is checked, with Screens.settle letting posted work run. One test walks the language,
 * rate, share, privacy and back rows. The other rates five stars, then checks the store intent,
 * the stored isRate flag, the thank-you toast, the hidden rate row and the closed dialog.
 */
package com.torretia.whocalledme.number.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.databinding.DialogRateBaseBinding;
import app.util.AppPrefs;
import dialog.ThankYouDialog;
import org.robolectric.shadows.ShadowToast;
import app.databinding.RateUsLayoutBinding;
import com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangAct;
import com.torretia.whocalledme.number.announcer.ui.setting.SettingAct;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings, opened from home's settings icon. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void eachRowStartsItsScreenOrIntentAndBackLeaves() {
        SettingAct settings = Screens.start(SettingAct.class);
        RateUsLayoutBinding b = settings.getBinding();

        b.tvLanguageOptions.performClick();
        Intent language = shadowOf(settings).getNextStartedActivity();
        assertEquals(MultiLangAct.class.getName(), language.getComponent().getClassName());
        // The language screen must receive 2 under MultiLangAct_Lang; the default of 0 makes a
        // missing extra fail.
        assertEquals(2, language.getIntExtra("MultiLangAct_Lang", 0));

        b.tvRateUs.performClick();
        // Settling lets the rate dialog's fragment be added before isAdded is read.
        Screens.settle();
        assertTrue(settings.getRateDialog().getValue().isAdded());
        settings.getRateDialog().getValue().dismiss();
        Screens.settle();

        b.tvShareApp.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in the chooser as EXTRA_INTENT, so it is read from there,
        // not from the started intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + settings.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        b.tvPrivacyPolicy.performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(settings.getString(R.string.privacy_policy_link), policy.getDataString());

        b.imBack.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateWithFiveStarsOpensTheStorePageThanksAndHidesTheRow() {
        SettingAct settings = Screens.start(SettingAct.class);
        settings.getBinding().tvRateUs.performClick();
        Screens.settle();
        ThankYouDialog dialog = settings.getRateDialog().getValue();
        DialogRateBaseBinding rate = (DialogRateBaseBinding) dialog.getBinding();
        // The rating is set on the bar directly rather than by touch; five stars is the case that
        // leads to the store.
        rate.ratingBar.setRating(5f);
        rate.btnRate.performClick();
        Screens.settle();

        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + settings.getPackageName(), store.getDataString());
        // Rating also stores isRate; false is the default, so an unset flag fails the check.
        assertTrue(AppPrefs.getBoolean("isRate", false));
        assertEquals(settings.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.getBinding().tvRateUs.getVisibility());
        // The dialog has closed itself by the time the store page opens.
        assertFalse(dialog.isAdded());
    }
}
