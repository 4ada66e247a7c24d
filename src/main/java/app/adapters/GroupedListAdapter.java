/*
 * Feeds an expandable list whose group rows show category names and whose child rows are
 * selectable sub-items with a check box. Children are found by using a group's CategoryItem name
 * as the key into the children map, so every group name needs a List of CategoryItem2 there. Child
 * rows show each item's selected flag and route taps to MultiActionClickListener with code 0.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callbacks.WordPagerHost;
import model.CategoryItem;
import model.CategoryItem2;

public final class GroupedListAdapter extends BaseExpandableListAdapter {

    public final Context context;
    public final ArrayList groups;
    /**
     * Keyed by group name, so two groups with the same name share one child list.
     */
    public final HashMap children;
    public final WordPagerHost host;

    public GroupedListAdapter(Context context, ArrayList parents, HashMap children, WordPagerHost callback) {
        this.context = context;
        this.groups = parents;
        this.children = children;
        this.host = callback;
    }

    @Override
    public Object getChild(int parentPos, int childPos) {
        String key = ((CategoryItem) groups.get(parentPos)).name;
        // A name with no entry makes the map return null and this call throw.
        return ((List) children.get(key)).get(childPos);
    }

    @Override
    public long getChildId(int parentPos, int childPos) {
        // Ids are plain positions; hasStableIds returns false, so the list does not expect them to
        // survive data changes.
        return (long) childPos;
    }

    @Override
    public View getChildView(int parentPos, int childPos, boolean isLastChild, View view, ViewGroup viewGroup) {
        String key = ((CategoryItem) groups.get(parentPos)).name;
        CategoryItem2 childItem = (CategoryItem2) ((List) children.get(key)).get(childPos);
        if (view == null) {
            // A recycled row is reused as it is; a new one is inflated only when none is offered.
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_child, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.expandedListItem);
        CheckBox checkbox1 = (CheckBox) view.findViewById(R.id.checkbox1);
        checkbox1.setButtonDrawable(R.drawable.trans);
        textView.setText(childItem.name);
        // Both branches write the state, because a recycled row still carries the previous item's
        // check.
        if (childItem.selected) {
            checkbox1.setChecked(true);
        } else {
            checkbox1.setChecked(false);
        }
        // A new listener on each bind ties the row to its current item and box.
        view.setOnClickListener(new MultiActionClickListener(this, checkbox1, childItem, 0));
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String key = ((CategoryItem) groups.get(groupPosition)).name;
        // Same name lookup as getChild; a group without a child list throws here.
        return ((List) children.get(key)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group object is the name string itself, which getGroupView casts back to String.
        return ((CategoryItem) groups.get(groupPosition)).name;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        String title = (String) getGroup(groupPosition);
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_group, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.listTitle);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(title);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
