package model;

public class PendingContribution {
}
