/*
 * STAND-IN for the device service "com.symbol.ist.service". On a device that service is part of
 * the system image and reports what the motion sensor hardware sees; here it keeps the state that
 * it is told and answers from it, so that the app's code can run under Robolectric.
 */
package com.symbol.ist.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.symbol.ist.IAsyncCallback;
import com.symbol.ist.ISTInterface;

import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ISTService extends ISTInterface.Stub {
	public static final String NAME = "com.symbol.ist.service";
	/** Result codes of ISTFeatureCtrl. */
	public static final int RESULT_OK = 0;
	public static final int RESULT_UNKNOWN_ACTION = -1;

	private final int serviceVersion;
	private final int firmwareVersion;
	private int sensitivity;
	private int audibleNotification;
	private final Set<Integer> enabledFeatures = new HashSet<Integer>();
	private final StringBuilder motionEvtLog = new StringBuilder();
	private final List<IAsyncCallback> callbacks = new ArrayList<IAsyncCallback>();

	/**
	 * Versions are packed as major << 16 | minor << 8 | build.
	 */
	public ISTService(int serviceVersion, int firmwareVersion) {
		this.serviceVersion = serviceVersion;
		this.firmwareVersion = firmwareVersion;
	}

	/**
	 * Serves this stand-in under NAME to android.os.ServiceManager.getService. Robolectric's map is
	 * static and kept across tests, so each test registers again.
	 */
	public ISTService register() {
		ShadowServiceManager.addBinderService(NAME, ISTInterface.class, this);
		return this;
	}

	@Override
	public synchronized int ISTGetSensitivity() {
		return sensitivity;
	}

	@Override
	public synchronized void ISTSetSensitivity(int nLevel) {
		sensitivity = nLevel;
	}

	/**
	 * Action codes come in disable/enable pairs, tens 1 keep alive, 2 wake up on motion and 4 face
	 * down; the units digit is 0 to disable and 1 to enable.
	 */
	@Override
	public synchronized int ISTFeatureCtrl(int nAction) {
		int feature;
		switch (nAction / 10) {
			case 1: feature = 1; break;
			case 2: feature = 2; break;
			case 4: feature = 3; break;
			default: return RESULT_UNKNOWN_ACTION;
		}
		switch (nAction % 10) {
			case 0: enabledFeatures.remove(feature); return RESULT_OK;
			case 1: enabledFeatures.add(feature); return RESULT_OK;
			default: return RESULT_UNKNOWN_ACTION;
		}
	}

	@Override
	public synchronized int ISTGetFeatureState(int nFeature) {
		return enabledFeatures.contains(nFeature) ? 1 : 0;
	}

	/**
	 * Source 1 is the service, 2 the firmware; any other source has no version.
	 */
	@Override
	public int ISTgetVersion(int nSource) {
		return nSource == 1 ? serviceVersion : nSource == 2 ? firmwareVersion : 0;
	}

	@Override
	public synchronized int ISTGetAudibleNotification() {
		return audibleNotification;
	}

	@Override
	public synchronized void ISTSetAudibleNotification(int nAudible) {
		audibleNotification = nAudible;
	}

	@Override
	public synchronized String ISTGetMotionEvtLog() {
		return motionEvtLog.toString();
	}

	@Override
	public synchronized void ISTRegisterCallback(IAsyncCallback callback) {
		if (callback != null && indexOf(callback) < 0) {
			callbacks.add(callback);
		}
	}

	@Override
	public synchronized void ISTUnRegisterCallback(IAsyncCallback callback) {
		int i = callback == null ? -1 : indexOf(callback);
		if (i >= 0) {
			callbacks.remove(i);
		}
	}

	/**
	 * How many callbacks are registered.
	 */
	public synchronized int callbackCount() {
		return callbacks.size();
	}

	private int indexOf(IAsyncCallback callback) {
		IBinder binder = callback.asBinder();
		for (int i = 0; i < callbacks.size(); i++) {
			if (callbacks.get(i).asBinder() == binder) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * What the device does when it sees a motion event: one 49 character log line "time,type,data,
	 * lat,lon" (time in ms), and, while audible notification is on, alertCode (100 notification,
	 * 200 alarm, 300 ring) to each registered callback.
	 */
	public void reportMotionEvent(long timeMs, int type, int data, float lat, float lon, int alertCode)
			throws RemoteException {
		List<IAsyncCallback> notified;
		synchronized (this) {
			motionEvtLog.append(String.format(Locale.US, "%013d,%03d,%08d,%010.5f,%011.5f\n",
					timeMs, type, data, lat, lon));
			notified = audibleNotification != 0 ? new ArrayList<IAsyncCallback>(callbacks)
					: new ArrayList<IAsyncCallback>();
		}
		for (IAsyncCallback callback : notified) {
			callback.CallbackData(alertCode);
		}
	}
}
