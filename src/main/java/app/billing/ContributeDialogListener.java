/*
 * Runnable whose run dispatches on kind to one of three unrelated jobs held in four untyped slots.
 * Kind 0, set by the typed constructor, rebuilds the subscription plan list and price card for a
 * user with no purchase. Kind 1 routes an event to a named transport backend and enqueues it. Any
 * other kind waits on a task for a document snapshot and hands it to a result handler. The generic
 * constructor stores its third and fourth arguments in swapped slots, so callers must order them
 * to match the casts in run.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import backends.TransportBackend;

import callbacks.TaskCallback;

import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import encoding.EventEncoder;

import execution.ExecutionQueue;

import handlers.BackendResultHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import persistence.EventStore;

import playbilling.PriceBlock;
import playbilling.PriceGroup;
import playbilling.PriceText;

import scheduling.EventScheduler;
import scheduling.ScheduleTask;

import settings.FirestoreSettings;

import database.DocumentSnapshot;

import transport.EventPayload;
import transport.TransportContext;

public final class ContributeDialogListener implements Runnable {
    /**
     * 0 selects the plan refresh, 1 event scheduling, and any other value the snapshot handler.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * Always sets kind 0; message goes to third and subscriptionsData to fourth, matching the
     * casts in case 0.
     */
    public ContributeDialogListener(NewSubscriptionsActivity activity, MutableLiveData productsData, String message, MutableLiveData subscriptionsData) {
        this.kind = 0;
        this.first = activity;
        this.second = productsData;
        this.third = message;
        this.fourth = subscriptionsData;
    }

    @Override
    public final void run() {
        String str;
        int defaultState = 0;
        switch (kind) {
            case 0:
                NewSubscriptionsActivity activity = (NewSubscriptionsActivity) first;
                MutableLiveData productsData = (MutableLiveData) second;
                String strSubscriptionMsg = (String) third;
                MutableLiveData subscriptionsData = (MutableLiveData) fourth;
                int defaultState2 = activity.DEFAULT_STATE;
                activity.setPlansVisible(true);
                ArrayList inApppackageArrayList = new ArrayList<>();
                // Unlike the purchased path in AlertOkListener, an empty list here also falls back
                // to buildProductList.
                if (((ArrayList) productsData.getValue()) == null || ((ArrayList) productsData.getValue()).size() <= 0) {
                    ArrayList arrayListBuildProductList = activity.buildProductList();
                    inApppackageArrayList = arrayListBuildProductList;
                } else {
                    ArrayList arrayListBuildSkuItems = activity.buildSkuItems((List) productsData.getValue());
                    inApppackageArrayList = arrayListBuildSkuItems;
                }
                Log.d("NewSubscriptions", "setAdapterDetailNoPurchased inApppackageArrayList size :- " + inApppackageArrayList.size());
                SubscriptionViewModel viewModel = activity.subscriptionViewModel;
                viewModel.productList = inApppackageArrayList;
                UpgradeCardAdapter adapter = viewModel.navigator;
                ArrayList previousItems = adapter.items;
                adapter.items = inApppackageArrayList;
                // notify the adapter: a first list by its size, a replaced list as a whole
                if (previousItems == null) {
                    adapter.notifyItemRangeInserted(0, inApppackageArrayList.size());
                } else {
                    adapter.notifyDataSetChanged();
                }
                adapter.owner = activity;
                activity.setPlansVisible(false);
                activity.binding.recyclerView.setAdapter(adapter);
                // The title is always the passed message here, and the active and expired cards
                // are left as they are.
                activity.binding.titleText.setText(strSubscriptionMsg);
                // Reads the first phase text of the first block of the first PriceGroup; with no
                // value the fixed fallback is used.
                if (subscriptionsData.getValue() != null) {
                    str = ((PriceText) ((PriceBlock) ((PriceGroup) ((ArrayList) subscriptionsData.getValue()).get(0)).priceBlocks.get(0)).pricingPhases.phaseList.get(0)).text;
                } else {
                    str = "$9";
                }
                activity.binding.priceText.setText(str);
                activity.binding.purchaseButton.setClickable(true);
                if (FirebaseAuth.getInstance().f == null || !FirebaseAuth.getInstance().f.j()) {
                    activity.binding.loginPrompt.setVisibility(0);
                } else {
                    activity.binding.loginPrompt.setVisibility(8);
                }
                break;
            case 1:
                // Slots are first scheduler, second context, fourth callback and third event, so
                // the generic constructor takes them as (scheduler, context, callback, event, 1).
                EventScheduler scheduler = (EventScheduler) first;
                TransportContext transportContext = (TransportContext) second;
                TaskCallback callback = (TaskCallback) fourth;
                EventPayload event = (EventPayload) third;
                Logger logger = EventScheduler.LOGGER;
                Logger logger2 = EventScheduler.LOGGER;
                try {
                    // A missing backend is reported to the callback as an IllegalArgumentException
                    // and nothing is enqueued.
                    TransportBackend backend = scheduler.registry.get(transportContext.backendName);
                    if (backend == null) {
                        String string = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.backendName});
                        logger2.warning(string);
                        callback.onComplete(new IllegalArgumentException(string));
                    } else {
                        // The event is encoded by the chosen backend before a ScheduleTask wraps
                        // it for the store's queue; the callback gets null right after enqueue
                        // returns.
                        EventPayload transformedEvent = ((EventEncoder) backend).encode(event);
                        EventStore store = scheduler.store;
                        ScheduleTask task = new ScheduleTask(scheduler, transportContext, transformedEvent, defaultState);
                        ((ExecutionQueue) store).enqueue(task);
                        callback.onComplete(null);
                    }
                    break;
                } catch (Exception exc) {
                    logger2.warning("Error scheduling event " + exc.getMessage());
                    callback.onComplete(exc);
                    break;
                }
            default:
                // Slots are first handler, second completion source, fourth context and third
                // settings, taken by the generic constructor as (handler, source, context,
                // settings, kind).
                BackendResultHandler backendResultHandler = (BackendResultHandler) first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
                Context context = (Context) fourth;
                FirestoreSettings arguments = (FirestoreSettings) third;
                try {
                    // Tasks.await blocks this thread until the task finishes and throws if called
                    // on the main thread, so this case has to run off the main thread.
                    backendResultHandler.execute(context, (DocumentSnapshot) Tasks.await(taskCompletionSource.getTask()), arguments);
                    break;
                } catch (InterruptedException | ExecutionException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Stores obj3 in fourth and obj4 in third; the cases in run read them with that swap.
     */
    public ContributeDialogListener(Object obj, Object obj2, Object obj3, Object obj4, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.fourth = obj3;
        this.third = obj4;
    }
}
