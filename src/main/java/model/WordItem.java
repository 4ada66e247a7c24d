package model;

public class WordItem {
}
