/*
 * Lists the words of one category by querying pair_key rows whose key_type_id is 1 and key_cat_id
 * equals the "categoryId" argument, defaulting to 0. Each row becomes a WordEntry of key_id and
 * key_name, shown through a LanguageListAdapter, and item clicks go to an ItemClickHandler with
 * code 3.
 */
package app.guessword;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.adapters.LanguageListAdapter;
import app.listeners.ItemClickHandler;
import com.seltavik.ld.lang.punjabi.R;
import model.WordEntry;
import app.words.WordDatabase;

import java.util.ArrayList;

public class WordListFragment extends Fragment {
    public ListView listView;
    public LanguageListAdapter wordAdapter;
    public ArrayList<WordEntry> words;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_word, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle data) {
        listView = (ListView) getView().findViewById(R.id.lv_words);
        getArguments().getString("categoryName");
        WordDatabase wordDatabase = WordDatabase.getInstance(getActivity());
        int id = getArguments().getInt("categoryId", 0);
        ArrayList list = new ArrayList();
        // The id is an int, so it is concatenated into the SQL without quotes.
        Cursor c = wordDatabase.database.rawQuery("select key_id, key_name, set_id from pair_key where key_type_id=1 and key_cat_id=" + id, null);
        // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is skipped and
        // the list stays empty.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            int keyId = c.getInt(c.getColumnIndex("key_id"));
            String name = c.getString(c.getColumnIndex("key_name"));
            WordEntry item = new WordEntry(keyId, name);
            c.getInt(c.getColumnIndex("set_id"));
            list.add(item);
        }
        c.close();
        words = list;
        wordAdapter = new LanguageListAdapter(getActivity(), words);
        listView.setAdapter(wordAdapter);
        listView.setOnItemClickListener(new ItemClickHandler(this, 3));
        super.onActivityCreated(data);
    }
}
