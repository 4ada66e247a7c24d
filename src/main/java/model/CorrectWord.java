package model;

public class CorrectWord {
}
