/*
 * Inflates R.layout.activity_selection after the superclass onCreate; the activity keeps no state
 * or listeners of its own.
 */
package com.symbol.ist;

import android.app.Activity;
import android.os.Bundle;

/**
 * The face down screen, opened with the "Selection" extra; it shows its layout only.
 */
public class SelectionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection);
	}
}
