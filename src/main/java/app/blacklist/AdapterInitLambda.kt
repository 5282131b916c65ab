/*
 * When invoked, creates a BlackListAdapter, routes its item selection to DispatchLambda kind 0,
 * attaches it to the black-list recycler and returns it.
 */
package app.blacklist

import app.announcer.adapters.BlackListAdapter
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct

internal class AdapterInitLambda(
    private val act: BlackListAct,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val adapter = BlackListAdapter()
        adapter.onItemSelected = DispatchLambda(act, 0)

        act.binding.recyclerBlackList.setAdapter(adapter)
        return adapter
    }
}
