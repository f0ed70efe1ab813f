/*
 * Renders each string, an HTML table-row fragment, as a list row with two text views. The foreign
 * view shows the first cell or a bold header, and the English view shows the second cell. All
 * parsing happens in getView against the values array stored beside the data handed to
 * ArrayAdapter.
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

public class vocabularyArrayAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] values;
    public vocabularyArrayAdapter(Context context, String[] values) {
        super(context, R.layout.numbers_rowlayout,  values);
        this.context = context;
        this.values = values;
    }
    /**
     * Copies the list into a new array so getView can index values by position for either
     * constructor. Edits made to the list afterwards do not change values.
     */
    public vocabularyArrayAdapter(Context context, ArrayList<String> values) {
        super(context, R.layout.numbers_rowlayout,  values);
        this.context = context;
        String[] val = new String[values.size()];
        for(int i=0;i<values.size();i++) {
            val[i] = values.get(i);
        }
        this.values = val;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh row and ignores convertView.
        View rowView = inflater.inflate(R.layout.numbers_rowlayout, parent, false);
        String foreign = "";
        String english = "";
        int i,j;
        // A header cell is shown bold in the foreign column, so "<th>Nouns</th>" becomes
        // "<b>Nouns</b>". A "<th>" with no "</th>" after it leaves j at -1, and substring then
        // throws StringIndexOutOfBoundsException.
        if(values[position].indexOf("<th>")>=0){
            i=values[position].indexOf("<th>");
            j=values[position].indexOf("</th>");
            foreign =  "<b>" + values[position].substring(i+"<th>".length(),j).trim()  + "</b>";
        }
        // Example: "<td> dom </td><td> house </td>" gives foreign "dom" and english "house". A
        // string with neither tag leaves both columns empty.
        i=values[position].indexOf("<td>");
        // Searching from i makes j the end of the first cell, not an earlier "</td>". When a <td>
        // exists, its text overwrites any header value.
        j=values[position].indexOf("</td>",i);
        if(i>=0 && j>=0)
            foreign = values[position].substring(i+"<td>".length(),j).trim();
        // The second cell starts after the boundary between the first two cells. When no boundary
        // exists, i is -1 and the search begins at 8, but the i>=0 test leaves english empty.
        i=values[position].indexOf("</td><td>");
        j=values[position].indexOf("</td>",i+"</td><td>".length());
        if(i>=0 && j>=0)
            english = values[position].substring(i+"</td><td>".length(),j).trim();
        TextView textView = (TextView) rowView.findViewById(R.id.foreign_n);
        // Html.fromHtml makes the added <b> bold and decodes entities in the cell text for both
        // columns.
        textView.setText(Html.fromHtml(foreign));
        TextView textView2 = (TextView) rowView.findViewById(R.id.eng_sound_n);
        textView2.setText(Html.fromHtml(english));

        return rowView;
    }
}
