package model;

public class DocumentRecord {
}
