package model;

public class StoredDocument {
}
