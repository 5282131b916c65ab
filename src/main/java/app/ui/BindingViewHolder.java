/*
 * RecyclerView holder built from a data binding. It uses the binding's root view as the item view
 * and keeps the binding.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
  public final ViewDataBinding binding;

  public BindingViewHolder(ViewDataBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
