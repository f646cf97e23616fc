/*
 * STAND-IN for the device that the app runs on: the start on this machine. It starts MainActivity
 * as Android does, from the manifest's launcher intent, under Robolectric, on a device with the
 * service stand-in registered, two sensors and two logged motion events, and prints what each tab
 * and the motion event log show. Run: mvn -B -q test -Dtest=StartApp
 */
package com.symbol.ist;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.symbol.ist.service.ISTService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ISTService service = new ISTService(0x010203, 0x020105).register();
		service.ISTSetSensitivity(5);
		service.ISTFeatureCtrl(MainActivity.IST_ACTION_KEEP_ALIVE_ENABLE);
		// The device's clock reads the real time, as on a device in use.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		long now = ShadowSystem.currentTimeMillis();
		service.reportMotionEvent(now - 3600000, 1, 2500, 40.5f, -73.25f, 100);
		service.reportMotionEvent(now - 120000, 7, 1200, 51.5f, -0.125f, 200);
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Sensor barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
		shadowOf(barometer).setName("Barometer");
		shadowOf(sensorManager).addSensor(barometer);

		MainActivity main = (MainActivity) launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		ActionBar actionBar = main.getActionBar();
		for (int i = 0; i < actionBar.getTabCount(); i++) {
			View page = App.tab(main, i).getView();
			System.out.println("== Tab " + actionBar.getTabAt(i).getText());
			print(page);
		}

		// A tap on the Actions tab's "Motion event log" row opens the log.
		ListView actions = App.list(main, 0);
		actions.performItemClick(actions.getChildAt(1), 1, 1);
		Activity log = launch(shadowOf(main).getNextStartedActivity());
		System.out.println("== " + log.getTitle());
		print(log.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> activityClass =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Prints each text of the view, a list's rows one a line. */
	private static void print(View view) {
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getChildCount(); i++) {
				System.out.println("  " + texts(list.getChildAt(i)));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (!texts(view).isEmpty()) {
			System.out.println("  " + texts(view));
		}
	}

	private static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof ViewGroup) {
			StringBuilder row = new StringBuilder();
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String text = texts(((ViewGroup) view).getChildAt(i));
				row.append(row.length() > 0 && !text.isEmpty() ? " | " : "").append(text);
			}
			return row.toString();
		}
		String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
		if (view instanceof CompoundButton) {
			text += (((CompoundButton) view).isChecked() ? " [on]" : " [off]");
		}
		return text.trim();
	}
}
