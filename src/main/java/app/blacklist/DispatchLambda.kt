/*
 * Handles two-argument callbacks for two screens, chosen by kind. Kind 0 takes a black-list entry,
 * stores it on BlackListAct and shows the delete-confirm dialog. Any other kind takes a position
 * and a sound item, releases the current player on SoundNoticeAct and builds a new MediaPlayer for
 * the chosen sound. Positions 0 to 2 map to bundled asset files, later positions use the item's
 * path. The new player gets error and prepared listeners and is stored on the activity.
 */
package app.blacklist

import android.media.MediaPlayer
import android.net.Uri
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct
import app.alert.ConfirmDeleteDialog as QueueNode
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry
import app.model.SoundItem as SoundNoticeItem
import app.sound.player.SoundErrorListener as PlayerErrorListener
import app.sound.player.SoundPreparedListener as PlayerPreparedListener

internal class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val entry = p2 as BlackListEntry
            val act = target as BlackListAct
            // The stored entry is what BlackListMenuActions kind 3 reads when the delete is
            // confirmed.
            act.selectedEntry = entry
            (act.deleteDialog.value as QueueNode).show(act.supportFragmentManager, null)
            Unit
        }
        else -> {
            val position = (p1 as Number).toInt()
            val item = p2 as SoundNoticeItem
            val act = target as SoundNoticeAct
            act.releasePlayer()
            // Example: position 1 gives the second bundled asset uri, while position 3 falls
            // through to item.path.
            val dataSourceUri = when (position) {
                0 -> Uri.parse("file:///android_asset/default.mp3")
                1 -> Uri.parse("file:///android_asset/default1.mp3")
                2 -> Uri.parse("file:///android_asset/default2.mp3")
                else -> Uri.parse(item.path)
            }
            try {
                // Bundled sounds are read from the assets, anything else is opened by uri
                val mediaPlayer = when (dataSourceUri.toString()) {
                    "file:///android_asset/default.mp3" -> {
                        val player = MediaPlayer()
                        try {
                            // Assets are read through a descriptor with start offset and length
                            // because they sit inside the package file; the descriptor is closed
                            // once setDataSource has taken it.
                            val afd = act.assets.openFd("default.mp3")
                            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                            afd.close()
                            // prepareAsync returns at once and reports completion to the prepared
                            // listener attached after this when; if any step throws, the player is
                            // still returned unprepared.
                            player.prepareAsync()
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                        player
                    }
                    "file:///android_asset/default2.mp3" -> {
                        val player = MediaPlayer()
                        try {
                            val afd = act.assets.openFd("default2.mp3")
                            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                            afd.close()
                            player.prepareAsync()
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                        player
                    }
                    "file:///android_asset/default1.mp3" -> {
                        val player = MediaPlayer()
                        try {
                            val afd = act.assets.openFd("default1.mp3")
                            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                            afd.close()
                            player.prepareAsync()
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                        player
                    }
                    else -> MediaPlayer.create(act, dataSourceUri)
                }
                mediaPlayer.setOnErrorListener(PlayerErrorListener())
                mediaPlayer.setOnPreparedListener(PlayerPreparedListener(mediaPlayer))
                act.mediaPlayer = mediaPlayer
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            Unit
        }
    }
}
