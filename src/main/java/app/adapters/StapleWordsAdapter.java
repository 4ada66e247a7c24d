/*
 * Builds checkable rows for CategoryItem2 names and highlights the base word inside each name with
 * HTML font tags. A name containing '[' is split so that only the part before it is highlighted,
 * and the rest is appended back as plain text. Each row's checkbox mirrors the item's selected
 * flag, and a row tap goes to ItemClickListener with action code 4.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;

import callbacks.WordPagerHost;
import model.CategoryItem2;

public final class StapleWordsAdapter extends BaseAdapter {
	public final ArrayList<CategoryItem2> items;
	public final LayoutInflater inflater;
	public static final int DEFAULT_MODE = 0;
	/**
	 * Holds the TextView of the most recently built row, and each getView call overwrites it.
	 */
	public TextView word;
	public final String bracketPattern;
	public final WordPagerHost callback;
	public final String spacedBracketPattern;
	public StapleWordsAdapter(Context context, ArrayList<CategoryItem2> items,String baseWord,WordPagerHost host) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		// Used as a regex, so the parentheses make baseWord capture group 1, which the replacement
		// puts back as $1 with its original case. For baseWord "go" the pattern is "(go)".
		this.bracketPattern = "(" + baseWord + ")";
		this.spacedBracketPattern = "( " + baseWord + ")";
		callback = host;
	}

	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
	
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi =inflater.inflate(R.layout.list_item_words_staple, null);
         word = (TextView) vi.findViewById(R.id.tv_name);
         final CheckBox checkBox = (CheckBox) vi.findViewById(R.id.checkbox1);
     	checkBox.setButtonDrawable(R.drawable.trans);
         String gender = null,word1=items.get(position).name;
       if(items.get(position).name.contains("[")) {
    	  String[] wAndG = (items.get(position).name).split("\\[", -1);
    	  if(wAndG[0] != null){
    		  word1 = wAndG[0];
        	  gender = wAndG[1];
    	  }
         
       }
       
      // Highlight the base word at the start, otherwise where it follows a space
      word1 = word1.replaceAll("^(?i)"+bracketPattern, "<b><font color='#A99127'>" + "$1</font></b>");
      if(!word1.contains("<font")) {
          word1 = word1.replaceAll("(?i)"+spacedBracketPattern, "<b><font color='green'>" + "$1</font></b>");
        }
      
      
      // Split drops only the '[', so for "casa[f]" word1 is "casa" and gender is "f]". After
      // highlighting, the shown text is again "casa[f]".
      if (gender != null) word1 = word1 + "["+ gender;
    	  
    word.setText(Html.fromHtml(word1));
       if (items.get(position).selected){
		  
		  checkBox.setChecked(true);
		  }else{
		  checkBox.setChecked(false);
		  }
         
         // Clicking the row toggles through ItemClickListener with this adapter's checkbox and
         // position.
         vi.setOnClickListener(new ItemClickListener(this,checkBox,position,4));
		return vi;
	}

	
}
