/*
 * Handles clicks for intro pages, the main screen and collapsible native ad views in one listener,
 * picking the branch by kind. Each branch casts target to the type it expects, so a target that
 * does not match its kind throws ClassCastException on the first click.
 */
package app.ads.nativefull

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.announce.DefaultMoreAction
import app.coroutine.ActivityUtils
import app.intro.ClickActionLambda
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.main.MainAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct
import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity
import com.nlbn.ads.nativecollapse.BaseNativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

internal class ClickHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val f = target as IntroPageFragments
                f.introViewModel.let {
                    // When currentPage equals pageCount the page no longer advances; an
                    // interstitial is offered instead, passing ClickActionLambda(f, 1) and the
                    // intro callback along.
                    if (it.currentPage == it.pageCount) {
                        val activity = f.requireActivity() as AppCompatActivity
                        // True only with ad consent, full ads loaded and KEY_INTER_INTRO set; that
                        // pref defaults to false, so a fresh install gives false.
                        val showAd = ConsentHelper.getInstance(f.requireContext()).canRequestAds()
                                && Admob.getInstance().isLoadFullAds()
                                && AppPrefs.getBooleanPref("KEY_INTER_INTRO", false)
                        AppPrefs.showInterstitialAd(
                            activity,
                            f.getString(R.string.inter_intro),
                            showAd,
                            ClickActionLambda(f, 1),
                            DefaultMoreAction.INTRO_INTER_CALLBACK
                        )
                    } else it.goToPage(it.currentPage + 1)
                }
            }
            1 -> {
                val i = target as IntroAdFragment
                // This button only moves one page forward, with no end-of-pages check.
                i.viewModel.goToPage(i.viewModel.currentPage + 1)
            }
            2 -> {
                val act = target as MainAct
                // With full ads loaded the home interstitial takes over; otherwise the black list
                // opens directly when contacts permission is held, else the permission screen.
                if (Admob.getInstance().isLoadFullAds()) {
                    act.showHomeInterstitial(5)
                } else {
                    if (ActivityUtils.hasContactsPermission(act)) {
                        val intent = Intent(act, BlackListAct::class.java)
                        act.seventhLauncher.launch(intent)
                    } else {
                        val intent = Intent(act, PermissionInAppActivity::class.java)
                        intent.putExtra("data", 3)
                        act.sixthLauncher.launch(intent)
                    }
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 reveals the native ad: the overlay and hide button
                // are hidden and the ad layout is shown.
                val view1 = target as BaseNativeAdView
                view1.overlayLayout.visibility = View.GONE
                view1.adLayout.visibility = View.VISIBLE
                view1.hideButton.visibility = View.GONE
            }
        }
    }
}
