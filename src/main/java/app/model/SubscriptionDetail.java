package app.model;

public class SubscriptionDetail {
}
