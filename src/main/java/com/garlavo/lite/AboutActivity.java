/*
 * Shows the about screen by inflating its layout and adds no other behavior.
 */
package com.garlavo.lite;

import android.app.Activity;
import android.os.Bundle;

public class AboutActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.about);
	}
}
