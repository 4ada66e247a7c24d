package app.words;

import android.content.Context;

public class AppDataManager {
    public static AppDataManager getInstance(Context c) { return null; }
    public static AppDataManager getInstance() { return null; }
    public static AppDataManager getSingletonInstance() { return null; }
}
