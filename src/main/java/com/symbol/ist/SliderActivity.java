/*
 * A slider screen that sets a sensitivity level from 1 to 10, stores it in the shared static field
 * MainActivity.nLevel, and sends it to a service reached through an AIDL interface. While the
 * screen is in the foreground it registers a callback with that service, and each callback plays
 * the default notification sound on an audio stream chosen by the code it receives. The service
 * interface is looked up on the first resume, pause or slider change and then kept for later
 * calls.
 */
package com.symbol.ist;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;

import java.io.IOException;

public class SliderActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
	private SeekBar bar;
	/**
	 * The same callback object is registered in onResume and unregistered in onPause, so the
	 * service sees one instance across both calls.
	 */
	public SCallback myCallback = null;	// CALLBACK
	private ISTInterface istInterface = null;

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slider);
		bar = findViewById(R.id.seekBar1);
		bar.setOnSeekBarChangeListener(this);
		// The slider position is the level minus one, so a stored level of 5 puts the thumb at
		// position 4.
		bar.setProgress(MainActivity.nLevel-1);
		// A maximum of 9 gives positions 0 to 9, which map to levels 1 to 10.
		bar.setMax(9);
		// CALLBACK
		if (myCallback == null){
			myCallback = new SCallback();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onPause() {
		if(istInterface == null) {
			// When no binder is found, Stub.asInterface returns null, so unregistering is skipped
			// and the lookup runs again next time.
			IBinder binder = MainActivity.getService("com.symbol.ist.service");
			if(binder == null) Log.d("info", "Binder is null");
			istInterface = ISTInterface.Stub.asInterface(binder);
		}
		if (istInterface != null) {
			try {
				istInterface.ISTUnRegisterCallback(myCallback);
				Log.d("info", "###### FunctionCall2 ######");
			} catch (RemoteException e){e.printStackTrace();}
		}
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		if(istInterface == null) {
			IBinder binder = MainActivity.getService("com.symbol.ist.service");
			if(binder == null) Log.d("info", "Binder is null");
			istInterface = ISTInterface.Stub.asInterface(binder);
		}		
		if (istInterface != null) {
			try {
				istInterface.ISTRegisterCallback(myCallback);
				Log.d("info", "###### FunctionCall2 ######");
			} catch (RemoteException e){e.printStackTrace();}
		}
		
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Callback 
	 */
	class SCallback extends IAsyncCallback.Stub {
	
		@Override
		public void CallbackData(int iData) throws RemoteException {
			Log.d("Callback", "Received");
			
			// Alarm-Tone
			Uri defaultRingtoneUri;
			MediaPlayer m;
			
			// Sound-Control
			defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			m = new MediaPlayer();
			// Sound-Play from Notify
			try {
				m.setDataSource(getBaseContext(), defaultRingtoneUri);
				// A code of 100 selects the notification stream, 200 the alarm stream and 300 the
				// ring stream; any other code keeps the player's default stream.
				switch (iData) {
					case 100:
						m.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
						break;
					case 200:
						m.setAudioStreamType(AudioManager.STREAM_ALARM);
						break;
					case 300:
						m.setAudioStreamType(AudioManager.STREAM_RING);
						break;
				}
				// prepare runs synchronously and comes after the data source and stream type are
				// set, because the stream type must be chosen before preparing.
				m.prepare();
				// Each callback creates a new player; it is released when playback completes, or
				// at once when it can't be set up.
				m.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				m.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				m.release();
			} catch (SecurityException e) {
				e.printStackTrace();
				m.release();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				m.release();
			} catch (IOException e) {
				e.printStackTrace();
				m.release();
			}
		}
	}
	
	
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// ISTInterface - Create
		if(istInterface == null) {
			IBinder binder = MainActivity.getService("com.symbol.ist.service");
			// Returning here leaves MainActivity.nLevel unchanged when the service can't be
			// reached.
			if(binder == null) {
				Log.d("info", "Binder is null");
				return;
			}
			istInterface = ISTInterface.Stub.asInterface(binder);
		}

		
		// User Sensitivity
		try {
			// fromUser is not checked, so changes made in code also send the level; for example,
			// position 0 becomes level 1 and position 9 becomes level 10.
			MainActivity.nLevel = progress + 1;		// Change value
			istInterface.ISTSetSensitivity(MainActivity.nLevel);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}	// N/A

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {		// N/A
	
	}



}
