package model;

public class LanguageKeys {
}
