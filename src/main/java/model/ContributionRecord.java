package model;

public class ContributionRecord {
}
