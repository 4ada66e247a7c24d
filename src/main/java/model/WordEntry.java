package model;

public class WordEntry {
}
