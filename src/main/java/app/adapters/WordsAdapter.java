/*
 * Binds a list of WordEntry rows to a RecyclerView, deciding per row whether the word is unlocked,
 * which controls are visible and which listeners handle its taps. onCreateViewHolder inflates
 * list_item_words into a WordViewHolder. onBindViewHolder rereads purchase state from shared
 * preferences on every bind, raises the entry's isSample to 1 when any unlock applies, and loads
 * the picture from the voice folder or from imageUrl. The row listeners keep a reference to this
 * adapter and read its public fields such as isEditMode, labels, prefs and callback;
 * showLockedOrPremium is the shared path for taps on locked words.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.c_2;
import androidx.appcompat.widget.j_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.words.AppDataManager;
import app.words.WordDatabase;
import app.config.LanguageConstants;
import analytics.AnalyticsTracker;
import app.multiplex.ObfuscatedAccountIds;
import callbacks.AudioPlayerController;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import model.WordEntry;
import tracking.ImageLoader;
import tracking.ImageRequest;
import ui.DrawableUtils;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class WordsAdapter extends Adapter {
    public final ArrayList words;
    public final Context context;
    public final LayoutInflater inflater;
    public MediaPlayer player;
    public final AudioPlayerController callback;
    public final int categoryId;
    /**
     * Replaced by a fresh editor from prefs on every bind; FavouriteClickListener calls apply on
     * it.
     */
    public SharedPreferences.Editor prefsEditor;
    public final String voiceDir;
    public boolean isSpecialLanguage;
    /**
     * Recomputed on each bind: set by isTargetPurchased or by a purchased-languages entry, and
     * cleared when no entry exists and the target language id equals the default or the
     * video-watch language id, even if isTargetPurchased set it just before. In any other case it
     * keeps the value from an earlier bind.
     */
    public boolean isSingleLangPurchased;
    /**
     * The labels passed to the constructor; they supply the texts of the locked-content dialog.
     */
    public final HashMap lockedLabels;
    public boolean isHighlighted;
    public boolean showLongClick;
    public boolean isEditMode;
    /**
     * Labels from ActionBarHomeActivity.getLabels, used for confirmations and messages such as
     * msgInternetErrorAlert.
     */
    public final HashMap labels;
    /**
     * Shared by all rows and overwritten on each bind, so it holds only the key-tag state of the
     * row bound most recently.
     */
    public boolean isFavourite;
    public boolean isPremium;
    /**
     * The locked-content dialog last shown by showLockedOrPremium.
     */
    public AlertDialog dialog;
    /**
     * When false, showLockedOrPremium skips the dialog and opens the subscriptions screen
     * directly.
     */
    public boolean showLockedDialog;
    public final ActionBarHomeActivity homeActivity;
    public boolean isUnlockedAfterVideo;
    public boolean isCompactMode;
    public final SharedPreferences prefs;

    public WordsAdapter(ArrayList words, Context context, boolean showLongClick, int categoryId,
                        boolean isEditMode, HashMap labels, boolean isUnlockedAfterVideo, boolean showLockedDialog,
                        AudioPlayerController callback) {
        this.isSpecialLanguage = false;
        this.isSingleLangPurchased = false;
        this.isHighlighted = false;
        this.showLongClick = false;
        this.isEditMode = false;
        this.isFavourite = false;
        this.isPremium = false;
        this.showLockedDialog = true;
        new HashMap<>();
        this.isUnlockedAfterVideo = false;
        this.isCompactMode = false;
        this.words = words;
        this.context = context;
        this.categoryId = categoryId;
        this.showLongClick = showLongClick;
        this.isEditMode = isEditMode;
        this.showLockedDialog = showLockedDialog;
        // The caller's labels are kept as lockedLabels; labels is filled from
        // ActionBarHomeActivity below.
        this.lockedLabels = labels;
        this.callback = callback;
        this.prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        this.voiceDir = this.prefs.getString("extractionPath", "") + "voice/";
        this.inflater = LayoutInflater.from(context);
        new HashMap<>();
        // A locally built activity instance, used in this class only to call applyTargetFont when
        // binding.
        this.homeActivity = new ActionBarHomeActivity();
        this.isUnlockedAfterVideo = isUnlockedAfterVideo;
        this.labels = ActionBarHomeActivity.getLabels();

        // Marks the target language as one of the 13 listed in LanguageConstants
        for (int i = 0; i < 13; i++) {
            // The loop never clears the flag, so one match is enough; onBindViewHolder combines it
            // with newWordStatus 1 to hide the audio controls.
            if (AppDataManager.targetLanguageName.equalsIgnoreCase(LanguageConstants.supportedLanguages[i])) {
                this.isSpecialLanguage = true;
            }
        }

    }

    /**
     * The media host's address of a word's picture. Only spaces are encoded: "red apple.png"
     * becomes "red%20apple.png"; other characters pass unchanged.
     */
    public static String imageUrl(String imageName) {
        return "https://cdn.example/word-images/" + imageName.replaceAll(" ", "%20");
    }

    /**
     * Handles a tap on a locked word. With a connection it first asks the hosting activity to load
     * a rewarded ad, which needs context to be a WordsActivity. It then either shows the
     * locked-content dialog, whose buttons go to UpgradeDialogClickListener with code 0 for
     * premium and 1 for watch now, or, when showLockedDialog is false, opens
     * NewSubscriptionsActivity after a connection check that is given msgInternetErrorAlert.
     */
    public static void showLockedOrPremium(WordsAdapter adapter) {
        if (AppDataManager.isNetworkConnected(adapter.context)) {
            ((WordsActivity) adapter.context).loadRewardedAd();
        }
        if (adapter.showLockedDialog) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);
            // Every "@" is removed from the message text here and from the watch-now label below
            // before display.
            alertDialogBuilder.setCancelable(true).setTitle((CharSequence) adapter.lockedLabels.get("lblLockedContent"))
                    .setMessage(((String) adapter.lockedLabels.get("msgLockedContentwithWatchVideo")).replaceAll("@", ""));
            alertDialogBuilder.setPositiveButton((CharSequence) adapter.lockedLabels.get("lblPremium"),
                    new UpgradeDialogClickListener(adapter, 0));
            alertDialogBuilder.setNegativeButton(((String) adapter.lockedLabels.get("lblWatchNow")).replaceAll("@", ""),
                    new UpgradeDialogClickListener(adapter, 1));
            // The dialog's buttons exist only once it is shown, so they are looked up afterwards;
            // a null transformation method shows their labels as written instead of in all
            // capitals.
            adapter.dialog = alertDialogBuilder.show();
            ((Button) adapter.dialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
            ((Button) adapter.dialog.findViewById(android.R.id.button2)).setTransformationMethod(null);
            adapter.dialog.show();
        } else {
            // Set before the connection check, so it stays true even when the subscriptions screen
            // does not open.
            ActionBarHomeActivity.premiumPageOpened = true;
            boolean isConnected = AppDataManager.checkNetworkConnection(adapter.context, true, (String) adapter.labels.get("msgInternetErrorAlert"));
            if (isConnected) {
                AnalyticsTracker.getInstance(ActionBarHomeActivity.appContext).logEvent("user_action", "premium_page_clicked", "from_words_detail");
                Intent intent = new Intent(adapter.context, NewSubscriptionsActivity.class);
                intent.putExtra("fromPage", "Locked Word");
                adapter.context.startActivity(intent);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the caller's list as it stands; the adapter keeps no copy of it.
        return words.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        final WordEntry wordEntry;
        final WordViewHolder holder = (WordViewHolder) viewHolder;
        System.out.println("directory of image dir : " + voiceDir);
        holder.profileImage.setVisibility(View.VISIBLE);
        prefsEditor = prefs.edit();
        int wordId = ((WordEntry) words.get(i)).wordId;
        AppDataManager.getInstance(context);
        // Favourite state comes from the stored key tags, not from the entry, and is written onto
        // the entry further down.
        isFavourite = AppDataManager.hasKeyTag(wordId);
        // Either flag grants premium: isPremium false with subs_for_global_package true still
        // gives true.
        isPremium = prefs.getBoolean("isPremium", false) || prefs.getBoolean("subs_for_global_package", false);
        if (prefs.getBoolean("isTargetPurchased", false)) {
            System.out.println("Word unlock status in Words list. SP_IS_TARGET_PURCHASED = " + prefs.getBoolean("isTargetPurchased", false));
            isSingleLangPurchased = true;
        }
        new HashMap<>();
        // getAll returns the whole preference file as a map; only whether it has a key for the
        // target language is tested.
        HashMap purchasedLanguages = (HashMap) context.getSharedPreferences("purchased_target_language_list", 0).getAll();
        if (purchasedLanguages == null) {
            purchasedLanguages = new HashMap<>();
        }
        WordDatabase.getInstance(context);
        // A stored key equal to the upper-case name of the target language counts as a purchase of
        // that language and unlocks the list.
        if (purchasedLanguages.get(WordDatabase.getLanguageNameUpper(prefs.getInt("target_language_id", 0))) != null) {
            PrintStream printStream = System.out;
            StringBuilder append = new StringBuilder().append("Word unlock status in Words list. arrayStorePurchasedLang = ");
            WordDatabase.getInstance(context);
            boolean isPurchased;
            if (purchasedLanguages.get(WordDatabase.getLanguageNameUpper(prefs.getInt("target_language_id", 0))) == null) {
                isPurchased = false;
            } else {
                isPurchased = true;
            }
            printStream.println(append.append(isPurchased).toString());
            isSingleLangPurchased = true;
        } else if (prefs.getInt("target_language_id", 0) == prefs.getInt("default_language_id", 0) || prefs.getInt("target_language_id", 0) == prefs.getInt("vedio_watch_target_language_id", 0)) {
            isSingleLangPurchased = false;
        }
        // The long-press listener is set only when long clicks are enabled and the callback
        // reports mode 0.
        if (showLongClick && callback.getMode() == 0) {
            holder.itemView.setOnLongClickListener(new QuickListLongClickListener(this, wordId, i));
        }
        int rowParity = i % 2;
        holder.titleLayout.setBackgroundResource(R.color.activity_bg_white_dark_grey);
        // Clears the picture left from the holder's previous word before the new one is chosen.
        holder.profileImage.setImageBitmap(null);
        // A null or empty image name gets the default picture and a disabled, unclickable image.
        if (((WordEntry) words.get(i)).imageName == null || ((WordEntry) words.get(i)).imageName.toString()
                .equalsIgnoreCase("")) {
            holder.profileImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.default_image));
            holder.profileImage.setEnabled(false);
        } else {
            // A locally extracted image is preferred over the remote copy
            File file = new File(voiceDir + ((WordEntry) words.get(i)).imageName);
            if (file.exists()) {
                ImageRequest request = ImageLoader.get().loadFile(file);
                request.tag("WordImages");
                // The completion callback gets this adapter, the holder and code 7 for a local
                // file, and code 9 for the remote copy below.
                request.into(holder.profileImage, new ObfuscatedAccountIds(this, holder, 7));
            } else {
                String url = imageUrl(((WordEntry) words.get(i)).imageName);
                System.out.println("url :" + url);
                ImageRequest request = ImageLoader.get().loadUrl(url);
                request.tag("WordImages");
                request.into(holder.profileImage, new ObfuscatedAccountIds(this, holder, 9));
            }
            // A delayed task for this adapter and holder is posted to run 1500 ms after the bind,
            // on the thread that creates the Handler.
            new Handler().postDelayed(new j_2(18, this, holder), 1500);
            holder.profileImage.setEnabled(true);
            holder.profileImage.setOnClickListener(new ImageClickListener(this, i, 1));
        }
        // The entry's flag is overwritten from the key-tag lookup on every bind, so a flag set
        // elsewhere lasts only until the next rebind.
        if (isFavourite) {
            ((WordEntry) words.get(i)).isFavourite = true;
        } else {
            ((WordEntry) words.get(i)).isFavourite = false;
        }
        wordEntry = (WordEntry) words.get(i);
        String word = wordEntry.word;
        holder.wordText.setText(word);
        System.out.println("Word unlock status in WordsList. premiumPurchased = " + isPremium + ", isUnlockedAfterVideo = " + isUnlockedAfterVideo + ", singleLangPurchased = " + isSingleLangPurchased);
        // isSample is only ever raised to 1 here, never lowered.
        if (isPremium || isUnlockedAfterVideo || isSingleLangPurchased) {
            wordEntry.isSample = 1;
        }
        // && binds tighter than ||, so audio is hidden when the language is special and
        // newWordStatus is 1, or whenever audioName is the text "null"; audioName must not be null
        // here.
        if (isSpecialLanguage && wordEntry.newWordStatus == 1 || ((WordEntry) words.get(i)).audioName.equalsIgnoreCase("null")) {
            holder.audioButton.setVisibility(View.GONE);
            holder.speechRecogLayout.setVisibility(View.GONE);
        } else {
            holder.audioButton.setVisibility(View.VISIBLE);
            holder.speechRecogLayout.setVisibility(View.VISIBLE);
        }
        // In edit mode only the language tag decides whether speech recognition stays visible; the
        // category lookup runs only outside edit mode.
        if (isEditMode) {
            WordDatabase.getInstance(context);
            if (!WordDatabase.isLanguageTagShown(prefs.getInt("target_language_id", 0))) {
                holder.speechRecogLayout.setVisibility(View.GONE);
            }
        } else {
            System.out.println("is exist :- " + callback.getMode() + ", " + showLongClick);
            // The category name is looked up unless long clicks are enabled and the callback mode
            // is 0.
            if (callback.getMode() != 0 || !showLongClick) {
                String queryPrefix = "select [english] from category where type = ";
                WordDatabase.getInstance(context);
                String categoryType;
                // Example: showLongClick false and categoryId 12 give the query ending in type =
                // 'super category' and cat_id = 12.
                if (showLongClick) {
                    categoryType = "'user category'";
                } else {
                    categoryType = "'super category'";
                }
                String categoryName = null;
                if (WordDatabase.database != null) {
                    String query = queryPrefix + categoryType + " and cat_id = " + categoryId;
                    Cursor cursor = null;
                    try {
                        cursor = WordDatabase.database.rawQuery(query, null);
                        cursor.moveToFirst();
                        // If several rows match, the last name read wins; with no rows
                        // categoryName stays null and nothing is hidden.
                        while (!cursor.isAfterLast()) {
                            categoryName = cursor.getString(0);
                            cursor.moveToNext();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Closed after the try, so a cursor that was opened is released even when
                    // reading it throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Number words get no speech recognition
                if ("numbers".equalsIgnoreCase(categoryName)) {
                    holder.speechRecogLayout.setVisibility(View.GONE);
                }
            }
            // Applies to every bind outside edit mode, whether or not the category lookup ran.
            WordDatabase.getInstance(context);
            if (!WordDatabase.isLanguageTagShown(prefs.getInt("target_language_id", 0))) {
                holder.speechRecogLayout.setVisibility(View.GONE);
            }
        }
        // Outside edit mode, an entry not raised to 1 shows placeholders, a visible lock icon
        // instead of the audio icon and no speech recognition, overriding the visibility set
        // above.
        if (!isEditMode && wordEntry.isSample != 1) {
            holder.renderingText.setText("...");
            holder.phoneticText.setText("...");
            holder.audioButton.setVisibility(View.VISIBLE);
            holder.speechRecogLayout.setVisibility(View.GONE);
            holder.audioButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_lock));
        } else {
            holder.audioButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_audio_new));
            holder.phoneticText.setText(wordEntry.phonetic);
            // The rendering goes through applyTargetFont rather than a plain setText, so it shows
            // in the target font.
            homeActivity.applyTargetFont(context, holder.renderingText, wordEntry.rendering);
        }
        System.out.println("word phonetic is :- " + wordEntry.phonetic + "---" + holder.phoneticText.getText().toString());
        // Every listener is rebuilt on each bind, so it refers to the entry and position of the
        // word this holder now shows.
        holder.editButton.setOnClickListener(new ItemClickListener(this, wordEntry, wordId, 2));
        if (((WordEntry) words.get(i)).isFavourite) {
            holder.ratingButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.favourite_on));
        } else {
            holder.ratingButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.favourite_off));
        }
        holder.ratingButton.setOnClickListener(new FavouriteClickListener(this, wordEntry, i, holder));
        // The audio button and the outside image share WordActionClickListener, with codes 1 and
        // 0.
        holder.audioButton.setOnClickListener(new WordActionClickListener(this, wordEntry, holder, 1));
        holder.audioLayout.setOnClickListener(new c_2(2, this, holder));
        holder.outsideImage.setOnClickListener(new WordActionClickListener(this, wordEntry, holder, 0));
    }

    @Override
    public final ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // The parent supplies layout parameters but is not attached to, since the RecyclerView
        // adds the row itself.
        return new WordViewHolder(inflater.inflate(R.layout.list_item_words, recyclerView, false));
    }
}
