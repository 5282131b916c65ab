package app.model

/**
 * A sound of the sound-notice picker: [name] is the media title (or "Default", "Default 1",
 * "Default 2" for the bundled sounds), [title] the artist line, [path] the file path or the
 * bundled name.
 */
data class SoundItem(val id: Long, val name: String, val title: String, val path: String)
