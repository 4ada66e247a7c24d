package app.billing;

import androidx.recyclerview.widget.m1_2;

import app.ui.binding.WordListBindingBase;

public final class UpgradeCardHolder extends m1_2 {
    public final WordListBindingBase binding;

    public UpgradeCardHolder(WordListBindingBase binding) {
        super(binding.root);

        this.binding = binding;

    }
}
