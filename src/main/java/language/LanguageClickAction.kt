package language

import android.content.Intent
import app.model.LanguageItem
import com.facebook.internal.j_2
import com.torretia.whocalledme.number.announcer.ui.intro.IntroAct
import com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangAct

/**
 * The language screen's actions by mode: 0 receives the language list and shows it, 1 is Choose
 * on first run (save, apply, open the intro), 2 is Choose from settings (save and apply a changed
 * language, then go back), 3 is back.
 */
class LanguageClickAction(private val activity: MultiLangAct, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as? List<LanguageItem> ?: return
                val adapter = activity.adHelperLazy
                if (activity.langIndex == 2) {
                    // From settings the current language starts marked and a tap changes the choice.
                    adapter.selectedPosition = list.indexOfFirst { it.code == activity.code }
                    adapter.onItemSelected = LanguageSelectCallback(activity, 2)
                }
                activity.binding.rvLang.adapter = adapter
                adapter.submitList(list)
            }

            1 -> {
                // Nothing picked: the saved (default) language stays.
                if (activity.code.isNotEmpty()) {
                    j_2.e(activity, activity.code)
                }
                j_2.f(activity)
                activity.startActivity(Intent(activity, IntroAct::class.java))
                activity.finish()
            }

            2 -> {
                if (activity.code != activity.oldCode) {
                    j_2.e(activity, activity.code)
                    j_2.f(activity)
                }
                activity.finish()
            }

            else -> activity.finish()
        }
    }
}
