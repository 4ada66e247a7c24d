/*
 * Handles the submit tap of the dialog that renames a staple category. It reads the typed name,
 * strips line breaks and outer spaces, and compares it case-insensitively with the category names
 * stored in AppDataManager. An empty name shows a toast, and a name that matches an existing one
 * shows an already-exists toast. Any other name goes to StaplesPhoneFragment.updateCategory with
 * the old name, position and dialog, and the fragment's unusedFlag serves as the shared duplicate
 * marker.
 */
package app.guessword;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import app.words.AppDataManager;

public final class AddCategoryListener implements View.OnClickListener {
	

	public final Dialog dialog;
	public final int position;
	public final TextInputEditText input;
	public final String name;
	public final StaplesPhoneFragment fragment;

	public AddCategoryListener(StaplesPhoneFragment fragment,TextInputEditText input, String name, int position,
			Dialog dialog) {
		this.fragment = fragment;
		this.input = input;
		this.name = name;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String newCategoryName = input.getText().toString();
		System.out.println("Staple new category name :- " + newCategoryName);
		// Removes every run of carriage returns or newlines, then trims; for example " Fruit\nList
		// " becomes "FruitList".
		newCategoryName = newCategoryName.replaceAll("[\\\r\\\n]+", "")
				.trim();
		
		ArrayList<String> staplesCategories = AppDataManager
				.getInstance(fragment.hostActivity)
				.getStapleCategoryNames();

		if (!newCategoryName.equalsIgnoreCase("")) {
		
			if (staplesCategories.size() > 0) {
				for (int k = 0; k < staplesCategories.size(); k++) {
					// The loop does not stop at a match, and the flag only goes from false to true
					// here, so a match anywhere marks a duplicate.
					if (staplesCategories.get(k).equalsIgnoreCase(
							newCategoryName))
						fragment.unusedFlag = true;

				}
				if (fragment.unusedFlag) {
					// The flag is reset before the toast so the next submit starts clean.
					fragment.unusedFlag = false;
					AppDataManager.showLongToast(fragment.hostActivity,
							fragment.labels.get("msgAlreadyExist"));
				} else
					StaplesPhoneFragment.updateCategory(fragment, newCategoryName, name, position,
									dialog);

			} else
				StaplesPhoneFragment.updateCategory(fragment, newCategoryName, name, position,
								dialog);

		} else {
			Toast.makeText(fragment.hostActivity,
					fragment.labels.get("msgEnterCarName"),
					Toast.LENGTH_LONG).show();
		}
	}

}
