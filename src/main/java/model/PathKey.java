package model;

public class PathKey {
}
