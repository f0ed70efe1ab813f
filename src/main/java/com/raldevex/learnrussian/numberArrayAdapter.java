/*
 * Turns lesson rows written as HTML table markup into list rows. getView parses the string at a
 * position for its first two cells and puts them into the number and word text views of
 * numbers_rowlayout. Both constructors store a String[] that getView indexes by position.
 */
package com.raldevex.learnrussian;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class numberArrayAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] values;

    public numberArrayAdapter(Context context, String[] values) {
        super(context, R.layout.numbers_rowlayout, values);
        this.context = context;
        this.values = values;
    }

    /**
     * Copies the list into an array so getView reads it the same way as with the array
     * constructor.
     */
    public numberArrayAdapter(Context context, ArrayList<String> values) {
        super(context, R.layout.numbers_rowlayout, values);
        this.context = context;
        String[] valueArray = new String[values.size()];
        for (int i = 0; i < values.size(); i++)
        {
            valueArray[i] = values.get(i);
        }
        this.values = valueArray;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call; convertView is not reused.
        View rowView = inflater.inflate(R.layout.numbers_rowlayout, parent, false);

        String number = "";
        String word = "";
        String thirdCell = "";

        // Example: "<tr><td> 1 </td><td> one </td></tr>" gives number "1" and word "one", both
        // trimmed. A field stays empty when its markers aren't found.
        int start = values[position].indexOf("<tr><td>");
        // The search begins at start, so a "</td><td>" before the row opening is not matched.
        int end = values[position].indexOf("</td><td>", start);
        if (start>=0 && end>=0) number = values[position].substring(start+"<tr><td>".length(),end).trim();

        // The word begins just past the first "</td><td>" and runs up to "</td></tr>".
        start = end+"</td><td>".length();
        end = values[position].indexOf("</td></tr>", start);
        if (start>=0 && end>=0) word = values[position].substring(start,end).trim();

        start = end+"</td><td>".length();
        end = values[position].indexOf("<", start);
        if (start>=0 && end>=0) thirdCell = values[position].substring(start,end).trim();

        TextView textView = (TextView) rowView.findViewById(R.id.foreign_n);
        // Html.fromHtml renders any tags left inside a cell as styled text.
        textView.setText(Html.fromHtml(number));

        TextView textView1 = (TextView) rowView.findViewById(R.id.eng_sound_n);
        textView1.setText(Html.fromHtml(word));

        return rowView;
    }
}
