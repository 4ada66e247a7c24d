package model;

public class SegmentPath {
}
