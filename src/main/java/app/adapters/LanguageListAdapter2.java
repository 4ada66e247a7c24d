/*
 * Fills each row of a category list with an arrow, a name, a word count and an image, all taken
 * from the CategoryItem at that position. The arrow marks the one selected row. The name can use a
 * bundled font chosen by the active language id. The public fields selectedPosition,
 * hasDefaultSelection and preselectFirst are read on every getView call, so changing them and
 * redrawing the list moves the highlight.
 */
package app.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ui.DrawableUtils;
import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;

import model.CategoryItem;

import java.util.ArrayList;

public final class LanguageListAdapter2 extends BaseAdapter {
    /**
     * Together with hasDefaultSelection, lets row 0 show as selected while nothing has been picked
     * yet.
     */
    public boolean preselectFirst;
    public boolean hasDefaultSelection;
    /**
     * Starts at -1, which means no row is picked.
     */
    public int selectedPosition;
    /**
     * Must hold only CategoryItem objects, because getItemId and getView cast each element to that
     * type.
     */
    public final ArrayList items;
    public final Context context;
    public final LayoutInflater inflater;
    public final ActionBarHomeActivity activity;

    public LanguageListAdapter2(ArrayList items, Context context, boolean hasDefaultSelection, boolean preselectFirst) {
        selectedPosition = -1;
        this.items = items;
        this.preselectFirst = preselectFirst;
        this.hasDefaultSelection = hasDefaultSelection;
        this.context = context;
        inflater = LayoutInflater.from(context);
        activity = new ActionBarHomeActivity();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Uses the category's own id, not the row position.
        return ((CategoryItem) items.get(position)).id;
    }

    @Override
    public final View getView(int position, View view, ViewGroup group) {
        CategoryItem item = (CategoryItem) items.get(position);
        // Inflates a new row only when there is no recycled view, so every field below is set
        // again on each call to clear values left from an older row.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_language, null);
        }
        ImageView arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        TextView nameView = (TextView) view.findViewById(R.id.tv_name);
        TextView countView = (TextView) view.findViewById(R.id.tv_number);
        int parity = position % 2;
        view.setBackgroundResource(R.color.list_bg_white_black);
        int selected = selectedPosition;
        Context ctx = context;
        // The arrow is green for the selected row, or for row 0 when nothing is selected and both
        // default flags are true; for example, with selectedPosition -1 and both flags true, only
        // position 0 gets the green arrow.
        arrowView.setImageDrawable(DrawableUtils.getDrawable(ctx,
                position == selected || position == 0 && selected == -1 && hasDefaultSelection && preselectFirst
                        ? R.drawable.arrow_green : R.drawable.arrow_white));
        ActionBarHomeActivity home = activity;
        String name = item.name;
        home.getClass();
        // When this flag is off, the typeface is never set here, so a recycled row keeps the one
        // it already had.
        if (AppDataManager.checkTtfForBase) {
            int languageId = AppDataManager.languageId;
            AssetManager assets;
            int stringId;
            Typeface typeface;
            // Punjabi and Oriya need their own bundled fonts
            if (languageId == 45) {
                assets = ctx.getAssets();
                stringId = R.string.TTF_Punjabi;
                typeface = Typeface.createFromAsset(assets, ctx.getString(stringId));
            } else if (languageId != 37) {
                typeface = Typeface.DEFAULT;
            } else {
                assets = ctx.getAssets();
                stringId = R.string.TTF_Oriya;
                typeface = Typeface.createFromAsset(assets, ctx.getString(stringId));
            }
            nameView.setTypeface(typeface);
        }
        nameView.setText(AppDataManager.capitalizeFirstLetter(name));
        countView.setBackgroundResource(R.drawable.roundedbutton);
        countView.setText("" + item.wordCount);
        // 17 is Gravity.CENTER, which centers the count in its rounded background.
        countView.setGravity(17);
        // Decodes the image file again each time the row is drawn.
        imageView.setImageBitmap(BitmapFactory.decodeFile(item.imagePath));
        return view;
    }
}
