package app.ads

import android.view.View
import android.view.ViewGroup

/**
 * Checks the banner box that the announcer screens include under id `banner`: the banner loaders
 * put the ad into it, so it must be a ViewGroup. Stands for the bind() of the included layout.
 */
object BannerAdHelper {
    /**
     * Throws NullPointerException naming the view when it is not a ViewGroup. view.id must be a
     * real resource id, or getResourceName throws instead.
     */
    @JvmStatic
    fun bind(view: View): ViewGroup = view as? ViewGroup
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(view.id))
}
