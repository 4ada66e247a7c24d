package billing;

public interface SubscriptionListener {
}
