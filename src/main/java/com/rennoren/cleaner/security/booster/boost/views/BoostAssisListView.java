/*
 * Shows the scanned apps as an expandable checklist of up to two groups and keeps the boost
 * button's label and enabled state in step with how many apps are checked. setApps rebuilds the
 * shared groups list, expands each group and calls refreshButton. Taps handled in GroupAdapter
 * flip each item's visible flag, which serves as its selection state, and then call refreshButton,
 * which notifies the adapter and recounts. getSelectApp reads the same flags to hand the checked
 * items to whoever set the button's listener through setOnBoostClickListener.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.font.TextViewBindings;
import com.rennoren.cleaner.security.booster.boost.settings.SelectableItem;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;

import dap.phone.junk.clean.booster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键加速辅助扫描列表页面的自定义视图
 */
public class BoostAssisListView extends FrameLayout {

    /**
     * Holds the primary group first and the secondary group second, each present only when its
     * list is non-empty; adapter group positions index straight into this list, so a change to it
     * needs a notifyDataSetChanged, which refreshButton issues.
     */
    private final List<GroupItem> groups = new ArrayList<>();
    private ExpandableListView listView;
    private Button boostButton;
    private GroupAdapter adapter;

    public BoostAssisListView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews();
    }

    private void initViews() {
        // Inflating with a null root drops the layout root's own layout_ attributes, so
        // MATCH_PARENT params are supplied here to fill this frame.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.du, null),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        boostButton = findViewById(R.id.f_);
        listView = findViewById(R.id.jr);
        adapter = new GroupAdapter();
        listView.setAdapter(adapter);

    }

    /**
     * Notifies the adapter first so every checkbox image is redrawn, then sums countChecked over
     * the groups; e.g. 3 checked primary apps and 1 checked secondary app give the R.string.ch
     * text followed by "(4)" with the button enabled, while 0 shows R.string.ci and disables it,
     * so its click listener cannot fire.
     */
    private void refreshButton() {
        adapter.notifyDataSetChanged();
        int count = 0;
        for (GroupItem items : groups) {
            count += items.countChecked();
        }
        if (count > 0) {
            boostButton.setText(getResources().getString(R.string.ch) + "(" + count + ")");
            boostButton.setEnabled(true);
        } else {
            boostButton.setText(R.string.ci);
            boostButton.setEnabled(false);
        }
    }

    /**
     * A null or empty list adds no group, so with an empty primary list the secondary group sits
     * at position 0. Building a GroupItem overwrites each item's visible flag, so primary apps
     * always start checked and secondary apps unchecked, whatever flags they carried before.
     */
    public void setApps(List<SelectableItem> primary, List<SelectableItem> secondary) {
        groups.clear();
        if (primary != null && primary.size() > 0) {
            groups.add(new GroupItem(primary, R.string.cl, true));
        }
        if (secondary != null && secondary.size() > 0) {
            groups.add(new GroupItem(secondary, R.string.cm, false));
        }
        // Expansion has to follow the groups.add calls because expandGroup is given positions into
        // the list the adapter reads.
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
        refreshButton();
        // This total counts every app passed in, checked or not; e.g. 5 primary and 2 secondary
        // apps show "7", although only the 5 primary apps start checked.
        int count = 0;
        if (primary != null) {
            count += primary.size();
        }
        if (secondary != null) {
            count += secondary.size();
        }
        // 显示应用总数
        TextView countView = findViewById(R.id.a1h);
        countView.setText(String.valueOf(count));
        TextViewBindings.bindTypeFace(countView, "Product-Sans-Bold-3.ttf");
        TextViewBindings.bindTypeFace(findViewById(R.id.a1j), "Product-Sans-Bold-3.ttf");
        TextViewBindings.bindTypeFace(findViewById(R.id.a1i), "Product-Sans-Regular-2.ttf");
    }

    /**
     * Returns a new list each call, with the checked primary apps before the checked secondary
     * apps, each in their original order; it is empty before setApps or when nothing is checked.
     */
    public List<SelectableItem> getSelectApp() {
        List<SelectableItem> list = new ArrayList<>();
        for (GroupItem items : groups) {
            items.collectChecked(list);
        }
        return list;
    }

    /**
     * The button starts disabled after a zero count, so this listener only runs while at least one
     * app is checked.
     */
    public void setOnBoostClickListener(final View.OnClickListener onClickListener) {
        boostButton.setOnClickListener(onClickListener);
    }

    /**
     * 统计加速项目的组项目类
     */
    private static class GroupItem {
        /**
         * addAll copies references, so the visible flags changed here are the flags on the
         * caller's own SelectableItem objects.
         */
        final List<SelectableItem> apps = new ArrayList<>();
        final int titleRes;
        /**
         * State of the group checkbox; setChecked sets it directly, and updateChecked recomputes
         * it from the items after a single row is toggled.
         */
        boolean checked;

        /**
         * listItems must not be null, since addAll on null throws; setApps checks this before
         * constructing.
         */
        public GroupItem(List<SelectableItem> listItems, int title, boolean check) {
            apps.addAll(listItems);
            titleRes = title;
            checked = check;
            for (SelectableItem item : apps) {
                item.visible = check;
            }
        }

        /**
         * A group tick or untick is pushed down to every app in the group.
         */
        public void setChecked(boolean check) {
            checked = check;
            for (SelectableItem item : apps) {
                item.visible = check;
            }
        }

        /**
         * A null target list is ignored; otherwise only items whose visible flag is true are
         * appended, in list order.
         */
        public void collectChecked(List<SelectableItem> list) {
            if (null == list) {
                return;
            }
            for (SelectableItem item : apps) {
                if (!item.visible) {
                    continue;
                }
                list.add(item);
            }
        }

        public int countChecked() {
            int count = 0;
            for (SelectableItem item : apps) {
                if (!item.visible) {
                    continue;
                }
                count += 1;
            }
            return count;
        }

        /**
         * Any unchecked item clears the group tick; e.g. 3 apps with one unchecked give false. An
         * empty group ends up checked.
         */
        public void updateChecked() {
            for (SelectableItem item : apps) {
                if (!item.visible) {
                    checked = false;
                    return;
                }
            }
            checked = true;
        }
    }

    /**
     * 加速项目列表视图的适配器类
     */
    private class GroupAdapter extends BaseExpandableListAdapter {

        /**
         * Reads the [group, child] pair that getChildView stores in the row's tag on each bind, so
         * a recycled row toggles the app it shows now. After the flip, the group tick is
         * recomputed before refreshButton redraws. An exception from a missing tag or a bad index
         * is caught, and the tap then does nothing.
         */
        private void toggleChild(int groupPosition, View view) {
            try {
                int[] indexes = (int[]) view.getTag();
                SelectableItem item = (SelectableItem) getChild(indexes[0], indexes[1]);
                item.visible = !item.visible;
                ((GroupItem) getGroup(indexes[0])).updateChecked();
                refreshButton();
            } catch (Exception ignore) {

            }
        }

        /**
         * The tag is the group position that getGroupView puts on the checkbox. Checking a group
         * also expands it so the newly checked apps are in view, while unchecking leaves the
         * expansion as it is.
         */
        private void toggleGroup(View view) {
            int groupPosition = (int) view.getTag();
            GroupItem group = (GroupItem) getGroup(groupPosition);
            if (group.checked) {
                group.setChecked(false);
            } else {
                group.setChecked(true);
                listView.expandGroup(groupPosition);
            }
            refreshButton();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            GroupItem items = groups.get(groupPosition);
            return items.apps.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return groupPosition + childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The click listener is attached only when a row is inflated; recycled rows keep it
            // and rely on the tag refreshed below.
            if (convertView == null) {
                convertView = LayoutInflater.from(RennoRenApplication.getInstance()).inflate(R.layout.dt, null);
                convertView.setOnClickListener(v -> toggleChild(groupPosition, v));
            }
            SelectableItem selectableItem = (SelectableItem) getChild(groupPosition, childPosition);
            ImageView iconView = convertView.findViewById(R.id.m0);
            // The item's getTitle() value is used as the lookup key for both the icon and the
            // label.
            AppInfoUtils.setAppIcon(selectableItem.getTitle(), iconView);
            TextView titleView = convertView.findViewById(R.id.a1g);
            CharSequence title = AppInfoUtils.getAppLabel(selectableItem.getTitle());
            titleView.setText(title);
            TextViewBindings.bindTypeFace(titleView, "Product-Sans-Regular-2.ttf");
            ImageView checkBox = convertView.findViewById(R.id.m1);
            // R.drawable.ib marks a checked state and R.drawable.kw an unchecked one, the same
            // pair used for the group checkbox.
            checkBox.setImageResource(selectableItem.visible ? R.drawable.ib : R.drawable.kw);
            convertView.setTag(new int[]{groupPosition, childPosition});
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            GroupItem group = groups.get(groupPosition);
            return group.apps.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(RennoRenApplication.getInstance()).inflate(R.layout.ds, null);
                // Only the checkbox gets a listener, so tapping elsewhere on the group row falls
                // through to the list's own group click, which expands or collapses the group.
                convertView.findViewById(R.id.mf).setOnClickListener(v -> toggleGroup(v));
            }
            GroupItem group = (GroupItem) getGroup(groupPosition);
            ImageView checkBox = convertView.findViewById(R.id.mf);
            checkBox.setImageResource(group.checked ? R.drawable.ib : R.drawable.kw);
            ImageView expandImg = convertView.findViewById(R.id.me);
            // R.drawable.ih is shown while the group is expanded and R.drawable.ii while it is
            // collapsed.
            expandImg.setImageResource(isExpanded ? R.drawable.ih : R.drawable.ii);
            TextView titleView = convertView.findViewById(R.id.a1x);
            titleView.setText(group.titleRes);
            TextViewBindings.bindTypeFace(titleView, "Product-Sans-Regular-2.ttf");
            checkBox.setTag(groupPosition);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child taps are handled by the row's own click listener rather than by list
            // selection.
            return false;
        }

    }
}
