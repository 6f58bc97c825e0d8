/*
 * Turns two parallel string arrays, dates and counts, into list rows, each row showing the date
 * and count found at the same position.
 */
package com.torbenix.android.intense7;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomListView extends ArrayAdapter<String>  {

	String[] date;
	Activity context;
	String[] countTxt;
	public CustomListView( Activity context, String[] date,String[] countTxt) {
		// The date array goes to the superclass, so the row count equals date.length and countTxt
		// must have at least as many entries.
		super(context,R.layout.single_rowof_list, date);
		this.context=context;
		this.date=date;
		this.countTxt=countTxt;
	}
	   
	   @Override
	   public View getView(int position, View view, ViewGroup parent) {
		   LayoutInflater inflator = context.getLayoutInflater();
	      View rowView=inflator.inflate(R.layout.single_rowof_list, null, true);
	      TextView dateView= rowView.findViewById(R.id.date);
	      dateView.setText(date[position]);
	     

	      TextView countView= rowView.findViewById(R.id.count);
	      countView.setText("   "+countTxt[position]);
	      return rowView;
	      
	      
	   }
}
