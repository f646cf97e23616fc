package com.symbol.ist;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Shows one motion event, received as a ';' separated string, in six text fields.
 */
public class EventDetails extends Activity {

	private String evDetails;
	private TextView textValue = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before the findViewById calls below.
		setContentView(R.layout.activity_event_details);
		
		// get the event details passed by the calling activity
			evDetails = getIntent().getExtras().getString("MotionEvent");
		
		// parse through the incoming ';' separated string
		String tempStr;
		int i=0,index;
		Log.d("info", "Event Details :" + evDetails);
	    // Every field must end with ';', as getDetailString writes it; each pass removes one field
	    // and its separator.
	    while(evDetails.length()>0)
	    {
	    	// search for the first occurence
	    	index = evDetails.indexOf(';');
	    	
	    	if(index!=-1)
	    	{
	    		tempStr = evDetails.substring(0, index);
	    		evDetails = evDetails.substring(index+1);
	    		
			    // fill the text views of the activity in field order
			   switch(++i)
			    {
			       // Field order matches getDetailString: type, date, date again, data, lat, lon.
			       // Fields after the sixth are consumed but not shown.
			       case 1:
			    	   textValue = findViewById(R.id.editText3);
			    	   textValue.setText(""+tempStr);
			             break;
			       case 2:
			    	   textValue = findViewById(R.id.editText1);
			    	   textValue.setText(""+tempStr);
						 break;
			       case 3:
			    	   textValue = findViewById(R.id.editText2);
			    	   textValue.setText(""+tempStr);
						 break;
			       case 4:
			    	   textValue = findViewById(R.id.editText4);
			    	   textValue.setText(""+tempStr);
			    	     break;
			       case 5:
			    	   textValue = findViewById(R.id.editText5);
			    	   textValue.setText(""+tempStr);
					     break;
			       case 6:
			    	   textValue = findViewById(R.id.editText6);
			    	   textValue.setText(""+tempStr);
					     break;
			    }
	    	}
	    }
	    
	    
	    
	    
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.event_details, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
