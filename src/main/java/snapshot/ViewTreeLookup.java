/*
 * A single Function1 whose behavior depends on the kind given at construction; six shared
 * instances, for kinds 3, 4, 5, 17, 18 and 19, are built once statically. Depending on the kind,
 * it steps from a view to its parent, reads owner tags set on views, formats map entries, or
 * creates a SavedStateHandlesVM. Other kinds forward to one method of an n2.b_2 or n2.i_2, narrow
 * an element to x or u0_2, or test for null. findParentView repeats the parent step of kinds 6 and
 * 14 with a View result type.
 */
package snapshot;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.LifecycleOwner;

import com.seltavik.ld.lang.punjabi.R;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import rpc.core.p1_2;

import qd.u0_2;
import qd.x;

import kotlin.Unit;

import xc.o_2;

public final class ViewTreeLookup extends Lambda implements Function1 {
    public final int kind;
    /**
     * Each static instance holds nothing but its kind, so one copy can be shared by all callers.
     */
    public static final ViewTreeLookup dispatcherCaster;
    public static final ViewTreeLookup entryFormatter;
    public static final ViewTreeLookup jobCaster;
    public static final ViewTreeLookup lifecycleOwnerGetter;
    public static final ViewTreeLookup lineIdentity;
    public static final ViewTreeLookup parentViewGetter;

    static {
        parentViewGetter = new ViewTreeLookup(3);
        entryFormatter = new ViewTreeLookup(4);
        lifecycleOwnerGetter = new ViewTreeLookup(5);
        lineIdentity = new ViewTreeLookup(17);
        jobCaster = new ViewTreeLookup(18);
        dispatcherCaster = new ViewTreeLookup(19);
    }

    public ViewTreeLookup(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * Both branches return the parent only when it is itself a View; a root view, whose parent is
     * not a View, gives null.
     */
    public final View findParentView(View view) {
        switch (this.kind) {
            case 6: {
                p1_2.k(view, "currentView");
                ViewParent parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            }
            default: {
                p1_2.k(view, "view");
                ViewParent parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                p1_2.k((SnapshotIdSet) obj, "it");
                return Unit.INSTANCE;
            case 1:
                androidx.activity.d_2.w(obj);
                p1_2.k(null, "it");
                throw null;
            case 2:
                p1_2.k(obj, "it");
                return kc.f_2.c(obj);
            case 3:
                p1_2.k((Context) obj, "it");
                // The context argument is not used, and the call returns o_2.a.
                return o_2.a;
            case 4: {
                Map.Entry entry = (Map.Entry) obj;
                p1_2.k(entry, "entry");
                n1.d_2 key = (n1.d_2) entry.getKey();
                // Example: an entry whose key's a is "volume" and whose value is 3 yields "
                // volume = 3".
                return "  " + key.a + " = " + entry.getValue();
            }
            case 5:
                p1_2.k((androidx.lifecycle.viewmodel.CreationExtras) obj, "$this$initializer");
                // A new SavedStateHandlesVM is built on each call, and the extras are not read.
                return new SavedStateHandlesVM();
            case 6: {
                View currentView = (View) obj;
                p1_2.k(currentView, "currentView");
                ViewParent parent = currentView.getParent();
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            }
            case 7: {
                View viewParent = (View) obj;
                p1_2.k(viewParent, "viewParent");
                // Only a tag of type LifecycleOwner is returned; a missing tag or one of another type gives
                // null.
                Object tag = viewParent.getTag(R.id.view_tree_lifecycle_owner);
                if (tag instanceof LifecycleOwner) {
                    return (LifecycleOwner) tag;
                }
                return null;
            }
            // Kinds 8 to 13 forward to one method of their argument and return its result, except
            // kind 11, which returns null.
            case 8: {
                n2.b_2 database = (n2.b_2) obj;
                p1_2.k(database, "obj");
                return database.i();
            }
            case 9: {
                n2.b_2 database = (n2.b_2) obj;
                p1_2.k(database, "db");
                return database.N();
            }
            case 10: {
                n2.b_2 database = (n2.b_2) obj;
                p1_2.k(database, "obj");
                return database.E();
            }
            case 11:
                p1_2.k((n2.b_2) obj, "it");
                return null;
            case 12: {
                n2.i_2 record = (n2.i_2) obj;
                p1_2.k(record, "obj");
                return record.i0();
            }
            case 13: {
                n2.i_2 record = (n2.i_2) obj;
                p1_2.k(record, "obj");
                return record.t();
            }
            case 14: {
                View view = (View) obj;
                p1_2.k(view, "view");
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            }
            case 15: {
                View view = (View) obj;
                p1_2.k(view, "view");
                Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
                // As with kind 7, a missing tag or a tag of another type gives null.
                if (tag instanceof m2.f_2) {
                    return (m2.f_2) tag;
                }
                return null;
            }
            case 16:
                // True only for a null argument.
                return Boolean.valueOf(obj == null);
            case 17: {
                String str = (String) obj;
                p1_2.k(str, "line");
                // The line is returned unchanged.
                return str;
            }
            case 18: {
                zc.f_2 element = (zc.f_2) obj;
                // Kinds 18 and 19 narrow an element: it is returned only when it is an x or a u0_2
                // respectively, and otherwise null is returned.
                if (element instanceof x) {
                    return (x) element;
                }
                return null;
            }
            case 19: {
                zc.f_2 element = (zc.f_2) obj;
                if (element instanceof u0_2) {
                    return (u0_2) element;
                }
                return null;
            }
            // Any kind without its own case, including 20 and above, returns null once the
            // argument has been cast to Throwable.
            default: {
                Throwable th = (Throwable) obj;
                return null;
            }
        }
    }
}
