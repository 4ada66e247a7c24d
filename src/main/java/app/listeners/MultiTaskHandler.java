/*
 * Gathers many unrelated callbacks into one final class: each instance holds a single target
 * object and an int kind fixed at construction, and most methods cast target to the one type they
 * expect before acting on it. onTick and onFinish update quiz fragments, with kind choosing which
 * fragment type target is cast to. The other methods pass sku-list, sync, migration, profile,
 * connection, ad-overlay and timing events on to their target, and maybeStartSession and
 * endSession both end in startSession on the same tracker. The five constructors set the pairing
 * of target and kind, so a caller must only call methods whose cast matches the target it passed
 * in, or the first cast throws ClassCastException.
 */
package app.listeners;

import tracking.ImageCallback;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.NewUpgradeSwitchLingoActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.MigrateAnonymousUserDataToPrimary;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzfow;
import com.google.android.gms.internal.ads.zzfsf;
import com.google.android.gms.internal.ads.zzfsg;
import com.google.android.gms.internal.ads.zzgah;
import com.google.android.gms.internal.measurement.zzos;
import com.google.android.gms.internal.measurement.zzqu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.WeakHashMap;

import analytics.AnalyticsTracker;
import app.actions.ActionListener;
import app.callbacks.FailureCallback;
import app.callbacks.ResultCallback;
import callbacks.SyncListener;
import hints.HintCallback;
import sync.SyncCallback;
import tracking.ImageCallback;
import app.guessword.ImageMatchChallengeFragment;
import app.guessword.ImageQuizFragment;
import app.guessword.ImageQuizFragment2;
import app.guessword.StrokeView;
import app.guessword.TextImageGameFragment;
import app.guessword.TextImageGameFragment2;
import app.guessword.WordMatchChallengeFragment;
import app.multiplex.MultiHolder;
import app.quiz.LoadTask;
import app.words.AppDataManager;
import app.words.WordDatabase;
import app.sync.t5_2;
import app.sync.y4_2;
import model.LanguageItem;
import model.WordPair;

/**
 * One instance acts as whichever listener its target fits; nothing checks that fit ahead of time,
 * so a wrong pairing only shows up as a ClassCastException when a mismatched method runs.
 */
public final class MultiTaskHandler implements ResultCallback, m3.w_2, FailureCallback, ImageCallback, SyncListener, hints.HintCallback, SyncCallback, Continuation, ActionListener, zzfsg, zzfow, zzgah, com.google.android.gms.common.internal.b_2, com.google.android.gms.common.internal.r_2, a1.w_2 {

    /**
     * Chooses the branch in onTick, onFinish and onSaveFailed. The fixed constructors
     * use 15, 21, 13 and 24, and the (Object, int) constructor takes any value.
     */
    public final int kind;
    /**
     * The one collaborator the instance methods read, fixed at construction; most methods cast it
     * without an instanceof check, so its runtime type decides which methods can be called on this
     * instance.
     */
    public final Object target;

    /**
     * With kind 15, onTick and onFinish would take their default branch and cast target to
     * TextImageGameFragment, so an instance from this constructor only works with methods that
     * cast target to u5.e2_2, as setTestExtras does.
     */
    public MultiTaskHandler() {
        this.kind = 15;
        u5.e2_2 e2 = new u5.e2_2();
        this.target = e2;
        // setTestExtras removes this same fixed string from e2.d again when its extras ask for it,
        // so the two literals must stay identical.
        e2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    /**
     * Static and independent of kind and target. Loading runs on one of two paths: when both flags
     * read below are true it is handed to the zzcbc.zzb executor and this method returns at once;
     * otherwise the zzbug request is built and started on the calling thread.
     */
    public static void loadBanner(Context context, m5.g_2 request, d6.a_2 callback) {

        m5.b_2 format = m5.b_2.BANNER;
        // Runs first on both paths, before either flag is read.
        zzbdc.zza(context);
        // The second flag is read only when this one is true, so the executor path needs both to
        // be true.
        if (((Boolean) zzbet.zzk.zze()).booleanValue()) {
            zzbcu zzbcu = zzbdc.zzkt;
            if (((Boolean) u5.r_2.d.c.zza(zzbcu)).booleanValue()) {
                // The context, request and callback travel inside the a1.o1_2 runnable, and the
                // return keeps the synchronous request below from also being started.
                zzcbc.zzb.execute(new a1.o1_2(context, request, callback));
                return;
            }
        }
        // Fallback when either flag is false; it always passes the BANNER format and
        // request.builder, with null as the fourth argument.
        new zzbug(context, format, request.builder, null).zzb(callback);
    }

    /**
     * Dispatches on kind. Kinds 0, 2, 4, 5, 6 and 8 have their own branch, and every other value,
     * including the 13, 15, 21 and 24 of the fixed constructors, falls to the default branch and
     * casts target to TextImageGameFragment. Each fragment branch first checks that fragment's
     * error flag and does nothing while it is set.
     */
    @Override
    public void onTick() {

        switch (this.kind) {
            // target must be a SettingsActivity for this kind.
            case 0:
                AppDataManager.navigateToSplash((SettingsActivity) this.target);
                break;

            // Only prints a line; the try/catch wraps nothing but the println.
            case 2:
                try {
                    System.out.println("user data saved on firebase.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // When imageLoadFailed is set the whole branch is skipped, so options stay hidden.
            // Otherwise the state is set to 1 and isReady to true before showOptions runs, and the
            // parent layout is enabled after it.
            case 4:
                ImageQuizFragment q = ((ImageQuizFragment)this.target);
                if (!q.imageLoadFailed) {
                    q.questionState = 1;
                    q.isReady = true;
                    q.showOptions();
                    AppDataManager.enableViews(q.parentLayout);
                    q.isVisible = true;
                }
                break;

            // Same steps as kind 4 for ImageQuizFragment2, guarded by imageMissing; here
            // enableOptions runs before scoreCardLaunched is set.
            case 5:
                ImageQuizFragment2 f = ((ImageQuizFragment2)this.target);
                if (!f.imageMissing) {
                    f.questionActive = 1;
                    f.enableOptions();
                    f.scoreCardLaunched = true;
                    AppDataManager.enableViews(f.parentLayout);
                    f.active = true;
                }
                break;

            // Each tick moves currentIndex on by one and marks resultSaved. Example: with four
            // image views and currentIndex starting at 0, the fourth tick makes it 4, and 4 >= 4
            // calls startGame; any later tick with errorShown still false also finds the index at
            // or past the length and calls startGame again.
            case 6:
                ImageMatchChallengeFragment ifr = ((ImageMatchChallengeFragment)this.target);
                if (!ifr.errorShown) {
                    ifr.currentIndex=(ifr.currentIndex+1);
                    ifr.resultSaved=true;
                    if (ifr.currentIndex>= ifr.imageViews.length) {
                        ImageMatchChallengeFragment.startGame(ifr);
                    }
                }
                break;

            // Same pattern as kind 5 for TextImageGameFragment2, skipped while dialogShown is
            // true.
            case 8:
                TextImageGameFragment2 f2 = ((TextImageGameFragment2)this.target);
                if (!f2.dialogShown) {
                    f2.loadState = 1;
                    f2.scoreSubmitted = true;
                    f2.enableOptions();
                    AppDataManager.enableViews(f2.gameLayout);
                    f2.ready = true;
                }
                break;

            // Catch-all branch: any kind not listed above reaches this cast, so target must be a
            // TextImageGameFragment for every kind other than 0, 2, 4, 5, 6 and 8.
            default:
                TextImageGameFragment frag = ((TextImageGameFragment)this.target);
                if (!frag.errorShown) {
                    frag.loadedCount = 1;
                    frag.enableOptions();
                    frag.reserved = true;
                    AppDataManager.enableViews(frag.rootLayout);
                    frag.ready = true;
                }
        }
    }

    /**
     * Success needs both a zero result.a and a non-null list; otherwise the other runnable is
     * chosen. Either way the runnable goes through runOnUiThread, which runs it at once when
     * already on the activity's UI thread and posts it there otherwise, so this callback may
     * arrive on any thread.
     */
    @Override
    public void b(m3.k_2 result, ArrayList skuIds) {
        final SingleLanguageBePro pro = ((SingleLanguageBePro)this.target);
        Runnable r;
        if (result.a == 0 && skuIds != null) {
            System.out.println("list sku size:"+skuIds.size());
            // The list is handed to the runnable as it arrived, and it is the same list whose size
            // was just printed.
            r = new f.t0_2(10,pro, skuIds);
        }
        else {
            r = new androidx.activity.b_2(pro,10);
        }
        pro.runOnUiThread(r);
    }

    /**
     * Does not touch target, so it is safe to call on an instance of any kind; kind 0 stays silent
     * and every other kind prints the exception.
     */
    @Override
    public void onSaveFailed(Exception e) {
        switch (this.kind) {
            case 0:
                break;

            default: System.out.println("Data not saved :"+e);
        }
    }


    /**
     * Stores the result into the target's a field and returns the target itself, so whatever
     * continues from this call receives the same m6.b_2 object, now holding the result.
     */
    @Override
    public Object d(com.google.android.gms.common.api.s_2 result) {
        ((m6.b_2)this.target).a = result;
        return ((m6.b_2)this.target);
    }

    /**
     * target must be the u5.e2_2 made by the no-argument constructor. The extras are stored under
     * the adapter's class name as key.
     */
    public void setTestExtras(Bundle extras) {
        u5.e2_2 e2 = (u5.e2_2)this.target;
        // The returned class is discarded; the call only throws NullPointerException early when
        // target is null.
        e2.getClass();
        String name = AdMobAdapter.class.getName();
        e2.b.putBundle(name, extras);
        // The class comparison is always true, so removal depends only on the "_emulatorLiveAds"
        // boolean; Bundle.getBoolean returns false when the key is absent, leaving the string in
        // place. A null extras throws NullPointerException at this getBoolean.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
            e2.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Shows the layout that onSyncComplete and onSyncFailed hide again.
     */
    @Override
    public void onSyncStarted() {
        ((StaplesPhoneFragment)this.target).syncProgressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same kind mapping as onTick, but there is no case for 0 or 2, so those kinds fall
     * to the default branch here and cast target to TextImageGameFragment.
     */
    @Override
    public void onFinish() {

        switch (this.kind) {
            case 4:
                ImageQuizFragment q = ((ImageQuizFragment)this.target);
                if(!q.imageLoadFailed){
                    q.isReady=true;
                    // isReady is set before the dialog is shown, and neither step runs when
                    // imageLoadFailed is true.
                    ImageQuizFragment.showInternetErrorDialog(q);
                }
                break;
            case 5:
                ImageQuizFragment2 f = ((ImageQuizFragment2)this.target);
                if(!f.imageMissing){
                    f.scoreCardLaunched=true;
                    ImageQuizFragment2.showErrorDialog(f);
                }
                break;
            case 6:
                ImageMatchChallengeFragment ifr = ((ImageMatchChallengeFragment)this.target);
                // Only the resultSaved assignment is guarded by errorShown; showNoInternetDialog
                // on the next line runs on every call for kind 6.
                if(!ifr.errorShown)
                    ifr.resultSaved=true;
                ifr.showNoInternetDialog();
                break;
            case 8:
                TextImageGameFragment2 frag2 = ((TextImageGameFragment2)this.target);
                // scoreSubmitted is set on every call, and only the dialog depends on dialogShown;
                // the default branch below follows the same order with reserved and errorShown.
                frag2.scoreSubmitted=true;
                if(!frag2.dialogShown)
                    TextImageGameFragment2.showErrorDialog(frag2);
                break;
            default:
                TextImageGameFragment frag = ((TextImageGameFragment)this.target);
                frag.reserved=true;
                if(!frag.errorShown)
                    TextImageGameFragment.showErrorDialog(frag);
        }
    }

    /**
     * Builds an h5.a_2 from the clock read through the vc.a_2 target and a map with one entry per
     * priority. Three priorities are configured: DEFAULT with primary 30000, HIGHEST with primary
     * 1000, and VERY_LOW with primary 86400000 plus the DEVICE_IDLE flag; all three use secondary
     * 86400000, and each entry comes from its own builder's buildDelayFlags().
     */
    public Object get() {
        k5.a_2 clock = (k5.a_2) ((vc.a_2)this.target).get();
        HashMap hashMap = new HashMap();
        z4.c_2 DEFAULT = z4.c_2.DEFAULT;
        // A fresh builder for each priority keeps one entry's settings from leaking into the next.
        MultiHolder builder = new MultiHolder(16);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            // tertiary starts as an empty set for every entry; only VERY_LOW later replaces it
            // with a one-element set.
            builder.tertiary = emptySet;
            builder.primary = 30000L;
            builder.secondary = 86400000L;
            hashMap.put(DEFAULT, builder.buildDelayFlags());
            z4.c_2 HIGHEST = z4.c_2.HIGHEST;
            MultiHolder builder2 = new MultiHolder(16);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                builder2.tertiary = emptySet2;
                builder2.primary = 1000L;
                builder2.secondary = 86400000L;
                hashMap.put(HIGHEST, builder2.buildDelayFlags());
                z4.c_2 VERY_LOW = z4.c_2.VERY_LOW;
                MultiHolder builder3 = new MultiHolder(16);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    builder3.tertiary = emptySet3;
                    builder3.primary = 86400000L;
                    builder3.secondary = 86400000L;
                    h5.d_2[] flagArr = new h5.d_2[1];
                    flagArr[0] = h5.d_2.DEVICE_IDLE;
                    // The flag set is wrapped as unmodifiable, so the built entry cannot have
                    // flags added or removed through this set.
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(flagArr)));
                    if (unmodifiableSet != null) {
                        builder3.tertiary = unmodifiableSet;
                        hashMap.put(VERY_LOW, builder3.buildDelayFlags());
                        // The clock is checked only after all three entries are built, so a null
                        // clock costs the whole map construction and then throws
                        // NullPointerException.
                        if (clock == null) {
                            throw new NullPointerException("missing required property: clock");
                        } else if (hashMap.keySet().size() < z4.c_2.values().length) {
                            throw new IllegalStateException("Not all priorities have been configured");
                        } else {
                            new HashMap();
                            return new h5.a_2(clock, hashMap);
                        }
                    } else {
                        throw new NullPointerException("Null flags");
                    }
                } else {
                    throw new NullPointerException("Null flags");
                }
            } else {
                throw new NullPointerException("Null flags");
            }
        } else {
            throw new NullPointerException("Null flags");
        }
    }

    @Override
    public void onSyncComplete() {
        // The static flag is set before the layout is hidden and the categories are refreshed.
        // onSyncFailed does the same.
        GlobalApplication.flagS = true;
        ((StaplesPhoneFragment)this.target).syncProgressLayout.setVisibility(View.GONE);
        ((StaplesPhoneFragment)this.target).refreshCategories();
    }

    /**
     * target must be the AppBarLayout this inset listener is attached to.
     */
    @Override
    public a1.j2_2 i(View view, a1.j2_2 inset) {
        AppBarLayout appBar = ((AppBarLayout)this.target);
        WeakHashMap weakHashMap = a1.w0_2.a;
        // Stays null when a1.f0_2.b(appBar) is false; null is then what gets stored and compared,
        // and with null insets drawing is disabled.
        a1.j2_2 insets = null;
        if (a1.f0_2.b(appBar)) {
            insets = inset;
        }
        // The layout is redone only when the stored insets actually change, so repeated equal
        // insets cost nothing.
        // The bar's last insets are kept per view in the map, as the library keeps them.
        if (!z0.b_2.a(weakHashMap.get(appBar), insets)) {
            weakHashMap.put(appBar, insets);
            // Drawing stays disabled unless a status bar foreground is set and the top inset is
            // positive.
            appBar.setWillNotDraw(!(appBar.getStatusBarForeground() != null && insets != null && insets.top > 0));
            appBar.requestLayout();
        }
        // Returns the incoming inset unchanged, not the possibly null stored value, so the insets
        // the caller passes on are never changed by this listener.
        return inset;
    }

    /**
     * Handles two kinds of click on a WordMatchChallengeFragment target. A click on image1 selects
     * the first word, highlights it, looks up its translation and records the id of the option
     * view showing it in unusedCounter. A later click on the view with that id counts as a correct
     * match and returns early; a click on any other view shows the hint.
     */
    @Override
    public void onClick(View view) {
        int i = 0;
        TextView target = null;
        int i3;
        if(view.getId() == R.id.image1){
            ((WordMatchChallengeFragment)this.target).hintBuilder.text = (String) ((WordMatchChallengeFragment)this.target).labels.get("lblHintSecond");
            ((WordMatchChallengeFragment)this.target).wordViews[0].setBackgroundDrawable(((WordMatchChallengeFragment)this.target).activity.getResources().getDrawable(R.drawable.custom_bg_yellow));
            ((WordMatchChallengeFragment)this.target).selectedWord = ((WordMatchChallengeFragment)this.target).wordViews[0].getText().toString();
            // Stays null when no pair's word equals the selected word, and then no option text can
            // equal it, so target stays null and unusedCounter keeps its previous value.
            String translation = null;
            // The first pair with an equal word wins, is marked matched, and stops the search;
            // later pairs with the same word are never reached.
            for (int i2 = 0; i2 < ((WordMatchChallengeFragment)this.target).wordPairs.size(); i2++) {
                WordPair pair = (WordPair) ((WordMatchChallengeFragment)this.target).wordPairs.get(i2);
                if (((WordMatchChallengeFragment)this.target).selectedWord.equals(pair.word)) {
                    translation = pair.answer;
                    pair.matched = true;
                    break;
                }
            }
            // Walks optionViews in order and stops at the first view whose text equals the
            // translation, leaving i at that view's index.
            while (true) {
                TextView[] textViewArr = ((WordMatchChallengeFragment)this.target).optionViews;
                if (i >= textViewArr.length) {
                    break;
                } else if (!textViewArr[i].getText().toString().equals(translation)) {
                    i++;
                } else {
                    target = ((WordMatchChallengeFragment)this.target).optionViews[i];
                    // Index to id mapping: 0 gives tv_option_a, 1 gives b, 2 gives c, 3 gives d, 4
                    // gives e and 5 gives f; any index above 5 also gives tv_option_a. Example: a
                    // translation shown in optionViews[2] stores tv_option_c.
                    if (i != 0) {
                        if (i == 1) {
                            i3 = R.id.tv_option_b;
                        } else if (i == 2) {
                            i3 = R.id.tv_option_c;
                        } else if (i == 3) {
                            i3 = R.id.tv_option_d;
                        } else if (i == 4) {
                            i3 = R.id.tv_option_e;
                        } else if (i != 5) {
                            i3 = R.id.tv_option_a;
                        } else {
                            i3 = R.id.tv_option_f;
                        }
                    } else {
                        i3 = R.id.tv_option_a;
                    }
                    ((WordMatchChallengeFragment)this.target).unusedCounter = i3;
                    break;
                }
            }
            ((WordMatchChallengeFragment)this.target).hintBuilder.target = target;
            ((WordMatchChallengeFragment)this.target).hintBuilder.build();
        } else if (view.getId() == ((WordMatchChallengeFragment)this.target).unusedCounter) {
            // The same two-slot array receives the word view's window position first and the hint
            // view's second, so the first reading must be used before the second call overwrites
            // it.
            int[] iArr = new int[2];
            ((WordMatchChallengeFragment)this.target).wordViews[0].getLocationInWindow(iArr);
            ((WordMatchChallengeFragment)this.target).spareA = iArr[0];
            ((WordMatchChallengeFragment)this.target).spareB = iArr[1];
            ((WordMatchChallengeFragment)this.target).spareC = ((WordMatchChallengeFragment)this.target).wordViews[0].getWidth();
            int height = ((WordMatchChallengeFragment)this.target).wordViews[0].getHeight();
            ((WordMatchChallengeFragment)this.target).getClass();
            ((WordMatchChallengeFragment)this.target).slotRight = ((WordMatchChallengeFragment)this.target).spareA + ((WordMatchChallengeFragment)this.target).spareC;
            ((WordMatchChallengeFragment)this.target).slotTop = ((WordMatchChallengeFragment)this.target).spareB - height;
            ((WordMatchChallengeFragment)this.target).hintView = (TextView) ((WordMatchChallengeFragment)this.target).getView().findViewById(((WordMatchChallengeFragment)this.target).unusedCounter);
            ((WordMatchChallengeFragment)this.target).hintView.getLocationInWindow(iArr);
            ((WordMatchChallengeFragment)this.target).spareA = iArr[0];
            ((WordMatchChallengeFragment)this.target).spareB = iArr[1];
            ((WordMatchChallengeFragment)this.target).spareC = ((WordMatchChallengeFragment)this.target).hintView.getWidth();
            int height2 = ((WordMatchChallengeFragment)this.target).hintView.getHeight();
            ((WordMatchChallengeFragment)this.target).getClass();
            ((WordMatchChallengeFragment)this.target).startX = ((WordMatchChallengeFragment)this.target).spareA;
            ((WordMatchChallengeFragment)this.target).startY = ((WordMatchChallengeFragment)this.target).spareB - height2;
            ((WordMatchChallengeFragment)this.target).wordViews[0].setAnimation(null);
            ((WordMatchChallengeFragment)this.target).hintView.setEnabled(false);
            ((WordMatchChallengeFragment)this.target).optionsLocked = true;
            ((WordMatchChallengeFragment)this.target).setOptionsEnabled(true);
            ((WordMatchChallengeFragment)this.target).correctCount += 1;
            ((WordMatchChallengeFragment)this.target).wordViews[0].setEnabled(false);
            ((WordMatchChallengeFragment)this.target).wordViews[0].setClickable(false);
            ((WordMatchChallengeFragment)this.target).matchList.addView(new StrokeView(((WordMatchChallengeFragment)this.target), ((WordMatchChallengeFragment)this.target).activity));
            ((WordMatchChallengeFragment)this.target).hintView.setBackgroundDrawable(((WordMatchChallengeFragment)this.target).activity.getResources().getDrawable(R.drawable.custom_bg_green));
            ((WordMatchChallengeFragment)this.target).wordViews[0].setBackgroundDrawable(((WordMatchChallengeFragment)this.target).activity.getResources().getDrawable(R.drawable.custom_bg_green));
            ((WordMatchChallengeFragment)this.target).hintView.setTextColor(((WordMatchChallengeFragment)this.target).activity.getResources().getColor(R.color.white));
            ((WordMatchChallengeFragment)this.target).wordViews[0].setTextColor(((WordMatchChallengeFragment)this.target).activity.getResources().getColor(R.color.white));
            ((WordMatchChallengeFragment)this.target).getClass();
            // A new Timer is made on each correct match and stored in countdownTimer, replacing
            // any earlier reference; nothing in this method cancels a previous one.
            Timer timer = new Timer();
            ((WordMatchChallengeFragment)this.target).countdownTimer = timer;
            // Timer runs the task on its own background thread, first after 500 ms and then every
            // 1000 ms at a fixed rate.
            timer.scheduleAtFixedRate(new UiDelayTask(((WordMatchChallengeFragment)this.target), 13), 500L, 1000L);
            ((WordMatchChallengeFragment)this.target).resetOnResume = false;
            // A correct match returns here. Any other view id falls through to
            // hintBuilder.build().show().
            return;
        }
        ((WordMatchChallengeFragment)this.target).hintBuilder.build().show();
    }

    /**
     * Counts completed migrations in the payload's maxAttempts field and notifies the helper only
     * when it equals attemptCount. Example: with attemptCount 3 and a start of 0, the third
     * success fires onMigrationSuccess once; because the test is equality, a counter already past
     * attemptCount never fires it.
     */
    @Override
    public void onMigrationSuccess() {
        ((MigrateAnonymousUserDataToPrimary)((LoadTask)this.target).payload).maxAttempts +=1;
        if (((MigrateAnonymousUserDataToPrimary)((LoadTask)this.target).payload).maxAttempts== ((MigrateAnonymousUserDataToPrimary)((LoadTask)this.target).payload).attemptCount) {
            MigrateAnonymousUserDataToPrimary.migrationHelper.onMigrationSuccess();
        }
    }

    /**
     * target must be the StringBuilder made by the String constructor. A null or empty value
     * appends nothing, not even the key. Example: from "base?", ("a", "1") gives "base?a=1", then
     * ("b", "2") gives "base?a=1&b=2", and ("c", "") leaves it unchanged.
     */
    public void appendParam(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            StringBuilder builder2 = (StringBuilder)this.target;

            // the first parameter follows the '?', every other one is joined with '&'
            String format = String.format("%s%s=%s",


                    (builder2.charAt(((StringBuilder)this.target).length() - 1) == '?' ? 1 : 0) != 0 ? "" : "&",
                    key,
                    value
            );

            ((StringBuilder)this.target).append(format);
        }
    }
    /**
     * Unlike onMigrationSuccess, which waits for the count to match, every failure is printed and
     * passed to the helper at once.
     */
    @Override
    public void onMigrationFailed(Exception data) {
        System.out.println("Migration failed: "+data);
        MigrateAnonymousUserDataToPrimary.migrationHelper.onMigrationFailed(data);
    }

    /**
     * target must be a t5_2; h() runs first, as in endSession and startSession. A session is
     * started only when p2.r is true for the current time and the process then reports importance
     * 100, the case logged as foreground; startSession is then called with the current time and
     * notFirstLaunch false.
     */
    public void maybeStartSession(){
        t5_2 tracker = ((t5_2)this.target);
        tracker.h();

        k7.p3_2 p2 = ((k7.a4_2) tracker.a).t;

        // Called on the same object before each of its fields is used here, as endSession and
        // startSession also do.
        k7.a4_2.d(p2);

        ((k7.a4_2) tracker.a).z.getClass();
        if (p2.r(System.currentTimeMillis())) {
            k7.a4_2.d(((k7.a4_2) tracker.a).t);
            ((k7.a4_2) tracker.a).t.w.a(true);

            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills the passed info object with this process's state, so importance is read from a
            // fresh snapshot on each call.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                k7.f3_2 logs = ((k7.a4_2) tracker.a).u;
                k7.a4_2.f(logs);
                logs.z.b("Detected application was in foreground");

                ((k7.a4_2) tracker.a).z.getClass();
                startSession(System.currentTimeMillis(), false);
            }
        }

    }

    /**
     * Forwards straight to o() on the g_2 target; the bundle is not used.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2)this.target).o();
    }

    /**
     * Passes the suspension cause through unchanged.
     */
    @Override
    public void onConnectionSuspended(int i) {
        ((com.google.android.gms.common.api.internal.g_2)this.target).onConnectionSuspended(i);
    }

    /**
     * Runs h() and l() on the tracker first. When p2.r(j) holds, w.a(true) is set, and k().o()
     * also runs if the k0 flag is on. The timestamp j is then written to t.z on every call, and
     * only if t.w.b() is true afterwards does startSession run with the same j and z.
     */
    public void endSession(long j, boolean z) {
        t5_2 tracker = ((t5_2)this.target);
        tracker.h();
        tracker.l();

        k7.p3_2 p2 = ((k7.a4_2) tracker.a).t;

        k7.a4_2.d(p2);
        if (p2.r(j)) {
            k7.a4_2.d(((k7.a4_2) tracker.a).t);
            ((k7.a4_2) tracker.a).t.w.a(true);
            // Its result is not used; only the flag check on the next line decides whether k().o()
            // runs.
            zzqu.zzc();
            if (((k7.a4_2) tracker.a).s.p(null, k7.w2_2.k0)) {
                ((k7.a4_2) tracker.a).k().o();
            }
        }
        k7.a4_2.d(((k7.a4_2) tracker.a).t);
        ((k7.a4_2) tracker.a).t.z.b(j);

        k7.p3_2 p22 = ((k7.a4_2) tracker.a).t;
        k7.a4_2.d(p22);
        if (p22.w.b()) {
            startSession(j, z);
        }
    }

    @Override
    public void onSyncFailed() {
        // Sets the flag to true on failure as well, so code reading GlobalApplication.flagS cannot
        // tell a failed sync from a completed one.
        GlobalApplication.flagS = true;
        ((StaplesPhoneFragment)this.target).syncProgressLayout.setVisibility(View.GONE);
        ((StaplesPhoneFragment)this.target).refreshCategories();
    }

    /**
     * Returns before writing anything when a.b() is false. Otherwise it stores the timestamp,
     * derives the id from it and sends the "_s" event, plus "_ssr" when the e0 flag is on and the
     * t.F string is not empty. The caller's timestamp is used for every stored value and event.
     */
    public void startSession(long timestamp, boolean notFirstLaunch) {
        t5_2 tracker = ((t5_2)this.target);
        tracker.h();
        if(!((k7.a4_2) tracker.a).b()) {
            return;
        }
        k7.a4_2.d(((k7.a4_2) tracker.a).t);

        ((k7.a4_2) tracker.a).t.z.b(timestamp);

        ((k7.a4_2) tracker.a).z.getClass();
        // elapsedRealtime only feeds the log line; the stored values and events all use the
        // timestamp parameter.
        Long valueOf = Long.valueOf(SystemClock.elapsedRealtime());

        k7.f3_2 logs = ((k7.a4_2) tracker.a).u;

        k7.a4_2.f(logs);
        logs.z.c(valueOf, "Session started, time");

        // Integer division truncates toward zero. Example: a timestamp of 1234567 gives an id of
        // 1234, used both as the "_sid" value and in the bundle below.
        Long valueOf2 = Long.valueOf(timestamp / 1000);

        y4_2 eventLogger = ((k7.a4_2) tracker.a).B;
        k7.a4_2.e(eventLogger);
        eventLogger.x(timestamp, valueOf2, "auto", "_sid");

        k7.a4_2.d(((k7.a4_2) tracker.a).t);

        ((k7.a4_2) tracker.a).t.A.b(valueOf2.longValue());

        k7.a4_2.d(((k7.a4_2) tracker.a).t);
        ((k7.a4_2) tracker.a).t.w.a(false);

        Bundle bundle = new Bundle();
        bundle.putLong("_sid", valueOf2.longValue());
        // "_aib" is added only when the b0 flag is on and the caller passed notFirstLaunch true;
        // maybeStartSession always passes false.
        if (((k7.a4_2) tracker.a).s.p(null, k7.w2_2.b0) && notFirstLaunch) {
            bundle.putLong("_aib", 1L);
        }
        y4_2 eventLogger2 = ((k7.a4_2) tracker.a).B;
        k7.a4_2.e(eventLogger2);
        eventLogger2.p("auto", "_s", bundle, timestamp);

        zzos.zzc();
        if (((k7.a4_2) tracker.a).s.p(null, k7.w2_2.e0)) {
            k7.a4_2.d(((k7.a4_2) tracker.a).t);

            String e = ((k7.a4_2) tracker.a).t.F.e();
            // TextUtils.isEmpty covers null too, so a missing string sends no "_ssr" event.
            if (!TextUtils.isEmpty(e)) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("_ffr", e);

                y4_2 eventLogger3 = ((k7.a4_2) tracker.a).B;
                k7.a4_2.e(eventLogger3);

                eventLogger3.p("auto", "_ssr", bundle1, timestamp);
            }
        }

    }

    /**
     * Marks the chosen item and records it as the selected target in preferences. It then takes
     * one of two branches on IS_CHANGE_BASE_LANG, which differ only in the base id they compare
     * against and in the keys written before the upgrade screen. Picking the same id as the base
     * shows a message and changes nothing else; any other id is committed as target_language_id
     * before the purchase checks decide between accepting in place, the upgrade screen and the
     * subscriptions screen. The zoom animation at the end runs on every path except the early
     * returns.
     */
    @Override
    public void onLanguageSelected(int position) {

        ((LanguageItem) ((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages.get(position)).selected = true;
        ((LanguageSwitchClickListener)this.target).switchLingo.editor = ((LanguageSwitchClickListener)this.target).switchLingo.preferences.edit();
        // The previous target is saved only while IS_CHANGE_TARGET_LANG is false, so repeat
        // switches with the flag already true keep the language from before the first switch.
        if (!((LanguageSwitchClickListener)this.target).switchLingo.preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
            ((LanguageSwitchClickListener)this.target).switchLingo.editor.putString("previous_selected_target_language", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getString("target_language_name", ""));
            ((LanguageSwitchClickListener)this.target).switchLingo.editor.putInt("previous_selected_target_language_id", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0));
        }
        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putString("FIRST_SELECT_TARGET_LANG_NAME", ((LanguageItem) ((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages.get(position)).name);
        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putInt("FIRST_SELECT_TARGET_LANG_ID", ((LanguageItem) ((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages.get(position)).id);
        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putString("select_target_lang_name", ((LanguageItem) ((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages.get(position)).name);
        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putInt("select_target_lang_id", ((LanguageItem) ((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages.get(position)).id);
        ((LanguageSwitchClickListener)this.target).switchLingo.editor.apply();
        // SharedPreferences.apply updates the in-memory values at once, so these reads already see
        // the keys just written, even though the disk write may still be pending.
        System.out.println("selected target : " + ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("select_target_lang_id", 0) + " " + ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getString("select_target_lang_name", ""));
        // True compares the new target with SELECT_BASE_LANG_ID; false takes the branch below,
        // which compares with base_language_id.
        if (((LanguageSwitchClickListener)this.target).switchLingo.preferences.getBoolean("IS_CHANGE_BASE_LANG", false)) {
            if (((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("select_target_lang_id", 0) == ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0)) {
                String string2 = (String) ((LanguageSwitchClickListener)this.target).switchLingo.labels.get("lblSelectDiffLangMsg");
                ((LanguageSwitchClickListener)this.target).switchLingo.homeActivity.getClass();
                ActionBarHomeActivity.showMessage(ActionBarHomeActivity.instance, string2);
            } else {
                // From here on, the new target is committed synchronously before any purchase
                // check, so it stays stored even when the user is then sent to an upgrade or
                // subscriptions screen.
                ActionBarHomeActivity.targetLanguageChanged = true;
                System.out.println("pervious target lang : " + ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0));
                ((LanguageSwitchClickListener)this.target).switchLingo.editor.putString("target_language_name", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getString("select_target_lang_name", ""));
                ((LanguageSwitchClickListener)this.target).switchLingo.editor.putInt("target_language_id", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("select_target_lang_id", 0));
                ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("calling_for_target_language", true);
                ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true);
                ((LanguageSwitchClickListener)this.target).switchLingo.editor.commit();
                System.out.println("Language id:- " + ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0));
                // Either a non-zero subs_for_target_lang_purchased_count or
                // inapp_for_full_target_package being true skips every check below and only
                // accepts the switch.
                if (((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("subs_for_target_lang_purchased_count", 0) == 0 && !ActionBarHomeActivity.instance.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("inapp_for_full_target_package", false)) {
                    // Accepting needs both isTargetPurchased and the upper-case language name
                    // being in purchaseStore.
                    if (ActionBarHomeActivity.instance.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("isTargetPurchased", false) && ((LanguageSwitchClickListener)this.target).switchLingo.purchaseStore.isStored(WordDatabase.getInstance(ActionBarHomeActivity.instance).getLanguageNameUpper(((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0)))) {
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                        ((LanguageSwitchClickListener)this.target).switchLingo.languageDialog.dismiss();
                        ((LanguageSwitchClickListener)this.target).switchLingo.updateLanguageList(((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages);
                        ((LanguageSwitchClickListener)this.target).switchLingo.submitButton.startAnimation(AnimationUtils.loadAnimation(((LanguageSwitchClickListener)this.target).switchLingo, R.anim.submit_btn_zoomin));
                        // The animation was already started just above, so returning here keeps
                        // the final line from starting it a second time.
                        return;
                    }
                    System.out.println("Not purchased till now");
                    System.currentTimeMillis();
                    // A target whose upper-case name is not in purchaseStore opens the upgrade
                    // screen, after the target and base selections are copied into the keys that
                    // screen uses.
                    if (!((LanguageSwitchClickListener)this.target).switchLingo.purchaseStore.isStored(WordDatabase.getInstance(ActionBarHomeActivity.instance).getLanguageNameUpper(((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0)))) {
                        Intent intent = new Intent(ActionBarHomeActivity.instance, NewUpgradeSwitchLingoActivity.class);
                        System.out.println("stop second");
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putString("target_language_name", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getString("select_target_lang_name", ""));
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putInt("target_language_id", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("select_target_lang_id", 0));
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("calling_for_target_language", true);
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putString("base_language_name", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getString("SELECT_BASE_LANG_NAME", null));
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putInt("base_language_id", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0));
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("calling for base language", true);
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putString("base_language_translation_name", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getString("SELECT_BASE_LANG_NAME_TRANSLATION", null));
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", true);
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("come_from_target_adapter", true);
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.apply();
                        System.out.println("selected target lang : " + ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0));
                        // The base language is set and loaded from the base_language_id that
                        // apply() wrote a few lines earlier, which the in-memory preferences
                        // already return.
                        WordDatabase.getInstance(ActionBarHomeActivity.instance).setDefaultLanguage(ActionBarHomeActivity.instance, ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("base_language_id", 0));
                        WordDatabase.getInstance(ActionBarHomeActivity.instance).loadDefaultLanguage(ActionBarHomeActivity.instance, "");
                        WordDatabase.getInstance(ActionBarHomeActivity.instance).getLanguageName(((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("base_language_id", 0));
                        intent.putExtra("fromPage", "null");
                        intent.addFlags(335544320);
                        ((LanguageSwitchClickListener)this.target).switchLingo.startActivity(intent);
                        ((LanguageSwitchClickListener)this.target).switchLingo.finish();
                    } else if (!AppDataManager.getInstance(ActionBarHomeActivity.instance).hasInstalledAlertPackage(((LanguageSwitchClickListener)this.target).switchLingo.preferences.getString("target_language_name", null)) || ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getBoolean("job_schedule_change_target_lang", false)) {
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                        ((LanguageSwitchClickListener)this.target).switchLingo.languageDialog.dismiss();
                        ((LanguageSwitchClickListener)this.target).switchLingo.updateLanguageList(((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages);
                    } else if (((LanguageSwitchClickListener)this.target).switchLingo.purchaseStore.isStored(WordDatabase.getInstance(ActionBarHomeActivity.instance).getLanguageNameUpper(((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0)))) {
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                        ((LanguageSwitchClickListener)this.target).switchLingo.languageDialog.dismiss();
                        ((LanguageSwitchClickListener)this.target).switchLingo.updateLanguageList(((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages);
                    } else if (AppDataManager.checkNetworkConnection(((LanguageSwitchClickListener)this.target).switchLingo, Boolean.TRUE, (String) ActionBarHomeActivity.labels.get("msgInternetErrorAlert"))) {
                        AnalyticsTracker.getInstance(((LanguageSwitchClickListener)this.target).switchLingo).getClass();
                        AnalyticsTracker.logEvent("user_action", "premium_page_clicked", "from_switch_lingo");
                        Intent intent2 = new Intent(ActionBarHomeActivity.instance, NewSubscriptionsActivity.class);
                        intent2.putExtra("upgradeCallFor", 2);
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("come_from_target_adapter", true).apply();
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
                        intent2.putExtra("fromPage", "null");
                        ((LanguageSwitchClickListener)this.target).switchLingo.startActivity(intent2);
                        ((LanguageSwitchClickListener)this.target).switchLingo.finish();
                    }
                } else {
                    ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                    ((LanguageSwitchClickListener)this.target).switchLingo.languageDialog.dismiss();
                    ((LanguageSwitchClickListener)this.target).switchLingo.updateLanguageList(((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages);
                }
            }
        } else {
            // Taken when IS_CHANGE_BASE_LANG is false; the new target is compared with
            // base_language_id instead of SELECT_BASE_LANG_ID.
            System.out.println("base lang id : " + ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("select_target_lang_id", 0) + " " + ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("base_language_id", 0));
            if (((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("base_language_id", 0) == ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("select_target_lang_id", 0)) {
                String string3 = (String) ((LanguageSwitchClickListener)this.target).switchLingo.labels.get("lblSelectDiffLangMsg");
                ((LanguageSwitchClickListener)this.target).switchLingo.homeActivity.getClass();
                ActionBarHomeActivity.showMessage(ActionBarHomeActivity.instance, string3);
            } else {
                ActionBarHomeActivity.targetLanguageChanged = true;
                ((LanguageSwitchClickListener)this.target).switchLingo.editor.putString("target_language_name", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getString("select_target_lang_name", ""));
                ((LanguageSwitchClickListener)this.target).switchLingo.editor.putInt("target_language_id", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("select_target_lang_id", 0));
                ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("calling_for_target_language", true);
                ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true);
                ((LanguageSwitchClickListener)this.target).switchLingo.editor.commit();
                System.out.println("Language id:- " + ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0));
                if (((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("subs_for_target_lang_purchased_count", 0) == 0 && !ActionBarHomeActivity.instance.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("inapp_for_full_target_package", false)) {
                    if (ActionBarHomeActivity.instance.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("isTargetPurchased", false) && ((LanguageSwitchClickListener)this.target).switchLingo.purchaseStore.isStored(WordDatabase.getInstance(ActionBarHomeActivity.instance).getLanguageNameUpper(((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0)))) {
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                        ((LanguageSwitchClickListener)this.target).switchLingo.languageDialog.dismiss();
                        ((LanguageSwitchClickListener)this.target).switchLingo.updateLanguageList(((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages);
                        ((LanguageSwitchClickListener)this.target).switchLingo.submitButton.startAnimation(AnimationUtils.loadAnimation(((LanguageSwitchClickListener)this.target).switchLingo, R.anim.submit_btn_zoomin));
                        return;
                    }
                    System.out.println("Not purchased till now");
                    System.currentTimeMillis();
                    if (!((LanguageSwitchClickListener)this.target).switchLingo.purchaseStore.isStored(WordDatabase.getInstance(ActionBarHomeActivity.instance).getLanguageNameUpper(((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0)))) {
                        // Unlike the matching path above, this one writes no base language keys
                        // and does not set or load the default language before opening the upgrade
                        // screen.
                        Intent intent3 = new Intent(ActionBarHomeActivity.instance, NewUpgradeSwitchLingoActivity.class);
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putString("target_language_name", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getString("select_target_lang_name", ""));
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putInt("target_language_id", ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("select_target_lang_id", 0));
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("calling_for_target_language", true);
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", true);
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("come_from_target_adapter", true).apply();
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.commit();
                        intent3.putExtra("fromPage", "null");
                        intent3.addFlags(335544320);
                        ((LanguageSwitchClickListener)this.target).switchLingo.startActivity(intent3);
                        ((LanguageSwitchClickListener)this.target).switchLingo.finish();
                    } else if (!AppDataManager.getInstance(ActionBarHomeActivity.instance).hasInstalledAlertPackage(((LanguageSwitchClickListener)this.target).switchLingo.preferences.getString("target_language_name", null)) || ((LanguageSwitchClickListener)this.target).switchLingo.preferences.getBoolean("job_schedule_change_target_lang", false)) {
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                        ((LanguageSwitchClickListener)this.target).switchLingo.languageDialog.dismiss();
                        ((LanguageSwitchClickListener)this.target).switchLingo.updateLanguageList(((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages);
                    } else if (((LanguageSwitchClickListener)this.target).switchLingo.purchaseStore.isStored(WordDatabase.getInstance(ActionBarHomeActivity.instance).getLanguageNameUpper(((LanguageSwitchClickListener)this.target).switchLingo.preferences.getInt("target_language_id", 0)))) {
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                        ((LanguageSwitchClickListener)this.target).switchLingo.languageDialog.dismiss();
                        ((LanguageSwitchClickListener)this.target).switchLingo.updateLanguageList(((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages);
                    } else if (AppDataManager.checkNetworkConnection(((LanguageSwitchClickListener)this.target).switchLingo, Boolean.TRUE, (String) ActionBarHomeActivity.labels.get("msgInternetErrorAlert"))) {
                        AnalyticsTracker.getInstance(((LanguageSwitchClickListener)this.target).switchLingo).getClass();
                        AnalyticsTracker.logEvent("user_action", "premium_page_clicked", "from_switch_lingo");
                        Intent intent4 = new Intent(ActionBarHomeActivity.instance, NewSubscriptionsActivity.class);
                        intent4.putExtra("upgradeCallFor", 2);
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("come_from_target_adapter", true).apply();
                        ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
                        intent4.putExtra("fromPage", "null");
                        ((LanguageSwitchClickListener)this.target).switchLingo.startActivity(intent4);
                        ((LanguageSwitchClickListener)this.target).switchLingo.finish();
                    }
                } else {
                    ((LanguageSwitchClickListener)this.target).switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", true).apply();
                    ((LanguageSwitchClickListener)this.target).switchLingo.languageDialog.dismiss();
                    ((LanguageSwitchClickListener)this.target).switchLingo.updateLanguageList(((LanguageSwitchClickListener)this.target).switchLingo.targetLanguages);
                }
            }
        }
        ((LanguageSwitchClickListener)this.target).switchLingo.submitButton.startAnimation(AnimationUtils.loadAnimation(((LanguageSwitchClickListener)this.target).switchLingo, R.anim.submit_btn_zoomin));
    }

    /**
     * Task.getResult throws when the task failed, so failures surface here instead of as a null
     * result. When the user already has both a name and a photo, the result goes back as an
     * already complete task; otherwise each missing value is filled from the target's response
     * user and a profile update task is returned.
     */
    @Override
    public Object then(Task task) {
        o9.d_2 authResult = (o9.d_2) task.getResult();
        p9.h0_2 user = ((p9.d0_2) authResult).a;
        String displayName = user.b.c;
        Uri photoUri = user.h();
        Task addOnFailureListener;
        // Either value missing triggers the update, but only the value that is missing is replaced
        // below; the other is kept as is.
        if (TextUtils.isEmpty(displayName) || photoUri == null) {
            k4.i_2 responseUser = ((j4.i_2) this.target).a;
            if (TextUtils.isEmpty(displayName)) {
                displayName = responseUser.d;
            }
            if (photoUri == null){
                photoUri = responseUser.e;
            }
            // The third and fourth arguments are true when the name or the photo is still null
            // after the fallback.
            addOnFailureListener = user.l(new o9.f0_2(
                    displayName,
                    photoUri == null ? (String) null : photoUri.toString(),
                    displayName == null,
                    photoUri == null
            ))
                    .addOnFailureListener(new p9.FailureLogger("ProfileMerger", "Error updating profile"))
                    .continueWithTask(new l4.m_2(authResult, 0));
        } else {
            addOnFailureListener = Tasks.forResult(authResult);
        }
        return addOnFailureListener;
    }

    /**
     * Always requests the BANNER format, with the target's own b and null for the other three
     * arguments.
     */
    @Override
    public f9.b_2 zza() {
        c6.b_2 requester = (c6.b_2)this.target;
        return requester.H(requester.b, null, "BANNER", null, null).zzc();
    }

    /**
     * The elapsed time is wall-clock now minus startTime, so startTime must come from
     * System.currentTimeMillis. Example: a start of 1000 read at 1250 reports 250.
     */
    @Override
    public void zzb(int i, long startTime, String message) {
        ((t5.g_2)this.target).t.zze(i, System.currentTimeMillis() - startTime, message);
    }

    /**
     * Kind 21 gives no special branch; onTick and onFinish would cast this SignInHubActivity
     * target to TextImageGameFragment.
     */
    public MultiTaskHandler(SignInHubActivity signInHubActivity) {
        this.target = signInHubActivity;
        this.kind = 21;
    }

    /**
     * Reports the same elapsed time as zzb, without a message.
     */
    @Override
    public void zza(int i, long startTime) {
        ((t5.g_2)this.target).t.zzd(i, System.currentTimeMillis() - startTime);
    }

    /**
     * Accepts any pairing; a kind left out of the onTick and onFinish switches takes their default
     * branch.
     */
    public MultiTaskHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The StringBuilder starts from the text that androidx.activity.d_2.p builds from str and "?",
     * and appendParam checks its last character to choose between no separator and '&'.
     */
    public MultiTaskHandler(String str) {
        this.kind = 13;
        y9.c1_2.i(str);
        this.target = new StringBuilder(androidx.activity.d_2.p(str, "?"));
    }

    /**
     * target must be an m3.f_2. A non-empty zzb() is stored in a only while the zzkD flag is
     * false. Codes 8152, 8153 and 8155 are forwarded as named events through h; 8160 to 8162 go
     * through i with the code as the "error" value; 8157 resets a, b and c and sends nothing; any
     * other code is ignored.
     */
    @Override
    public void zza(zzfsf zzfsf) {
        String str;
        ((m3.f_2)this.target).getClass();
        if (!TextUtils.isEmpty(zzfsf.zzb())) {
            zzbcu zzbcu = zzbdc.zzkD;
            if (!((Boolean) u5.r_2.d.c.zza(zzbcu)).booleanValue()) {
                ((m3.f_2)this.target).a = zzfsf.zzb();
            }
        }
        switch (zzfsf.zza()) {
            case 8152:
                str = "onLMDOverlayOpened";
                break;
            case 8153:
                str = "onLMDOverlayClicked";
                break;
            case 8155:
                str = "onLMDOverlayClose";
                break;
            case 8160:
            case 8161:
            case 8162:
                HashMap map = new HashMap();
                map.put("error", String.valueOf(zzfsf.zza()));
                ((m3.f_2)this.target).i("onLMDOverlayFailedToOpen", map);
                // Returns instead of breaking, so the failure codes never reach the h(str) call,
                // and str needs no value on this path.
                return;
            // Resets the stored string to null together with b and c, including any value stored a
            // few lines above for this same event.
            case 8157:
                ((m3.f_2)this.target).a = null;
                ((m3.f_2)this.target).b = null;
                ((m3.f_2)this.target).c = false;
                return;
            default:
                return;
        }
        ((m3.f_2)this.target).h(str);
    }

    /**
     * y9.c1_2.l is called on the service before it is assigned, so anything that call throws
     * leaves no instance built.
     */
    public MultiTaskHandler(k7.s3_2 service) {
        this.kind = 24;

        y9.c1_2.l(service);

        this.target = service;
    }
}
