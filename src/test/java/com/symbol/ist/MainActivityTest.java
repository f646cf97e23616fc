/*
 * Robolectric tests of MainActivity against an ISTService registered under the service name. Each
 * test sets the service state it needs, launches the activity and checks one tab: the Actions list
 * built from feature state, the Sensors list built from SensorManager, or the About tab's version
 * text. Tests that mark the service unavailable check the empty or unchanged fallbacks.
 */
package com.symbol.ist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.symbol.ist.service.ISTService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void tabsAndPagerFollowEachOther() {
		// Registered before launch, so the activity finds the service when it starts.
		new ISTService(0, 0).register();
		MainActivity main = App.launch();
		ActionBar bar = main.getActionBar();
		assertEquals(3, bar.getTabCount());
		assertEquals("Actions", bar.getTabAt(0).getText());
		assertEquals("Sensors", bar.getTabAt(1).getText());
		assertEquals("About", bar.getTabAt(2).getText());

		ViewPager pager = main.findViewById(R.id.pager);
		// Checks that tabs and pager stay in step in both directions: selecting tab 2 moves the
		// pager, and paging to 1 selects tab 1.
		bar.selectTab(bar.getTabAt(2));
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(1);
		assertEquals(1, bar.getSelectedNavigationIndex());
	}

	@Test
	public void actionsListShowsTheServiceState() {
		// Enabling keep alive in the service before launch is what makes the first row's switch
		// start checked.
		new ISTService(0, 0).register().ISTFeatureCtrl(MainActivity.IST_ACTION_KEEP_ALIVE_ENABLE);
		ListView list = App.list(App.launch(), 0);
		assertEquals(2, list.getCount());
		assertEquals("Keep active in motion", App.text(list.getChildAt(0), R.id.label));
		assertTrue(((Switch) list.getChildAt(0).findViewById(R.id.switch1)).isChecked());
		assertEquals("Motion event log", App.text(list.getChildAt(1), R.id.label));
		// The log row's switch is expected to be INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.switch1).getVisibility());
	}

	@Test
	public void actionsListIsEmptyWithoutTheService() {
		// With the lookup failing there is no service to read, so the Actions list gets no rows.
		ShadowServiceManager.setServiceAvailability(ISTService.NAME, false);
		assertEquals(0, App.list(App.launch(), 0).getCount());
	}

	@Test
	public void keepAliveSwitchDrivesTheService() {
		ISTService service = new ISTService(0, 0).register();
		service.ISTSetSensitivity(7);
		// nLevel is static and survives earlier tests, so it is reset here; the check below shows
		// that enabling keep alive copies the service's level 7 into it.
		MainActivity.nLevel = 0;
		ListView list = App.list(App.launch(), 0);
		View row = list.getChildAt(0);
		Switch keepAlive = row.findViewById(R.id.switch1);
		assertFalse(keepAlive.isChecked());

		keepAlive.performClick();
		assertEquals(1, service.ISTGetFeatureState(MainActivity.IST_FEATURE_KEEP_ALIVE));
		assertEquals(7, MainActivity.nLevel);
		// the list binds the row again: the user's choice stays
		list.getAdapter().getView(0, row, list);
		assertTrue(keepAlive.isChecked());
		assertEquals(1, service.ISTGetFeatureState(MainActivity.IST_FEATURE_KEEP_ALIVE));
		keepAlive.performClick();
		// A second click disables the feature, so its state returns to 0.
		assertEquals(0, service.ISTGetFeatureState(MainActivity.IST_FEATURE_KEEP_ALIVE));
	}

	@Test
	public void sensorsTabListsTheDeviceSensorsAndOpensTheirInfo() {
		new ISTService(0, 0).register();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Sensor barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
		shadowOf(barometer).setName("Barometer");
		shadowOf(barometer).setMaximumRange(1100f);
		shadowOf(sensors).addSensor(barometer);

		MainActivity main = App.launch();
		ListView list = App.list(main, 1);
		assertEquals(2, list.getCount());
		assertEquals("Accelerometer", App.text(list.getChildAt(0), R.id.label));
		assertEquals("Barometer", App.text(list.getChildAt(1), R.id.label));

		// Row 1 is the barometer. Its info screen shows the type id as a decimal, the name, and
		// the maximum range as the float text "1100.0".
		SensorInfoActivity info = App.open(main, list, 1, SensorInfoActivity.class).get();
		assertEquals("" + Sensor.TYPE_PRESSURE, App.text(info.getWindow().getDecorView(), R.id.txtTypeID));
		assertEquals("Barometer", App.text(info.getWindow().getDecorView(), R.id.txtName));
		assertEquals("1100.0", App.text(info.getWindow().getDecorView(), R.id.txtMaxRange));
	}

	@Test
	public void aboutShowsTheServiceVersions() {
		// Versions are packed as major<<16 | minor<<8 | build. 0x010203 is 1, 2, 3 and shows as
		// "1.02 build 3"; 0x020105 is 2, 1, 5 and shows as "2.01 build 5". The minor part is
		// printed with two digits.
		new ISTService(0x010203, 0x020105).register();
		View about = App.tab(App.launch(), 2).getView();
		assertEquals("Application : 1.0", App.text(about, R.id.service_version_lable));
		assertEquals("Service         : 1.02 build 3", App.text(about, R.id.engine_version_lable));
		assertEquals("Firmware     : 2.01 build 5", App.text(about, R.id.database_version_lable));
	}

	@Test
	public void aboutKeepsLayoutTextForMissingVersions() {
		// 0x000a01 is major 0, minor 10, build 1, so it shows as "0.10 build 1". A firmware
		// version of 0 leaves the layout's label text unchanged.
		new ISTService(0x000a01, 0).register();
		View about = App.tab(App.launch(), 2).getView();
		assertEquals("Service         : 0.10 build 1", App.text(about, R.id.engine_version_lable));
		// Compared after trim, so only the label text from the layout is checked.
		assertEquals("Firmware     :", App.text(about, R.id.database_version_lable).trim());

		// With no service, neither version is read, and both labels keep their layout text.
		ShadowServiceManager.setServiceAvailability(ISTService.NAME, false);
		about = App.tab(App.launch(), 2).getView();
		assertEquals("Service         :", App.text(about, R.id.engine_version_lable).trim());
		assertEquals("Firmware     :", App.text(about, R.id.database_version_lable).trim());
	}
}
