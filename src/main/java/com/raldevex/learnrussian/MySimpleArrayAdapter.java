/*
 * Turns a list of lesson names into list rows, each showing the name as text and an icon picked
 * from the name's prefix. Both constructors keep the names in a plain array that getView indexes
 * by position, while the superclass also receives them so it can report the row count.
 */
package com.raldevex.learnrussian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MySimpleArrayAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] values;

	  public MySimpleArrayAdapter(Context context, String[] values) {
	    super(context, R.layout.rowlayout, values);
	    this.context = context;
	    this.values = values;
	  }

	  public MySimpleArrayAdapter(Context context, ArrayList<String> values) {
		    super(context, R.layout.rowlayout, values);
		    this.context = context;
		    
		    // Copies the list element by element into a fixed array, so later changes to the list
		    // do not reach values; an empty list yields a zero-length array.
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
	    // A new row is inflated on every call and convertView is not reused; attachToRoot is false
	    // because the ListView adds the row itself.
	    View rowView = inflater.inflate(R.layout.rowlayout, parent, false);
	    TextView textView = (TextView) rowView.findViewById(R.id.label);
	    ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
	    textView.setText(values[position]);
	    // choose the icon by the lesson name
	    String s = values[position];
	    // The checks are separate ifs rather than else-ifs, so every prefix is tested and a later
	    // match would overwrite an earlier one; a name such as "food_2" matches only "food" and
	    // gets food_icon, and a name matching no prefix keeps whatever icon the row layout
	    // declares.
	    if (s.startsWith("alphabet")) {
	      imageView.setImageResource(R.drawable.alphabet_icon);
	    }
	    if (s.startsWith("numbers")) {
	      imageView.setImageResource(R.drawable.numbers_icon);
	    }	    
	    if (s.startsWith("vocabulary")) {
	      imageView.setImageResource(R.drawable.vocabulary_icon);
	    }	
	    if (s.startsWith("phrases")) {
	      imageView.setImageResource(R.drawable.phrases_icon);
	    }	
	    if (s.startsWith("animals")) {
	      imageView.setImageResource(R.drawable.animals_icon);
	    }	
	    if (s.startsWith("body")) {
	      imageView.setImageResource(R.drawable.body_icon);
	    } 
	    if (s.startsWith("clothes")) {
	      imageView.setImageResource(R.drawable.clothes_icon);
	    }
	    if (s.startsWith("colors")) {
	      imageView.setImageResource(R.drawable.colors_icon);
	    }
	    if (s.startsWith("days")) {
	      imageView.setImageResource(R.drawable.days_icon);
	    }
	    if (s.startsWith("food")) {
	      imageView.setImageResource(R.drawable.food_icon);
	    }
	    if (s.startsWith("nature")) {
	      imageView.setImageResource(R.drawable.nature_icon);
	    }
	    if (s.startsWith("objects")) {
	      imageView.setImageResource(R.drawable.objects_icon);
	    }
	    if (s.startsWith("people")) {
	      imageView.setImageResource(R.drawable.people_icon);
	    }
	    if (s.startsWith("places")) {
	      imageView.setImageResource(R.drawable.places_icon);
	    }	    
	    if (s.startsWith("time")) {
	      imageView.setImageResource(R.drawable.time_icon);
	    }	
	    if (s.startsWith("weather")) {
	      imageView.setImageResource(R.drawable.weather_icon);
	    }		    
	    if (s.startsWith("words")) {
	      imageView.setImageResource(R.drawable.words_icon);
	    }	    
	    return rowView;
	  }
	  
	  
	}
