/*
 * Handles clicks on the word dialog's buttons, chosen by kind: 0 shares a store link through a
 * chooser, 1 plays the word's audio file, and any other kind toggles the word's favourite state.
 * The audio and favourite branches read the first entry of the dialog's words list, so that list
 * must hold at least one entry before those buttons are clicked. audioPlaying guards against
 * overlapping playback. Favourites are written both through ParcelReader and as key tags in
 * AppDataManager.
 */
package app.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.seltavik.ld.lang.activity.WordDialog;
import com.seltavik.ld.lang.punjabi.R;

import app.words.AppDataManager;
import app.words.WordDatabase;
import model.WordEntry;
import model.WordEntry2;
import rpc.core.ParcelReader;
import ui.DrawableUtils;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

public final class WordDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final WordDialog dialog;

    public WordDialogClickListener(WordDialog wordDialog, int i) {
        this.kind = i;
        this.dialog = wordDialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList;
        WordDatabase instance;
        String str;

        WordDialog wordDialog2 = this.dialog;
        switch (this.kind) {
            case 0:
                // Without a connection no share sheet opens; an alert with the internet-error
                // label appears instead.
                if (AppDataManager.isNetworkConnected(wordDialog2)) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Hey! Check out Speak Punjabi");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("https://play.google.com/store/apps/details?id=com.seltavik.ld.lang.punjabi");
                    stringBuilder.append("");
                    intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                    wordDialog2.startActivity(Intent.createChooser(intent, "Sharing Options"));
                    return;
                }
                AppDataManager.showAlertDialog(wordDialog2, (String) wordDialog2.labels.get("msgInternetErrorAlert"));
                return;
            case 1:
                // audioPlaying makes a second tap during playback do nothing. It is set before
                // loading and cleared on each failure path.
                if (!wordDialog2.audioPlaying) {
                    String str2 = ((WordEntry2) wordDialog2.words.get(0)).audio;
                    try {
                        wordDialog2.audioPlaying = true;
                        view.setBackground(DrawableUtils.getDrawable(wordDialog2, R.drawable.ic_audio));
                        StringBuilder stringBuilder2 = new StringBuilder();
                        // The path is the stored extractionPath, then voice/, then the entry's
                        // file name. For example, extractionPath /data/x/ and audio a.mp3 give
                        // /data/x/voice/a.mp3.
                        stringBuilder2.append(wordDialog2.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", ""));
                        stringBuilder2.append("voice/");
                        stringBuilder2.append(str2);
                        File file = new File(stringBuilder2.toString());
                        if (file.exists()) {
                            Uri fromFile = Uri.fromFile(file);
                            // Any earlier player is released first, so the dialog keeps at most
                            // one MediaPlayer.
                            if (wordDialog2.mediaPlayer != null) {
                                wordDialog2.mediaPlayer.release();
                                wordDialog2.mediaPlayer = null;
                            }
                            wordDialog2.mediaPlayer = MediaPlayer.create(wordDialog2, fromFile);
                            // MediaPlayer.create returns null when it cannot prepare the file.
                            // Throwing here sends that case to the catch below, which resets the
                            // flag and the button.
                            if (wordDialog2.mediaPlayer == null) {
                                throw new IllegalStateException("Audio file could not be loaded");
                            }
                            // WordAudioCompletionListener receives this listener and the button
                            // view for use when playback ends.
                            wordDialog2.mediaPlayer.setOnCompletionListener(new WordAudioCompletionListener(this, view));
                            wordDialog2.mediaPlayer.start();
                        } else {
                            // When the file is missing, the user is offered a download and the
                            // button shows the disabled audio icon instead of playing.
                            AppDataManager.showDownloadPrompt(wordDialog2, AppDataManager.targetLanguageName);
                            wordDialog2.audioPlaying = false;
                            view.setBackground(DrawableUtils.getDrawable(wordDialog2, R.drawable.ic_audio_disable));
                        }
                        return;
                    } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                        wordDialog2.audioPlaying = false;
                        view.setBackground(DrawableUtils.getDrawable(wordDialog2, R.drawable.ic_audio_disable));
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // isFavourite on the first word entry decides the direction; each branch flips
                // that in-memory flag and swaps the button icon.
                if (Boolean.valueOf(((WordEntry2) wordDialog2.words.get(0)).isFavourite).booleanValue()) {
                    wordDialog2.edubankButton.setBackground(DrawableUtils.getDrawable(wordDialog2, R.drawable.favourite_off));
                    AppDataManager.getInstance(wordDialog2).getClass();
                    // Removal clears both the key tag and the ParcelReader favourite for wordId;
                    // the toast here uses a fixed string rather than a label.
                    AppDataManager.deleteKeyTag(wordDialog2.wordId);
                    ParcelReader.removeFavourite(wordDialog2, wordDialog2.wordId);
                    ((WordEntry2) wordDialog2.words.get(0)).getClass();
                    ((WordEntry2) wordDialog2.words.get(0)).isFavourite = Boolean.valueOf(false).booleanValue();
                    str = "Removed from Edubank";
                } else {
                    wordDialog2.edubankButton.setBackground(DrawableUtils.getDrawable(wordDialog2, R.drawable.favourite_on));
                    WordEntry2 wordEntryDetail = (WordEntry2) wordDialog2.words.get(0);
                    wordEntryDetail.isFavourite = Boolean.valueOf(true).booleanValue();
                    PrintStream printStream = System.out;
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("Wod category name : = ");
                    stringBuilder3.append(wordDialog2.wodCategoryName);
                    printStream.println(stringBuilder3.toString());
                    instance = WordDatabase.getInstance(wordDialog2);
                    String str3 = wordDialog2.wodCategoryName;
                    String str4 = wordDialog2.categoryType;
                    instance.getClass();
                    int i = 0;
                    wordDialog2.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
                    PrintStream printStream2 = System.out;
                    StringBuilder stringBuilder4 = new StringBuilder();
                    stringBuilder4.append("lang name: --");
                    stringBuilder4.append(str3);
                    printStream2.println(stringBuilder4.toString());
                    // Looks up the category id by lower-cased English name and type. If the query
                    // fails or finds no row, catId stays 0.
                    String query = "select cat_id from category where  lower(english)  = ? and type = ?";
                    try {
                        // str3 is lower-cased in Java and compared with lower(english) in SQL, so
                        // the match ignores case. A null wodCategoryName throws inside the try and
                        // is caught, which leaves catId at 0.
                        Cursor rawQuery = WordDatabase.database.rawQuery(query, new String[]{str3.toLowerCase(), String.valueOf(str4)});
                        if (rawQuery != null && rawQuery.getCount() > 0) {
                            rawQuery.moveToFirst();
                            i = rawQuery.getInt(0);
                            rawQuery.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int catId = i;
                    arrayList = new ArrayList();
                    instance = WordDatabase.getInstance(wordDialog2);
                    Integer num = wordDialog2.wordId;
                    instance.getClass();
                    // The word's full details are loaded from the database by wordId, so the
                    // favourite stores the word text and image name found there.
                    arrayList.add(WordDatabase.getWordDetails(num, wordDialog2));
                    ParcelReader.addFavourite(
                            wordDialog2.wordId,
                            wordDialog2,
                            ((WordEntry) arrayList.get(0)).word,
                            ((WordEntry) arrayList.get(0)).imageName);
                    AppDataManager appData = AppDataManager.getInstance(wordDialog2);
                    int wordId = wordDialog2.wordId;
                    // The key tag records catId, wordId and the stored dbName, or a fixed default
                    // name when no dbName is stored.
                    String parcelString = wordDialog2.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg");
                    appData.getClass();
                    AppDataManager.addKeyTag(catId, wordId, parcelString, 0);
                    str = (String) wordDialog2.labels.get("msgFavoriteSuccessfulAlert");
                }
                // One toast serves both branches: the fixed removal text or the success label.
                AppDataManager.showLongToast(wordDialog2, str);
                return;
        }
    }
}
