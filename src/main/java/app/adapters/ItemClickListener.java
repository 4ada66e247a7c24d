package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;

import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

import analytics.AnalyticsTracker;
import app.listeners.StringHelper;
import java.util.ArrayList;
import app.words.WordDatabase;
import model.CategoryItem2;
import model.WordEntry;

/**
 * One listener serves five row kinds, chosen by type. 0 is a SelectionAdapter checkbox row, 1 is
 * a CategoryAdapter checkbox row, 3 an AudioUpdateSelectionAdapter row, 4 a StapleWordsAdapter row,
 * and any other value is a WordsAdapter word row. holder and
 * target are cast to match, so a mismatched pair throws ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
	public final int index;

	public final Object holder;

	public final Object target;

	public final int type;

	public ItemClickListener(Object adapter, Object view, int position, int kind) {

		type = kind;
		holder = adapter;
		target = view;
		index = position;

	}

	@Override
	public final void onClick(View view) {

		switch (type) {

		case 0:
		{

			// The checkbox, the item's selection flag and selectedCount are flipped together. They
			// must stay in step or the all-selected check below goes wrong.
			if (((CheckBox) target).isChecked()) {

				((CheckBox) target).setChecked(false);
				((CategoryItem2) ((SelectionAdapter) holder).items.get(index))
						.selected = Boolean.FALSE;

				((SelectionAdapter) holder).selectedCount = ((SelectionAdapter) holder).selectedCount - 1;

			} else {

				((CheckBox) target).setChecked(true);
				((CategoryItem2) ((SelectionAdapter) holder).items.get(index))
						.selected = Boolean.TRUE;

				((SelectionAdapter) holder).selectedCount = ((SelectionAdapter) holder).selectedCount + 1;

			}

			// All-selected is reported only when the count equals the list size. For example, 5 of
			// 5 gives true and 4 of 5 gives false.
			if (((SelectionAdapter) holder).selectedCount == ((SelectionAdapter) holder).items
					.size()) {

				((SelectionAdapter) holder).listener.setAllSelected(true);

			} else {

				((SelectionAdapter) holder).listener.setAllSelected(false);

			}

			break;

		}
		case 1:
		{

			if (((CheckBox) target).isChecked()) {

				((CheckBox) target).setChecked(false);
				((CategoryItem2) ((CategoryAdapter) holder).items.get(index))
						.selected = Boolean.FALSE;

				((CategoryAdapter) holder).selectedCount = ((CategoryAdapter) holder).selectedCount - 1;

			} else {

				((CheckBox) target).setChecked(true);
				((CategoryItem2) ((CategoryAdapter) holder).items.get(index))
						.selected = Boolean.TRUE;

				((CategoryAdapter) holder).selectedCount = ((CategoryAdapter) holder).selectedCount + 1;

			}

			if (((CategoryAdapter) holder).selectedCount == ((CategoryAdapter) holder).items
					.size()) {

				((CategoryAdapter) holder).listener.setAllSelected(true);

			} else {

				((CategoryAdapter) holder).listener.setAllSelected(false);

			}

			break;

		}
		case 3:
		case 4:
		{

			// 3: a language row of the update dialog (AudioUpdateSelectionAdapter); 4: a word of
			// the staple search results (StapleWordsAdapter), whose screen saves the checked words.
			ArrayList items = type == 3 ? ((AudioUpdateSelectionAdapter) holder).items
					: ((StapleWordsAdapter) holder).items;
			CategoryItem2 item = (CategoryItem2) items.get(index);
			((CheckBox) target).setChecked(!((CheckBox) target).isChecked());
			item.selected = ((CheckBox) target).isChecked();
			if (type == 4) {

				WordsSelectionActivity host = (WordsSelectionActivity) ((StapleWordsAdapter) holder).callback;
				host.isSearchingSelected = true;
				if (host.selectedWords == null) {
					host.selectedWords = new ArrayList();
				}
				// A check adds the word; a clear drops every entry of the word.
				for (int i = host.selectedWords.size() - 1; i >= 0; i--) {
					if (((CategoryItem2) host.selectedWords.get(i)).id == item.id) {
						host.selectedWords.remove(i);
					}
				}
				if (item.selected) {
					host.selectedWords.add(item);
				}

			}

			break;

		}
		default:
		{

			// Outside edit mode, an entry whose isSample is not 1 shows the locked or premium
			// prompt instead of opening the editor.
			if (!((WordsAdapter) holder).isEditMode
					&& ((WordEntry) target).isSample != 1) {

				WordsAdapter.showLockedOrPremium((WordsAdapter) holder);
				return;
			}

			AnalyticsTracker
					.getInstance((Activity) ((WordsAdapter) holder).context).logEvent(
							"user_action", "contribute_page_clicked",
							"from_words_detail");

			Intent intent = new Intent(((WordsAdapter) holder).context,
					EditWordDialog.class);
			// The row position is sent as a decimal string under "wordSetId".
			intent.putExtra("wordSetId", (new StringBuilder())
					.append(index).toString());
			intent.putExtra("wordName", ((WordEntry) target).rendering);

			// Look up the category name in the base language
			String categoryNameBaseLang = null;
			// A categoryId of 0 skips the lookup, so the extra carries null.
			if (((WordsAdapter) holder).categoryId != 0) {
				WordDatabase.getInstance(((WordsAdapter) holder).context);
				String baseLanguage = ((WordsAdapter) holder).prefs.getString(
						"base_language_name", null);
				// showLongClick decides whether user or super categories are searched.
				String categoryType = ((WordsAdapter) holder).showLongClick ? "'user category'"
						: "'super category'";
				if (WordDatabase.database != null) {
					String query = StringHelper.concat("select [", baseLanguage,
							"] from category where type = ", categoryType,
							" and cat_id = ")
							.append(((WordsAdapter) holder).categoryId).toString();
					Cursor cursor = null;
					try {
						cursor = WordDatabase.database.rawQuery(query, null);
						cursor.moveToFirst();
						// If several rows match, the last one read wins. An exception leaves
						// whatever value was read before it.
						while (!cursor.isAfterLast()) {
							categoryNameBaseLang = cursor.getString(0);
							cursor.moveToNext();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// This runs after the catch, so the cursor is closed whether or not the query
					// threw.
					if (cursor != null) {
						cursor.close();
					}
				}
			}

			// The editor reports back under request code 805.
			intent.putExtra("categoryNameBaseLang", categoryNameBaseLang);

			((Activity) ((WordsAdapter) holder).context)
					.startActivityForResult(intent, 805);

		}

			break;

		}

	}
}
