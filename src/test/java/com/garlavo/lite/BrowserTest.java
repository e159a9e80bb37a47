/*
 * Drives the main browser screen through Robolectric to check its start-up, address-bar search,
 * blocked-site handling, page-finish bookkeeping, history, menu, back key, downloads and ad call
 * sites. Every test opens the screen through the shared Ui helper, which records it so the
 * after-test hook can cancel its Timer. Helpers turn clicks and web view client callbacks into
 * posted work, then run the main looper so dialogs, toasts and started intents can be read back.
 * Stored state lives in the shared preference files named url and list, which the tests read
 * directly.
 */
package com.garlavo.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
	
	private MainbrowserActivity browser;
	private WebView web;
	
	@After
	public void stopTimers() throws Exception {
		Ui.stopTimers();
	}
	
	private static SharedPreferences prefs(String name) {
		// Reads the app's private preference file of that name from the application itself; the
		// browser keeps its last page in url and its visited pages in list.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}
	
	private void open() {
		// Creating the activity runs its whole start-up, and the web view is looked up again
		// because each open builds a new screen.
		browser = Ui.open(MainbrowserActivity.class);
		web = browser.findViewById(R.id.webview1);
	}
	
	private EditText addressBar() {
		return browser.findViewById(R.id.edittext1);
	}
	
	private void search(String text) {
		// Types into the address bar and clicks the search icon, then drains the main looper so
		// that any load, toast or dialog it posted can be seen.
		addressBar().setText(text);
		browser.findViewById(R.id.imageview2).performClick();
		Ui.idle();
	}
	
	private String loaded() {
		return shadowOf(web).getLastLoadedUrl();
	}
	
	/** The host's page callbacks for what the web view last loaded. */
	private void pageLoads(String url) {
		shadowOf(web).performSuccessfulPageLoadClientCallbacks();
		search(url);
	}
	
	private void pageFinishes(String url) {
		// Calls the browser's web view client directly with any url without loading it, then
		// drains the looper so that whatever onPageFinished posted has run.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		Ui.idle();
	}
	
	private Intent nextStarted() {
		// Each call takes the next intent the browser started, so repeated calls walk through them
		// in order and give null once none is left.
		return shadowOf(browser).getNextStartedActivity();
	}
	
	private static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	
	private static void tap(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		Ui.idle();
	}
	
	private int securityIcon() {
		// Gives the resource id that the lock icon's current drawable was built from, which the
		// tests compare with the https and http drawables.
		return shadowOf(((ImageView) browser.findViewById(R.id.imageview4)).getDrawable()).getCreatedFromResId();
	}
	
	@Test
	public void startPostsWelcomeRestoresLastPageAndShowsWhatsNewUntilStarted() {
		// A last page is stored before the screen opens, so start-up should restore it instead of
		// loading the default.
		prefs("url").edit().putString("url", "https://example.org/last").commit();
		open();
		// The welcome notification is the first one posted, and it is recognised by its custom
		// view layout and its small icon.
		Notification welcome = shadowOf((NotificationManager) browser.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals(R.layout.welcome, welcome.contentView.getLayoutId());
		assertEquals(R.drawable.abcd, welcome.getSmallIcon().getResId());
		// The restore progress dialog is the first dialog shown, and the what's-new alert is the
		// latest one after start-up.
		ProgressDialog restore = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("Trying to restore your data", shadowOf(restore).getMessage().toString());
		assertEquals("https://example.org/last", loaded());
		AlertDialog whatsNew = latestDialog();
		assertEquals("What's new! ", shadowOf(whatsNew).getTitle().toString());
		
		// After 3.5 seconds the start-up timer has closed the restore dialog. After the positive
		// tap on what's new, a second open shows the loading alert as its latest dialog instead.
		Ui.waitMillis(3500);
		assertFalse(restore.isShowing());
		tap(whatsNew, DialogInterface.BUTTON_POSITIVE);
		open();
		assertEquals("Loading Please wait ", shadowOf(latestDialog()).getTitle().toString());
	}
	
	@Test
	public void firstStartWithNothingStoredLoadsGoogle() {
		open();
		// With no url preference stored, start-up falls back to Google's home page.
		assertEquals("https://google.com", loaded());
	}
	
	@Test
	public void goKeyAndSearchIconLoadUrlsAsTypedAndOtherTextAsGoogleSearch() {
		open();
		addressBar().setText("https://example.org/a");
		// The go key on the keyboard loads a typed address unchanged.
		addressBar().onEditorAction(EditorInfo.IME_ACTION_GO);
		assertEquals("https://example.org/a", loaded());
		// Text that is not an address is percent-encoded into a Google query, with each space
		// becoming %20.
		search("cats and dogs");
		assertEquals("https://www.google.com/search?q=cats%20and%20dogs", loaded());
		// The single letter a is refused with a toast, and the previous search stays the last
		// load.
		search("a");
		assertEquals("Nothing to search ", ShadowToast.getTextOfLatestToast());
		assertEquals("https://www.google.com/search?q=cats%20and%20dogs", loaded());
	}
	
	@Test
	public void blockedSiteWarnsReloadsGoogleAndOffersIncognitoOrExternal() {
		open();
		// A blocked name makes the browser load Google instead and ask whether to open incognito
		// (positive button) or an external app (negative button).
		search("xvideos.com");
		AlertDialog warning = latestDialog();
		assertEquals("Are you argent then use incognito browser or external ", shadowOf(warning).getTitle().toString());
		assertEquals("https://google.com", loaded());
		tap(warning, DialogInterface.BUTTON_POSITIVE);
		assertEquals(InticoActivity.class.getName(), nextStarted().getComponent().getClassName());
		
		search("xvideos.com");
		pageFinishes("https://google.com/");
		// The negative button hands the typed text to any app as a view intent with no component,
		// leaving the choice of handler to the system.
		tap(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
		Intent external = nextStarted();
		assertEquals(Intent.ACTION_VIEW, external.getAction());
		assertEquals("xvideos.com", external.getDataString());
		assertNull(external.getComponent());
		
		// With Robolectric checking that a target activity exists and none handling this intent,
		// the tap starts nothing and the test expects no exception.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		search("xvideos.com");
		tap(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(nextStarted());
	}
	
	@Test
	public void eachBlockedNameIsCaughtAnywhereInTheTextAndOtherSitesLoad() {
		open();
		// Blocked names are caught inside full URLs and whatever their capitals, so each of these
		// ends with Google loaded.
		for (String site : new String[] {"https://www.xnxx.com/x", "pornhub.com", "http://xvideos.com", "Naughtyamerica.com"}) {
			search(site);
			assertEquals(site, "https://google.com", loaded());
		}
		// A page on another host whose path holds xnxx still loads as typed.
		search("https://example.com/xnxx");
		assertEquals("https://example.com/xnxx", loaded());
	}
	
	@Test
	public void finishedPageIsStoredRecordedAndShownWithItsSecurityIcon() {
		open();
		// A finished page is saved as the last url, recorded as history entry 1, announced with a
		// toast, written into the address bar and given the https icon.
		pageLoads("https://example.org/page");
		assertEquals("https://example.org/page", prefs("url").getString("url", ""));
		assertEquals("https://example.org/page", prefs("list").getString("1", ""));
		assertEquals("Loading finished ", ShadowToast.getTextOfLatestToast());
		assertEquals("https://example.org/page", addressBar().getText().toString());
		assertEquals(R.drawable.https, securityIcon());
		
		// A page that finishes on an intent: address is handed to the system as a view intent
		// instead of staying in the web view.
		pageFinishes("intent://scan/#Intent;scheme=zxing;end");
		Intent handedOut = nextStarted();
		assertEquals(Intent.ACTION_VIEW, handedOut.getAction());
		assertEquals("intent://scan/#Intent;scheme=zxing;end", handedOut.getDataString());
		
		// With activity checks on and no app for that intent, nothing is started and the test
		// expects no exception.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		pageFinishes("intent://scan/#Intent;scheme=zxing;end");
		assertNull(nextStarted());
	}
	
	@Test
	public void pageProgressRunsOnceHoweverManyPagesStartAndStopsWithTheScreen() {
		open();
		// Five page starts in a row must not start five progress runs, so after one second the bar
		// is still at ten or less.
		for (int page = 1; page <= 5; page++) {
			shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.org/" + page, null);
		}
		SeekBar progress = browser.findViewById(R.id.seekbar1);
		Ui.waitMillis(1000);
		assertTrue(String.valueOf(progress.getProgress()), progress.getProgress() <= 10);
		
		// After destroy the bar value no longer moves, which shows the progress work stops with
		// the screen.
		Ui.destroy(browser);
		int stopped = progress.getProgress();
		Ui.waitMillis(500);
		assertEquals(stopped, progress.getProgress());
	}
	
	@Test
	public void historyKeepsTheFirstTwelvePagesInOrder() {
		open();
		// Thirteen finishes fill history keys 1 to 12 in visiting order, and the thirteenth page
		// is not stored under key 13.
		for (int page = 1; page <= 13; page++) {
			pageFinishes("https://example.org/" + page);
		}
		for (int page = 1; page <= 12; page++) {
			assertEquals("https://example.org/" + page, prefs("list").getString(String.valueOf(page), ""));
		}
		assertFalse(prefs("list").contains("13"));
		assertNull(nextStarted());
	}
	
	@Test
	public void securityTapTellsSecuredFromNotSecuredPages() {
		open();
		pageLoads("https://example.org/");
		// Tapping the lock icon opens an alert whose title depends on whether the loaded page uses
		// https or http.
		browser.findViewById(R.id.imageview4).performClick();
		assertEquals("Your webview is Secured ", shadowOf(latestDialog()).getTitle().toString());
		
		pageLoads("http://example.org/");
		assertEquals(R.drawable.http, securityIcon());
		browser.findViewById(R.id.imageview4).performClick();
		assertEquals("Your webview is not secured ", shadowOf(latestDialog()).getTitle().toString());
	}
	
	@Test
	public void menuSharesSwitchesToDesktopAndOpensEachScreen() {
		open();
		pageLoads("https://example.org/menu");
		// Menu entry 1 shares the current page's url through a chooser.
		Intent chooser = Ui.fromBrowserMenu(browser, 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("https://example.org/menu", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		
		// Entry 2 switches the web view to a desktop user agent and reloads the same page.
		Ui.fromBrowserMenu(browser, 2);
		assertTrue(web.getSettings().getUserAgentString().contains("Windows NT 6.1"));
		assertEquals("https://example.org/menu", loaded());
		
		// Entries 3 to 9 open these screens in this order.
		Class<?>[] screens = {InticoActivity.class, SettingsActivity.class, AboutActivity.class, AppLaunchActivity.class,
				UninstallActivity.class, HistoryActivity.class, ErrorfindingActivity.class};
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i].getName(), Ui.fromBrowserMenu(browser, 3 + i).getComponent().getClassName());
		}
	}
	
	@Test
	public void backGoesBackInThePageElseAsksToRateOrExit() {
		open();
		pageLoads("https://example.org/1");
		// Pushing both pages into the shadow history lets the web view report that it can go back,
		// so back calls goBack once.
		shadowOf(web).pushEntryToHistory("https://example.org/1");
		pageLoads("https://example.org/2");
		shadowOf(web).pushEntryToHistory("https://example.org/2");
		browser.onBackPressed();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		
		// With no page to go back to, back asks for a rating: the positive button opens the app's
		// Play Store page and finishes the screen.
		shadowOf(web).setCanGoBack(false);
		browser.onBackPressed();
		AlertDialog exit = latestDialog();
		assertEquals("Thanks for being with us", shadowOf(exit).getTitle().toString());
		tap(exit, DialogInterface.BUTTON_POSITIVE);
		assertEquals("https://play.google.com/store/apps/details?id=com.garlavo.lite", nextStarted().getDataString());
		assertTrue(browser.isFinishing());
		
		open();
		// The negative button finishes the screen without starting anything.
		browser.onBackPressed();
		tap(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(browser.isFinishing());
		assertNull(nextStarted());
	}
	
	@Test
	public void downloadIsEnqueuedWithCookieAndUserAgent() {
		open();
		// The enqueued request must carry the cookie set for the page and the user agent the web
		// view passed to the listener.
		CookieManager.getInstance().setCookie("https://example.org/", "session=42");
		shadowOf(web).getDownloadListener().onDownloadStart("https://example.org/file.pdf", "TestAgent/1.0",
				"attachment; filename=file.pdf", "application/pdf", 1234);
		Ui.idle();
		List<Pair<String, String>> headers = Ui.enqueuedDownloadHeaders(browser);
		assertTrue(headers.toString(), headers.contains(Pair.create("cookie", "session=42")));
		assertTrue(headers.toString(), headers.contains(Pair.create("User-Agent", "TestAgent/1.0")));
		assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void everyAdCallSiteFindsNoAdLoaded() {
		// No ad loads in the test environment, so each call site logs that fact under TAG. These
		// six actions are expected to produce exactly five such lines.
		open();
		tap(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		pageLoads("https://example.org/");
		browser.findViewById(R.id.imageview4).performClick();
		Ui.fromBrowserMenu(browser, 1);
		Ui.fromBrowserMenu(browser, 9);
		browser.onBackPressed();
		int notLoaded = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
			if (item.msg.equals("The interstitial wasn't loaded yet.")) {
				notLoaded++;
			}
		}
		assertEquals(5, notLoaded);
	}
}
