/*
 * Holds a font provider's status code and its fonts array exactly as passed; neither is checked or
 * copied.
 */
package font;

/**
 * The answer of a font provider: its status (0 OK) and the fonts it found.
 */
public final class LoginViewController {
    public final int status;
    public final Object[] fonts;

    public LoginViewController(int status, Object[] fonts) {
        this.status = status;
        this.fonts = fonts;
    }
}
