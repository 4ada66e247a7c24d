package ui;

public class DrawableUtils {
}
