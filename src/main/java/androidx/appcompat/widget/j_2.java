/*
 * Runs a delayed or background step chosen by kind; c and d change type with kind, and a wrong
 * pairing throws ClassCastException. Two constructors fill the same fields in different argument
 * orders. The quick-list step works off the main thread and hands its result on through the
 * Handler in d.
 */
package androidx.appcompat.widget;

import android.os.Handler;
import android.view.View;

import app.adapters.WordViewHolder;
import app.adapters.WordsAdapter;
import app.words.AppDataManager;

import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.SyncQuickListWithFirebaseService;

import java.util.ArrayList;

import games.DelayedAction;

import listeners.SkuDetailsHandler;

import model.CategoryItem2;

import ui.DrawableUtils;

/**
 * A step run later or on another thread; kind picks it, c and d are the objects it works on.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object c;
    public final Object d;

    public j_2(int kind, Object c, Object d) {
        this.kind = kind;
        this.c = c;
        this.d = d;
    }

    public j_2(Object c, Object d, int kind) {
        // The argument order changes, not the meaning: j_2(x, y, k) equals j_2(k, x, y).
        this(kind, c, d);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                // The product query timed out: the listener gets the client's failure and no list.
                ((SkuDetailsHandler) this.d).b(((m3.d_2) this.c).i(), null);
                return;
            case 18: {
                // A word image still missing after the wait gets the default image.
                WordViewHolder holder = (WordViewHolder) this.d;
                // Only an image still empty is filled, so one loaded during the wait is kept.
                if (holder.profileImage.getDrawable() == null) {
                    holder.profileImage.setImageDrawable(DrawableUtils.getDrawable(((WordsAdapter) this.c).context, R.drawable.default_image));
                }
                return;
            }
            case 23: {
                // In the background the service gathers the quick lists not yet stored online; the
                // sync continues on the main thread.
                ArrayList names = new ArrayList();
                for (CategoryItem2 category : AppDataManager.getStapleCategoryList()) {
                    // isSync 0 marks a list not yet stored online; only its name is gathered.
                    if (category.isSync == 0) {
                        names.add(category.name);
                    }
                }
                ((SyncQuickListWithFirebaseService) this.c).quickList = names;
                ((Handler) this.d).post(new DelayedAction(this, 13));
                return;
            }
            // Every unlisted kind also resets d, which must be a View.
            default:
                // 19 to 22: a wrong answer's red is cleared back to the plain border.
                ((View) this.d).setBackgroundResource(R.drawable.custom_border);
        }
    }
}
