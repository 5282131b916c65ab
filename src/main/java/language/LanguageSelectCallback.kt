package language

import app.model.LanguageItem
import com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangAct

/** A tap on a language row: the row's code becomes the screen's chosen code. */
class LanguageSelectCallback(private val activity: MultiLangAct, private val mode: Int) : (Int, LanguageItem) -> Unit {
    override fun invoke(position: Int, item: LanguageItem) {
        activity.code = item.code
    }
}
