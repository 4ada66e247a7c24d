/*
 * Binds the upgrade cards of the subscription screen in a RecyclerView. Every row uses one layout,
 * and its resource id doubles as the view type, so onCreateViewHolder can inflate it and get its
 * data binding. onBindViewHolder fills each card from the SubscriptionItem at its position and
 * takes the button texts from ActionBarHomeActivity's labels. It also reads isPremium and
 * to_check_remove_ads_inapp, the flag names PurchaseClickListener writes on restore, to show an
 * owned card with its footer instead of its action area.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.adapters.ConnectorView;
import app.listeners.ActionClickListener;
import app.ui.binding.WordListBindingBase;
import app.words.SubscriptionItem;
import billing.PurchaseHost;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;

import ui.DrawableUtils;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;

public final class UpgradeCardAdapter extends Adapter {
    public final SubscriptionViewModel host;
    public final Context context;
    public ArrayList items;
    public final HashMap strings;
    public final int layoutId;
    public PurchaseHost owner;
    public final SharedPreferences prefs;

    public UpgradeCardAdapter(final SubscriptionViewModel host, final Context context) {
        this.layoutId = R.layout.sub_activity_upgrade_cardview ;
        this.host = host;
        this.context = context;
        this.strings =
                ActionBarHomeActivity.getLabels();
        // Mode 0 is Context.MODE_PRIVATE; the file name is a fixed prefix followed by .myPref.
        prefs =  host.getApplication().getSharedPreferences("com.seltavik.ld.lang.german" + ".myPref", 0);
    }

    @Override
    public int getItemCount() {
        // items may still be null, in which case the list shows no rows.
        return this.items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id for every position means onCreateViewHolder receives it as its
        // int argument and inflates that layout directly.
        return layoutId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position1) {
        final UpgradeCardHolder holder1 = (UpgradeCardHolder) holder;
        final WordListBindingBase binding = holder1.binding;

        binding.priceView.setText((CharSequence) strings.get("lblSettingPurchased"));
        // requireNonNull throws if the lblBuy label is missing. Every exclamation mark is removed,
        // so a label of Buy! shows as Buy.
        binding.titleView.setText(Objects.requireNonNull((String)strings.get("lblBuy")).replaceAll("!",""));

        binding.titleView.setBackground(DrawableUtils.getDrawable(context,
                R.drawable.bepro_button));

        // The title button and the whole row get separate listeners, tagged 1 and 2; the row
        // listener holds the holder rather than a fixed position.
        binding.titleView.setOnClickListener(new ConnectorView(this, position1,1));
        binding.rootLayout.setOnClickListener(new ActionClickListener(holder1, 2));

        // The guard leaves the texts and icons unset when the position lies outside items.
        if (position1 < items.size()){
            binding.actionView.setText(((SubscriptionItem) items.get(position1)).title);
            binding.subtitleView.setText(((SubscriptionItem) items.get(position1)).subtitle);
            binding.detailView.setText(((SubscriptionItem) items.get(position1)).detail);

            // Only these two product ids get an icon and background set here; any other product
            // gets neither.
            if (((SubscriptionItem) items.get(position1)).productId.equalsIgnoreCase("com.seltavik.ld.lang.removeads")){
                binding.iconImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.crown));
                binding.contentLayout.setBackground( DrawableUtils.getDrawable(context, R.drawable.unlock_all_bg));
                // An owned card hides its action area and shows its footer. View.setForeground
                // exists only from API 23, so older devices get the visibility change alone.
                if (prefs.getBoolean("isPremium", false)){
                    binding.actionLayout.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.VISIBLE);

                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        binding.contentLayout.setForeground( DrawableUtils.getDrawable(context, R.drawable.card_trans));
                    }

                }
            }else if (((SubscriptionItem) items.get(position1)).productId.equalsIgnoreCase("com.seltavik.ld.lang.ads")){
                binding.iconImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.diamond));
                binding.contentLayout.setBackground( DrawableUtils.getDrawable(context, R.drawable.unlock_word_bg));
                if (prefs.getBoolean("to_check_remove_ads_inapp", false)){
                    binding.actionLayout.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.VISIBLE);

                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        binding.contentLayout.setForeground( DrawableUtils.getDrawable(context, R.drawable.card_trans));
                    }

                }
            }
        }
        binding.bindData();

        // Run pending bindings now, or ask for a rebind if bindings are already executing.
        binding.executePendingBindings();
        binding.bindListeners();

    }

    @Override
    public ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        final View view = inflater.inflate(position, parent, false);
        // The mapper is asked for that layout's binding with no binding component; the cast holds
        // only if it returns a WordListBindingBase.
        return new UpgradeCardHolder((WordListBindingBase) mapper.getDataBinder(null, view, position));
    }
}
