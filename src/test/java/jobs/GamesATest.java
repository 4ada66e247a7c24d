/*
 * Plays each group-A word game in Robolectric on a phone-sized screen, from the home screen
 * through the drawer's game menu and the level screen to the score card, and checks the extras
 * that card was started with. levelScreen and start navigate there and press start. The play
 * helpers spell, unscramble, fight and match then read the right answers from the game's own views
 * or fragment fields. They keep playing until the activity in front stops being the game or a
 * dialog shows. Each helper makes exactly one wrong move, which is why assertScoreCard always
 * expects one wrong attempt.
 */
package jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.activity.GuessTheWordActivity;
import com.seltavik.ld.lang.activity.ImageMatchGame;
import com.seltavik.ld.lang.activity.MatchScoreCardActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;
import com.seltavik.ld.lang.activity.ScrambleActivity;
import com.seltavik.ld.lang.activity.TextMatchGame;
import com.seltavik.ld.lang.activity.WarOfWordsActivity;
import com.seltavik.ld.lang.fragment.GameTabFragment;
import com.seltavik.ld.lang.punjabi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.guessword.GameScreenI;
import app.guessword.GameScreenJ;
import app.guessword.ImageMatchChallengeFragment;
import app.guessword.ImageMatchGameFragment;
import app.guessword.WordMatchChallengeFragment;
import app.guessword.WordMatchFragment;
import app.words.WordDatabase;
import host.Device;
import host.Steps;
import model.QuestionGroup;
import model.WordItem;
import model.WordPair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The games of group A, each reached from home through the drawer's game menu and its level
 * screen, and played to its score card. The screen is a common phone's, tall enough for the
 * letter keyboard of the word games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GamesATest {
    /**
     * The six answer views of the match games; option() scans them by text, so their order here
     * does not matter.
     */
    private static final int[] OPTIONS = {R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c,
            R.id.tv_option_d, R.id.tv_option_e, R.id.tv_option_f};
    /**
     * The five pictures (or words) of a match round; index i here lines up with index i of the
     * answers list passed to match().
     */
    private static final int[] PICTURES = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5};

    /** A first start as a guest with American English, then the game's level screen from the menu. */
    private static Activity levelScreen(int list, int row) throws Exception {
        Activity menu = Steps.toGameMenu(Steps.toHome("AMERICAN ENGLISH"));
        // list is the menu's text or image list view and row the game's place in it; row 1 of the
        // text list, for example, opens Scramble, as the first test checks.
        return Steps.toGameLevel(menu, list, row);
    }

    /** Picks the mode and the level and starts the game, which loads its questions. */
    private static Activity start(Activity level, int mode, int difficulty) throws Exception {
        // Mode and difficulty are clicked before start so the started game carries them; hard, for
        // example, arrives as the level extra 2 in the first test.
        level.findViewById(mode).performClick();
        level.findViewById(difficulty).performClick();
        level.findViewById(R.id.btn_start).performClick();
        // The few device steps let the game load its questions; the result is used as the screen
        // now in front, which the tests go on to play.
        return Device.run(level, 3);
    }

    private static Fragment game(Activity activity) {
        // The game's current screen is the fragment in R.id.rl_fragment; the tests read its public
        // fields, such as the current question or the pairs, to know the right answers.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.rl_fragment);
    }

    private static List<TextView> tiles(Activity activity, int... rows) {
        List<TextView> tiles = new ArrayList<>();
        // Children are gathered row by row in order, so a word split over two or three rows reads
        // as one list of tiles; every child must be a TextView or the cast fails.
        for (int row : rows) {
            ViewGroup group = activity.findViewById(row);
            for (int i = 0; i < group.getChildCount(); i++) {
                tiles.add((TextView) group.getChildAt(i));
            }
        }
        return tiles;
    }

    private static DragEvent dragEvent(int action, View dragged) {
        // The dragged view travels as the event's local state, so the drop target can tell which
        // tile was dropped on it.
        return DragEventBuilder.newBuilder().setAction(action).setLocalState(dragged).build();
    }

    /** A finger presses a tile, drags it and lets it go on a target. */
    private static void drag(View tile, View target) {
        // The press goes to the tile itself; the drag events then go only to the target, in the
        // order a drop target sees them: started, drop, ended.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_STARTED, tile));
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, tile));
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_ENDED, tile));
    }

    /** The key of guess the word's keyboard that shows a letter. */
    private static View key(Activity activity, CharSequence letter) {
        // Lowercasing with Locale.US keeps the id name the same whatever the default locale; a
        // blank holding "Q" looks up tv_option_q.
        String name = "tv_option_" + letter.toString().toLowerCase(Locale.US);
        // The key's id is built from the letter at run time, so it is resolved by name rather than
        // through R.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * Guess the word: each word's letters are dragged from the keyboard to its blanks, the first
     * word's first blank getting a wrong letter before its own.
     */
    private static Activity spell(Activity game) throws Exception {
        // wrong is true only until the single wrong drag is made, so that drag happens once in the
        // whole game, on the first blank of the first word.
        boolean wrong = true;
        // The loop ends when another screen replaces the game, when a dialog shows, or after 30
        // rounds, which leaves room for the 25 words of the challenge.
        for (int round = 0; round < 30 && game instanceof GuessTheWordActivity && !dialogShown(); round++) {
            // Each blank's own text names the key that fills it; up to three answer rows are
            // joined for long words.
            for (TextView blank : tiles(game, R.id.ll_answer, R.id.ll_answer1, R.id.ll_answer2)) {
                if (wrong) {
                    // The wrong key is A, or B when the blank wants A, so it never matches the
                    // blank's letter.
                    drag(key(game, blank.getText().equals("A") ? "B" : "A"), blank);
                    wrong = false;
                }
                drag(key(game, blank.getText()), blank);
            }
            // The game is given a few steps after the last blank before it moves on to the next
            // word or the score card.
            game = Device.run(game, 2);
        }
        return game;
    }

    /**
     * Scramble: each word's shuffled letters are dragged to its blanks in order, the first blank
     * getting a wrong letter first.
     */
    private static Activity unscramble(Activity game) throws Exception {
        boolean wrong = true;
        // The bound of 60 rounds leaves room for the 60 words that the category test asks for; the
        // other stopping tests are the same as in spell.
        for (int round = 0; round < 60 && game instanceof ScrambleActivity && !dialogShown(); round++) {
            // The shuffled letters are read once per round, before any of them is dragged.
            List<TextView> letters = tiles(game, R.id.ll_question, R.id.ll_question1);
            for (TextView blank : tiles(game, R.id.ll_answer, R.id.ll_answer1)) {
                for (TextView letter : letters) {
                    // Both texts are turned into strings first, since String equals is false for
                    // any CharSequence that is not a String.
                    boolean same = letter.getText().toString().equals(blank.getText().toString());
                    // same != wrong picks a non-matching letter while the wrong move is still owed
                    // and a matching one afterwards. For a blank wanting E with letters L, E, E: L
                    // is dragged as the wrong one and wrong turns false, then the first E is
                    // dragged and the loop breaks, leaving the second E for a later blank.
                    if (letter.getVisibility() == View.VISIBLE && same != wrong) {
                        drag(letter, blank);
                        // Only the right letter ends the blank; the wrong drag falls through, so
                        // the same pass still fills that blank.
                        if (!wrong) {
                            break;
                        }
                        wrong = false;
                    }
                }
            }
            game = Device.run(game, 2);
        }
        return game;
    }

    /** The war of words: each round's three answers are tapped, and a wrong word in the first. */
    private static Activity fight(Activity game) throws Exception {
        // wrong stays true until a wrong option has been tapped.
        boolean wrong = true;
        for (int turn = 0; turn < 30 && game instanceof WarOfWordsActivity && !dialogShown(); turn++) {
            Fragment fragment = game(game);
            // The round's right words come from the fragment, which is one of two screen types
            // with the same field.
            QuestionGroup round = fragment instanceof GameScreenI ? ((GameScreenI) fragment).currentQuestion
                    : ((GameScreenJ) fragment).currentQuestion;
            List<String> answers = new ArrayList<>();
            for (WordItem word : round.correctWords) {
                answers.add(word.word);
            }
            for (int id : new int[]{R.id.btn_war_option1, R.id.btn_war_option2, R.id.btn_war_option3,
                    R.id.btn_war_option4, R.id.btn_war_option5, R.id.btn_war_option6, R.id.btn_war_option7,
                    R.id.btn_war_option8, R.id.btn_war_option9}) {
                Button option = game.findViewById(id);
                // An option counts as right only when its text equals one of the right words
                // exactly.
                boolean right = answers.contains(option.getText().toString());
                // While the wrong move is still owed, every usable option is tapped; wrong &=
                // right keeps it true after a right word and clears it at the first wrong one,
                // after which only right words are tapped. With options cat, red, dog where cat
                // and dog are right, all three are tapped and red is the one wrong move.
                if (option.isEnabled() && option.getVisibility() == View.VISIBLE && (right || wrong)) {
                    wrong &= right;
                    option.performClick();
                }
            }
            game = Device.run(game, 2);
        }
        return game;
    }

    private static boolean dialogShown() {
        // The latest dialog may be one opened earlier, so it counts only while it is still
        // showing; a showing dialog stops every play loop.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static TextView option(Activity activity, String text) {
        for (int id : OPTIONS) {
            TextView option = activity.findViewById(id);
            if (option.getText().toString().equals(text)) {
                return option;
            }
        }
        // The test fails at once when no option shows the text, instead of tapping nothing.
        throw new AssertionError(text + " is not offered");
    }

    /**
     * A match game: the first-run hints walk the user through the first pair (tapped through the
     * dimmed layer that covers the screen); then each picture (or word) is tapped and then its
     * answer, a wrong answer first for the second one.
     */
    private static Activity match(Activity game, List<String> answers) throws Exception {
        Steps.tap(game.findViewById(PICTURES[0]));
        game = Device.run(game, 1);
        Steps.tap(option(game, answers.get(0)));
        game = Device.run(game, 1);
        // The hints are gone after the first pair, so the remaining pictures and answers take
        // plain clicks.
        for (int i = 1; i < PICTURES.length; i++) {
            game.findViewById(PICTURES[i]).performClick();
            // The right option is looked up right after its picture is chosen and before the wrong
            // tap.
            TextView right = option(game, answers.get(i));
            if (i == 1) {
                // answers.get(2) belongs to the third picture, so it is the wrong answer tapped
                // for the second one.
                option(game, answers.get(2)).performClick();
                game = Device.run(game, 1);
            }
            right.performClick();
            game = Device.run(game, 1);
        }
        // A last run lets the game pass from its final pair to the score card.
        return Device.run(game, 2);
    }

    /** Moves a slider as a finger does, which tells its listener. */
    private static void slide(SeekBar bar, int progress) {
        // setProgress reports the change as not coming from the user, so the listener is then
        // called directly with fromUser true.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    /** The title that the screen's toolbar shows. */
    private static String title(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.custom_toolbar);
        // The title is the toolbar's first child, which must be a TextView.
        return ((TextView) toolbar.getChildAt(0)).getText().toString();
    }

    private static void assertScoreCard(Activity card, Class<?> type, int selGame, int selCategory, int questions) {
        assertEquals(type, card.getClass());
        Intent result = card.getIntent();
        assertEquals(selGame, result.getIntExtra("selGame", -1));
        assertEquals(selCategory, result.getIntExtra("selCategory", -1));
        assertEquals(questions, result.getIntExtra("totalQuestions", -1));
        // Exactly one wrong attempt is expected because every play helper makes exactly one wrong
        // move; the card must show that 1 too.
        assertEquals(1, result.getIntExtra("wrongAttempts", -1));
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_wrong_attempts)).getText().toString());
    }

    /** The answers of a round's result lines ("question|answer|true…"), all answered. */
    private static void assertAllAnswered(Activity card, int rounds) {
        ArrayList<String> details = card.getIntent().getStringArrayListExtra("details");
        assertEquals(rounds, details.size());
        for (String line : details) {
            // The line itself is the assertion message, so a failure shows which round was not
            // answered.
            assertTrue(line, line.contains("|true"));
        }
    }

    @Test
    public void gameMenuLevelScreenStartsTheChosenGameWithItsSettings() throws Exception {
        Activity menu = Steps.toGameMenu(Steps.toHome("AMERICAN ENGLISH"));
        ExpandableListView text = menu.findViewById(R.id.elv_text);
        // Only the first group of each list is counted: four text games and three image games.
        assertEquals(4, text.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(3, ((ExpandableListView) menu.findViewById(R.id.elv_image)).getExpandableListAdapter().getChildrenCount(0));

        Activity level = Steps.toGameLevel(menu, R.id.elv_text, 1);
        assertEquals(GameLevelActivity.class, level.getClass());
        assertEquals("All", ((TextView) level.findViewById(R.id.choosed_category)).getText().toString());
        SeekBar count = level.findViewById(R.id.sb_no_of_questions);
        // Moving the slider to 8 makes the label end in ":- 8", and the game then starts with
        // totalQuestions 8 and shows 8 as its total.
        slide(count, 8);
        assertTrue(((TextView) level.findViewById(R.id.tv_sel_questions)).getText().toString().endsWith(":- 8"));
        Activity game = start(level, R.id.btn_selecte_game, R.id.btn_level_hard);

        assertEquals(ScrambleActivity.class, game.getClass());
        Intent started = game.getIntent();
        assertEquals(4, started.getIntExtra("selGame", -1));
        assertEquals(0, started.getIntExtra("selCategory", -1));
        assertEquals(2, started.getIntExtra("level", -1));
        assertEquals(8, started.getIntExtra("totalQuestions", -1));
        assertEquals("8", ((TextView) game.findViewById(R.id.tv_total_ques)).getText().toString());
        // The blanks of both answer rows are counted together once the first word is loaded.
        assertTrue(tiles(game, R.id.ll_answer, R.id.ll_answer1).size() >= 7);
    }

    @Test
    public void guessTheWordIsPlayedToItsScoreCard() throws Exception {
        // Row 3 of the text list is Guess the Word, sent to the score card as selGame 3.
        Activity game = start(levelScreen(R.id.elv_text, 3), R.id.btn_selecte_game, R.id.btn_level_easy);
        assertEquals("Guess the Word", title(game));

        Activity card = spell(game);

        assertScoreCard(card, ScoreCardActivity.class, 3, 3, 5);
        assertAllAnswered(card, 5);
    }

    @Test
    public void scrambleIsPlayedToItsScoreCard() throws Exception {
        Activity card = unscramble(start(levelScreen(R.id.elv_text, 1), R.id.btn_selecte_game, R.id.btn_level_easy));

        assertScoreCard(card, ScoreCardActivity.class, 4, 3, 5);
        assertAllAnswered(card, 5);
    }

    @Test
    public void warOfWordsIsPlayedToItsScoreCard() throws Exception {
        // Row 0 of the text list is the war of words, sent as selGame 0.
        Activity card = fight(start(levelScreen(R.id.elv_text, 0), R.id.btn_selecte_game, R.id.btn_level_easy));

        assertScoreCard(card, ScoreCardActivity.class, 0, 0, 5);
        assertAllAnswered(card, 5);
    }

    @Test
    public void wordMatchIsPlayedToItsScoreCard() throws Exception {
        Activity game = start(levelScreen(R.id.elv_text, 2), R.id.btn_selecte_game, R.id.btn_level_easy);
        assertEquals(TextMatchGame.class, game.getClass());
        // The pairs map each shown word to its answer; reading the words off the views in PICTURES
        // order builds the answers list that match() expects, answers.get(i) belonging to
        // PICTURES[i].
        Map<String, String> meanings = new HashMap<>();
        for (WordPair pair : ((WordMatchFragment) game(game)).wordPairs) {
            meanings.put(pair.word, pair.answer);
        }
        List<String> answers = new ArrayList<>();
        for (int id : PICTURES) {
            answers.add(meanings.get(((TextView) game.findViewById(id)).getText().toString()));
        }

        Activity card = match(game, answers);

        assertScoreCard(card, MatchScoreCardActivity.class, 12, 0, 5);
    }

    @Test
    public void imageMatchIsPlayedToItsScoreCard() throws Exception {
        Activity game = start(levelScreen(R.id.elv_image, 1), R.id.btn_selecte_game, R.id.btn_level_easy);
        assertEquals(ImageMatchGame.class, game.getClass());
        ImageMatchGameFragment fragment = (ImageMatchGameFragment) game(game);
        Map<String, String> names = new HashMap<>();
        // The image names map through the question pairs to their answers, and optionList is taken
        // to be in the order of the PICTURES views.
        for (WordPair pair : fragment.questionList) {
            names.put(pair.imageName, pair.answer);
        }
        List<String> answers = new ArrayList<>();
        for (String image : fragment.optionList) {
            answers.add(names.get(image));
        }

        Activity card = match(game, answers);

        assertScoreCard(card, MatchScoreCardActivity.class, 11, 0, 5);
    }

    /**
     * The level screen's categories: fewer than three are refused; three are kept as a personal
     * choice and the game takes its words from them alone; when they hold fewer words than asked
     * for, the game says so before its score card.
     */
    @Test
    public void levelScreenCategoriesNeedThreeAndTheGameTellsOfTooFewWords() throws Exception {
        Activity level = levelScreen(R.id.elv_text, 1);
        level.findViewById(R.id.select_category).performClick();
        Dialog categories = ShadowDialog.getLatestDialog();
        ListView rows = categories.findViewById(R.id.lv_list);
        // Tapping a row changes its selection; after these five taps too few are chosen, and one
        // more tap on row 0 leaves the three that are kept.
        for (int i = 0; i < 5; i++) {
            // Each row view is built from the adapter and clicked directly, without laying out the
            // list.
            rows.getAdapter().getView(i, null, rows).performClick();
        }
        categories.findViewById(R.id.btn_save).performClick();
        assertEquals("Select at least three categories.", ShadowToast.getTextOfLatestToast());
        assertTrue(categories.isShowing());
        rows.getAdapter().getView(0, null, rows).performClick();
        categories.findViewById(R.id.btn_save).performClick();
        assertFalse(categories.isShowing());
        assertEquals("Personalized", ((TextView) level.findViewById(R.id.choosed_category)).getText().toString());

        // More words than the three categories hold.
        slide(level.findViewById(R.id.sb_no_of_questions), 60);
        // unscramble stops as soon as the shortfall dialog shows, before any score card.
        Activity game = unscramble(start(level, R.id.btn_selecte_game, R.id.btn_level_hard));
        Dialog shortfall = ShadowDialog.getLatestDialog();
        assertEquals("Not enough words for this game: choose more categories.",
                ((TextView) shortfall.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog lets the game go on to its score card.
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        Activity card = Device.run(game, 2);

        assertEquals(ScoreCardActivity.class, card.getClass());
        // The card still reports the 60 words asked for, while the detail lines show fewer rounds.
        assertEquals(60, card.getIntent().getIntExtra("totalQuestions", -1));
        List<String> chosen = new ArrayList<>();
        // The words of the three chosen categories are read straight from the database; an english
        // value shaped as meaning=cat|rest is reduced to cat, other values are kept whole, and all
        // are lowercased.
        try (Cursor words = WordDatabase.database.rawQuery("select english from masterword where upper(super_category) in (?, ?, ?)",
                new String[]{"ANIMALS", "FAMILY", "CLOTHES"})) {
            while (words.moveToNext()) {
                chosen.add(words.getString(0).replaceAll("^meaning=([^|]*)\\|.*$", "$1").toLowerCase(Locale.US));
            }
        }
        ArrayList<String> details = card.getIntent().getStringArrayListExtra("details");
        assertTrue(details.size() > 0 && details.size() < 60);
        for (String line : details) {
            // The second field of each result line is the answer, and it must be one of those
            // category words.
            assertTrue(line, chosen.contains(line.split("\\|")[1]));
        }
    }

    /** The challenges: a fixed set of rounds against one clock, told to the score card as such. */
    @Test
    public void guessTheWordChallengeIsTwentyFiveWordsAgainstTheClock() throws Exception {
        // The challenge uses the same row 3 as the plain game but the challenge mode button.
        Activity game = start(levelScreen(R.id.elv_text, 3), R.id.btn_selecte_chanllenge, R.id.btn_level_easy);
        assertEquals("Guess the Word Challenge", title(game));

        Activity card = spell(game);

        assertScoreCard(card, ScoreCardActivity.class, 3, 1, 25);
        // The guess-the-word challenge reports a totalTime of 100 along with its 25 rounds.
        assertEquals(100, card.getIntent().getIntExtra("totalTime", -1));
        assertAllAnswered(card, 25);
    }

    @Test
    public void scrambleChallengeIsTwentyFiveWordsAgainstTheClock() throws Exception {
        Activity game = start(levelScreen(R.id.elv_text, 1), R.id.btn_selecte_chanllenge, R.id.btn_level_easy);
        assertEquals("Scramble Challenge", title(game));

        Activity card = unscramble(game);

        assertScoreCard(card, ScoreCardActivity.class, 4, 1, 25);
        assertAllAnswered(card, 25);
    }

    @Test
    public void warOfWordsChallengeIsTwentyFiveRoundsAgainstTheClock() throws Exception {
        Activity game = start(levelScreen(R.id.elv_text, 0), R.id.btn_selecte_chanllenge, R.id.btn_level_easy);
        assertEquals("Army of Categories Challenge", title(game));

        Activity card = fight(game);

        assertScoreCard(card, ScoreCardActivity.class, 0, 1, 25);
        assertEquals(100, card.getIntent().getIntExtra("totalTime", -1));
        assertAllAnswered(card, 25);
    }

    @Test
    public void wordMatchChallengeIsPlayedToItsScoreCard() throws Exception {
        Activity game = start(levelScreen(R.id.elv_text, 2), R.id.btn_selecte_chanllenge, R.id.btn_level_easy);
        assertEquals("Word Match Challenge", title(game));
        Map<String, String> meanings = new HashMap<>();
        for (WordPair pair : ((WordMatchChallengeFragment) game(game)).wordPairs) {
            meanings.put(pair.word, pair.answer);
        }
        List<String> answers = new ArrayList<>();
        for (int id : PICTURES) {
            answers.add(meanings.get(((TextView) game.findViewById(id)).getText().toString()));
        }

        Activity card = match(game, answers);

        assertScoreCard(card, MatchScoreCardActivity.class, 12, 1, 5);
        // The match challenges still play five pairs, but report a totalTime of 50.
        assertEquals(50, card.getIntent().getIntExtra("totalTime", -1));
    }

    @Test
    public void imageMatchChallengeIsPlayedToItsScoreCard() throws Exception {
        Activity game = start(levelScreen(R.id.elv_image, 1), R.id.btn_selecte_chanllenge, R.id.btn_level_easy);
        assertEquals("Image Match Challenge", title(game));
        ImageMatchChallengeFragment fragment = (ImageMatchChallengeFragment) game(game);
        Map<String, String> names = new HashMap<>();
        // The challenge fragment's lists hold plain Objects, so each card is cast to WordPair and
        // each loaded name is used as the image-name key.
        for (Object pair : fragment.cards) {
            names.put(((WordPair) pair).imageName, ((WordPair) pair).answer);
        }
        List<String> answers = new ArrayList<>();
        for (Object image : fragment.loadedImageNames) {
            answers.add(names.get(image));
        }

        Activity card = match(game, answers);

        assertScoreCard(card, MatchScoreCardActivity.class, 11, 1, 5);
        assertEquals(50, card.getIntent().getIntExtra("totalTime", -1));
    }

    /** On a tablet the game menu is the tablet fragment, and its games open the same level screen. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void tabletGameMenuOpensTheLevelScreen() throws Exception {
        // This test's own Config replaces the class's phone qualifiers with a tablet-sized screen,
        // and the menu's fragment is then found by its tag.
        Activity menu = Steps.toGameMenu(Steps.toHome("AMERICAN ENGLISH"));
        assertTrue(((FragmentActivity) menu).getSupportFragmentManager().findFragmentByTag("game") instanceof GameTabFragment);

        Activity level = Steps.toGameLevel(menu, R.id.elv_image, 1);

        assertEquals(GameLevelActivity.class, level.getClass());
        // Row 1 of the image list is Image Match, selGame 11, the same on the tablet as on the
        // phone.
        assertEquals(11, level.getIntent().getIntExtra("selGame", -1));
        assertEquals("Image Match", title(level));
    }
}
