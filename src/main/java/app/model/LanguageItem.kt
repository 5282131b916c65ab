package app.model

/** One row of the language list: the language code, its display name and its flag drawable, if any. */
data class LanguageItem(
    val code: String,
    val name: String,
    val flagRes: Int? = null
)
