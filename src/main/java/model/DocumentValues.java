package model;

public class DocumentValues {
}
