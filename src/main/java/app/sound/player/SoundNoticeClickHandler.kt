/*
 * Acts as the sound screen's click listener or as its sound-list observer, depending on kind. For
 * a list, it hands the list to the adapter, preselects the entry whose path equals the intent's
 * KEY_URI_CALLER_SOUND extra, and switches between the list and the no-data text. A kind-0 click
 * confirms the selected sound, saving it for soundType 6, and returns the launching intent with
 * RESULT_OK. Any other click kind just closes the screen.
 */
package app.sound.player

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.announcer.adapters.SoundNoticeAdapter
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct
import extensions.hide
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.SoundItem

class SoundNoticeClickHandler(private val activity: SoundNoticeAct, private val kind: Int): Function1<Any?, Any?> {
    private operator fun invoke(it: List<SoundItem>?) {
        val soundNoticeList = it
        if (soundNoticeList != null) {
            SoundNoticeAct.getSoundAdapter(activity).submitList(soundNoticeList)
            activity.intent?.let { intent ->
                val uriCaller = intent.getStringExtra("KEY_URI_CALLER_SOUND")

                uriCaller.let { uri ->
                    val listSound = soundNoticeList.ifEmpty {
                        null
                    }
                    val index = listSound?.indexOfFirst { sound ->
                        sound.path == uri
                    }

                    if (index != null) {
                        (activity.soundAdapterLazy.value as SoundNoticeAdapter).selectPosition(index)
                        activity.binding.rcNoticeSound.scrollToPosition(index)
                    }
                }
            }
            // Runs for every non-null list, whether or not there is an intent. The list and the
            // chooser image are shown only when there is at least one item.
            if (soundNoticeList.isNotEmpty()) {
                activity.binding.rcNoticeSound.show()
                activity.binding.imChoose.show()
                activity.binding.tvNoData.hide()
            } else {
                activity.binding.rcNoticeSound.hide()
                activity.binding.imChoose.hide()
                activity.binding.tvNoData.show()
            }
        }
    }

    private operator fun invoke(view: View) {
        when (kind) {
            0 -> {
                // Needs both a non-empty list and a selected position. Otherwise the no_ringtone
                // toast is shown and the screen stays open.
                if (SoundNoticeAct.getSoundAdapter(activity).currentList.size > 0 && (activity.soundAdapterLazy.value as SoundNoticeAdapter).selectedPosition >= 0) {
                    activity.intent?.let { intent ->
                        val item = (activity.soundAdapterLazy.value as SoundNoticeAdapter).getSelectedItem()
                        item?.run {
                            // Only soundType 6 saves the choice. For other types the intent is
                            // returned unchanged.
                            if (activity.soundType == 6) {
                                // The path and name saves are launched as two separate IO
                                // coroutines, so their order relative to each other and to finish
                                // below is not fixed.
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    SavePreferenceJob("KEY_SHARED_URI_SOUND_CALL", this@run.path, null).invokeSuspend(Unit)
                                }

                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    SavePreferenceJob("KEY_SHARED_NAME_SOUND_CALL", this@run.name, null).invokeSuspend(Unit)
                                }

                                intent.putExtra("KEY_SHARED_NAME_SOUND_CALL", this@run.name)
                                // A failure here is only printed, so the result is still set and
                                // the screen still closes.
                                kotlin.runCatching {
                                    activity.setNamePreviewDefaultCall(this@run.id)
                                }.onFailure { exception ->
                                    exception.printStackTrace()
                                }
                            }

                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                } else {
                    activity.showToast(activity.getString(R.string.no_ringtone))
                }
            }
            else -> activity.finish()
        }
    }

    /**
     * Kinds 0 and 1 cast the argument to View, and any other kind casts it to a nullable SoundItem
     * list. An argument that is not a View or a List throws ClassCastException. The returned value
     * is always Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> this.invoke(p1 as View)
            1 -> this.invoke(p1 as View)
            else -> this.invoke(p1 as List<SoundItem>?)
        }
    }
}
