package language

import app.announcer.adapters.LanguageAdapter
import com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangAct

/** The language screen's lazy initializer of its list adapter. */
class LanguageVmFactory(private val activity: MultiLangAct) : () -> LanguageAdapter {
    override fun invoke(): LanguageAdapter = LanguageAdapter()
}
