package app.util2

import app.model.LanguageItem
import com.torretia.whocalledme.number.announcer.data.model.LanguageUI
import dao.LanguageDao

/** The language list, kept in the database's language table; the table is filled on first use. */
class LanguageRepository(private val languageDao: LanguageDao) {
    fun getLanguages(): List<LanguageItem> {
        var rows = languageDao.getAll()
        // An empty table is seeded once with the six defaults and then re-read, so later calls
        // find rows and skip seeding.
        if (rows.isEmpty()) {
            languageDao.insertAll(DEFAULT_LANGUAGES.map { (code, name) -> LanguageUI(name = name, code = code) })
            rows = languageDao.getAll()
        }
        // Rows without a code are dropped. A missing name falls back to the code, so a row with
        // only "fr" shows "fr".
        return rows.filter { it.code != null }.map { LanguageItem(it.code!!, it.name ?: it.code!!) }
    }

    companion object {
        /** The languages the app offers: code to English name. */
        val DEFAULT_LANGUAGES = listOf(
            "en" to "English",
            "es" to "Spanish",
            "fr" to "French",
            "de" to "German",
            "pt" to "Portuguese",
            "hi" to "Hindi"
        )
    }
}
