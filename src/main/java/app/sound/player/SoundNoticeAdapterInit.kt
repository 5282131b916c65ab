/*
 * Creates the sound list adapter, routes its item selection to a kind-1 DispatchLambda for the
 * activity, attaches it to rcNoticeSound and returns it.
 */
package app.sound.player

import app.announcer.adapters.SoundNoticeAdapter
import app.blacklist.DispatchLambda
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct

class SoundNoticeAdapterInit(private val activity: SoundNoticeAct): Function0<Any> {
    override operator fun invoke(): Any {
        val adapter = SoundNoticeAdapter()
        adapter.onItemSelected = DispatchLambda(activity, 1)
        activity.binding.rcNoticeSound.adapter = adapter
        return adapter
    }
}
