/*
 * Checks the incognito screen, opened with the intent that the browser's menu entry 3 starts: its
 * first load and welcome dialog, search, the check dialog on each finished page, the hand-off of
 * intent: pages to other apps, and downloads. A fresh incognito screen is set up before every
 * test, and the timers of every screen opened are cancelled after it.
 */
package com.garlavo.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InticoTest {
	
	private InticoActivity incognito;
	private WebView web;
	
	@Before
	public void openFromTheBrowserMenu() {
		// Ui.fromBrowserMenu(3) opens a browser first, so that browser's timer is registered for
		// cleanup as well.
		incognito = Ui.open(InticoActivity.class, Ui.fromBrowserMenu(3));
		web = incognito.findViewById(R.id.webview1);
	}
	
	@After
	public void stopTimers() throws Exception {
		Ui.stopTimers();
	}
	
	private void type(String text) {
		((EditText) incognito.findViewById(R.id.edittext1)).setText(text);
	}
	
	private String loaded() {
		return shadowOf(web).getLastLoadedUrl();
	}
	
	private static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	
	private Intent pageFinishes(String url) {
		// Returns the next intent the screen started, or null, once the finish callback and
		// whatever it posted have run.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		Ui.idle();
		return shadowOf(incognito).getNextStartedActivity();
	}
	
	@Test
	public void opensOnGoogleWithThePrivateModeDialogAndStopsItsTimerWhenClosed() throws Exception {
		// Incognito starts on Google's home page with a welcome alert whose positive button reads
		// Ok.
		assertEquals("https://google.com", loaded());
		AlertDialog mode = latestDialog();
		assertEquals("Enjoy this mode", shadowOf(mode).getTitle().toString());
		assertEquals("Ok", mode.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		
		Ui.destroy(incognito);
		assertFalse(Ui.timerRuns(incognito));
	}
	
	@Test
	public void searchLoadsUrlsAsTypedOrAsGoogleSearchBehindALoadingDialog() {
		type("https://example.org");
		// The search icon loads a typed address unchanged and shows a loading alert.
		incognito.findViewById(R.id.imageview1).performClick();
		assertEquals("https://example.org", loaded());
		AlertDialog loading = latestDialog();
		assertEquals("Loading please wait", shadowOf(loading).getTitle().toString());
		// The alert is still up at two seconds and gone by three, so its timer closes it between
		// the two.
		Ui.waitMillis(2000);
		assertTrue(loading.isShowing());
		Ui.waitMillis(1000);
		assertFalse(loading.isShowing());
		
		type("kittens & cats");
		((EditText) incognito.findViewById(R.id.edittext1)).onEditorAction(2);
		assertEquals("https://www.google.com/search?q=kittens%20%26%20cats", loaded());
	}
	
	@Test
	public void eachFinishedPageIsCheckedAndIntentPagesAreHandedOut() {
		// An ordinary page starts nothing and shows a checking alert that names the url, which
		// closes within two seconds.
		assertNull(pageFinishes("https://example.org/"));
		AlertDialog check = latestDialog();
		assertEquals("checking virus on  https://example.org/", shadowOf(check).getTitle().toString());
		Ui.waitMillis(2000);
		assertFalse(check.isShowing());
		
		// An intent: page goes out as a browsable view intent with no component, so the system
		// chooses the app.
		Intent handedOut = pageFinishes("intent://scan/#Intent;scheme=zxing;end");
		assertEquals(Intent.ACTION_VIEW, handedOut.getAction());
		assertEquals("intent://scan/#Intent;scheme=zxing;end", handedOut.getDataString());
		assertTrue(handedOut.hasCategory(Intent.CATEGORY_BROWSABLE));
		assertNull(handedOut.getComponent());
		
		// With activity checks on and no app for the intent, nothing is started.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertNull(pageFinishes("intent://scan/#Intent;scheme=zxing;end"));
	}
	
	@Test
	public void onlyTheIntentSchemeIsHandedOutWhateverItsCase() {
		assertNull(pageFinishes("https://example.org/?next=intent://scan"));
		assertEquals("INTENT://scan/#Intent;end", pageFinishes("INTENT://scan/#Intent;end").getDataString());
	}
	
	@Test
	public void downloadIsEnqueuedWithCookieAndUserAgent() {
		// The request headers must carry the page's cookie and the user agent passed to the
		// listener.
		CookieManager.getInstance().setCookie("https://example.org/", "private=1");
		shadowOf(web).getDownloadListener().onDownloadStart("https://example.org/a.zip", "Agent/2", "", "application/zip", 10);
		Ui.idle();
		List<Pair<String, String>> headers = Ui.enqueuedDownloadHeaders(incognito);
		assertTrue(headers.toString(), headers.contains(Pair.create("cookie", "private=1")));
		assertTrue(headers.toString(), headers.contains(Pair.create("User-Agent", "Agent/2")));
		assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
	}
}
