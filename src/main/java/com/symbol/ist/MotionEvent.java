package com.symbol.ist;

import android.text.format.DateUtils;

/**
 * One logged motion event; timestamp is in milliseconds.
 */
public class MotionEvent {

	public long timestamp; // time stamp for event 
	public float lat; // latitude , longitude at the time of event
	public float lon;
	public int  eventtype; // sequence type
	public int data;		// event data
	
	//----------------------------------------------------------------------------------------------------------
	//  get the relative time from time stamp 
	public String getRelativeTime()
	{
		// Relative to the current time, for example "5 minutes ago".
		return (String)DateUtils.getRelativeTimeSpanString(timestamp);
		
	}
	//----------------------------------------------------------------------------------------------------------
	// get the date from time stamp 
	public String getDateString()
	{
		// Date only, with year and abbreviated month; the time of day is left out.
		return DateUtils.formatDateTime(null, timestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH );
		
	}
	
	
	//----------------------------------------------------------------------------------------------------------
	// fill string with all event data, separated by ';'
	public String getDetailString()
	{
		// Field order and the ';' after every field, the last included, are what EventDetails
		// parses. Example: type 1, data 12, lat 40.5, lon -73.25 give "Free
		// Fall;<date>;<date>;12;40.5;-73.25;".
		String strDetail = "";
		// get the sequence type
		switch(eventtype)
		{
		case 1:
			strDetail +="Free Fall";
			strDetail +=";";
			break;
		default:
			strDetail +="Unknown";
			strDetail +=";";
			break;
		
		}
	
		// get the date
		strDetail += DateUtils.formatDateTime(null, timestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH );
		strDetail +=";";
		
		// the same date again for the next field
		strDetail += DateUtils.formatDateTime(null, timestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH );
		strDetail +=";";
		
		// get the data
		strDetail +=data;
		strDetail +=";";
		
		// lat
		strDetail +=lat;
		strDetail +=";";
		
		// lon
		strDetail +=lon;
		strDetail +=";";
		
		return strDetail;
		
	}
	
}
