/*
 * Bundles many unrelated callback interfaces into one class: each method casts the shared target
 * field to the type its callback needs and either forwards the call or works on that object's
 * state. The kind field, fixed at construction, picks the branch in the methods with several
 * behaviors, namely window-inset handling (kind 23 versus any other) and the countdown callbacks
 * onTick and onFinish (kinds 0 to 3 and a default). The callbacks cover swipe dismissal,
 * word-match hint clicks, ordering sign-in providers from a task result, sending telemetry,
 * connection results, webview set-up with retries, and routing log calls to leveled channels.
 */
package app.guessword;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import accessibility.AccessibilityCommand;

import accounts.SignInMethodsResult;

import adsconfig.AdsFlags;

import adsignals.SdkCoreWebView;
import adsignals.SignalGenerator;

import adsruntime.AppContext;

import app.billing.SubscriptionViewModel;
import app.delegates.RoleDelegate;
import app.listeners.UiDelayTask;
import app.sync.LogChannel;
import app.sync.ResponseCallback;
import app.sync.ResponseSink;
import app.sync.ServiceContext;
import app.sync.ServiceLogs;
import app.sync.SessionProvider;
import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.ads.zzccf;
import com.google.android.gms.internal.ads.zzgax;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import com.google.android.gms.common.ConnectionResult;

import factories.SignalProviderFactory;

import k4.AuthConfig;

import androidx.core.graphics.Insets;

import hints.HintBuilder;
import hints.HintCallback;

import inject.LazyProvider;

import insets.InsetPaddingView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.WeakHashMap;

import mapping.ProviderMapper;

import model.WordPair;

import navmenu.NavigationMenuController;
import navmenu.ScrimInsetsLayout;

import values.ValueProvider;

import rpc.core.ParcelReader;

import signals.SignalProvider;

import j4.ErrorResult;
import signin.ProviderInfo;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import tracking.ImageCallback;

import viewcompat.InsetsListener;
import viewcompat.LayoutDirectionHelper;
import viewcompat.ViewCompatCache;
import viewcompat.ViewInvalidator;
import viewcompat.WindowInsetsImpl;
import viewcompat.WindowInsetsWrapper;

import widgets.DrawableDelegate;

public final class MultiTypeDelegate implements ImageCallback, HintCallback, Continuation, ValueProvider, zzane, zzgax, com.google.android.gms.common.internal.d_2, com.google.android.gms.common.api.internal.s_2, com.google.android.gms.common.internal.c_2, zzr, ResponseCallback, AccessibilityCommand, DrawableDelegate, InsetsListener, SignalProviderFactory {

    /**
     * Wraps a swipe behavior as kind 26; getClass() throws NullPointerException on a null argument
     * before anything is stored. Both alpha distances are clamped to [0, 1], so 0.1 and 0.6 pass
     * through unchanged, and swipe direction 0 is the value dismissView later reads back to pick
     * the slide side.
     */
    public MultiTypeDelegate(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 26;
        swipeDismissBehavior.getClass();
        this.target = swipeDismissBehavior;
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * Moves only the first occurrence of str to the front or the end; if str is absent the list is
     * left as it is. Example: [a, password, b] with toFront true becomes [password, a, b].
     */
    public static void reposition(ArrayList arrayList, String str, boolean toFront) {
        if (arrayList.remove(str)) {
            if (toFront) {
                arrayList.add(0, str);
            } else {
                arrayList.add(str);
            }
        }
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Generic type arguments are erased, so this cast does no check at runtime and the
        // original throwable is thrown as is; the RuntimeException return type lets callers write
        // throw rethrow(th) so the compiler treats that path as ended.
        throw (T) th;
    }

    public MultiTypeDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 21);
    }

    /**
     * kind chooses the branch in the multi-behavior methods and target is the one object the
     * callbacks cast; calling a method whose cast does not match the stored target throws
     * ClassCastException.
     */
    public MultiTypeDelegate(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // com.google.android.gms.common.api.internal.s_2
    public final void accept(Object obj, Object obj2) {
        // Casts target to the telemetry data and the two arguments to the client and the
        // completion source. The data is written into a parcel obtained from the client's service
        // and sent with code 1; the task is completed with null only after that send returns, and
        // any throwable from these steps is rethrown unchanged, leaving the task uncompleted here.
        try {
            com.google.android.gms.common.internal.u_2 telemetryData = (com.google.android.gms.common.internal.u_2) this.target;
            com.google.android.gms.common.internal.f_2 client = (TelemetryClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            zaa service = (TelemetryService) client.getService();
            Parcel parcel = service.zaa();
            zac.zac(parcel, telemetryData);
            service.zad(1, parcel);
            taskCompletionSource.setResult(null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.google.android.gms.common.internal.d_2
    public final void b(ConnectionResult errorDetail) {
        // Error code 0 is the success code of ConnectionResult; on success the client asks for its
        // remote service with its own scopes, otherwise the failure goes to the client's listener
        // and is dropped when no listener is set.
        boolean success = errorDetail.getErrorCode() == 0;
        Object obj = this.target;
        if (success) {
            com.google.android.gms.common.internal.f_2 client = (com.google.android.gms.common.internal.f_2) obj;
            client.getRemoteService(null, client.getScopes());
        } else if (com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) obj) != null) {
            com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) obj).onConnectionFailed(errorDetail);
        }
    }

    @Override
    public final boolean dismissView(View view) {
        // Returns false without changes when the behavior refuses to dismiss this view; otherwise
        // the view is slid one full width sideways, made transparent, and any listener is told, in
        // that order.
        boolean canDismiss = ((SwipeDismissBehavior) this.target).canSwipeDismissView(view);
        boolean dismissToLeft = false;
        if (canDismiss) {
            WeakHashMap weakHashMap = ViewCompatCache.cache;
            boolean isRtl = LayoutDirectionHelper.getLayoutDirection(view) == 1;
            int direction = (int) app.util.ObjectUtil.field(this.target, SwipeDismissBehavior.class, "swipeDirection");
            // isRtl is true when the helper reports layout direction 1. Direction 0 on such a
            // layout, or direction 1 on any other, slides the view left; every other combination
            // slides it right. Example: a 300 px wide view, direction 0, not right-to-left, gets
            // an offset of +300.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                dismissToLeft = true;
            }
            int width = view.getWidth();
            if (dismissToLeft) {
                width = -width;
            }
            ViewCompatCache.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener roleDelegate = ((SwipeDismissBehavior) this.target).getListener();
            if (roleDelegate != null) {
                roleDelegate.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleResponse(String str, int code, Throwable th, byte[] bArr, Map map) {
        ((ResponseSink) this.target).onResponse(str, code, th, bArr, map);
    }

    @Override // com.google.android.gms.common.internal.c_2
    public final void onConnectionFailed(ConnectionResult errorDetail) {
        ((com.google.android.gms.common.api.internal.p_2) this.target).onConnectionFailed(errorDetail);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Builds the ordered list of provider ids to offer, using target as the sign-in
        // configuration and the task result's sign-in methods; a null method list counts as empty.
        AuthConfig flowConfig = (AuthConfig) this.target;
        SignInMethodsResult result = (SignInMethodsResult) task.getResult();
        List<String> list = result.signInMethods;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Collects the id of every configured provider so the returned methods can be matched
        // against them.
        ArrayList arrayList = new ArrayList(flowConfig.providers.size());
        Iterator it = flowConfig.providers.iterator();
        while (it.hasNext()) {
            arrayList.add(((ProviderInfo) it.next()).providerId);
        }
        ArrayList arrayList2 = new ArrayList(list.size());
        for (String str : list) {
            String providerId = ProviderMapper.toProviderId(str);
            if (arrayList.contains(providerId)) {
                // Each matching method is inserted at index 0, so matches end up in reverse of the
                // order the result lists them; methods whose mapped id is not configured are
                // dropped.
                arrayList2.add(0, providerId);
            }
        }
        // When email links are configured and the account has a password method but no email-link
        // method, an email-link id is offered as well.
        if (arrayList.contains("emailLink") && list.contains("password") && !list.contains("emailLink")) {
            arrayList2.add(0, ProviderMapper.toProviderId("emailLink"));
        }
        // A successful lookup whose methods all map to unconfigured providers fails with
        // ErrorResult(3) rather than returning an empty list; an empty method list still yields an
        // empty list.
        if (task.isSuccessful() && arrayList2.isEmpty() && !list.isEmpty()) {
            return Tasks.forException(new ErrorResult(3));
        }
        // Order matters: password goes to the front first, then google.com in front of it, then
        // emailLink to the very end. Example: a list [password, emailLink, google.com] becomes
        // [google.com, password, emailLink].
        reposition(arrayList2, "password", true);
        reposition(arrayList2, "google.com", true);
        reposition(arrayList2, "emailLink", false);
        return Tasks.forResult(arrayList2);
    }

    @Override
    public final Object zza() {
        // target yields a Context whose package name is returned; a null name throws
        // NullPointerException instead of being returned.
        String packageName = ((Context) ((LazyProvider) this.target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override // factories.SignalProviderFactory
    public final Object getSignalProvider() {
        SignalProvider signalProvider = (SignalProvider) ((SignalProviderFactory) this.target).getSignalProvider();
        if (signalProvider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return signalProvider;
    }

    @Override // com.google.android.gms.internal.ads.zzane
    public final void zza(zzanj zzanj) {
        ((zzccf) this.target).zzd(zzanj);
    }

    @Override
    public final WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Kind 23 handles a scrim layout and its navigation menu and returns consumed insets;
        // every other kind copies insets into a padding view and returns its input unchanged.
        switch (this.kind) {
            case 23:
                ScrimInsetsLayout scrimLayout = (ScrimInsetsLayout) this.target;
                // The insets rectangle is created on the first dispatch and reused afterwards.
                if (scrimLayout.insets == null) {
                    scrimLayout.insets = new Rect();
                }
                ((ScrimInsetsLayout) this.target).insets.set(insets.getInsetLeft(), insets.getInsetTop(), insets.getInsetRight(), insets.getInsetBottom());
                NavigationMenuController menuController = scrimLayout.presenter;
                menuController.getClass();
                int top = insets.getInsetTop();
                // Top padding is recomputed only when the top inset changed, and uses the inset
                // only when the header has no children and the menu sits behind the status bar;
                // otherwise the top padding becomes 0.
                if (menuController.paddingTopDefault != top) {
                    menuController.paddingTopDefault = top;
                    int paddingTop = menuController.headerLayout.getChildCount() == 0 && menuController.behindStatusBar ? menuController.paddingTopDefault : 0;
                    View menuView = menuController.menuView;
                    menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
                }
                View menuView = menuController.menuView;
                // The bottom padding follows the bottom inset on every dispatch, keeping whatever
                // top padding was set above.
                menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getInsetBottom());
                ViewCompatCache.dispatchApplyWindowInsets(menuController.headerLayout, insets);
                ScrimInsetsLayout scrimLayout2 = (ScrimInsetsLayout) this.target;
                WindowInsetsImpl insetsImpl = insets.impl;
                // The layout draws only when there are system insets and a foreground to paint in
                // them; the posted invalidation redraws it with the new insets.
                scrimLayout2.setWillNotDraw(insetsImpl.getSystemWindowInsets().equals(Insets.NONE) || ((ScrimInsetsLayout) this.target).insetForeground == null);
                ViewInvalidator.postInvalidateOnAnimation((ScrimInsetsLayout) this.target);
                // The returned copy has its system window insets consumed, unlike the default
                // branch, which passes its input through.
                return insetsImpl.consumeSystemWindowInsets();
            // Only bottom, left and right are stored, the top inset is ignored, and updatePadding
            // runs after all three fields are set so it sees the new values.
            default:
                ((InsetPaddingView) this.target).bottomInset = insets.getInsetBottom();
                ((InsetPaddingView) this.target).leftInset = insets.getInsetLeft();
                ((InsetPaddingView) this.target).rightInset = insets.getInsetRight();
                ((InsetPaddingView) this.target).updatePadding();
                return insets;
        }
    }

    @Override
    public final void onClick(View view) {
        String matchText;
        int optionId;
        // Three cases: a click on the word image selects it and aims the hint at the matching
        // option; a click on the option saved in pendingIndex completes the match and returns
        // early; any other click, like the image click, ends by building and showing the hint.
        if (view.getId() == R.id.image1) {
            WordMatchFragment wordMatchFragment = (WordMatchFragment) this.target;
            // The hint text switches to the lblHintSecond label before its target is chosen below,
            // and the image text saved in lastMessage is what the pair search compares.
            wordMatchFragment.hintBuilder.text = (String) wordMatchFragment.labels.get("lblHintSecond");
            WordMatchFragment wordMatchFragment2 = (WordMatchFragment) this.target;
            wordMatchFragment2.imageViews[0].setBackgroundDrawable(wordMatchFragment2.activity.getResources().getDrawable(R.drawable.custom_bg_yellow));
            WordMatchFragment wordMatchFragment3 = (WordMatchFragment) this.target;
            wordMatchFragment3.lastMessage = wordMatchFragment3.imageViews[0].getText().toString();
            WordMatchFragment wordMatchFragment4 = (WordMatchFragment) this.target;
            String selectedText = wordMatchFragment4.lastMessage;
            // Finds the first pair whose word equals the image text; its answer becomes matchText
            // and the pair is flagged as hinted, and with no match matchText stays null.
            Iterator it = wordMatchFragment4.wordPairs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matchText = null;
                    break;
                }
                WordPair wordPair = (WordPair) it.next();
                if (selectedText.equals(wordPair.word)) {
                    matchText = wordPair.answer;
                    wordPair.hintShown = Boolean.TRUE;
                    break;
                }
            }
            WordMatchFragment wordMatchFragment5 = (WordMatchFragment) this.target;
            TextView textView = null;
            int index = 0;
            while (true) {
                TextView[] textViewArr = wordMatchFragment5.optionViews;
                if (index >= textViewArr.length) {
                    break;
                }
                // A null matchText never equals an option's text, so then no view is found,
                // textView stays null and pendingIndex keeps its old value.
                if (textViewArr[index].getText().toString().equals(matchText)) {
                    textView = wordMatchFragment5.optionViews[index];
                    // Maps the option's index to its view id: 0 to a, 1 to b, 2 to c, 3 to d, 4 to
                    // e, 5 to f, and any larger index falls back to a. Example: index 2 gives
                    // R.id.tv_option_c.
                    if (index != 0) {
                        if (index != 1) {
                            optionId = R.id.tv_option_c;
                            if (index != 2) {
                                optionId = R.id.tv_option_d;
                                if (index != 3) {
                                    optionId = R.id.tv_option_e;
                                    if (index != 4) {
                                        optionId = index != 5 ? R.id.tv_option_a : R.id.tv_option_f;
                                    }
                                }
                            }
                        } else {
                            optionId = R.id.tv_option_b;
                        }
                    } else {
                        optionId = R.id.tv_option_a;
                    }
                    wordMatchFragment5.pendingIndex = optionId;
                    break;
                } else {
                    index++;
                }
            }
            // The hint is aimed at the matched option, or at null when none matched; it is built
            // again and shown at the end of onClick.
            HintBuilder hintBuilder = ((WordMatchFragment) this.target).hintBuilder;
            hintBuilder.target = textView;
            hintBuilder.build();
        } else {
            WordMatchFragment wordMatchFragment6 = (WordMatchFragment) this.target;
            // Only a view whose id equals pendingIndex, set by an earlier image click, counts as
            // the correct match; any other view falls through to showing the hint.
            if (view.getId() == wordMatchFragment6.pendingIndex) {
                int[] location = new int[2];
                wordMatchFragment6.imageViews[0].getLocationInWindow(location);
                WordMatchFragment wordMatchFragment7 = (WordMatchFragment) this.target;
                wordMatchFragment7.rowCount = location[0];
                wordMatchFragment7.columnCount = location[1];
                wordMatchFragment7.matchedCount = wordMatchFragment7.imageViews[0].getWidth();
                WordMatchFragment wordMatchFragment8 = (WordMatchFragment) this.target;
                wordMatchFragment8.moveCount = wordMatchFragment8.imageViews[0].getHeight();
                WordMatchFragment wordMatchFragment9 = (WordMatchFragment) this.target;
                // The image's window position and size are combined into tileWidth as x plus width
                // and tileHeight as y minus height. Example: location (40, 200) with size 100 by
                // 50 gives tileWidth 140 and tileHeight 150.
                wordMatchFragment9.tileWidth = wordMatchFragment9.rowCount + wordMatchFragment9.matchedCount;
                wordMatchFragment9.tileHeight = wordMatchFragment9.columnCount - wordMatchFragment9.moveCount;
                // The matched option view is looked up by the saved id, and the same location
                // array is refilled with its position.
                wordMatchFragment9.titleView = (TextView) wordMatchFragment9.getView().findViewById(wordMatchFragment9.pendingIndex);
                ((WordMatchFragment) this.target).titleView.getLocationInWindow(location);
                WordMatchFragment wordMatchFragment10 = (WordMatchFragment) this.target;
                wordMatchFragment10.rowCount = location[0];
                wordMatchFragment10.columnCount = location[1];
                wordMatchFragment10.matchedCount = wordMatchFragment10.titleView.getWidth();
                WordMatchFragment wordMatchFragment11 = (WordMatchFragment) this.target;
                wordMatchFragment11.moveCount = wordMatchFragment11.titleView.getHeight();
                WordMatchFragment wordMatchFragment12 = (WordMatchFragment) this.target;
                wordMatchFragment12.xOffset = wordMatchFragment12.rowCount;
                // Example: an option at (300, 500) with height 40 gives xOffset 300 and yOffset
                // 460.
                wordMatchFragment12.yOffset = wordMatchFragment12.columnCount - wordMatchFragment12.moveCount;
                wordMatchFragment12.imageViews[0].setAnimation(null);
                ((WordMatchFragment) this.target).titleView.setEnabled(false);
                WordMatchFragment wordMatchFragment13 = (WordMatchFragment) this.target;
                wordMatchFragment13.optionsDisabled = true;
                wordMatchFragment13.setOptionsEnabled(true);
                WordMatchFragment wordMatchFragment14 = (WordMatchFragment) this.target;
                // Advances to the next item and locks the matched image so it cannot be clicked
                // again.
                wordMatchFragment14.currentIndex++;
                wordMatchFragment14.imageViews[0].setEnabled(false);
                ((WordMatchFragment) this.target).imageViews[0].setClickable(false);
                WordMatchFragment wordMatchFragment15 = (WordMatchFragment) this.target;
                wordMatchFragment15.matchLayout.addView(new StrokeView(wordMatchFragment15, wordMatchFragment15.activity));
                WordMatchFragment wordMatchFragment16 = (WordMatchFragment) this.target;
                wordMatchFragment16.titleView.setBackgroundDrawable(wordMatchFragment16.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                WordMatchFragment wordMatchFragment17 = (WordMatchFragment) this.target;
                wordMatchFragment17.imageViews[0].setBackgroundDrawable(wordMatchFragment17.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                WordMatchFragment wordMatchFragment18 = (WordMatchFragment) this.target;
                wordMatchFragment18.titleView.setTextColor(wordMatchFragment18.activity.getResources().getColor(R.color.white));
                WordMatchFragment wordMatchFragment19 = (WordMatchFragment) this.target;
                wordMatchFragment19.imageViews[0].setTextColor(wordMatchFragment19.activity.getResources().getColor(R.color.white));
                WordMatchFragment wordMatchFragment20 = (WordMatchFragment) this.target;
                wordMatchFragment20.getClass();
                wordMatchFragment20.countdownTimer = new Timer();
                // The new Timer, kept in countdownTimer, runs the task first after 500 ms and then
                // every 1000 ms at a fixed rate.
                wordMatchFragment20.countdownTimer.scheduleAtFixedRate(new UiDelayTask(wordMatchFragment20, 14), 500L, 1000L);
                ((WordMatchFragment) this.target).wasHidden = false;
                // Returning here skips the hint display at the end, so a correct match never shows
                // the hint.
                return;
            }
        }
        WordMatchFragment wordMatchFragment21 = (WordMatchFragment) this.target;
        // Reached after an image click or a click on any view other than the pending option; the
        // hint is rebuilt from the builder's current text and target before it is shown.
        wordMatchFragment21.hint = wordMatchFragment21.hintBuilder.build();
        ((WordMatchFragment) this.target).hint.show();
    }

    public final void setIconDrawable(Drawable drawable) {
        // A null drawable leaves the current background untouched.
        if (drawable != null) {
            ((FloatingActionButton) this.target).setBackgroundDrawable(drawable);
        }
    }

    public final void showRestorationProgress() {
        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.target;
        NewSubscriptionsActivity newSubscriptionsActivity = (NewSubscriptionsActivity) subscriptionViewModel.activity;
        // Shows the progress overlay with the restoration message from the labels map;
        // setFlags(16, 16) sets only that bit and leaves every other window flag as it was.
        newSubscriptionsActivity.binding.progressOverlay.setVisibility(0);
        newSubscriptionsActivity.binding.progressMessage.setText((CharSequence) ActionBarHomeActivity.labels.get("lblRestorationProgressMsg"));
        newSubscriptionsActivity.getWindow().setFlags(16, 16);
    }

    @Override // com.google.android.gms.internal.ads.zzgax
    public final void zzb(Object obj) {
        SdkCoreWebView webView = (SdkCoreWebView) obj;
        zzcbn.zze("Initialized webview successfully for SDKCore.");
        // Only when the flag read from AdsFlags is on does a success send the sgs event with the
        // current attempt count and mark the generator initialized; with the flag off the success
        // is only logged.
        if (((Boolean) AdsFlags.instance.flags.zza(zzbdc.zzjs)).booleanValue()) {
            SignalGenerator signalGenerator = (SignalGenerator) this.target;
            ParcelReader.reportEvent(signalGenerator.reporter, signalGenerator.reportTarget, "sgs", new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.target).initAttempts.get())));
            ((SignalGenerator) this.target).initialized.set(true);
        }
    }

    @Override
    public final void onTick() {
        // Each kind expects its own fragment type in target; kinds 0, 1, 3 and the default unlock
        // the answer views, skipping everything when their failure or dialog flag is set.
        switch (this.kind) {
            case 0:
                ImageQuizFragment imageQuizFragment = (ImageQuizFragment) this.target;
                if (!imageQuizFragment.imageLoadFailed) {
                    imageQuizFragment.questionState = 1;
                    imageQuizFragment.isReady = true;
                    imageQuizFragment.showOptions();
                    AppDataManager.enableViews(((ImageQuizFragment) this.target).parentLayout);
                    ((ImageQuizFragment) this.target).isVisible = true;
                    break;
                }
                break;
            case 1:
                ImageQuizFragment2 imageQuizFragment2 = (ImageQuizFragment2) this.target;
                if (!imageQuizFragment2.imageMissing) {
                    imageQuizFragment2.questionActive = 1;
                    imageQuizFragment2.enableOptions();
                    ImageQuizFragment2 imageQuizFragment22 = (ImageQuizFragment2) this.target;
                    imageQuizFragment22.scoreCardLaunched = true;
                    AppDataManager.enableViews(imageQuizFragment22.parentLayout);
                    ((ImageQuizFragment2) this.target).active = true;
                    break;
                }
                break;
            case 2:
                ImageMatchGameFragment imageMatchGameFragment = (ImageMatchGameFragment) this.target;
                if (!imageMatchGameFragment.dialogShown) {
                    imageMatchGameFragment.tickCount++;
                    imageMatchGameFragment.resultPending = true;
                    // Kind 2 counts ticks and starts the quiz once the count reaches the number of
                    // image views. Example: with 4 image views the quiz starts on the fourth tick,
                    // and again on any later tick that still arrives.
                    if (imageMatchGameFragment.tickCount >= imageMatchGameFragment.imageViews.length) {
                        ImageMatchGameFragment.startQuiz(imageMatchGameFragment);
                        break;
                    }
                }
                break;
            case 3:
                TextImageGameFragment2 textImageGameFragment2 = (TextImageGameFragment2) this.target;
                if (!textImageGameFragment2.dialogShown) {
                    textImageGameFragment2.loadState = 1;
                    textImageGameFragment2.scoreSubmitted = true;
                    textImageGameFragment2.enableOptions();
                    AppDataManager.enableViews(((TextImageGameFragment2) this.target).gameLayout);
                    ((TextImageGameFragment2) this.target).ready = true;
                    break;
                }
                break;
            default:
                TextImageGameFragment textImageGameFragment = (TextImageGameFragment) this.target;
                if (!textImageGameFragment.errorShown) {
                    textImageGameFragment.loadedCount = 1;
                    textImageGameFragment.enableOptions();
                    TextImageGameFragment textImageGameFragment3 = (TextImageGameFragment) this.target;
                    textImageGameFragment3.reserved = true;
                    AppDataManager.enableViews(textImageGameFragment3.rootLayout);
                    ((TextImageGameFragment) this.target).ready = true;
                    break;
                }
                break;
        }
    }

    @Override
    public final void onFinish() {
        // When the countdown ends, each kind shows its error dialog unless a failure or dialog
        // flag is already set; kinds 0 and 1 set their done flag only on that path, while kinds 2,
        // 3 and the default set it before checking.
        switch (this.kind) {
            case 0:
                ImageQuizFragment imageQuizFragment = (ImageQuizFragment) this.target;
                if (!imageQuizFragment.imageLoadFailed) {
                    imageQuizFragment.isReady = true;
                    ImageQuizFragment.showInternetErrorDialog(imageQuizFragment);
                    break;
                }
                break;
            case 1:
                ImageQuizFragment2 imageQuizFragment2 = (ImageQuizFragment2) this.target;
                if (!imageQuizFragment2.imageMissing) {
                    imageQuizFragment2.scoreCardLaunched = true;
                    ImageQuizFragment2.showErrorDialog(imageQuizFragment2);
                    break;
                }
                break;
            case 2:
                ImageMatchGameFragment imageMatchGameFragment = (ImageMatchGameFragment) this.target;
                imageMatchGameFragment.resultPending = true;
                if (!imageMatchGameFragment.dialogShown) {
                    imageMatchGameFragment.showInternetErrorDialog();
                    break;
                }
                break;
            case 3:
                TextImageGameFragment2 textImageGameFragment2 = (TextImageGameFragment2) this.target;
                textImageGameFragment2.scoreSubmitted = true;
                if (!textImageGameFragment2.dialogShown) {
                    TextImageGameFragment2.showErrorDialog(textImageGameFragment2);
                    break;
                }
                break;
            default:
                TextImageGameFragment textImageGameFragment = (TextImageGameFragment) this.target;
                textImageGameFragment.reserved = true;
                if (!textImageGameFragment.errorShown) {
                    TextImageGameFragment.showErrorDialog(textImageGameFragment);
                    break;
                }
                break;
        }
    }

    @Override // com.google.android.gms.internal.ads.zzgax
    public final void zza(Throwable th) {
        AppContext.instance.errorReporter.zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        SignalGenerator signalGenerator = (SignalGenerator) this.target;
        // Every failure is reported and logged, with the exception message and the attempt count,
        // before any retry is considered.
        ParcelReader.reportEvent(signalGenerator.reporter, signalGenerator.reportTarget, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.target).initAttempts.get())));
        zzcbn.zzh("Failed to initialize webview for loading SDKCore. ", th);
        // A retry needs the flag on and the generator not yet initialized; getAndIncrement
        // compares the count before adding one, and because of && the count only grows when the
        // first two checks pass. Example: a limit of 2 retries at counts 0 and 1 and stops when
        // the count is 2.
        if (((Boolean) AdsFlags.instance.flags.zza(zzbdc.zzjs)).booleanValue() && !((SignalGenerator) this.target).initialized.get() && ((SignalGenerator) this.target).initAttempts.getAndIncrement() < ((Integer) AdsFlags.instance.flags.zza(zzbdc.zzjt)).intValue()) {
            ((SignalGenerator) this.target).initializeWebView();
        }
    }

    @Override // com.google.android.gms.internal.measurement.zzr
    public final void zza(int level, String str, List list, boolean monitored, boolean plain) {
        LogChannel channel;
        // Level is 1-based: 1 goes to debug, 2 to error, 4 to verbose, 5 to warning, and 3 or any
        // other value to info. For error and warning, monitored wins over plain: monitored picks
        // the monitored channel, else plain false picks the not-monitored channel, else the plain
        // one.
        int levelIndex = level - 1;
        if (levelIndex != 0) {
            if (levelIndex == 1) {
                ServiceContext service = (ServiceContext) ((SessionProvider) this.target).service;
                if (monitored) {
                    ServiceLogs logs = service.logs;
                    // Each branch calls ensureInitialized on the logs object before reading a
                    // channel from it.
                    ServiceContext.ensureInitialized(logs);
                    channel = logs.errorMonitored;
                } else if (!plain) {
                    ServiceLogs logs = service.logs;
                    ServiceContext.ensureInitialized(logs);
                    channel = logs.errorNotMonitored;
                } else {
                    ServiceLogs logs = service.logs;
                    ServiceContext.ensureInitialized(logs);
                    channel = logs.error;
                }
            } else if (levelIndex == 3) {
                ServiceLogs logs = ((ServiceContext) ((SessionProvider) this.target).service).logs;
                ServiceContext.ensureInitialized(logs);
                channel = logs.verbose;
            } else if (levelIndex != 4) {
                ServiceLogs logs = ((ServiceContext) ((SessionProvider) this.target).service).logs;
                ServiceContext.ensureInitialized(logs);
                channel = logs.info;
            } else {
                ServiceContext service = (ServiceContext) ((SessionProvider) this.target).service;
                if (monitored) {
                    ServiceLogs logs = service.logs;
                    ServiceContext.ensureInitialized(logs);
                    channel = logs.warningMonitored;
                } else if (!plain) {
                    ServiceLogs logs = service.logs;
                    ServiceContext.ensureInitialized(logs);
                    channel = logs.warningNotMonitored;
                } else {
                    ServiceLogs logs = service.logs;
                    ServiceContext.ensureInitialized(logs);
                    channel = logs.warning;
                }
            }
        } else {
            ServiceLogs logs = ((ServiceContext) ((SessionProvider) this.target).service).logs;
            ServiceContext.ensureInitialized(logs);
            channel = logs.debug;
        }
        // The argument count picks the call: one argument goes before the message, two put the
        // message between them, three follow the message, and zero or more than three log the
        // message alone, dropping the arguments.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(str);
                    return;
                } else {
                    channel.logWithThreeArgs(str, list.get(0), list.get(1), list.get(2));
                    return;
                }
            }
            channel.logWithTwoArgs(list.get(0), str, list.get(1));
            return;
        }
        channel.logWithArg(list.get(0), str);
    }

    /**
     * Fixed at construction and read only by applyWindowInsets, onTick and onFinish.
     */
    public int kind;

    /**
     * The single object that instance methods cast to their own expected type; the
     * SwipeDismissBehavior constructor requires it to be non-null.
     */
    public Object target;
}
