package app.billing;

/**
 * The screen that a SubscriptionViewModel serves (NewSubscriptionsActivity). The view model keeps
 * it as its activity and casts it back to the screen where it needs one.
 */
public interface SubscriptionHost {
}
