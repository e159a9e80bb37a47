package com.garlavo.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.util.Pair;
import android.widget.Spinner;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import org.robolectric.Robolectric;

/** Opens activities as the app starts them, and lets their own Timer tasks run in real time. */
final class Ui {
	
	private static final List<Activity> opened = new ArrayList<>();
	
	static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
		T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
		opened.add(activity);
		return activity;
	}
	
	static <T extends Activity> T open(Class<T> activityClass) {
		return open(activityClass, null);
	}
	
	/** Picks the browser's menu entry; gives the intent that entry starts. */
	static Intent fromBrowserMenu(int entry) {
		return fromBrowserMenu(open(MainbrowserActivity.class), entry);
	}
	
	static Intent fromBrowserMenu(MainbrowserActivity browser, int entry) {
		((Spinner) browser.findViewById(R.id.spinner1)).setSelection(entry);
		idle();
		return shadowOf(browser).getNextStartedActivity();
	}
	
	/** The headers of the one download the app has enqueued. */
	static List<Pair<String, String>> enqueuedDownloadHeaders(Context context) {
		DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(downloads).getRequestCount());
		Cursor enqueued = downloads.query(new DownloadManager.Query());
		enqueued.moveToFirst();
		DownloadManager.Request request = shadowOf(downloads).getRequest(enqueued.getLong(enqueued.getColumnIndex(DownloadManager.COLUMN_ID)));
		return shadowOf(request).getRequestHeaders();
	}
	
	/** Lets the given time pass, then runs what the timers posted to the main thread. */
	static void waitMillis(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		idle();
	}
	
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** The activities never cancel their timers; a test does, so that none reaches the next test. */
	static void stopTimers() throws ReflectiveOperationException {
		for (Activity activity : opened) {
			for (Field field : activity.getClass().getDeclaredFields()) {
				if (field.getType() == Timer.class) {
					field.setAccessible(true);
					((Timer) field.get(activity)).cancel();
				}
			}
		}
		opened.clear();
	}
}
