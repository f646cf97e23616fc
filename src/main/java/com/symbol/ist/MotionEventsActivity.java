package com.symbol.ist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists logged motion events read from the service and controls the audible notification setting.
 */
public class MotionEventsActivity extends Activity  {
	

	private ListView motionEventsList;
	private int nAudibleNotification;
	// keep a static reference to activity instance
	static MotionEventsActivity motioneventsActivity;
	// service instance 
	private ISTInterface istInterface = null;
	// events list
	List<MotionEvent> eventList = new ArrayList<MotionEvent>();  
	
	 //----------------------------------------------------------------------------------------------------------
	// on Pause 
	@Override
	protected void onPause() {
    
		// clear list 
		eventList.clear();
		
		// before quiting 
		super.onPause();
	}
	 //----------------------------------------------------------------------------------------------------------
	// on resume 
	@Override
	protected void onResume() {
		
		// connect to the service once
		if(istInterface==null)
		{
			
			// Looked up only while istInterface is still null, so later resumes reuse the same
			// interface.
			IBinder binder = MainActivity.getService("com.symbol.ist.service");
			if(null==binder)
			{
				Log.d("info", "Binder is null");
			}
			
			// wrap the binder in the service interface
			istInterface = ISTInterface.Stub.asInterface(binder);
		}
		
		// Without the service the switch and the list are left as they are.
		if(istInterface!=null)
		 try {
			nAudibleNotification = istInterface.ISTGetAudibleNotification();
		 
		// get the audible notification switch
		Switch checkBox= findViewById(R.id.switch1);
		
		// Any nonzero value counts as audible.
		if(nAudibleNotification==0)
		{
			checkBox.setChecked(false);
		}
		else
		{
			checkBox.setChecked(true);	
		}
		
		// The listener is attached after setChecked, so setting the initial state sends nothing to
		// the service.
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{  
		    public void onCheckedChanged(CompoundButton ctrlSW, boolean isChecked)
		    {
		        try {
		        	if(isChecked)
		        	{
		        		// audible 
		        		istInterface.ISTSetAudibleNotification(1);
		        	}
		        	else
		        	{
		        		// no notifications only logging 
		        		istInterface.ISTSetAudibleNotification(0);
		        	}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
		    } 
		});
		
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		
		
		if(istInterface!=null)
		try {
		 
			// get all log entries 
		     String logContents = istInterface.ISTGetMotionEvtLog();
		    Log.d("MotionEvnts", logContents);
		    
		 	//initialize scanner
		    Scanner scanner = new Scanner(logContents); 
		    
		    String line, tempStr;
		    int i,index;
		    MotionEvent myevent;
		    Float flt;
		    
		    // Each line must hold five comma separated numbers: time, type, data, lat, lon. A
		    // value that does not parse as a number throws NumberFormatException.
		    while(scanner.hasNextLine())
		    {
		    	// read entire line 
		       line =  scanner.nextLine();
		       
		       // only lines of exactly 49 characters hold a comma separated event entry
		       if(line.length()==49)
		       {
		    	   // parse through column 
		    	   i=0;
		    	   // A new object per line, because each one is added to eventList.
		    	   myevent = new MotionEvent();
		    	  	    
		    	    while(line.length()>0)
		    	    {
		    	    	// search for the first occurence
		    	    	index = line.indexOf(',');
		    	    	
		    	    	if(index!=-1)
		    	    	{
		    	    		//store the string
		    	    		tempStr = line.substring(0, index);
		    	    		
		    	    		//convert to float 
		    	    		flt = Float.valueOf(tempStr);
		    	    		
		    	    		// rest of string 
		    	    		line = line.substring(index+1);
		    	    		
		    	    		// populate the data into sequence object 
		    	    		  switch(++i)
		    	   			    {
		    	   			       case 1: //time
		    	   			    	myevent.timestamp = Double.valueOf(tempStr).longValue(); // a float would round the time by up to a minute  		
		    	   			             break;
		    	   			       case 2:
		    	   			    	myevent.eventtype = flt.intValue(); 
		    	   						 break;
		    	   			       case 3:
		    	   			    	// Integer division truncates, so 2500 becomes 2.
		    	   			    	myevent.data = flt.intValue()/1000;
		    	   						 break;
		    	   			       case 4:
		    	   			    	 myevent.lat = flt;
		    	   			    	     break;
		    	   			    }
		    	    		
		    	    		 
		    	    	}
		    	    	else
		    	    	{
		    	    		// last column is the longitude
		    	    		myevent.lon = Float.valueOf(line);
		    	    		// Only a line with all five columns is added. onPause clears the list,
		    	    		// so this reload does not duplicate entries.
		    	    		eventList.add(myevent);
		      	    	    line="";	    		
		    	    	}
		    	    }
	    	     }
		      }
		    
		    // close the scanner 
		  	scanner.close();
		    
		        } catch (RemoteException e) {
			e.printStackTrace();
		   }
		   
		 
		 // add a export button 
		 Button btn=findViewById(R.id.button1);
		 btn.setOnClickListener(new android.view.View.OnClickListener() 
		 {
			 public void onClick(View v)
			 {
				  // motionEventsList is assigned further down in onResume, before any click can
				  // arrive.
				  Toast.makeText(getBaseContext(), "Export "+motionEventsList.getCount()+" events", Toast.LENGTH_LONG).show();
			      
			 }
			 	
		} );
		 
		 // get the list view instance   
		 motionEventsList = findViewById(R.id.eventListView);
		 
		 // Create an ArrayAdapter, which binds it to the listview 
		 MotionEventsArrayAdapter adapter = new MotionEventsArrayAdapter(this, eventList);
		 // The adapter wraps eventList itself, so the position of a clicked row indexes eventList
		 // directly.
		 motionEventsList.setAdapter(adapter);
		 
		 // show the details of a clicked event
		 motionEventsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> a, View v, int position, long id) {
					// set the event details 
					Intent evdetailsIntent;
					// The static reference set in onCreate serves as the Intent context.
					evdetailsIntent = new Intent(motioneventsActivity,EventDetails.class);
					evdetailsIntent.putExtra("MotionEvent", eventList.get(position).getDetailString());
					// start the activity
			        startActivity(evdetailsIntent);
				}
			});
		
		
		// call the super class
		super.onResume();
	}
	
	//----------------------------------------------------------------------------------------------------------
	// on onCreate - Initial call
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//create the activity and set the layout
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_motion_events);
		
		// save the activity reference at this state
		motioneventsActivity = this;
			
	}

}
