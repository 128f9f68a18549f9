/*
 * Adapts a list of files to rows of the platform's simple_list_item_1 layout, each showing the
 * file's name. It keeps the caller's list object, and a row is only ever built from the list's
 * element at that position.
 */
package com.sylavan.djmixer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/** One row per file, showing the file's name. */
public class MyCreationsAdapter extends BaseAdapter {

    private final ArrayList<File> list;
    private final Context context;

    public MyCreationsAdapter(ArrayList<File> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public File getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever items are added to or removed from
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is and only its text is replaced. The cast holds because
        // the root of simple_list_item_1 is a TextView.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(list.get(position).getName());
        return row;
    }
}
