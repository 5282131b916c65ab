package language

import app.announcer.adapters.LanguageAdapter

/** The language screen's lazy initializer of its list adapter. */
class LanguageVmFactory : () -> LanguageAdapter {
    override fun invoke(): LanguageAdapter = LanguageAdapter()
}
