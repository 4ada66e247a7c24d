/*
 * Loads quiz questions for one of several game screens on a worker thread, then starts the game or
 * shows a shortage alert on the UI thread. The constructor fixes a target screen and a taskType
 * code. onPreExecute, doInBackground and onPostExecute each switch on that code and cast target to
 * the screen class tied to it, so the code and the object must match or the cast throws.
 * doInBackground reaches runLoad and its three helpers, which fill the screen's public question
 * fields from WordDatabase or AppDataManager; finishLoad then reads those fields. failCount is
 * written only by the loading step and read afterwards to choose between the alert and the start
 * of play.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

import app.adapters.GroupedListAdapter;
import app.words.AppDataManager;
import app.words.WordDatabase;
import helpers.DebugLog;
import app.guessword.GameScreenI;
import app.guessword.GameScreenJ;
import app.guessword.ImageQuizFragment;
import app.guessword.ImageQuizFragment2;
import app.guessword.TextImageGameFragment;
import app.guessword.TextImageGameFragment2;
import model.CategoryItem2;
import model.CorrectWord;
import model.WordItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;

/**
 * One instance serves one screen for one load. An AsyncTask can be executed only once, so loading
 * again needs a new task, and with it failCount starts again at zero.
 */
public final class QuizLoadTask extends AsyncTask {
  /**
   * Screen selector: 0 AudioGameSample1, 1 AudioGameSample2, 2 AudioSpeechGame, 3
   * WordsSelectionActivity, 4 ImageQuizFragment, 5 ImageQuizFragment2, 6 TextImageGameFragment2, 7
   * TextImageGameFragment, 8 GameScreenI, and any other value GameScreenJ.
   */
  public final int taskType;
  /**
   * The screen whose public fields supply the limits and counts and receive the results. It is
   * typed Object so one class can serve every screen type, and each branch casts it to the class
   * that its taskType names.
   */
  public final Object target;
  /**
   * Counts null results met while loading, and most loops stop when it reaches 20. finishLoad
   * treats any non-zero value as a shortage for types 0, 1 and 4 to 7, and needs ten or more for
   * type 8 and the default. Types 2 and 3 never read it.
   */
  public int failCount = 0;  
  
  /**
   * Only stores the pair; nothing is read from or written to the screen until the task is
   * executed.
   */
  public QuizLoadTask(Object target, int taskType) {
    this.taskType = taskType;    
    this.target = target;      
  }

  /**
   * Type 7 loader. When selectedGame is 13, it fetches questionCount category image words within
   * the fragment's limits, then gives each entry a list of random images as its options. Any
   * exception is printed and swallowed, so questions keeps whatever had been filled in by then.
   */
  private void loadTextImageQuestions()
  {
	try
	{
		// Any other selectedGame leaves questions as it was, and finishLoad then works on that
		// earlier list.
		if (((TextImageGameFragment)this.target).selectedGame == 13) {
			System.out.println("lower Limit " + ((TextImageGameFragment)this.target).lowerLimit);
			System.out.println("Upper Limit " + ((TextImageGameFragment)this.target).upperLimit);
			
			((TextImageGameFragment)this.target).questions = ((WordDatabase)app.words.WordDatabase.getInstance(((TextImageGameFragment)this.target).activity)).getCategoryImageWords(((TextImageGameFragment)this.target).lowerLimit, ((TextImageGameFragment)this.target).upperLimit,((TextImageGameFragment)this.target).questionCount, ((TextImageGameFragment)this.target).selectedCategories);
			// a missing entry is not skipped: the same index is retried until the failure limit ends loading
			for (int i =0;i<((TextImageGameFragment)this.target).questionCount; ){
				// Worked case: questionCount is 10 and entry 3 is null. i stays at 3 and each pass
				// adds one to failCount. On the 20th pass the method returns with entries 0 to 2
				// given options and failCount at 20, which makes finishLoad show the shortage
				// alert.
				if (((TextImageGameFragment)this.target).questions.get(i)!=null) {
					// The options are looked up for each question by its id, within the same lower
					// and upper limits that chose the questions.
					ArrayList imagesList = ((WordDatabase)app.words.WordDatabase.getInstance(((TextImageGameFragment)this.target).activity)).getRandomImages(((TextImageGameFragment)this.target).activity, ((TextImageGameFragment)this.target).lowerLimit, ((TextImageGameFragment)this.target).upperLimit,((CorrectWord)((TextImageGameFragment)this.target).questions.get(i)).id);
					((CorrectWord)((TextImageGameFragment)this.target).questions.get(i)).options = imagesList;
					System.out.println("Size of questions arraylist1 " +" "+((TextImageGameFragment)this.target).questions.size());
					i++;
				}
				else {
					// failCount is shared by the whole task, so failures counted here are the ones
					// finishLoad checks for type 7.
					this.failCount += 1;
					if (this.failCount == 20) {
						// An early return leaves the later entries without options. finishLoad
						// still runs afterwards.
						return;
					}
				}
			}
		}
	} catch (Exception e) {
		// If the returned list holds fewer entries than questionCount, get throws and control
		// lands here without touching failCount. finishLoad then lowers questionCount to the list
		// size.
		e.printStackTrace();
	}
  }

  /**
   * Type 8 loader for GameScreenI, with the mode chosen by quizType. Mode 0 replaces questions
   * with a built category set, while mode 1 and any other value append one generated question per
   * successful attempt. Unlike the fragment loaders, a null result is skipped rather than retried,
   * so questionCount counts attempts, not successes. For example, with questionCount 10 and three
   * nulls, seven questions are added and failCount ends at 3, below the ten that finishLoad needs
   * to show the alert.
   */
  private void loadQuestionSet()
  {
	 /* Word database feeder*/
	 GameScreenI loader = ((GameScreenI) this.target);
	 // Mode 0 passes wordIdBuffer and categoryIds to the database and takes its list whole.
	 // failCount stays 0, so only the size clamp in finishLoad reflects a short result.
	 if (loader.quizType == 0)
	 {
		 loader.questions = WordDatabase.getInstance(loader.activity).buildCategoryQuestions(loader.activity,loader.lowerLimit,loader.upperLimit,loader.questionCount, loader.wordIdBuffer, loader.categoryIds);
		 return ;
	 }
	 // Mode 1 asks for one random word quiz per turn within the level limits, then attaches wrong
	 // answers looked up by the first question word's id and the category id.
	 if (loader.quizType == 1)
	 {
		 for (int i = 0;i < loader.questionCount;++i){				
		      loader.currentQuestion = WordDatabase.getInstance(loader.activity).getRandomWordQuiz(loader.lowerLimit,loader.upperLimit);	      
		      if (loader.currentQuestion == null) {
		    	  // Every null uses up one loop turn and adds one to a counter that starts at
		    	  // zero, so this early return can fire only when questionCount is at least 20.
		    	  if (++failCount == 20) {
		    		  return;
		    	  }
		    	  continue;
		      }
		      // The other words are taken from the question's language, outside its
		      // category.
		      loader.currentQuestion.incorrectWords = WordDatabase.getInstance(loader.activity).getImageNames(((WordItem)loader.currentQuestion.questions.get(0)).id,loader.currentQuestion.categoryId);
		      // add appends, so questions must already exist on the screen before execution. This
		      // mode never replaces the list.
		      loader.questions.add(loader.currentQuestion);	      
		 }
		 return ;
	 }
	 // Any quizType other than 0 or 1 builds translation questions, each with wrong answers keyed
	 // by three translation ids.
	 for (int i = 0;i < loader.questionCount;++i){				
	      loader.currentQuestion = WordDatabase.getInstance(loader.activity).getQuizQuestion(loader.lowerLimit,loader.upperLimit);	      
	      if (loader.currentQuestion == null) {
	    	  if (++failCount == 20) {
	    		  return;
	    	  }
	    	  continue;
	      }
	      // Needs at least three translations. For example, ids 12, 7 and 30 give "12,7,30", which is
	      // passed to getRandomPairKeys.
	      String idStr = ""+((WordItem)loader.currentQuestion.translations.get(0)).id+","+((WordItem)loader.currentQuestion.translations.get(1)).id+","+((WordItem)loader.currentQuestion.translations.get(2)).id;
	      loader.currentQuestion.incorrectWords = WordDatabase.getInstance(loader.activity).getRandomPairKeys(idStr);
	      // Same rule as mode 1: only non-null questions reach the list, and the list is appended
	      // to, not replaced.
	      loader.questions.add(loader.currentQuestion);	      
	 }
  }
  
  /**
   * Default-type loader for GameScreenJ. It runs the same three quizType modes as loadQuestionSet
   * with the same 20-failure limit, but inside a try, so an exception prints and stops loading
   * with what had been added so far.
   */
  private void loadWordSets()
  {
	try
	{
		 GameScreenJ loader = ((GameScreenJ)this.target);
		
		 if (loader.quizType == 0)
		 {
			 loader.questions = WordDatabase.getInstance(loader.activity).buildCategoryQuestions(loader.activity,loader.lowerLimit,loader.upperLimit,loader.questionCount, loader.wordIdBuffer, loader.categoryIds);
			 return ;
		 }
		 if (loader.quizType == 1)
		 {
			 for (int i = 0;i < loader.questionCount;++i){				
			      loader.currentQuestion = WordDatabase.getInstance(loader.activity).getRandomWordQuiz(loader.lowerLimit,loader.upperLimit);	 
			      // The null test is written the other way round from loadQuestionSet, but the
			      // effect is the same: a null uses up a turn and adds one to failCount.
			      if (loader.currentQuestion != null){
			    	  loader.currentQuestion.incorrectWords = WordDatabase.getInstance(loader.activity).getImageNames(((WordItem)loader.currentQuestion.questions.get(0)).id,loader.currentQuestion.categoryId);
 			     
				      loader.questions.add(loader.currentQuestion);
			      } else {
			    	  // As in loadQuestionSet, this return can only fire when questionCount is at
			    	  // least 20.
			    	  if (++failCount == 20) {
			               return;
			    	  } 		    	  
			      }		      
			 }
			return ;
		 }		
		 for (int i = 0;i < loader.questionCount;++i){				
		      loader.currentQuestion = WordDatabase.getInstance(loader.activity).getQuizQuestion(loader.lowerLimit,loader.upperLimit);
		      if (loader.currentQuestion != null)
		      {
			      // Fewer than three translations makes get throw here, and the catch below ends
			      // the whole loop, not just this turn.
			      String idStr = ""+((WordItem)loader.currentQuestion.translations.get(0)).id+","+((WordItem)loader.currentQuestion.translations.get(1)).id+","+((WordItem)loader.currentQuestion.translations.get(2)).id;
			      loader.currentQuestion.incorrectWords = WordDatabase.getInstance(loader.activity).getRandomPairKeys(idStr);      
			      loader.questions.add(loader.currentQuestion);
		      } else {
		    	  if (++failCount == 20) {
		               return;
		    	  }
		      }
		 }
	} catch (Exception e) {
		// Questions added before the exception stay in the list, and finishLoad lowers
		// questionCount to match.
		e.printStackTrace();		
	}
  }
  
  /**
   * Worker-thread part of the task. It dispatches on taskType to the loading code for that screen.
   * Cases 0, 1, 4, 5 and 6 share one shape: if the screen's game code matches, fetch the base
   * list, then attach options to each entry in order, retrying a null index and stopping at 20
   * failures. The Void varargs are not read, and doInBackground passes none.
   */
  public final void runLoad(Void...params){ 
    switch(this.taskType){
	    case 0:
	    	try {
	    		// Only game code 5 loads anything; any other code leaves questionList as it was.
	    		if (((AudioGameSample1)this.target).selectedGame == 5) {
	    			System.out.println("lower Limit " + ((AudioGameSample1)this.target).lowerLimit);
		      		System.out.println("Upper Limit " + ((AudioGameSample1)this.target).upperLimit);
	    			
		        	((AudioGameSample1)this.target).questionList = ((WordDatabase)app.words.WordDatabase.getInstance((AudioGameSample1)this.target)).prepareFlashcardSession(((AudioGameSample1)this.target).lowerLimit, ((AudioGameSample1)this.target).upperLimit,((AudioGameSample1)this.target).questionLimit,(AudioGameSample1)this.target, ((AudioGameSample1)this.target).selCategories);
		        	// a missing entry is not skipped: the same index is retried until the failure limit ends loading
		        	for (int i =0;i<((AudioGameSample1)this.target).questionLimit; ){
		        		// For type 0 the options are translations from getTargetDictionary for the
		        		// entry's id, within the screen's limits.
		        		if (((AudioGameSample1)this.target).questionList.get(i)!=null) {		        			
		        			ArrayList translations = ((WordDatabase)app.words.WordDatabase.getInstance((AudioGameSample1)this.target)).getTargetDictionary(((AudioGameSample1)this.target).lowerLimit, ((AudioGameSample1)this.target).upperLimit,((CorrectWord)((AudioGameSample1)this.target).questionList.get(i)).id);			    		
		        			((CorrectWord)((AudioGameSample1)this.target).questionList.get(i)).setOptions(translations);					    		
		    				System.out.println("Size of questions arraylist"+((AudioGameSample1)this.target).questionList.size());
		    				i++;
		    			}
		        		else {
		        			this.failCount += 1;
		        			if (this.failCount == 20) {
		        				// A return from inside the switch ends runLoad at once. The
		        				// failCount of 20 it leaves behind makes finishLoad show the
		        				// alert.
		        				return;
		        			}
		        		}
		        	}
	    		}
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	break;
	    case 1:
	    	try {
	    		// Type 1 checks gameId 6 and uses levelLowerLimit and levelUpperLimit, where type
	    		// 0 uses selectedGame, lowerLimit and upperLimit.
	    		if (((AudioGameSample2)this.target).gameId == 6) {
	    			System.out.println("lower Limit " + ((AudioGameSample2)this.target).levelLowerLimit);
		      		System.out.println("Upper Limit " + ((AudioGameSample2)this.target).levelUpperLimit);
	    			
		        	((AudioGameSample2)this.target).questionList = ((WordDatabase)app.words.WordDatabase.getInstance((AudioGameSample2)this.target)).prepareFlashcardSession(((AudioGameSample2)this.target).levelLowerLimit, ((AudioGameSample2)this.target).levelUpperLimit,((AudioGameSample2)this.target).questionLimit,(AudioGameSample2)this.target, ((AudioGameSample2)this.target).selectedCategories);
		        	for (int i =0;i<((AudioGameSample2)this.target).questionLimit; ){
		        		if (((AudioGameSample2)this.target).questionList.get(i)!=null) {
		        			
		        			// getPlayerWordPair takes the activity itself and the entry id, with
		        			// no level limits.
		        			ArrayList audioOptions = ((WordDatabase)app.words.WordDatabase.getInstance((AudioGameSample2)this.target)).getPlayerWordPair(((AudioGameSample2)this.target),((CorrectWord)((AudioGameSample2)this.target).questionList.get(i)).id);			    		
		        			((CorrectWord)((AudioGameSample2)this.target).questionList.get(i)).setOptions(audioOptions);					    		
		    				System.out.println("Size of questions arraylist"+((AudioGameSample2)this.target).questionList.size());
		    				i++;
		    			}
		        		else {
		        			this.failCount += 1;
		        			if (this.failCount == 20) {
		        				// The same 20-failure limit as type 0, counted on the shared
		        				// failCount.
		        				return;
		        			}
		        		}
		        	}
	    		}
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	break;
	    case 2:
	    	 try
	     	 {	 
	    		 // Type 2 has no game-code check and no step per entry. loadRandomWords returns
	    		 // the whole set, with wordIdBuffer passed along, and failCount is never touched.
	    		 // finishLoad for this type only lowers the count and starts the round.
	    		 System.out.println("lower Limit "+((AudioSpeechGame)this.target).lowerLimit);   	    
		       	 System.out.println("Upper Limit "+((AudioSpeechGame)this.target).upperLimit);
	    		 ((AudioSpeechGame)this.target).questions = ((WordDatabase)app.words.WordDatabase.getInstance((AudioSpeechGame)this.target)).loadRandomWords(((AudioSpeechGame)this.target).lowerLimit, ((AudioSpeechGame)this.target).upperLimit,((AudioSpeechGame)this.target).questionCount, ((AudioSpeechGame)this.target).wordIdBuffer);
	     	     System.out.println("question array list size : "+((AudioSpeechGame)this.target).questions.size());
	    	 } catch (Exception e) {
	    		 e.printStackTrace();
	    	 }
		     break;
	    // Type 3 loads no questions. It copies the category map and names that
	    // ActionBarHomeActivity holds statically, then, when categoryName is a non-empty staple
	    // word, marks the items that belong to that word's sets.
	    case 3:
	          ((WordsSelectionActivity)this.target).categoryWordsMap = ActionBarHomeActivity.wordsListMap;	
	          ((WordsSelectionActivity)this.target).categoryNames = ActionBarHomeActivity.categoryList;
	          // A null or empty categoryName leaves the screen pointing at the static map itself.
	          if ( ((WordsSelectionActivity)this.target).categoryName != null &&  ((WordsSelectionActivity)this.target).categoryName.equalsIgnoreCase("") == false){
	        	  if (AppDataManager.getInstance(((WordsSelectionActivity)this.target)).hasStapleWord(((WordsSelectionActivity)this.target).categoryName) == true){
	        		List<Integer> setIds = AppDataManager.getInstance(((WordsSelectionActivity)this.target)).getSetIdsForWord(((WordsSelectionActivity)this.target).categoryName);	        	        
	        		// The marked items go into a fresh map of fresh CategoryItem2 objects, so the
	        		// lists behind ActionBarHomeActivity.wordsListMap are read but not changed.
	        		HashMap _tempStore = new HashMap();
	        			  	        
    	    		Set<String> keySet = (Set) ((WordsSelectionActivity)this.target).categoryWordsMap.keySet();
    	    		Iterator<String> i = keySet.iterator();	    	    		
    	    		while (i.hasNext()) {
    	        	    String key = (String)i.next();
    	        	    List<CategoryItem2> lItems = (List<CategoryItem2>) ((WordsSelectionActivity)this.target).categoryWordsMap.get(key);
    	    		    ArrayList<CategoryItem2> thisValues1 = new ArrayList();
    	    		    for (int j=0 ;j<lItems.size(); ++j) {
    	        	    		CategoryItem2 wItem4 = null;	    	        	    		
    	        	    		// Example: with setIds [4, 9], the items with ids 4 and 9 get
    	        	    		// selected true and every other item gets false. Each category
    	        	    		// keeps its items in their original order.
    	        	    		if (setIds.contains(((CategoryItem2)lItems.get(j)).id)) {	    	        	    				    	        	    				    	    	        	    			
    	        	    			wItem4 = new CategoryItem2(((CategoryItem2)lItems.get(j)).id,  ((CategoryItem2)lItems.get(j)).name);	    	        	    			
    	        	    			wItem4.selected = Boolean.valueOf(true);
    	        	    		} else {
    	        	    			wItem4 = new CategoryItem2(((CategoryItem2)lItems.get(j)).id,  ((CategoryItem2)lItems.get(j)).name);
    	        	    			wItem4.selected = Boolean.valueOf(false);
    	        	    		}
    	        	    		thisValues1.add(wItem4);
    	    		    }
	    	    		// Every key in the original map gets an entry, even one with no item in
	    	    		// any set.
	    	    		_tempStore.put(key, thisValues1);            	    			    	        	       
    	    		}
	        		 
    	    		((WordsSelectionActivity)this.target).categoryWordsMap = _tempStore;
	        	  }
	          }
		     break;
	    case 4:
	    	try {
	    		// Type 4 loads only for gameId 10. It sizes the set with totalQuestions and gives
	    		// each entry random words as its options.
	    		if (((ImageQuizFragment)this.target).gameId == 10) {
	    			System.out.println("lower Limit " + ((ImageQuizFragment)this.target).lowerLimit);
		      		System.out.println("Upper Limit " + ((ImageQuizFragment)this.target).upperLimit);
	    			
		        	((ImageQuizFragment)this.target).questions = ((WordDatabase)app.words.WordDatabase.getInstance(((ImageQuizFragment)this.target).activity)).getCategoryImageWords(((ImageQuizFragment)this.target).lowerLimit, ((ImageQuizFragment)this.target).upperLimit,((ImageQuizFragment)this.target).totalQuestions, ((ImageQuizFragment)this.target).selectedCategories);
		        	for (int i =0;i<((ImageQuizFragment)this.target).totalQuestions; ){
		        		if (((ImageQuizFragment)this.target).questions.get(i)!=null) {
		        			
		        			ArrayList randomWords = ((WordDatabase)app.words.WordDatabase.getInstance(((ImageQuizFragment)this.target).activity)).getRandomWords(((ImageQuizFragment)this.target).lowerLimit, ((ImageQuizFragment)this.target).upperLimit,((CorrectWord)((ImageQuizFragment)this.target).questions.get(i)).id);			    		
		        			((CorrectWord)((ImageQuizFragment)this.target).questions.get(i)).setOptions(randomWords);					    		
		    				System.out.println("Size of questions arraylist"+((ImageQuizFragment)this.target).questions.size());
		    				i++;
		    			}
		        		else {
		        			this.failCount += 1;
		        			if (this.failCount == 20) {
		        				// Stopping here leaves later entries without options. finishLoad
		        				// sees failCount 20 and shows the alert instead of starting.
		        				return;
		        			}
		        		}
		        	}
	    		}
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	break;
	    case 5:
	    	try {
	    		// Type 5 also needs game code 10, read from selectedGame. It passes
	    		// selectedCategoryName where type 4 passes selectedCategories.
	    		if (((ImageQuizFragment2)this.target).selectedGame == 10) {
	    			System.out.println("lower Limit " + ((ImageQuizFragment2)this.target).lowerLimit);
		      		System.out.println("Upper Limit " + ((ImageQuizFragment2)this.target).upperLimit);
	    			
		        	((ImageQuizFragment2)this.target).questions = ((WordDatabase)app.words.WordDatabase.getInstance(((ImageQuizFragment2)this.target).activity)).getCategoryImageWords(((ImageQuizFragment2)this.target).lowerLimit, ((ImageQuizFragment2)this.target).upperLimit,((ImageQuizFragment2)this.target).questionCount, ((ImageQuizFragment2)this.target).selectedCategoryName);
		        	System.out.println("Size of questions arraylist"+((ImageQuizFragment2)this.target).questions.size());
		        	for (int i =0;i<((ImageQuizFragment2)this.target).questionCount; ){
		        		if (((ImageQuizFragment2)this.target).questions.get(i)!=null) {		        			
		        			ArrayList randomWords = ((WordDatabase)app.words.WordDatabase.getInstance(((ImageQuizFragment2)this.target).activity)).getRandomWords(((ImageQuizFragment2)this.target).lowerLimit, ((ImageQuizFragment2)this.target).upperLimit,((CorrectWord)((ImageQuizFragment2)this.target).questions.get(i)).id);			    		
		        			((CorrectWord)((ImageQuizFragment2)this.target).questions.get(i)).setOptions(randomWords);					    		
		    				System.out.println("Size of questions arraylist"+((ImageQuizFragment2)this.target).questions.size());
		    				i++;
		    			}
		        		else {
		        			this.failCount += 1;
		        			if (this.failCount == 20) {
		        				return;
		        			}
		        		}
		        	}
	    		}
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	break;
	    case 6:
	    	try {
	    		// Type 6 loads only for gameId 13, and it assigns random images straight to
	    		// options, as the type 7 helper does.
	    		if (((TextImageGameFragment2)this.target).gameId == 13) {
	    			System.out.println("lower Limit " + ((TextImageGameFragment2)this.target).lowerLimit);
		      		System.out.println("Upper Limit " + ((TextImageGameFragment2)this.target).upperLimit);
	    			
		        	((TextImageGameFragment2)this.target).questions = ((WordDatabase)app.words.WordDatabase.getInstance(((TextImageGameFragment2)this.target).activity)).getCategoryImageWords(((TextImageGameFragment2)this.target).lowerLimit, ((TextImageGameFragment2)this.target).upperLimit,((TextImageGameFragment2)this.target).totalQuestions, ((TextImageGameFragment2)this.target).categoryQuery);
		        	for (int i =0;i<((TextImageGameFragment2)this.target).totalQuestions; ){
		        		if (((TextImageGameFragment2)this.target).questions.get(i)!=null) {		        			
		        			ArrayList imagesList = ((WordDatabase)app.words.WordDatabase.getInstance(((TextImageGameFragment2)this.target).activity)).getRandomImages(((TextImageGameFragment2)this.target).activity, ((TextImageGameFragment2)this.target).lowerLimit, ((TextImageGameFragment2)this.target).upperLimit,((CorrectWord)((TextImageGameFragment2)this.target).questions.get(i)).id);			    		
		        			((CorrectWord)((TextImageGameFragment2)this.target).questions.get(i)).options = imagesList;		        					    		
		    				System.out.println("Size of questions arraylist1 " +" "+((TextImageGameFragment2)this.target).questions.size());
		    				i++;
		    			}
		        		else {
		        			this.failCount += 1;
		        			if (this.failCount == 20) {
		        				return;
		        			}
		        		}
		        	}
	    		}
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}			
	    	break;
	    case 7:
	    	// Type 7 works like type 6 but for TextImageGameFragment, with the logic moved into a
	    	// helper that returns on its own.
	    	loadTextImageQuestions();
	    	break;
	    case 8:
	    	loadQuestionSet();
	    	break;
	    default:
	    {
	    	// Any taskType not listed, negative values included, is treated as GameScreenJ.
	    	loadWordSets();
	    }
    }  	  	         
  }

   /**
    * Runs on the worker thread. Every branch makes the same call and returns null, so
    * onPostExecute always gets null, and every outcome travels through target's fields and
    * failCount.
    */
   @Override
  public final Object doInBackground(Object[] params) {
     switch(this.taskType){
	    case 0:
	      runLoad();
	      return (null);
	    case 1:
	      runLoad();
	      return (null);
	    case 2:
	      runLoad(); 
	      return (null);
	    case 3:
	      runLoad();
	      return (null);
	    case 4:
	      runLoad();
	      return (null);
	    case 5:
	      runLoad();
	      return (null);
	    case 6:
	      runLoad();
	      return (null);
	    case 7:
	      runLoad();
	      return (null);
	    case 8:
	      runLoad();
	      return (null);
	    default:
	      runLoad();
	      return (null);
     }
   }

  /**
   * UI-thread part, reached from onPostExecute. Each branch dismisses the dialog opened in
   * onPreExecute, clears the screen's loading flag where it has one, and lowers the question count
   * to the loaded list's size; for example, questionLimit 10 with 7 loaded becomes 7. It then
   * shows the msgQuizLessQuestionAlert label, or hides the pause views and starts the first
   * question.
   */
  public final void finishLoad() {
	   switch (this.taskType)
	   {
    	   case 0:
	    		((AudioGameSample1)this.target).progressDialog.dismiss();
	         	((AudioGameSample1)this.target).loading = false;
			    // questionList must be non-null here, because size is called on it even when
			    // runLoad skipped loading.
			    if (((AudioGameSample1)this.target).questionLimit > ((AudioGameSample1)this.target).questionList.size())
			    {
			    	((AudioGameSample1)this.target).questionLimit = ((AudioGameSample1)this.target).questionList.size();			    	
			    }
			    // A single failure is enough to keep this game from starting, even when the list
			    // still holds some questions.
			    if (this.failCount >= 1) {
	             // AudioGameSample1 is itself the activity, so it is passed straight to the alert.
	             // The fragment types below pass their activity field instead.
	             AppDataManager.showActivityAlert((AudioGameSample1)this.target, (String)((AudioGameSample1)this.target).labels.get("msgQuizLessQuestionAlert"));
			    }
			    else {
			    	((AudioGameSample1)this.target).transparentOverlay.setVisibility(View.INVISIBLE);
			    	((AudioGameSample1)this.target).skipButton.setVisibility(View.INVISIBLE);
			    	((AudioGameSample1)this.target).pausedText.setVisibility(View.INVISIBLE);					           
			        ((AudioGameSample1)this.target).nextQuestion();    		            
			    }
    		break;
    	   case 1:    		
				((AudioGameSample2)this.target).progressDialog.dismiss();
	        	((AudioGameSample2)this.target).loading = false;
			    // Same clamp and single-failure rule as type 0, applied to AudioGameSample2.
			    if (((AudioGameSample2)this.target).questionLimit > ((AudioGameSample2)this.target).questionList.size())
			    {
			    	((AudioGameSample2)this.target).questionLimit = ((AudioGameSample2)this.target).questionList.size();			    	
			    }
			    if (this.failCount >= 1) {
	             AppDataManager.showActivityAlert((AudioGameSample2)this.target, (String)((AudioGameSample2)this.target).labels.get("msgQuizLessQuestionAlert"));
			    }
			    else {
			    	// DebugLog.printSize is given the list, a message prefix and System.out.
			    	DebugLog.printSize(((AudioGameSample2)this.target).questionList, new StringBuilder("Size of questions arraylist"), System.out);
			    	((AudioGameSample2)this.target).transparentOverlay.setVisibility(View.INVISIBLE);				    	
			    	((AudioGameSample2)this.target).skipButton.setVisibility(View.INVISIBLE);
			    	((AudioGameSample2)this.target).pausedText.setVisibility(View.INVISIBLE);        
			        ((AudioGameSample2)this.target).showNextQuestion();    		            
			    }    	      
    		   break;
    	   case 2:
	        	((AudioSpeechGame)this.target).progressDialog.dismiss();
	        	
			    // Type 2 has no loading flag to clear and no failure check. The count is lowered
			    // and the round always starts.
			    if (((AudioSpeechGame)this.target).questionCount > ((AudioSpeechGame)this.target).questions.size())
			    {
			    	((AudioSpeechGame)this.target).questionCount = ((AudioSpeechGame)this.target).questions.size();			    	
			    }
			    // The stored preference can only raise the static audioPermissionGranted flag; a
			    // false or missing value leaves it as it was.
			    if (((AudioSpeechGame)this.target).prefs.getBoolean("first_time_audio_permission_granted", false)) {
			      AudioSpeechGame.audioPermissionGranted = true;
			    }
	        	((AudioSpeechGame)this.target).dataLoaded = true;
			    ((AudioSpeechGame)this.target).pauseOverlay.setVisibility(View.INVISIBLE);				    	
		        ((AudioSpeechGame)this.target).skipButton.setVisibility(View.INVISIBLE);
		        ((AudioSpeechGame)this.target).pauseMenu.setVisibility(View.INVISIBLE);
			   ((AudioSpeechGame)this.target).startRound();
    		break;		    	  	
    	   case 3:
    		   ((WordsSelectionActivity)this.target).progressDialog.dismiss();
			    // The adapter gets the screen twice, as context and as a later argument, together
			    // with the names list and the map, which runLoad may have rebuilt.
			    GroupedListAdapter adpt = new GroupedListAdapter(((WordsSelectionActivity)this.target), ((WordsSelectionActivity)this.target).categoryNames, ((WordsSelectionActivity)this.target).categoryWordsMap, ((WordsSelectionActivity)this.target));
		    		((WordsSelectionActivity)this.target).categoriesListView.setAdapter(adpt);
		    		((WordsSelectionActivity)this.target).categoriesListView.expandGroup(0);	    		
		    	    ((WordsSelectionActivity)this.target).categoriesListView.setOnGroupExpandListener(new WordsGroupExpandListener(this));
		    	    break;
			case 4:
				((ImageQuizFragment)this.target).progressDialog.dismiss();
			    ((ImageQuizFragment)this.target).loading = false;		
			    // Type 4 clamps totalQuestions, then alerts on any failure, as types 0 and 1 do.
			    if (((ImageQuizFragment)this.target).totalQuestions > ((ImageQuizFragment)this.target).questions.size())
			    {
			    	((ImageQuizFragment)this.target).totalQuestions = ((ImageQuizFragment)this.target).questions.size();			    	
			    }
			    
			    if (this.failCount >= 1) {
	             AppDataManager.showActivityAlert(((ImageQuizFragment)this.target).activity, (String)((ImageQuizFragment)this.target).labels.get("msgQuizLessQuestionAlert"));
			    }
			    else {
			    	((ImageQuizFragment)this.target).transparentView.setVisibility(View.INVISIBLE);				    	
			    	((ImageQuizFragment)this.target).resumeButton.setVisibility(View.INVISIBLE);
			        ((ImageQuizFragment)this.target).pausedText.setVisibility(View.INVISIBLE);
			        ((ImageQuizFragment)this.target).timer = new Timer();
			        ((ImageQuizFragment)this.target).timer.scheduleAtFixedRate(new UiDelayTask(((ImageQuizFragment)this.target),5), 500L, 1000L);
			        ((ImageQuizFragment)this.target).loadNextQuestion();	 		            
			    }    	   			   
				break;
			case 5:
				((ImageQuizFragment2)this.target).progressDialog.dismiss();
			    ((ImageQuizFragment2)this.target).loading = false;		
			    // Type 5 follows type 4 but starts no timer and calls nextQuestion.
			    if (((ImageQuizFragment2)this.target).questionCount > ((ImageQuizFragment2)this.target).questions.size())
			    {
			    	((ImageQuizFragment2)this.target).questionCount = ((ImageQuizFragment2)this.target).questions.size();			    	
			    }
			    
			    if (this.failCount >= 1) {
	             AppDataManager.showActivityAlert(((ImageQuizFragment2)this.target).activity, (String)((ImageQuizFragment2)this.target).labels.get("msgQuizLessQuestionAlert"));
			    }
			    else {
			    	((ImageQuizFragment2)this.target).transparentView.setVisibility(View.INVISIBLE);				    	
			    	((ImageQuizFragment2)this.target).btnSkip.setVisibility(View.INVISIBLE);
			        ((ImageQuizFragment2)this.target).tv_paused.setVisibility(View.INVISIBLE);
			        ((ImageQuizFragment2)this.target).nextQuestion();	 		            
			    }    	   			   
				break;
			case 6:
				((TextImageGameFragment2)this.target).progressDialog.dismiss();
			    ((TextImageGameFragment2)this.target).loading = false;		
			    // Type 6 clamps totalQuestions and starts with nextQuestion. It also starts no
			    // timer.
			    if (((TextImageGameFragment2)this.target).totalQuestions > ((TextImageGameFragment2)this.target).questions.size())
			    {
			    	((TextImageGameFragment2)this.target).totalQuestions = ((TextImageGameFragment2)this.target).questions.size();			    	
			    }
			    
			    if (this.failCount >= 1) {
	             AppDataManager.showActivityAlert(((TextImageGameFragment2)this.target).activity, (String)((TextImageGameFragment2)this.target).labels.get("msgQuizLessQuestionAlert"));
			    }
			    else {
			    	((TextImageGameFragment2)this.target).transparentView.setVisibility(View.INVISIBLE);				    	
			    	((TextImageGameFragment2)this.target).skipButton.setVisibility(View.INVISIBLE);
			        ((TextImageGameFragment2)this.target).pausedText.setVisibility(View.INVISIBLE);
			        
			        System.out.println("Size of questions arraylist"+((TextImageGameFragment2)this.target).questions.size());
			        ((TextImageGameFragment2)this.target).nextQuestion();	 		            
			    }    	   			   
				break;
			case 7:
				((TextImageGameFragment)this.target).progressDialog.dismiss();
			    ((TextImageGameFragment)this.target).loading = false;		
			    // Type 7 clamps questionCount and starts with loadNextQuestion.
			    if (((TextImageGameFragment)this.target).questionCount > ((TextImageGameFragment)this.target).questions.size())
			    {
			    	((TextImageGameFragment)this.target).questionCount = ((TextImageGameFragment)this.target).questions.size();			    	
			    }
			    
			    if (this.failCount >= 1) {
	             AppDataManager.showActivityAlert(((TextImageGameFragment)this.target).activity, (String)((TextImageGameFragment)this.target).labels.get("msgQuizLessQuestionAlert"));
			    }
			    else {
			    	((TextImageGameFragment)this.target).transparentView.setVisibility(View.INVISIBLE);				    	
			    	((TextImageGameFragment)this.target).skipButton.setVisibility(View.INVISIBLE);
			        ((TextImageGameFragment)this.target).pausedText.setVisibility(View.INVISIBLE);
			        
			        System.out.println("Size of questions arraylist"+((TextImageGameFragment)this.target).questions.size());
			        ((TextImageGameFragment)this.target).loadNextQuestion();	 		            
			    }    	   			   
				break;
			case 8:
			  ((GameScreenI)this.target).progressDialog.dismiss();
			  ((GameScreenI)this.target).loading = false;
			  // The clamp runs even in quizType 0, where failCount stays 0 and a short database
			  // result shows up only as a smaller questionCount.
			  if (((GameScreenI)this.target).questionCount > ((GameScreenI)this.target).questions.size())
			  {
				  ((GameScreenI)this.target).questionCount = ((GameScreenI)this.target).questions.size();
			  }
			  // GameScreenI and GameScreenJ tolerate up to nine failures before the alert replaces
			  // the game start. Unlike case 4, the UiDelayTask here is given this task rather
			  // than the screen.
			  if (this.failCount >= 10) {
			       AppDataManager.showActivityAlert(((GameScreenI)this.target).activity, (String)((GameScreenI)this.target).labels.get("msgQuizLessQuestionAlert"));
			  }
			  else
			  {
				  ((GameScreenI)this.target).transparentView.setVisibility(View.INVISIBLE);
				  ((GameScreenI)this.target).skipButton.setVisibility(View.INVISIBLE);
				  ((GameScreenI)this.target).pausedView.setVisibility(View.INVISIBLE);
				  ((GameScreenI)this.target).timer = new Timer();
				  ((GameScreenI)this.target).timer.scheduleAtFixedRate(new UiDelayTask(this,15), 500L, 1000L);
				  ((GameScreenI)this.target).startGame();
			  }
				break;
	    	default:
    			((GameScreenJ)this.target).progressDialog.dismiss();
    			((GameScreenJ)this.target).loading = false;
    			// GameScreenJ has the same ten-failure threshold as type 8, but no timer is
    			// created for it before startGame.
    			if (((GameScreenJ)this.target).questionCount > ((GameScreenJ)this.target).questions.size())
				{
				    ((GameScreenJ)this.target).questionCount = ((GameScreenJ)this.target).questions.size();
				}
				if (this.failCount >= 10) {
				    AppDataManager.showActivityAlert(((GameScreenJ)this.target).activity, (String)((GameScreenJ)this.target).labels.get("msgQuizLessQuestionAlert"));
				}
				else
				 {
					((GameScreenJ)this.target).transparentView.setVisibility(View.INVISIBLE);
					((GameScreenJ)this.target).skipButton.setVisibility(View.INVISIBLE);
					((GameScreenJ)this.target).pausedView.setVisibility(View.INVISIBLE);						
					((GameScreenJ)this.target).startGame();
				  }
	    		break;
	    	} 
  }
  
  /**
   * Runs on the UI thread once doInBackground returns. Every branch, the default included, calls
   * finishLoad, and the null result is ignored.
   */
  @Override
  public final void onPostExecute(Object result) {
    switch(this.taskType){
	    case 0:
	      finishLoad();
	      return ;
	    case 1:
	      finishLoad();
	      return ;
	    case 2:
	      finishLoad();
	      return ;
	    case 3:
	      finishLoad();
	      return ;
	    case 4:
	      finishLoad();
	      return ;
	    case 5:
	      finishLoad();
	      return ;
	    case 6:
	      finishLoad();
	      return ;
	    case 7:
	      finishLoad();
	      return ;
	    case 8:
	      finishLoad();
	      return ;
	    default:
	      finishLoad();
	      return ;
    }
  }

  /**
   * Runs on the UI thread before loading begins. Each branch opens an indeterminate dialog with
   * the msgDataLoading label, lets the Back key cancel it but not a touch outside, and shows the
   * screen's overlay, except type 3, which has none. No cancel listener is set, so cancelling only
   * closes the dialog while loading carries on.
   */
  @Override
  public final void onPreExecute() {
	    switch(this.taskType){
		    case 0:
		        ((AudioGameSample1)this.target).progressDialog = ProgressDialog.show(((AudioGameSample1)this.target), null, (CharSequence)((AudioGameSample1)this.target).labels.get("msgDataLoading"), true);
		        ((AudioGameSample1)this.target).progressDialog.setCancelable(true);
		        ((AudioGameSample1)this.target).progressDialog.setCanceledOnTouchOutside(false);
		        ((AudioGameSample1)this.target).transparentOverlay.setVisibility(View.VISIBLE);	
		        super.onPreExecute();		        
		        return;
		    case 1:
		    	((AudioGameSample2)this.target).progressDialog = ProgressDialog.show(((AudioGameSample2)this.target), null, (CharSequence)((AudioGameSample2)this.target).labels.get("msgDataLoading"), true);
		        ((AudioGameSample2)this.target).progressDialog.setCancelable(true);
		        ((AudioGameSample2)this.target).progressDialog.setCanceledOnTouchOutside(false);
		        ((AudioGameSample2)this.target).transparentOverlay.setVisibility(View.VISIBLE);	
		        super.onPreExecute();		        
		        return;
		    case 2:
		    	// The dialog is opened only when getApplicationContext returns non-null, but the
		    	// pause overlay is shown either way.
		    	if (((AudioSpeechGame)this.target).getApplicationContext() != null)
		    	{
			        ((AudioSpeechGame)this.target).progressDialog = ProgressDialog.show(((AudioSpeechGame)this.target), null, (CharSequence)AudioSpeechGame.labels.get("msgDataLoading"), true);
			        ((AudioSpeechGame)this.target).progressDialog.setCancelable(true);
			        ((AudioSpeechGame)this.target).progressDialog.setCanceledOnTouchOutside(false);
		        }	    	
		        ((AudioSpeechGame)this.target).pauseOverlay.setVisibility(View.VISIBLE);	
		        super.onPreExecute();		        
		        return;
		 	// Type 3 shows only the dialog, with no overlay.
		 	case 3:
		        ((WordsSelectionActivity)this.target).progressDialog = ProgressDialog.show(((WordsSelectionActivity)this.target), null, (CharSequence)((WordsSelectionActivity)this.target).labels.get("msgDataLoading"), true);
		        ((WordsSelectionActivity)this.target).progressDialog.setCancelable(true);
		        ((WordsSelectionActivity)this.target).progressDialog.setCanceledOnTouchOutside(false);
		        super.onPreExecute();
		        return;
		    case 4:
		    	((ImageQuizFragment)this.target).progressDialog = ProgressDialog.show(((ImageQuizFragment)this.target).activity, null, (CharSequence)((ImageQuizFragment)this.target).labels.get("msgDataLoading"), true);
			    ((ImageQuizFragment)this.target).progressDialog.setCancelable(true);
			    ((ImageQuizFragment)this.target).progressDialog.setCanceledOnTouchOutside(false);
			    ((ImageQuizFragment)this.target).transparentView.setVisibility(View.VISIBLE);
			    super.onPreExecute();
			    return;
	        case 5:
		    	((ImageQuizFragment2)this.target).progressDialog = ProgressDialog.show(((ImageQuizFragment2)this.target).activity, null, (CharSequence)((ImageQuizFragment2)this.target).labels.get("msgDataLoading"), true);
			    ((ImageQuizFragment2)this.target).progressDialog.setCancelable(true);
			    ((ImageQuizFragment2)this.target).progressDialog.setCanceledOnTouchOutside(false);
			    ((ImageQuizFragment2)this.target).transparentView.setVisibility(View.VISIBLE);
			    super.onPreExecute();
			    return;
	        case 6:
	        	((TextImageGameFragment2)this.target).progressDialog = ProgressDialog.show(((TextImageGameFragment2)this.target).activity, null, (CharSequence)((TextImageGameFragment2)this.target).labels.get("msgDataLoading"), true);
			    ((TextImageGameFragment2)this.target).progressDialog.setCancelable(true);
			    ((TextImageGameFragment2)this.target).progressDialog.setCanceledOnTouchOutside(false);
			    ((TextImageGameFragment2)this.target).transparentView.setVisibility(View.VISIBLE);
			    super.onPreExecute();
			    return;
	        case 7:
	        	((TextImageGameFragment)this.target).progressDialog = ProgressDialog.show(((TextImageGameFragment)this.target).activity, null, (CharSequence)((TextImageGameFragment)this.target).labels.get("msgDataLoading"), true);
			    ((TextImageGameFragment)this.target).progressDialog.setCancelable(true);
			    ((TextImageGameFragment)this.target).progressDialog.setCanceledOnTouchOutside(false);
			    ((TextImageGameFragment)this.target).transparentView.setVisibility(View.VISIBLE);
			    super.onPreExecute();
			    return;
	        case 8:
				((GameScreenI)this.target).progressDialog = ProgressDialog.show(((GameScreenI)this.target).activity, null, (CharSequence)((GameScreenI)this.target).labels.get("msgDataLoading"), true);
				((GameScreenI)this.target).progressDialog.setCancelable(true);
				((GameScreenI)this.target).progressDialog.setCanceledOnTouchOutside(false);
				((GameScreenI)this.target).transparentView.setVisibility(View.VISIBLE);
				super.onPreExecute();
				return;
		    default:
		    	((GameScreenJ)this.target).progressDialog = ProgressDialog.show(((GameScreenJ)this.target).activity, null, (CharSequence)((GameScreenJ)this.target).labels.get("msgDataLoading"), true);
				((GameScreenJ)this.target).progressDialog.setCancelable(true);
				((GameScreenJ)this.target).progressDialog.setCanceledOnTouchOutside(false);
				((GameScreenJ)this.target).transparentView.setVisibility(View.VISIBLE);
				super.onPreExecute();
				return;
	    }
  }
}
