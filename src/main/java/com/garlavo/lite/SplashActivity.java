/*
 * Shows the splash layout, waits two seconds, then opens the main browser screen and closes
 * itself. The wait runs on a Timer thread, and the task switches screens from the UI thread.
 */
package com.garlavo.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	
	private Timer _timer = new Timer();
	private TimerTask open;
	private Intent browser = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.splash);
		open = new OpenBrowserTask();
		_timer.schedule(open, 2000);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer discards the task if it has not run yet, so leaving the splash
		// early skips the switch to the browser.
		_timer.cancel();
	}
	
	class OpenBrowserTask extends TimerTask {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					browser.setClass(getApplicationContext(), MainbrowserActivity.class);
					startActivity(browser);
					finish();
				}
			});
		}
	}
}
