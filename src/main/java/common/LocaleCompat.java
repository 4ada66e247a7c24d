package common;

public class LocaleCompat {
}
