package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.guessword.CategoryFragment;
import app.words.WordDatabase;

import com.seltavik.ld.lang.activity.HomePhoneActivity;

import model.LanguageItem;

/**
 * Pager for the home activity; it always reports one page, the category list.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public final HomePhoneActivity homeActivity;

    public HomePagerAdapter(HomePhoneActivity homeActivity) {
        super(homeActivity);
        this.homeActivity = homeActivity;
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    /** The categories of the active language; a picked category opens its words. */
    @Override
    public final Fragment createFragment(int position) {
        LanguageItem language = WordDatabase.getActiveLanguage();
        Bundle arguments = new Bundle();
        arguments.putInt("selLangId", language.id);
        arguments.putString("selLangCode", language.code);
        arguments.putString("language", language.name);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
