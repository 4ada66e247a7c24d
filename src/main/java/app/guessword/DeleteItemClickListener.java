/*
 * Deletes the staple category at a stored list position when a dialog button is pressed, then
 * rebuilds the fragment's category list and closes the dialog. The entry's id goes to
 * AppDataManager.deleteStapleCategory and its name to the word-table rebuild and
 * ParcelReader.clearCategory. The list is then refilled from the data manager plus the fragment's
 * synced categories and shown again.
 */
package app.guessword;

import android.content.DialogInterface;

import app.words.AppDataManager;

import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;

import java.util.ArrayList;

import model.CategoryItem2;

import rpc.core.ParcelReader;

public final class DeleteItemClickListener implements DialogInterface.OnClickListener {

    public DeleteItemClickListener(StaplesPagerAdapter staplesPagerAdapter, int position) {
        this.owner = staplesPagerAdapter;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        StaplesPagerAdapter staplesPagerAdapter = this.owner;
        AppDataManager appDataManager = AppDataManager.getInstance(staplesPagerAdapter.fragment.hostActivity);
        StaplesPhoneFragment staplesPhoneFragment = staplesPagerAdapter.fragment;
        int categoryId = ((CategoryItem2) staplesPhoneFragment.categories.get(this.position)).id;
        appDataManager.getClass();
        AppDataManager.deleteStapleCategory(categoryId);
        AppDataManager.getInstance(staplesPhoneFragment.hostActivity).getClass();
        AppDataManager.rebuildStapleWordTable(((CategoryItem2) staplesPhoneFragment.categories.get(this.position)).name);
        ParcelReader.clearCategory(((CategoryItem2) staplesPhoneFragment.categories.get(this.position)).name);
        if (!staplesPhoneFragment.categories.isEmpty()) {
            staplesPhoneFragment.categories.clear();
        }
        staplesPhoneFragment.categories = new ArrayList();
        ArrayList arrayList = staplesPhoneFragment.categories;
        AppDataManager.getInstance(staplesPhoneFragment.hostActivity).getClass();
        arrayList.addAll(AppDataManager.getStapleCategoryList());
        // Synced categories are appended after the stored ones, so they always come last in the
        // shown list.
        staplesPhoneFragment.categories.addAll(staplesPhoneFragment.syncedCategories);
        staplesPhoneFragment.showCategories(staplesPhoneFragment.categories);
        dialogInterface.cancel();
    }

    public final StaplesPagerAdapter owner;

    public final int position;
}
