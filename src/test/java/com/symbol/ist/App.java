/*
 * Test helpers that drive the app through Robolectric. launch builds and sets up MainActivity; tab
 * selects an action bar tab and finds the fragment the pager made for it; open taps a list row and
 * starts the activity named by the captured Intent. Each step that changes the UI calls idle, so
 * later assertions see settled views.
 */
package com.symbol.ist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts screens as the app does, for the tests. */
final class App {
	private App() {
	}

	static MainActivity launch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	static void idle() {
		// Runs the main looper tasks that fall due within the next two seconds, including delayed
		// posts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** The fragment of tab i, after selecting that tab. */
	static Fragment tab(MainActivity main, int i) {
		main.getActionBar().selectTab(main.getActionBar().getTabAt(i));
		idle();
		// This is the tag that the support FragmentPagerAdapter gives its pages, so pager position
		// i is taken to be tab i.
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
	}

	static ListView list(MainActivity main, int i) {
		return (ListView) tab(main, i).getView().findViewById(android.R.id.list);
	}

	/** Taps row i of the list and starts the activity that the tap asked for. */
	static <T extends Activity> ActivityController<T> open(Activity from, ListView list, int row, Class<T> expected) {
		// getChildAt indexes laid-out rows, so the row must already be on screen.
		list.performItemClick(list.getChildAt(row), row, row);
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("opened " + intent.getComponent());
		}
		ActivityController<T> activity = Robolectric.buildActivity(expected, intent).setup();
		idle();
		return activity;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
