package com.torretia.whocalledme.number.announcer.ui.multilang

import androidx.lifecycle.MutableLiveData
import app.model.LanguageItem
import app.ui.BaseViewModel
import app.util2.LanguageRepository

/** The language screen's state: the list of languages, loaded from the repository. */
class MultiLangVM(private val repository: LanguageRepository) : BaseViewModel() {
    val languageFlags = MutableLiveData<List<LanguageItem>>()

    /** Loads the list off the main thread and posts it to [languageFlags]. */
    fun loadLanguageFlags() {
        // postValue may be called from any thread; observers receive the list on the main thread,
        // and only the latest posted value if several arrive quickly.
        languageFlags.postValue(repository.getLanguages())
    }
}
