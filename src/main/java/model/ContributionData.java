package model;

public class ContributionData {
}
