package com.symbol.ist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Row adapter for MotionEvent items, backed by the caller's list.
 */
public class MotionEventsArrayAdapter extends ArrayAdapter<MotionEvent>  
{
		private final Context context;
		/**
		 * The same list the activity holds, so clearing it there empties this adapter too.
		 */
		private final List<MotionEvent> eventList;

		//----------------------------------------------------------------------------------------------------------	
		public MotionEventsArrayAdapter(Context context, List<MotionEvent> evList)
		{
			
			// set the list
			super(context, R.layout.list_text ,evList);
			
			//  save the context  
			this.context = context;
			
			// and event list
			eventList = evList;
		}

		/**
		 * A new row is inflated on every call; convertView is not reused.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			
			// get the layout inflater
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// instantiate the view object from the XML layout associated with 
			// this view instance 
			View rowView = inflater.inflate(R.layout.list_text, parent, false);
			
			// get the controls on the rowview 
			TextView textView = rowView.findViewById(R.id.label);
			ImageView imageView = rowView.findViewById(R.id.logo);
			TextView timeView = rowView.findViewById(R.id.time);
			TextView durationView = rowView.findViewById(R.id.subtitle);
			
			//set the info 
			if(eventList.get(position).eventtype==1)
			{
			  // Type 1 matches the "Free Fall" label in MotionEvent.getDetailString; every other
			  // type shows as unknown.
			  textView.setText("Free Fall");
			  // change the icon 
			  imageView.setImageResource(R.drawable.ff);
			}
			else
			{
				  textView.setText("Unknown");
				  // change the icon 
				  imageView.setImageResource(R.drawable.ic_gyroscope); 
			}
			
			timeView.setText(eventList.get(position).getRelativeTime());
			// The data field divided by 1000 while the log was parsed.
			durationView.setText(eventList.get(position).data+""); 
			
			// finish layout work 
			return rowView;
		}
    
	
}
