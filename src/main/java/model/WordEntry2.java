package model;

public class WordEntry2 {
}
