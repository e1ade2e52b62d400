// Stand-in for the Kefu EaseUI kit's EaseChatExtendMenu (com.hyphenate.helpdesk.easeui.widget): a grid of menu items
// (icon over name), built in code; a click on an item calls its listener with the item id.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EaseChatExtendMenu extends GridView {

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private final List<Item> items = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setAdapter(adapter);
    }

    /** Adds an item; its view gets the id viewId. */
    public void registerMenuItem(int nameRes, int drawableRes, int itemId, int viewId,
                                 EaseChatExtendMenuItemClickListener listener) {
        items.add(new Item(nameRes, drawableRes, itemId, viewId, listener));
        adapter.notifyDataSetChanged();
    }

    private static final class Item {
        final int nameRes;
        final int drawableRes;
        final int itemId;
        final int viewId;
        final EaseChatExtendMenuItemClickListener listener;

        Item(int nameRes, int drawableRes, int itemId, int viewId, EaseChatExtendMenuItemClickListener listener) {
            this.nameRes = nameRes;
            this.drawableRes = drawableRes;
            this.itemId = itemId;
            this.viewId = viewId;
            this.listener = listener;
        }
    }

    private final class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Item getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = getItem(position);
            Context context = parent.getContext();
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            LinearLayout view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, padding, padding, padding);
            view.setId(item.viewId);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.drawableRes);
            view.addView(icon);
            TextView name = new TextView(context);
            name.setText(item.nameRes);
            name.setGravity(Gravity.CENTER);
            view.addView(name);
            view.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onClick(item.itemId, v);
                }
            });
            return view;
        }
    }
}
