/*
 * Holds up to three objects, two delays and a set, which callers read according to kind. In the
 * view model roles, getViewModel builds a fresh ViewModelProvider on each call, from the owner for
 * kind 1 and from the store and factory otherwise.
 */
package app.multiplex;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Set;

/**
 * One class in several roles, by kind. Kind 0 and kind 1 give the view models of a store (made by
 * the given factory) or of a screen; kind 8 holds committed content; kind 16 builds a scheduling
 * entry from two delays and its flags.
 */
public final class MultiHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public long primary;
    public long secondary;
    public Set tertiary;

    public MultiHolder(int kind) {
        this.kind = kind;
    }

    public MultiHolder(ViewModelStore store, ViewModelProvider.Factory factory, int kind) {
        this.kind = kind;
        this.first = store;
        this.second = factory;
    }

    /**
     * For kind 1 only, the owner supplies both the store and the default factory.
     */
    public MultiHolder(ViewModelStoreOwner owner) {
        this.kind = 1;
        this.first = owner;
    }

    public MultiHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind, int flags) {
        this.kind = kind;
        this.first = contentUri;
        this.second = description;
        this.third = linkUri;
    }

    /** The view model of the given class, made the first time it is asked for. */
    public final ViewModel getViewModel(Class modelClass) {
        ViewModelProvider provider = this.kind == 1
                ? new ViewModelProvider((ViewModelStoreOwner) this.first)
                : new ViewModelProvider((ViewModelStore) this.first, (ViewModelProvider.Factory) this.second);
        // The provider returns the model already in the store for this class, so repeated calls
        // give the same instance until the store is cleared.
        return provider.get(modelClass);
    }

    /** The delays and flags of one scheduling priority. */
    public final MultiHolder buildDelayFlags() {
        // Returns this holder itself; primary, secondary and tertiary hold whatever the caller has
        // set.
        return this;
    }
}
