package model;

public class DocumentSnapshotData {
}
