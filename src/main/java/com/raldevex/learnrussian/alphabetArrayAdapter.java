/*
 * Renders each alphabet table row as three text cells, cutting the HTML row string apart at its
 * cell tags and passing each cell's markup through Html.fromHtml.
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

public class alphabetArrayAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] values;

	  public alphabetArrayAdapter(Context context, String[] values) {
	    super(context, R.layout.alphabet_rowlayout, values);
	    this.context = context;
	    this.values = values;
	  }

	  public alphabetArrayAdapter(Context context, ArrayList<String> values) {
		    super(context, R.layout.alphabet_rowlayout, values);
		    this.context = context;
		    
		    String[] array = new String[values.size()];
		    // Переведём его в массив
		    for (int i = 0; i < values.size(); i++) {
		        array[i] = values.get(i);
		    }
		    this.values = array;
	  }
	  
	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // A new row is inflated on each call; convertView is not reused.
	    View rowView = inflater.inflate(R.layout.alphabet_rowlayout, parent, false);

	    // split the table row into its three cells
	    String foreign = "";
	    String sound = "";
	    String pron = "";
	    int b = 0 ,e = 0;
    	// For the row "<tr><td>A</td><td>B</td><td>C</td></tr>", b finds the 8-character
    	// "<tr><td>" and e finds the first "</td><td>", giving foreign "A"; each later search
    	// starts 9 characters past the previous e, giving sound "B", and the third cell ends at
    	// the next "<", giving pron "C".
    	b = values[position].indexOf("<tr><td>" ); 
    	e = values[position].indexOf("</td><td>" ,b ); 
    	// A cell whose tags are not found keeps its empty default; an empty row string leaves all
    	// three cells empty.
    	if( b >= 0 && e >=0 ) foreign = values[position].substring(b + "<tr><td>".length(), e).trim();

    	b = e + "</td><td>".length() ;
    	e = values[position].indexOf("</td><td>" ,b ); 
    	if( b >= 0 && e >=0 ) sound = values[position].substring(b , e).trim();
    	
    	b = e + "</td><td>".length() ;
    	e = values[position].indexOf("<" ,b ); 
    	if( b >= 0 && e >=0 ) 	pron = values[position].substring(b , e ).trim();
    	
    	TextView textView = (TextView) rowView.findViewById(R.id.foreign);
	    textView.setText(Html.fromHtml(foreign));
	    
	    TextView textView2 = (TextView) rowView.findViewById(R.id.eng_sound);
	    textView2.setText(Html.fromHtml(sound));
	    
	    TextView textView3 = (TextView) rowView.findViewById(R.id.eng_pron);
	    textView3.setText(Html.fromHtml(pron));
	    
	    return rowView;
	  }
	}
