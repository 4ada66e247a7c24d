/*
 * Always returns a new LoaderViewModel, whatever class is asked for; kind is not read. The
 * unchecked cast means asking for any other class fails in the caller.
 */
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.loader.LoaderViewModel;

/** The factory of LoaderViewModel.FACTORY: it makes the loaders' view model. */
public final class q0_2 implements ViewModelProvider.Factory {
    public final int kind;

    public q0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LoaderViewModel();
    }
}
