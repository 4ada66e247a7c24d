/*
 * Carries the inputs of one language load as untyped references, so readers must cast them back.
 */
package lingo;

/**
 * The load of the base language's messages for the language switch screen (app.quiz.LoadTask,
 * mode 3): the context to read them with, the screen, the progress dialog shown meanwhile, and
 * the messages once read.
 */
public final class LanguageLoadParams {
    public final Object context;
    public final Object activity;
    public final Object progressDialog;
    /**
     * The only mutable field; it stays null until the load stores the messages it has read.
     */
    public Object translations;

    public LanguageLoadParams(Object context, Object activity, Object progressDialog) {
        this.context = context;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
