/*
 * Picks a random word of the day on a worker thread and posts it as a notification that opens
 * SplashActivity when tapped. The constructor reads language and category names from shared
 * preferences. doInBackground loads localized labels and settles the category, resetting to all
 * categories when the saved one has no words, then queries one random sample word pair.
 * onPostExecute runs on the UI thread and builds the message and the notification from the
 * results. The two phases share state only through instance fields, mainly messages, categoryName,
 * targetLanguageName and wordOfTheDay. An AsyncTask instance can run only once, so each post needs
 * a new task.
 */
package app.obvotia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import app.quiz.NotificationChannelHelper;
import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import app.words.WordDatabase;

import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import model.WodCategoryItem;
import model.WordEntry;

import androidx.core.content.ContextCompat;

public final class WodNotificationTask
        extends AsyncTask<Void, Void, Void> {
    /**
     * category names the word of the day is picked from
     */
    public ArrayList replaceWords = null;
    /**
     * Used for the databases, resources, notification service and launch intent for the whole life
     * of the task.
     */
    public final Context context;
    /**
     * Until the query is built this is the masterword column name for the target language; after
     * that doInBackground replaces it with the string from getLanguageString, which fills the
     * message.
     */
    public String targetLanguageName = null;
    /**
     * Column name for the base language in masterword, read once from preferences.
     */
    public String baseLanguageName = null;
    /**
     * Starts as the saved category, or empty for all categories; doInBackground overwrites it with
     * the category actually drawn, and onPostExecute passes it to the launch intent.
     */
    public String categoryName = null;
    /**
     * Scratch list of WodCategoryItem rows from the user category table, reused by both selection
     * steps.
     */
    public ArrayList wordList = null;
    /**
     * The empty entry set in the constructor is replaced near the end of doInBackground by the
     * queried entry or null.
     */
    public WordEntry wordOfTheDay = null;
    public final SharedPreferences prefs;
    /**
     * A single editor shared by both phases; its writes reach the file only on apply or commit.
     */
    public final SharedPreferences.Editor prefsEditor;

    /**
     * Runs on the caller's thread, so the preference values are fixed when the task is created,
     * not when it runs; missing keys read as empty strings.
     */
    public WodNotificationTask(Context context) {
        this.context = context;
        // Mode 0 is MODE_PRIVATE.
        prefs=context.getSharedPreferences("com.seltavik.ld.lang.german" + ".myPref", 0);
        prefsEditor=prefs.edit();
        targetLanguageName = prefs.getString("target_language_name", "");
        categoryName = prefs.getString(
                "wordOfTheDayCategoryName", "");
        baseLanguageName = prefs.getString("base_language_name", "");
        wordOfTheDay = new WordEntry();
    }

    /**
     * Message Keys for appropriate messages
     */
    public ArrayList messageKeys;
    /**
     * All localized messages are stored in this hashMap
     */
    public HashMap messages;

    /**
     * Runs on a worker thread and returns null; all results stay in fields for onPostExecute.
     * Exceptions inside the two try blocks are printed and swallowed, so the method still reaches
     * its end when no word can be found.
     */
    @Override
    public final Void doInBackground(Void... param) {
        System.out.println("notification WodGenerateNotification");

        // All keys are fetched in one call; onPostExecute reads the values back by key and has
        // built-in fallback text only for the message template.
        messages = new HashMap();
        messageKeys=new ArrayList();
        messageKeys.add("msgWordOfTheDay");
        messageKeys.add("lblAppName");
        messageKeys.add("lblsettingIsCalled");
        messageKeys.add("lblSettingIn");
        messageKeys.add("lblWodNotificationMessage");
        messageKeys.add("lblNotificationButtonAll");

        messages=AppDataManager.getInstance(context).getStringValues(messageKeys);
        SharedPreferences.Editor editor=prefsEditor;
        // Labeled block: break selectCategory keeps the saved category and skips the random draw
        // below; every other path falls through to choose a category at random.
        selectCategory:
        try {
            //if user deleted/removed the category then word of the day
            // notification setting will change to  all category

            if (categoryName!=null &&
                    !categoryName.equalsIgnoreCase("")) {

                // Any nonzero count keeps the saved category; zero starts the reset to all
                // categories.
                int wodCount = WordDatabase.getInstance
                        (context).countWordsInCategory(context, categoryName);
                if (wodCount == 0) {
                    wordList = new ArrayList();
                    wordList = AppDataManager.getInstance(context)
                            .getUserCategories();
                    if (wordList != null && wordList.size() > 0) {
                        for (int i=0; i< wordList.size(); i++){
                            // Items already active are left alone; only those with wodActive 0 are
                            // flagged selected before updateWodActive saves the whole list.
                            if (((WodCategoryItem)wordList.get(i)).wodActive==0){
                                ((WodCategoryItem)wordList.get(i)).selected=true;
                            }
                        }
                        AppDataManager.getInstance(context).updateWodActive(wordList);
                        // Switches preferences to the all-categories state: the label comes from
                        // the localized all-button text, the saved name becomes empty, the id
                        // becomes 0 and the change flags are set. With an empty user list none of
                        // this is written, yet selection still continues below.
                        editor.putBoolean("sp_show_wod_notification", true);
                        editor.putString("sp_word_of_the_day_local_group_cat_name",
                                (String)messages.get("lblNotificationButtonAll"));
                        editor.putString("wordOfTheDayCategoryName", "");
                        editor.putBoolean("WOD_CATEGORY_SETTING_CHNAGE", true);
                        editor.putInt(
                                "wordOfTheDayCategoryId", 0);
                        editor.putBoolean("categoryclicked", true);
                        editor.putBoolean("wod_non_category_selected",false).apply();
                        editor.commit();


                    }
                } else {
                    // the saved category still has words, keep it
                    break selectCategory;
                }
            }

            // When the user_category table is missing or has no rows, the category is drawn from
            // the database's active category names instead.
            boolean userCategoryExists=AppDataManager.getInstance(context).tableExists("user_category");
            if(userCategoryExists){
                wordList = new ArrayList();
                wordList = AppDataManager.getInstance(context)
                        .getUserCategories();

                if (wordList != null && wordList.size() > 0) {
                    replaceWords = new ArrayList();
                    // Only categories with wodActive 1 are candidates; with three such names,
                    // nextInt(3) returns 0, 1 or 2 and picks one uniformly.
                    for (int m = 0; m < wordList.size(); m++) {
                        if (((WodCategoryItem) wordList
                                .get(m)).wodActive == 1) {
                            replaceWords.add(((WodCategoryItem) wordList
                                    .get(m)).name);
                        }
                    }

                    System.out.println("replace words : "
                            + replaceWords.size());

                    Random mRandom = new Random();
                    // With no active category the list is empty and nextInt(0) throws
                    // IllegalArgumentException; the catch below then leaves categoryName as it
                    // was.
                    int rand = mRandom
                            .nextInt(replaceWords.size());
                    categoryName = (String) replaceWords
                            .get(rand);
                }else {
                    replaceWords= new ArrayList();
                    replaceWords = WordDatabase.getInstance
                            (context).getActiveCategoryNames(context);

                    Random mRandom = new Random();
                    int rand = mRandom.nextInt(replaceWords.size());
                    categoryName = (String) replaceWords.get(rand);
                }

            }else {

                replaceWords= new ArrayList();
                replaceWords = WordDatabase.getInstance
                        (context).getActiveCategoryNames(context);

                Random mRandom = new Random();
                int rand = mRandom.nextInt(replaceWords.size());
                categoryName = (String) replaceWords.get(rand);
            }



        }catch (Exception e){
            // After a failure the method carries on with whatever categoryName holds at that
            // point.
            e.printStackTrace();
        }
        System.out.println("Wodcategoryname : " + categoryName
                + "targetLang : " + targetLanguageName
                + "baselang :- " + baseLanguageName);
        System.out.println("notification WodGenerateNotification");


        // The language names are spliced in as backtick-quoted column names, because SQL
        // placeholders bind only values, not identifiers; only rows with is_sample = 1 are
        // considered.
        String query = (new StringBuilder())
                .append("select set_id ").append(", `").append(baseLanguageName)
                .append("`, ").append("`").append(targetLanguageName)
                .append("`").append(" from masterword where ")
                .append("is_sample = 1 ").toString();

        // Rows whose cell in either language starts with 'meaning=null|phonetic' are excluded,
        // because the parser below would read such a cell as the word null.
        query = (new StringBuilder())
                .append(query).append(" and `").append(baseLanguageName).append("`")
                .append(" not like 'meaning=null|phonetic%' ").toString();
        query = (new StringBuilder()).append(query).append(" and `").append(targetLanguageName).append("`")
                .append(" not like 'meaning=null|phonetic%' ").toString();

        String[] queryArgs = null;
        String selectedCategory = categoryName;
        // Locale.ENGLISH keeps the uppercase mapping independent of the device locale;
        // super_category is then compared with this uppercase value.
        selectedCategory = selectedCategory.toUpperCase(
                Locale.ENGLISH);
        if (selectedCategory != null
                && !selectedCategory
                .equalsIgnoreCase("")) {
            // The category is bound as an argument rather than spliced in; when the name is empty
            // no filter is added, queryArgs stays null, and any sample row can be drawn.
            query = (new StringBuilder())
                    .append(query)
                    .append(" and super_category = ? ")
                    .toString();
            queryArgs = new String[]{selectedCategory};
        }

        // ORDER BY RANDOM() LIMIT 1 makes SQLite return at most one random row, so the loop below
        // runs zero or one times.
        query = (new StringBuilder())
                .append(query)
                .append(" ORDER BY RANDOM () LIMIT 1")
                .toString();
        String query1 = query;

        System.out.println("WODCategoryName:- ".concat(String.valueOf(query1)));
        WordEntry wordEntry=null;
        String lang1_word=null, lang2_word=null;
        try {
            Cursor c = WordDatabase.database
                    .rawQuery(query1, queryArgs);
            c.moveToFirst();
            while (!(c.isAfterLast())) {
                // Column 1 holds the base-language cell and column 2 the target-language cell;
                // each is cut at the first '|' and the piece after the first '=' is kept, so
                // 'meaning=water|phonetic=x' yields 'water'. A cell with no '|' leaves that word
                // null, so no entry is built.
                if (c.getString(1).contains("|")){
                    String[] temp1 = c.getString(1).split("\\|");
                    if (temp1[0]!=null) {
                        // A segment with no '=' makes temp[1] throw; the catch below absorbs it
                        // and wordEntry stays null.
                        String[] temp=temp1[0].split("=");
                        lang1_word=temp[1];
                    }
                }
                if (c.getString(2).contains("|")){
                    String[] temp2 = c.getString(2).split("\\|");
                    if (temp2[0]!=null) {
                        String[] temp=temp2[0].split("=");
                        lang2_word=temp[1];
                    }
                }

                // An entry is built only when both words were parsed; it carries the set_id from
                // column 0.
                if (lang1_word != null && lang2_word != null)
                    wordEntry=new WordEntry(c.getInt(0), lang1_word, lang2_word);

                System.out.println("word data :-  "+ c.getInt(0)+ " , "+ lang1_word +", "+ lang2_word);

                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when no row matched, a word was missing or reading failed. onPostExecute then posts
        // nothing.
        wordOfTheDay=wordEntry;

        // This comes after the query because until here the field holds the column name; the
        // lookup uses the stored target id and base language name.
        if (targetLanguageName != null) {
            targetLanguageName = WordDatabase
                    .getInstance(
                            context)
                    .getLanguageString(
                            prefs.getInt("target_language_id", 0),
                            prefs.getString("base_language_name",
                                    ""));
        }
        System.out.println("targetLang: ".concat(String.valueOf(targetLanguageName)));

        return null;
    }

    /**
     * Runs on the UI thread after doInBackground returns and reads the fields it filled; when
     * wordOfTheDay is null only a log line is printed.
     */
    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (wordOfTheDay != null) {
            // The analytics event is logged once for each notification posted.
            AnalyticsTracker.getInstance(context).logEvent("wod_notification_count");

            // In the localized template '@' is replaced by the word, '#' by the rendering and '$'
            // by the target language string; when the template is missing, an English sentence is
            // built instead.
            String message = (String) messages.get("lblWodNotificationMessage");

            if (message!=null) {
                message=message.replace("@", wordOfTheDay.word);
                message=message.replace("#", wordOfTheDay.rendering);
                message=message.replace("$", targetLanguageName);

            }else {
                message = (new StringBuilder())
                        .append("'")
                        .append(wordOfTheDay.word)
                        .append("' is called ' ")
                        .append(targetLanguageName).append("!")
                        .toString();
            }

            // NEW_TASK is needed because the context need not be an activity, and CLEAR_TOP drops
            // activities above an existing instance; the extras carry the word, its id and the
            // drawn category, and fromWod marks the launch source.
            Intent i = new Intent().setClass(context,
                    SplashActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            System.out.println("WOD word:- ".concat(String.valueOf(wordOfTheDay.word) + " & id:- " + wordOfTheDay.wordId));
            i.putExtra("categoryName", "Word of the day");
            i.putExtra("wordName", wordOfTheDay.word);
            System.out.println("Wod category name : = ".concat(String.valueOf(wordOfTheDay.word)));
            i.putExtra("wordId", wordOfTheDay.wordId);
            System.out.println("Wod put category name : = ".concat(String.valueOf(categoryName)));
            i.putExtra("wordCategoryName", categoryName);
            i.putExtra("fromWod", true);
            prefsEditor.putBoolean("word_of_the_day_dialog_showed", false).apply();
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras, so the newest word is the one delivered; Android 12 (S) and later require an
            // explicit mutability flag, hence FLAG_IMMUTABLE there.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.S)
                flags |= PendingIntent.FLAG_IMMUTABLE;

            PendingIntent contentIntent = PendingIntent
                    .getActivity(context, 0, i,
                            flags);


            NotificationManager mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only on Android 8 (O) and later; registering an existing
            // channel again changes nothing, so this can run on every post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel.
                NotificationChannel mChannel = NotificationChannelHelper.create();
                NotificationChannelHelper.applyDefaults(mChannel);
                NotificationChannelHelper.enableVibration(mChannel);
                mChannel.setLightColor(ContextCompat.getColor(context, R.color.bg_action_bar));
                NotificationChannelHelper.setShowBadge(mChannel);
                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                mNotificationManager.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder mBuilder;
            // On O and later this channel id must name a registered channel, or the system does
            // not show the notification.
            mBuilder = new NotificationCompat.Builder(
                    context, "Language local notification");
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setSmallIcon(R.drawable.android_l_logo);
            mBuilder.setContentTitle("Speak Punjabi");
            mBuilder.setLargeIcon(BitmapFactory
                    .decodeResource(
                            context.getResources(),
                            R.drawable.logo));
            mBuilder.setAutoCancel(true);
            mBuilder.setSubText((CharSequence)
                    messages.get("msgWordOfTheDay"));

            mBuilder.setContentText(message);

            // BigTextStyle lets the full message show when the notification is expanded, where the
            // plain content text is cut to one line.
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

            String word= "" + message;
            style.bigText(word);

            mBuilder.setStyle(style);

            mNotificationManager = (NotificationManager
                    ) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // The fixed id 100 makes each new word of the day replace the previous notification
            // rather than stack with it.
            mNotificationManager.notify(
                    100, mBuilder.build());

        }else {
            System.out.println("WOD word:- word empty ");
        }
    }
}
