package com.symbol.ist;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the properties of one sensor, chosen by its position in the TYPE_ALL sensor list.
 */
public class SensorInfoActivity extends Activity
{
	/**
	 * Replaced in onCreate by the "Index" extra.
	 */
	private int sensorListIndex = 999;
	private SensorManager mSensorManager;
	private TextView textValue = null;
	//----------------------------------------------------------------------------------------------------------
	// on onCreate - Initial call
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		//create the activity and set the layout
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sensor_info);
		
		// get the calling activity details
	    Bundle bundle  = getIntent().getExtras();  
	    // Bundle.getInt returns 0 when the key is missing, which selects the first sensor.
	    sensorListIndex = bundle.getInt("Index");
	   Log.d("info", "Sensor Index" + sensorListIndex);
	    
	    // Access the Sensor Manager
	    mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	    if (mSensorManager == null)
	    {
			Log.d("ABC", "Sensor manager is null :  " + this.getCallingActivity().toString());
		}
	    
	    // check for sensor manager 
	    if(mSensorManager !=null)
	    {
	    	// get the sensor at the particular index 
		     List<Sensor> mList = mSensorManager.getSensorList(Sensor.TYPE_ALL);
	    	 // The index must lie within the TYPE_ALL list, in the same order the caller used to
	    	 // pick it; an index outside it throws IndexOutOfBoundsException.
	    	 Log.d("info", "Sensorlist" + "[" + sensorListIndex + "] :" + mList.get(sensorListIndex).getName()+"  {Type no-"+ mList.get(sensorListIndex).getType()+"}");
	    	  
	    	//Configure the UI and display 
	    	// type ID
			textValue = findViewById(R.id.txtTypeID);
			// Each value is converted to text by concatenating with an empty string.
			textValue.setText("" + mList.get(sensorListIndex).getType());  
	    	
			//Name
			textValue = findViewById(R.id.txtName);
			textValue.setText(""+ mList.get(sensorListIndex).getName());  
			
			//Resolution  
			textValue = findViewById(R.id.txtResolution);
			textValue.setText(""+ mList.get(sensorListIndex).getResolution());  
			
			//Max Range
			textValue = findViewById(R.id.txtMaxRange);
			textValue.setText(""+ mList.get(sensorListIndex).getMaximumRange());  
			
			//Min Delay
			textValue = findViewById(R.id.txtMinDelay);
			textValue.setText(""+ mList.get(sensorListIndex).getMinDelay());  
			
			//Power 
			textValue = findViewById(R.id.txtPower);
			textValue.setText(""+ mList.get(sensorListIndex).getPower());  
			
			//Vendor
			textValue = findViewById(R.id.txtVendor);
			textValue.setText(""+ mList.get(sensorListIndex).getVendor());  
			
			//Version
			textValue = findViewById(R.id.txtVersion);
			textValue.setText(""+ mList.get(sensorListIndex).getVersion()); 
	    }
	    
	  }

	/**
	 * Returning true shows an options menu, which stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// no menu is inflated for this activity
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The settings item is consumed without any action; other items go to the superclass.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
