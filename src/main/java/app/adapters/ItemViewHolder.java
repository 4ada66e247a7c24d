/*
 * Caches the views of a RecyclerView row (name, base name, watch-video icon and row layout). They
 * are looked up once by id when the holder is built, so binding code can set them without repeated
 * findViewById calls.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.seltavik.ld.lang.punjabi.R;

public final class ItemViewHolder extends ViewHolder {
	
	public final TextView name,baseName;
	public final RelativeLayout itemLayout;
	public final ImageView watchVideoIcon;
	public ItemViewHolder(View itemView) {
		super(itemView);
		
		baseName = (TextView) itemView.findViewById(R.id.tv_base_name);
		name = (TextView) itemView.findViewById(R.id.tv_name);
		watchVideoIcon = (ImageView) itemView.findViewById(R.id.img_watch_vedio);
		itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_list_items);
	}
}
