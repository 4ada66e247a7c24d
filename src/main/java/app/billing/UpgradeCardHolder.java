/*
 * Holds one card's data binding and hands its root view to RecyclerView, so the adapter reaches
 * the card's views through binding.
 */
package app.billing;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.WordListBindingBase;

public final class UpgradeCardHolder extends ViewHolder {
    public final WordListBindingBase binding;

    public UpgradeCardHolder(WordListBindingBase binding) {
        super(binding.getRoot());

        this.binding = binding;

    }
}
