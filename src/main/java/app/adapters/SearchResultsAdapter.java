/*
 * Backs a ListView of search hits. getView reuses or inflates a two-line row, bolds the first
 * case-insensitive match of the query within the word, and dims the row unless the adapter is
 * unlocked or the word is a sample. Row ids are the words' wordId values.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.Locale;

import model.WordEntry;

/**
 * The words found by a search: each row shows the word, with the part that matches the query in
 * bold, and its rendering. Words that are neither samples nor opened by a watched video are
 * locked and shown dimmed.
 */
public final class SearchResultsAdapter extends BaseAdapter {
    public final ArrayList<WordEntry> words;
    public final String query;
    public final boolean unlocked;
    public final LayoutInflater inflater;

    public SearchResultsAdapter(Context context, ArrayList<WordEntry> words, String query, boolean unlocked) {
        this.words = words;
        // A null query becomes empty, which turns the bolding off in getView.
        this.query = query == null ? "" : query;
        this.unlocked = unlocked;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return words.get(position).wordId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.list_item_simple, parent, false);
        WordEntry entry = words.get(position);
        // A null word is shown as empty, so indexOf and the span work on a real string.
        String word = entry.word == null ? "" : entry.word;
        SpannableString text = new SpannableString(word);
        // Both sides are lowercased with Locale.ROOT, so the match does not depend on the device
        // locale. For example, query "ar" in "Card" gives start 1 and bolds "ar". An empty query
        // gives -1 and no span.
        int start = query.isEmpty() ? -1 : word.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (start >= 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) row.findViewById(R.id.tv_local_name)).setText(text);
        ((TextView) row.findViewById(R.id.tv_name)).setText(entry.rendering);
        // The row gets full opacity when the whole list is unlocked or isSample is exactly 1. Any
        // other value, for example 0, gives half opacity.
        row.setAlpha(unlocked || entry.isSample == 1 ? 1.0f : 0.5f);
        return row;
    }
}
