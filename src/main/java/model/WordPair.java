package model;

public class WordPair {
}
