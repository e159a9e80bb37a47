/*
 * Checks how the app starts: the launcher activity's first run with its timed progress, panel and
 * hand-off to the splash, the later run that goes straight to the splash, the details dialog, the
 * splash itself and the titles of the simple menu screens. The next preference file decides which
 * run it is: a first run writes yes under the key yes when it completes, and a later run finds it
 * and finishes at once. Timers run in real time through Ui.waitMillis, so the checks sit at fixed
 * waits.
 */
package com.garlavo.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	
	/**
	 * The device label the start screen shows, built from the build's maker and model.
	 */
	private static final String DEVICE = Build.MANUFACTURER + " " + Build.MODEL;
	
	@After
	public void stopTimers() throws Exception {
		Ui.stopTimers();
	}
	
	private static String progress(Activity main) {
		return ((TextView) main.findViewById(R.id.textview2)).getText().toString();
	}
	
	/** Starts the app as the launcher does: the manifest names the activity. */
	private static MainActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		// Asks the package manager for the launch intent, so the test also checks the manifest's
		// launcher entry.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Ui.open(MainActivity.class, launcher);
	}
	
	private static Intent laterRunStart() {
		// Stores the flag a completed first run leaves behind, so this launch takes the later-run
		// path.
		RuntimeEnvironment.getApplication().getSharedPreferences("next", Context.MODE_PRIVATE)
				.edit().putString("yes", "yes").commit();
		MainActivity main = launch();
		// A later run finishes at once, and its next started intent is the splash.
		assertTrue(main.isFinishing());
		return shadowOf(main).getNextStartedActivity();
	}
	
	@Test
	public void firstRunCountsUpRevealsThePanelThenOpensTheSplash() throws Exception {
		MainActivity main = launch();
		assertEquals(DEVICE, ((TextView) main.findViewById(R.id.textview6)).getText().toString());
		// The panel starts hidden.
		assertEquals(View.GONE, main.findViewById(R.id.linear6).getVisibility());
		Ui.waitMillis(1000);
		String early = progress(main);
		// After one second the progress text already shows a non-zero percentage.
		assertTrue(early, early.matches("[1-9]\\d*% completed"));
		
		// At 21 seconds the panel is shown, progress is past 60 percent and nothing has been
		// started yet.
		Ui.waitMillis(20000);
		assertEquals(View.VISIBLE, main.findViewById(R.id.linear6).getVisibility());
		assertTrue(Integer.parseInt(progress(main).split("%")[0]) > 60);
		assertTrue(shadowOf(main).getNextStartedActivity() == null);
		
		// By 30 seconds the run has completed: it shows a toast, writes the flag, starts the
		// splash and finishes.
		Ui.waitMillis(9000);
		assertEquals("Downlaoding completed ", ShadowToast.getTextOfLatestToast());
		assertEquals("yes", main.getSharedPreferences("next", Context.MODE_PRIVATE).getString("yes", ""));
		assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
		
		Ui.destroy(main);
		// Destroying the screen must cancel its Timer.
		assertFalse(Ui.timerRuns(main));
	}
	
	@Test
	public void laterRunGoesStraightToTheSplash() {
		Intent next = laterRunStart();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
	}
	
	@Test
	public void detailsDialogNamesTheDeviceAndFileAndFollowsTheProgress() {
		MainActivity main = Ui.open(MainActivity.class);
		Ui.waitMillis(1000);
		main.findViewById(R.id.button1).performClick();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		String title = shadowOf(first).getTitle().toString();
		// The title is the device label followed by a six-digit file number, and the message
		// repeats that number inside a path and ends with the current progress text.
		assertTrue(title, title.matches(java.util.regex.Pattern.quote(DEVICE) + " File :\\d{6}"));
		String message = shadowOf(first).getMessage().toString();
		assertEquals("Your Downlaoding for Android/mybrowser/IN/data/res/download" + title.substring(title.length() - 6) + "/ \nis completely with  " + progress(main), message);
		// The positive button shows the current percentage in a toast.
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Ui.idle();
		assertTrue(ShadowToast.getTextOfLatestToast().matches("\\d+% completed"));
		
		Ui.waitMillis(1000);
		// A second press one second later shows a message ending in the newer progress, so the
		// dialog reads the progress at each press.
		main.findViewById(R.id.button1).performClick();
		String later = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(later, later.endsWith(progress(main)) && !later.equals(message));
	}
	
	@Test
	public void splashShowsItsImageThenOpensTheBrowser() throws Exception {
		// Opens the splash with the intent that a later-run launch started.
		SplashActivity splash = Ui.open(SplashActivity.class, laterRunStart());
		ViewGroup content = splash.findViewById(android.R.id.content);
		// The splash content's first child is a container whose own first child is an image.
		assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof ImageView);
		assertTrue(shadowOf(splash).getNextStartedActivity() == null);
		
		// After 2.5 seconds the two-second timer has opened the browser and finished the splash.
		Ui.waitMillis(2500);
		assertEquals(MainbrowserActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		Ui.destroy(splash);
		assertFalse(Ui.timerRuns(splash));
	}
	
	@Test
	public void menuScreensShowTheirLayoutsAndLabels() {
		// Each of these screens must carry the label listed at the same index and show one content
		// view.
		Class<?>[] screens = {SettingsActivity.class, AboutActivity.class, AppLaunchActivity.class, UninstallActivity.class, ErrorfindingActivity.class};
		String[] labels = {"Settings", "About", "Launch apps", "Feedback", "Errors"};
		for (int i = 0; i < screens.length; i++) {
			Activity screen = Ui.open(screens[i].asSubclass(Activity.class));
			assertEquals(labels[i], screen.getTitle().toString());
			assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
		}
	}
}
