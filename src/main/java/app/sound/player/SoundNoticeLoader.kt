/*
 * Reads the device's external audio from MediaStore and keeps only existing, non-hidden files with
 * dot-free titles that last at least one second. It sorts them with ItemComparator(1), puts three
 * fixed default entries with id -1 at the top, and posts the whole list to sounds.
 */
package app.sound.player

import android.content.Context
import android.provider.MediaStore
import app.model.SoundItem
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeVM
import sorting.ItemComparator
import java.io.File

suspend fun SoundNoticeVM.loadSounds(context: Context) {
    val soundList = mutableListOf<SoundItem>()
    val contentResolver = context.contentResolver
    val projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.ARTIST,
    )
    val selection = null
    val sortOrder = null

    val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    val cursor = contentResolver.query(uri, projection, selection, null, sortOrder)

    cursor?.use {
        val columnIndexData = it.getColumnIndex(MediaStore.MediaColumns.DATA)

        val columnIndexId = it.getColumnIndex(MediaStore.MediaColumns._ID)

        val columnDuration = it.getColumnIndex(MediaStore.Audio.Media.DURATION)

        val columnTitle = it.getColumnIndex(MediaStore.Audio.Media.TITLE)

        val columnArtist = it.getColumnIndex(MediaStore.Audio.Media.ARTIST)

        while (it.moveToNext()) {
            val path: String
            val id: Long
            // Rows are skipped when the DATA column is absent (index -1) or its value is null.
            if (columnIndexData > -1) {
                val absolutePath: String? = it.getString(columnIndexData)
                if (absolutePath != null) {
                    // Paths inside hidden folders (a segment starting with a dot) are skipped.
                    if (absolutePath.contains("/.")) continue
                    val file = File(absolutePath)
                    // Rows are also skipped when the path is not a regular file on disk or the
                    // file is hidden.
                    if (!file.isFile || file.isHidden) continue

                    path = absolutePath
                    val title = it.getString(columnTitle) ?: file.name

                    // MediaStore's "<unknown>" artist is swapped for the localized unknown string.
                    // A null artist passes through as null.
                    val artist = if (it.getString(columnArtist) == "<unknown>") {
                        context.getString(R.string.unknown)
                    } else it.getString(columnArtist)

                    // Any title containing a dot is dropped. For example, "ring.mp3" is skipped,
                    // and so is a file-name fallback that has an extension.
                    if (!title.contains(".")) {
                        val duration = it.getLong(columnDuration)

                        // DURATION is in milliseconds, so a 1000 ms clip is kept and a 999 ms clip
                        // is left out.
                        if (duration >= 1000){
                            id = it.getLong(columnIndexId)
                            soundList.add(SoundItem(id, title, artist, path))
                        }
                    }
                }
            }
        }
    }

    // Sorting before the inserts keeps the three defaults at positions 0, 1 and 2 whatever the
    // comparator does.
    soundList.sortWith(ItemComparator(1))
    soundList.add(0, SoundItem(-1, "Default", "Default", "Default"))
    soundList.add(1, SoundItem(-1, "Default 1", "Default 1", "Default 1"))
    soundList.add(2, SoundItem(-1, "Default 2", "Default 2", "Default 2"))
    // postValue can be called off the main thread, and observers receive the list later on the
    // main thread.
    sounds.postValue(soundList)
}
