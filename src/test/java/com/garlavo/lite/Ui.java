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
import java.util.TimerTask;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens activities as the app starts them, and lets their own Timer tasks run in real time. */
final class Ui {
	
	private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
	
	static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
		opened.add(controller);
		return controller.get();
	}
	
	static <T extends Activity> T open(Class<T> activityClass) {
		return open(activityClass, null);
	}
	
	/** Closes the screen as the system does, then runs what its timers had posted by then. */
	static void destroy(Activity activity) {
		for (ActivityController<? extends Activity> controller : opened) {
			if (controller.get() == activity) {
				controller.pause().stop().destroy();
			}
		}
		waitMillis(50);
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
	
	private static Timer timerOf(Activity activity) throws ReflectiveOperationException {
		for (Field field : activity.getClass().getDeclaredFields()) {
			if (field.getType() == Timer.class) {
				field.setAccessible(true);
				return (Timer) field.get(activity);
			}
		}
		return null;
	}
	
	/** Whether the activity's own Timer still takes tasks, that is, its thread still runs. */
	static boolean timerRuns(Activity activity) throws ReflectiveOperationException {
		try {
			timerOf(activity).schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 60000);
			return true;
		} catch (IllegalStateException cancelled) {
			return false;
		}
	}
	
	/** Cancels every opened activity's timer, so that none reaches the next test. */
	static void stopTimers() throws ReflectiveOperationException {
		for (ActivityController<? extends Activity> controller : opened) {
			Timer timer = timerOf(controller.get());
			if (timer != null) {
				timer.cancel();
			}
		}
		opened.clear();
	}
}
