/*
 * Shows the settings screen from its layout resource and adds no behavior of its own.
 */
package com.garlavo.lite;

import android.app.Activity;
import android.os.Bundle;

public class SettingsActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.settings);
	}
}
