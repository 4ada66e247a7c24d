package model;

public class DocumentFieldPath {
}
