/*
 * Tests SliderActivity as it is opened from the "Keep active in motion" row. The seek bar writes
 * the sensitivity to both the service and MainActivity.nLevel. The activity's callback is
 * registered while the screen is shown and removed on pause. Alert codes sent to that callback
 * choose the audio stream the notification sound plays on. The last test routes calls through
 * Parcels to check both proxies.
 */
package com.symbol.ist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.SeekBar;

import com.symbol.ist.service.ISTService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SliderActivityTest {
	/**
	 * Every MediaPlayer created is recorded by the create listener, so tests can read its stream
	 * type.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private ISTService service;

	@Before
	public void setUp() {
		service = new ISTService(0, 0).register();
		// ShadowMediaPlayer needs media info for a data source before playback; this gives the
		// default notification sound a 500 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** Opens the sensitivity screen by tapping "Keep active in motion", as a user does. */
	private ActivityController<SliderActivity> openSlider() {
		MainActivity main = App.launch();
		return App.open(main, App.list(main, 0), 0, SliderActivity.class);
	}

	@Test
	public void barSetsTheSensitivityAndCallbackFollowsTheScreen() {
		MainActivity.nLevel = 4;
		ActivityController<SliderActivity> slider = openSlider();
		SeekBar bar = (SeekBar) slider.get().findViewById(R.id.seekBar1);
		// The bar shows level minus one: nLevel 4 gives progress 3, and progress 6 below sets
		// level 7.
		assertEquals(3, bar.getProgress());
		assertEquals(1, service.callbackCount());

		bar.setProgress(6);
		assertEquals(7, service.ISTGetSensitivity());
		assertEquals(7, MainActivity.nLevel);

		slider.pause();
		// Pausing removes the callback registered while the screen was shown, so the count drops
		// from 1 to 0.
		assertEquals(0, service.callbackCount());
	}

	@Test
	public void reportedEventPlaysOnTheStreamOfItsAlert() throws RemoteException {
		openSlider();
		service.ISTSetAudibleNotification(1);
		// Audible notification is on, so both events reach the callback. Code 200 plays on
		// STREAM_ALARM and code 100 on STREAM_NOTIFICATION, in that order.
		service.reportMotionEvent(1000, 1, 2500, 1f, 2f, 200);
		service.reportMotionEvent(1000, 1, 2500, 1f, 2f, 100);
		assertEquals(2, players.size());
		assertEquals(AudioManager.STREAM_ALARM, shadowOf(players.get(0)).getTheAudioStreamType());
		assertEquals(AudioManager.STREAM_NOTIFICATION, shadowOf(players.get(1)).getTheAudioStreamType());
	}

	/** A binder with no local interface, so that asInterface gives a Proxy and calls go through Parcels. */
	private static IBinder remote(final IBinder local) {
		// The anonymous Binder never calls attachInterface, so queryLocalInterface finds nothing.
		// Its onTransact hands the same Parcels to the wrapped object, whose Stub.onTransact reads
		// them, all on this thread.
		return new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return local.transact(code, data, reply, flags);
			}
		};
	}

	@Test
	public void callsThroughParcelsArriveUnchanged() throws RemoteException {
		SliderActivity slider = openSlider().get();
		IAsyncCallback callback = IAsyncCallback.Stub.asInterface(remote(slider.myCallback));
		callback.CallbackData(300);
		// Code 300, sent through a Parcel, plays on STREAM_RING.
		assertEquals(AudioManager.STREAM_RING, shadowOf(players.get(0)).getTheAudioStreamType());

		ISTInterface proxy = ISTInterface.Stub.asInterface(remote(service));
		proxy.ISTSetSensitivity(9);
		assertEquals(9, service.ISTGetSensitivity());
		assertEquals(ISTService.RESULT_OK, proxy.ISTFeatureCtrl(MainActivity.IST_ACTION_FACEDOWN_ENABLE));
		assertEquals(1, proxy.ISTGetFeatureState(MainActivity.IST_FEATURE_FACE_DOWN));
		proxy.ISTSetAudibleNotification(1);
		assertEquals(1, proxy.ISTGetAudibleNotification());
		service.reportMotionEvent(1000, 1, 2500, 1f, 2f, 100);
		// The log text must come through writeString and readString unchanged.
		assertEquals(service.ISTGetMotionEvtLog(), proxy.ISTGetMotionEvtLog());
		assertEquals(1, service.callbackCount());
		// The binder that arrives through the Parcel matches the one registered on resume. So
		// unregistering drops the count to 0, and registering again adds it back once.
		proxy.ISTUnRegisterCallback(slider.myCallback);
		assertEquals(0, service.callbackCount());
		proxy.ISTRegisterCallback(slider.myCallback);
		assertEquals(1, service.callbackCount());
	}
}
