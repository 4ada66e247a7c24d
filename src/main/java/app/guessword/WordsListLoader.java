/*
 * Background task for StaplesPhoneFragment whose action chooses the work. Action 0 copies every
 * English dictionary entry from WordDatabase into AppDataManager's staple words, and any other
 * value builds the category-to-words map. The map build queries active super categories with their
 * counts, then for each category that has words looks up its English name and reads its words. The
 * base-language text of each word becomes a CategoryItem2. The results go to static fields of
 * ActionBarHomeActivity, and onPostExecute adds only a log line.
 */
package app.guessword;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;

import java.util.ArrayList;
import java.util.HashMap;

import app.words.AppDataManager;
import app.words.WordDatabase;
import helpers.DebugLog;
import model.CategoryItem2;
import model.WordEntry;

public final class WordsListLoader extends AsyncTask<Void, Void, Void> {

	
	
	public final int action;
	public final StaplesPhoneFragment fragment;

	public WordsListLoader(StaplesPhoneFragment fragment, int action) {
		super();
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final Void doInBackground(Void... voids) {
		
		switch (action) {
		case 0:
			loadEnglishStapleWords();
			break;
		default:
			loadWordLists();
			break;
		}
		return null;
	}

	public final void loadEnglishStapleWords() {
		
		// Inserts one entry per call; an empty dictionary inserts nothing.
		ArrayList<WordEntry> engWords = WordDatabase.getInstance(fragment.hostActivity).getEnglishDictionary();
		for (int i = 0; i < engWords.size(); i++) {
			
			 AppDataManager.getInstance(fragment.hostActivity).insertStapleWord(engWords.get(i));
		}
	}

	public final void loadWordLists() {
		 // The instance is obtained before the static WordDatabase.database field is read further
		 // down.
		 WordDatabase.getInstance(fragment.hostActivity);
		 Context context = fragment.hostActivity;
		 HashMap wordsMap = new HashMap<>();
		 // The category name column of the first query comes from the base_language_name
		 // preference, while the later queries use AppDataManager.baseLanguageName.
		 SharedPreferences sharedPreferences = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
		 String learningLanguage = AppDataManager.targetLanguageName;
		 String baseLanguage = AppDataManager.baseLanguageName;
		 // Joins masterword to active 'super category' rows by a case-insensitive name match,
		 // grouped per English name and ordered by cat_order; column 1 is the category name used
		 // as the map key.
		 String categoryQuery = "select b.cat_id , b.[" + sharedPreferences.getString("base_language_name", "")
				 + "], b.image , count(a.set_id) cnt, a.[super_category], sum(a.is_sample) free_cnt from masterword as a, category as b  where (a.[super_category]) = (b.english) collate nocase   and b.[is_active]=1  and b.type='super category' group by b.english order by b.cat_order";
		 DebugLog.log("categorylist query :- ", categoryQuery, System.out);
		 try {
			 SQLiteDatabase database = WordDatabase.database;
			 String engCatName = null;
			 Cursor cursor = database.rawQuery(categoryQuery, null);
			 cursor.moveToFirst();
			 String word = null;
			 String learningWord = null;
			 while (!cursor.isAfterLast()) {
				 ArrayList words = new ArrayList<>();
				 // Categories with zero words get no entry in the map at all.
				 int wordCount = WordDatabase.getInstance(context).countWordsInCategoryByName(context, cursor.getString(1));
				 System.out.println(" Words count in category :- " + wordCount);
				 if (wordCount != 0) {
					 String englishNameQuery = "select english from category where type = 'super category' and [" + baseLanguage
							 + "] = ?";
					 System.out.println("query 2 :- " + englishNameQuery);
					 Cursor nameCursor = WordDatabase.database.rawQuery(englishNameQuery, new String[] { cursor.getString(1) });
					 nameCursor.moveToFirst();
					 // If several rows match, the last English name wins; if none match,
					 // engCatName keeps the value from the previous category.
					 while (!nameCursor.isAfterLast()) {
						 engCatName = nameCursor.getString(0);
						 nameCursor.moveToNext();
					 }
					 System.out.println("engCatName :- " + engCatName);
					 nameCursor.close();
					 String wordsQuery = "select set_id, [" + baseLanguage + "], [" + learningLanguage
							 + "] from masterword where super_category like ? order by set_order";
					 System.out.println("query  :- " + wordsQuery);
					 // The % on both sides matches the English name anywhere in super_category, so
					 // "Food" would also match "Seafood".
					 Cursor wordsCursor = WordDatabase.database.rawQuery(wordsQuery, new String[] { "%" + engCatName + "%" });
					 wordsCursor.moveToFirst();
					 while (!wordsCursor.isAfterLast()) {
						 int setId = wordsCursor.getInt(0);
						 // entries look like "key=value|..."; the value of the first part is used
						 if (wordsCursor.getString(1).contains("|")) {
							 // Example: "w=Apple|x=y" gives "Apple". A value without "|" is
							 // used whole.
							 String firstPart = wordsCursor.getString(1).split("\\|")[0];
							 if (firstPart != null) {
								 word = firstPart.split("=")[1];
							 }
						 } else {
							 word = wordsCursor.getString(1);
						 }
						 // The learning-language text is parsed the same way but serves only to
						 // filter out entries.
						 if (wordsCursor.getString(2).contains("|")) {
							 String firstPart = wordsCursor.getString(2).split("\\|")[0];
							 if (firstPart != null) {
								 learningWord = firstPart.split("=")[1];
							 }
						 } else {
							 learningWord = wordsCursor.getString(2);
						 }
						 // Rows whose text is the literal string "null" in either language are
						 // left out of the list.
						 if (!word.equalsIgnoreCase("null") && !learningWord.equalsIgnoreCase("null")) {
							 // Each item holds the set_id and the base-language text, and starts
							 // unselected.
							 CategoryItem2 item = new CategoryItem2(setId, word);
							 item.selected = Boolean.FALSE;
							 words.add(item);
						 }
						 wordsCursor.moveToNext();
					 }
					 wordsCursor.close();
					 // Keyed by the category name from the first query, so two rows with the same
					 // name would leave only the later list.
					 wordsMap.put(cursor.getString(1), words);
				 }
				 cursor.moveToNext();
			 }
			 cursor.close();
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		 // Both statics are replaced outright after each run, including one that failed partway.
		 ActionBarHomeActivity.wordsListMap = wordsMap;
		 ActionBarHomeActivity.categoryList = WordDatabase.getInstance(fragment.hostActivity).getCategoryList(fragment.hostActivity);
	}

	@Override
	public final void onPreExecute() {
		switch (action) {
		case 0:
			super.onPreExecute();
			break;
		default:
			super.onPreExecute();
			break;
		}

	}

	@Override
	public final void onPostExecute(Void data) {
		// Action 0 ends with no further work; other actions only log that the data was stored.
		switch (action) {
		case 0: 
			break;

		default:
			
			System.out.println("Wordslist data stored.");
			break;
		}
	}

}
