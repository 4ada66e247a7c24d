/*
 * Builds the phone game menu once the view exists: onCreateView inflates the layout, then
 * onActivityCreated fills three expandable lists from the shared labels map and attaches a
 * GameChildClickListener to each. Two flags decide what the lists hold: hasPronounceGame comes
 * from WordDatabase.isLanguageTagShown for the stored target language id, and hasEnglishGames
 * comes from the base language name. Each listener gets this fragment and a mode number that tells
 * it which layout its list has (0 or 1 for text, 2 for image, 3 or 4 for audio), so the arrays and
 * the modes must change together.
 */
package com.seltavik.ld.lang.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.adapters.GameExpandableAdapter;
import app.words.AppDataManager;
import app.words.WordDatabase;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.HashMap;

import app.guessword.GameChildClickListener;

/**
 * Phone layout of the game menu: three expandable lists (text, image, audio) whose entries depend
 * on the target language and the base language. Child clicks go to GameChildClickListener.
 */
public class GamePhoneFragment extends Fragment {
    public ExpandableListView textList,imageList,audioList;
    public String[] sectionTitles;
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int pendingIndex = 0;
    public HashMap labels;
    public boolean hasPronounceGame = false, hasEnglishGames = false;
    public static boolean phoneFlag = false;
    public GamePhoneFragment(){}

    @Override
    public final void onAttach(Context context) {
        Activity activity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every label below is looked up by key in this map; a missing key yields null, which then
        // sits in the title or game array.
        labels = ActionBarHomeActivity.getLabels();
        // getView() returns the view from onCreateView, which the fragment lifecycle runs before
        // this method, so these lookups find the inflated layout.
        textList = getView().findViewById(R.id.elv_text);
        imageList = getView().findViewById(R.id.elv_image);
        audioList = getView().findViewById(R.id.elv_audio);
        Button button = getView().findViewById(R.id.btn_next);
        progressBar = getView().findViewById(R.id.progress_bar);
        prefs = getActivity().getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        // Order matters: index 0 titles the text list, 1 the image list and 2 the audio list, as
        // the adapter calls below use them.
        sectionTitles = new String[]{(String) labels.get("lblText"), (String) labels.get("lblImage"), (String) labels.get("lblAudio")};
        String[] textGamesList, audioGamesList, imageGamesList;
        WordDatabase wordDatabase = WordDatabase.getInstance((GameActivity) getActivity());
        // Falls back to 0 when no target language id has been stored yet.
        int lang_id = prefs.getInt("target_language_id", 0);
        if (wordDatabase.isLanguageTagShown(lang_id)) {
            hasPronounceGame = true;
        }
        // Only the default language or American English gets the extra text game. The comparison
        // ignores case, and a null baseLanguageName would throw.
        if (AppDataManager.baseLanguageName.equalsIgnoreCase(AppDataManager.defaultLanguage)||AppDataManager.baseLanguageName.equalsIgnoreCase("American English")){
            hasEnglishGames = true;
        }

        if (!hasEnglishGames){
            textGamesList = new String[]{(String) labels.get("lblGameArmyOfCategories"),
                    (String) labels.get("lblGameScramble"),
                    (String) labels.get("lblWordMatch")};
        }else{
            // The fourth game is appended at the end, so child positions 0 to 2 mean the same game
            // in both variants and only position 3 is new here.
            textGamesList = new String[]{(String) labels.get("lblGameArmyOfCategories"),
                    (String) labels.get("lblGameScramble"),
            (String) labels.get("lblWordMatch"),(String) labels.get("lblGameGuessTheWord")};


        }

        // The pronounce game goes first, which shifts the other two by one: with it, child
        // position 1 is SoundChamp; without it, position 1 is SoundDIce.
        if (hasPronounceGame){
            audioGamesList = new String[]{(String) labels.get("lblPronounceGameText"),(String) labels.get("lblAudioGameSoundChamp"),(String) labels.get("lblAudioGameSoundDIce")};

        }else{
            audioGamesList = new String[]{(String) labels.get("lblAudioGameSoundChamp"),(String) labels.get("lblAudioGameSoundDIce")};

        }


        // The image list has the same three games in every case, which matches its single listener
        // mode 2.
        imageGamesList = new String[]{(String) labels.get("lblVisualRoundQuiz"),(String) labels.get("lblIMageMatch"), (String) labels.get("lblGuessVisualForWord")};

        //adapter setting
        GameExpandableAdapter textGameAdapter = new GameExpandableAdapter(getActivity(), sectionTitles[0], textGamesList, labels);
        textList.setAdapter(textGameAdapter);
        GameExpandableAdapter imangeGameAdapter = new GameExpandableAdapter(getActivity(), sectionTitles[1], imageGamesList, labels);
        imageList.setAdapter(imangeGameAdapter);
        GameExpandableAdapter audioGameAdapter = new GameExpandableAdapter(getActivity(), sectionTitles[2], audioGamesList, labels);
        audioList.setAdapter(audioGameAdapter);

        System.out.println(" target lang :"+AppDataManager.targetLanguageName+" "+AppDataManager.defaultLanguage);
        //setting click listeners
        if (!hasEnglishGames){
            System.out.println(" target lang :"+AppDataManager.targetLanguageName+" "+AppDataManager.defaultLanguage);

            // Mode 0 pairs with the three-entry text array and mode 1 with the four-entry one,
            // mirroring the hasEnglishGames choice above.
            textList.setOnChildClickListener(new GameChildClickListener(this,0));
        }else{

            textList.setOnChildClickListener(new GameChildClickListener(this,1));

        }
        imageList.setOnChildClickListener(new GameChildClickListener(this,2));
        // Mode 3 marks the three-entry audio array with the pronounce game at position 0, and mode
        // 4 marks the two-entry one.
        if (hasPronounceGame){
            audioList.setOnChildClickListener(new GameChildClickListener(this,3));

        }else{
            audioList.setOnChildClickListener(new GameChildClickListener(this,4));
        }


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_game_phones, container, false);
        return view;
    }
}
