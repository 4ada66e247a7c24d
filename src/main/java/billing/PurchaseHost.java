package billing;

/**
 * The screen that the upgrade flow's purchases are made from (NewSubscriptionsActivity).
 */
public interface PurchaseHost {
}
