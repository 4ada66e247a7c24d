package model;

public class PackageInfo {
}
