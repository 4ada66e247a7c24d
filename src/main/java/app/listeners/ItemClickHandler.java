/*
 * Handles item clicks for four lists, chosen by kind, with target cast to the matching screen: 0
 * for PotpurriActivity, 1 for SelectionDialog, 2 for CategoryFragment, and any other kind for
 * WordListFragment. The category branches mark the tapped position as selected, build an Intent
 * carrying the category's name and id, and run a 300 ms fade of the row's image and name; an
 * animator listener starts the next screen when the fade ends. The selection dialog returns the
 * chosen name as its result. The word list only moves its highlight.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;

import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.activity.SelectionDialog;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.punjabi.R;

import app.guessword.CategoryFragment;
import app.guessword.LaunchAfterAnimationListener;
import app.guessword.WordListFragment;
import model.CategoryItem;

import java.util.ArrayList;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * target must be the type that matches kind, or the cast in onItemClick throws
     * ClassCastException.
     */
    public final Object target;

    public ItemClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        CategoryFragment categoryFragment;
        SelectionDialog selectionDialog;
        switch (this.kind) {
            case 0:
                PotpurriActivity potpurriActivity = (PotpurriActivity) this.target;
                // Storing the position and calling notifyDataSetChanged redraws the list so the
                // tapped row appears selected.
                potpurriActivity.categoryAdapter.selectedPosition = i;
                potpurriActivity.categoryAdapter.notifyDataSetChanged();
                if (!potpurriActivity.preferences.getBoolean("isPremium", false)) {
                    ((CategoryItem) potpurriActivity.categories.get(i)).getClass();
                }
                Intent intent = new Intent(potpurriActivity, PotpurriTableActivity.class);
                intent.putExtra("boolean_to_show_potpurri_language_page", true);
                // name and superCategory both come from entry i and are sent under the keys
                // categoryName and categoryNameEnglish.
                intent.putExtra("categoryName", ((CategoryItem) potpurriActivity.categories.get(i)).name);
                intent.putExtra("categoryNameEnglish", ((CategoryItem) potpurriActivity.categories.get(i)).superCategory);
                intent.putExtra("categoryId", ((CategoryItem) potpurriActivity.categories.get(i)).id);
                intent.setFlags(536870912);
                // Each fade animates alpha from 0.3 to 1.0, so the image and name drop dim at once
                // and then brighten. AccelerateInterpolator with factor 2.0 makes the change start
                // slow and finish fast over the 300 ms.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_image), "alpha", new float[]{0.3f, 1.0f});
                ArrayList arrayList = new ArrayList();
                arrayList.add(alpha);
                arrayList.add(ObjectAnimator.ofFloat(view.findViewById(R.id.tv_name), "alpha", new float[]{0.3f, 1.0f}));
                ObjectAnimator[] objectAnimatorArr = (ObjectAnimator[]) arrayList.toArray(new ObjectAnimator[arrayList.size()]);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(objectAnimatorArr);
                // StartActivityAnimatorListener starts the intent in onAnimationEnd, so the next
                // screen opens after the fade.
                animatorSet.addListener(new StartActivityAnimatorListener(potpurriActivity, intent));
                animatorSet.setDuration(300);
                animatorSet.setInterpolator(new AccelerateInterpolator(2.0f));
                animatorSet.start();
                return;
            case 1:
                selectionDialog = (SelectionDialog) this.target;
                // The name chosen from itemNames is returned under the key value with a success
                // result code, and then the dialog closes.
                selectionDialog.selectedFilter = selectionDialog.itemNames[i];
                Intent intent2 = new Intent();
                intent2.putExtra("value", selectionDialog.selectedFilter);
                selectionDialog.setResult(-1, intent2);
                selectionDialog.finish();
                return;
            case 2:
                categoryFragment = (CategoryFragment) this.target;
                // pendingSelection blocks further taps once one has been accepted. This handler
                // never resets it, so later taps are ignored while it stays true.
                if (!categoryFragment.pendingSelection) {
                    categoryFragment.pendingSelection = true;
                    categoryFragment.adapter.selectedPosition = i;
                    categoryFragment.adapter.notifyDataSetChanged();
                    categoryFragment.listView.setBackgroundColor(categoryFragment.getResources().getColor(R.color.selector));
                    if (!categoryFragment.getActivity().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("isPremium", false)) {
                        ((CategoryItem) categoryFragment.lst.get(i)).getClass();
                    }
                    View view2 = categoryFragment.progressBar;
                    // progressBar may be null, so it is shown only when it exists.
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    // When isParent is true, the id and name go to categoryListener.onItemPicked
                    // and no animation runs; otherwise WordsActivity opens after the fade.
                    if (categoryFragment.isParent) {
                        categoryFragment.categoryListener.onItemPicked(((CategoryItem) categoryFragment.lst.get(i)).id, ((CategoryItem) categoryFragment.lst.get(i)).name);
                    } else {
                        Intent intent3 = new Intent(categoryFragment.getActivity(), WordsActivity.class);
                        intent3.putExtra("categoryId", ((CategoryItem) categoryFragment.lst.get(i)).id);
                        intent3.putExtra("categoryName", ((CategoryItem) categoryFragment.lst.get(i)).name);
                        intent3.putExtra("selLangId", categoryFragment.selectedLangId);
                        // selLangCode and language are copied from the fragment's arguments, so
                        // the fragment must have been created with arguments.
                        intent3.putExtra("selLangCode", categoryFragment.getArguments().getString("selLangCode"));
                        intent3.putExtra("language", categoryFragment.getArguments().getString("language"));
                        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_image), "alpha", new float[]{0.3f, 1.0f});
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(alpha2);
                        arrayList2.add(ObjectAnimator.ofFloat(view.findViewById(R.id.tv_name), "alpha", new float[]{0.3f, 1.0f}));
                        ObjectAnimator[] objectAnimatorArr2 = (ObjectAnimator[]) arrayList2.toArray(new ObjectAnimator[arrayList2.size()]);
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.playTogether(objectAnimatorArr2);
                        animatorSet2.addListener(new LaunchAfterAnimationListener(categoryFragment, intent3));
                        animatorSet2.setDuration(300);
                        animatorSet2.setInterpolator(new AccelerateInterpolator(2.0f));
                        animatorSet2.start();
                        return;
                    }
                    return;
                }
                return;
            default:
                WordListFragment wordListFragment = (WordListFragment) this.target;
                // The word list only updates its highlighted row; no screen is opened.
                wordListFragment.wordAdapter.selectedPosition = i;
                wordListFragment.wordAdapter.notifyDataSetChanged();
                return;
        }
    }
}
