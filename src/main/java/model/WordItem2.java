package model;

public class WordItem2 {
}
