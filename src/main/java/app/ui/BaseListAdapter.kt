/*
 * ListAdapter base whose list diffing runs on a single-thread executor created for each adapter.
 * Every holder is a BindingViewHolder inflated from getLayoutId, and filling it is left to
 * bindItem.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors

abstract class BaseListAdapter<T : Any>(itemCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(itemCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build()
    ) {
    abstract fun getLayoutId(): Int

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below only creates BindingViewHolder. The
        // holder's adapter position is passed to bindItem in place of the position argument.
        holder as BindingViewHolder
        bindItem(holder, holder.adapterPosition)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                getLayoutId(), parent, false
            )
        )
    }

    abstract fun bindItem(holder: BindingViewHolder, position: Int)
}
