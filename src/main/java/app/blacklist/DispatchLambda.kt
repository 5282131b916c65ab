package app.blacklist

import android.media.MediaPlayer
import android.net.Uri
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct
import dialog.QueueNode
import entity.BlackListEntry
import entity.SoundNoticeItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import media.PlayerErrorListener
import media.PlayerPreparedListener

/**
 * One callable type serves several callbacks; kind picks the branch, and target must match that
 * branch's expected type or the cast throws.
 */
internal class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts p1 and p2 unchecked, so a caller passing the wrong kind for its arguments
     * fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val entry = p2 as BlackListEntry
            val act = target as BlackListAct
            // The chosen entry is stored before the dialog opens so the delete confirmation acts
            // on this row.
            act.selectedEntry = entry
            (act.deleteDialog.value as QueueNode).show(act.supportFragmentManager, null)
            Unit
        }
        1 -> {
            val position = (p1 as Number).toInt()
            val item = p2 as SoundNoticeItem
            val act = target as SoundNoticeAct
            // The previous player is released first so two sounds never play at once and the old
            // one is not leaked.
            act.releasePlayer()
            // Positions 0 to 2 are the bundled sounds; any higher position plays the item's own
            // uri.
            val dataSourceUri = when (position) {
                0 -> Uri.parse("file:///android_asset/default.mp3")
                1 -> Uri.parse("file:///android_asset/default1.mp3")
                2 -> Uri.parse("file:///android_asset/default2.mp3")
                else -> Uri.parse(item.uri)
            }
            try {
                // Bundled sounds are read from the assets, anything else is opened by uri
                val mediaPlayer = when (dataSourceUri.toString()) {
                    "file:///android_asset/default.mp3" -> {
                        val player = MediaPlayer()
                        try {
                            val afd = act.assets.openFd("default.mp3")
                            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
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
                            player.prepareAsync()
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                        player
                    }
                    else -> MediaPlayer.create(act, dataSourceUri)
                }
                // A player whose setup failed inside the inner try is still returned, so these
                // listeners are attached to it as well.
                mediaPlayer.setOnErrorListener(PlayerErrorListener())
                mediaPlayer.setOnPreparedListener(PlayerPreparedListener(mediaPlayer))
                // The player is stored even while still preparing, so a later releasePlayer can
                // stop it.
                act.mediaPlayer = mediaPlayer
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            Unit
        }
        2 -> {
            val args = target as List<*>
            // p2 may be null; it is passed through unchanged.
            val task = androidx.browser.trusted.c_2(27, p2 as Int?, args)
            try {
                // Scheduling errors are swallowed, so a failed submit leaves no trace.
                com.facebook.q_2.c().execute(task)
            } catch (e: Exception) {
                // failures to schedule the task are ignored
            }
            Unit
        }
        else -> {
            val position = (p1 as Number).toInt()
            val element = p2 as CoroutineContext.Element
            val index = position
            val collector = target as SafeCollector<*>
            // Compares each element of the emitting context with the context the collector was
            // created in.
            val existing = collector.collectContext[element.key]
            // For the Job key, scoped coroutines are walked through up to their nearest non-scope
            // parent, which must be the collector's own job.
            if (element.key === Job) {
                val job = existing as Job?
                var current: Job? = null
                var p: Job? = element as Job
                while (p != null) {
                    if (p === job || p !is ScopeCoroutine<*>) {
                        current = p
                        break
                    }
                    p = p.parent
                }
                // Fails when the emission comes from a job other than the collector's, i.e. a
                // different coroutine.
                check(current === job) {
                    "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $current, expected child of $job.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                }
                // The count grows only when the collector had a job, so a missing job still leaves
                // the context sizes equal.
                if (job != null) {
                    index + 1
                } else {
                    index
                }
            } else {
                // Int.MIN_VALUE marks a mismatch; adding further counts to it can never reach a
                // matching total.
                if (element !== existing) Int.MIN_VALUE else index + 1
            }
        }
    }
}
