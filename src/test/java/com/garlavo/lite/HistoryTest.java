/*
 * Checks the history screen that the browser's menu opens: its list of visited pages, the text
 * filter over it, the long-press copy and share menu, the clear icon and the delete button. Each
 * test first finishes pages in a freshly opened browser so the history preference holds them, then
 * opens the history screen with the intent that menu entry 8 started. The list filter runs on
 * another thread, so filtering polls until the row count settles.
 */
package com.garlavo.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	
	/**
	 * The text the share action appends after the row's address.
	 */
	private static final String LINK = " shared from *My browser* Download it now \n\nhttps://play.google.com/store/apps/details?id=com.garlavo.lite";
	
	private HistoryActivity history;
	private ListView rows;
	
	@After
	public void stopTimers() throws Exception {
		Ui.stopTimers();
	}
	
	/** Browses the given number of pages, then opens the history from the browser's menu. */
	private void openAfterBrowsing(int pages) {
		MainbrowserActivity browser = Ui.open(MainbrowserActivity.class);
		WebView web = browser.findViewById(R.id.webview1);
		for (int page = 1; page <= pages; page++) {
			// Finishes are called directly, without loading, so only the history bookkeeping runs,
			// once per page.
			shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.org/" + page);
		}
		// Opens history with the very intent the menu entry started, as the app would.
		history = Ui.open(HistoryActivity.class, Ui.fromBrowserMenu(browser, 8));
		rows = history.findViewById(R.id.listview1);
	}
	
	private String row(int position) {
		return rows.getItemAtPosition(position).toString();
	}
	
	private void type(String text) {
		((EditText) history.findViewById(R.id.edittext1)).setText(text);
	}
	
	/** Types the text and waits for the list's filter, which runs on its own thread. */
	private void filter(String text, int rowsLeft) {
		type(text);
		// Polls up to 250 times at 20 ms, about five seconds, before asserting the count.
		for (int tries = 0; tries < 250 && rows.getCount() != rowsLeft; tries++) {
			Ui.waitMillis(20);
		}
		assertEquals(rowsLeft, rows.getCount());
	}
	
	private AlertDialog longPress(int position) {
		// Calls the long-press listener directly, so only the position picks the row, and the
		// dialog it raises is the latest alert.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, position, position);
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	
	private String clipboard() {
		return ((ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
	}
	
	@Test
	public void listsTheLabelThenTheVisitedPagesAndFiltersThem() {
		openAfterBrowsing(11);
		// Row 0 holds the label history and visited pages follow from row 1. Filtering by the
		// first page's address keeps three rows, with page 11 as the third.
		assertEquals("history", row(0));
		for (int page = 1; page <= 11; page++) {
			assertEquals("https://example.org/" + page, row(page));
		}
		filter("https://example.org/1", 3);
		assertEquals("https://example.org/11", row(2));
	}
	
	@Test
	public void listAlwaysHasTwelveRowsAndLeavesOutTheTwelfthPage() {
		openAfterBrowsing(3);
		// With three pages the list is still twelve rows long and padded with empty strings.
		assertEquals(12, rows.getCount());
		assertEquals("", row(4));
		// With twelve pages, row 11 is page 11, so page 12 is not listed.
		openAfterBrowsing(12);
		assertEquals(12, rows.getCount());
		assertEquals("https://example.org/11", row(11));
	}
	
	@Test
	public void longPressCopiesTheRowAndOffersCopyAndShare() {
		openAfterBrowsing(2);
		AlertDialog menu = longPress(2);
		// The long press copies the row at once, before either button is tapped.
		assertEquals("https://example.org/2", clipboard());
		// button1 closes the menu and confirms the copy with a toast.
		menu.findViewById(R.id.button1).performClick();
		Ui.idle();
		assertFalse(menu.isShowing());
		assertEquals("Copied to clipboard ", ShadowToast.getTextOfLatestToast());
		
		// button2 shares the row's address with the app link appended, through a chooser.
		longPress(1).findViewById(R.id.button2).performClick();
		Intent chooser = shadowOf(history).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("https://example.org/1" + LINK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}
	
	@Test
	public void afterASearchTheRowPressedIsTheRowUsed() {
		openAfterBrowsing(11);
		// After filtering to three rows, position 2 must resolve to page 11 in the filtered list,
		// not to row 2 of the full list.
		filter("https://example.org/1", 3);
		longPress(2).findViewById(R.id.button2).performClick();
		assertEquals("https://example.org/11", clipboard());
		Intent chooser = shadowOf(history).getNextStartedActivity();
		assertEquals("https://example.org/11" + LINK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}
	
	@Test
	public void clearIconShowsPastThreeCharactersAndEmptiesTheFieldAndDeleteToasts() throws Exception {
		openAfterBrowsing(0);
		View clear = history.findViewById(R.id.imageview2);
		// The clear icon starts hidden, and tapping the search icon shows it only when more than
		// three characters were typed.
		assertEquals(View.INVISIBLE, clear.getVisibility());
		type("abcd");
		history.findViewById(R.id.imageview1).performClick();
		assertEquals(View.VISIBLE, clear.getVisibility());
		type("abc");
		history.findViewById(R.id.imageview1).performClick();
		assertEquals(View.INVISIBLE, clear.getVisibility());
		
		// Tapping clear empties the field, and button1 reports the deletion with a toast.
		clear.performClick();
		assertEquals("", ((EditText) history.findViewById(R.id.edittext1)).getText().toString());
		history.findViewById(R.id.button1).performClick();
		Ui.idle();
		assertEquals("Deleted ", ShadowToast.getTextOfLatestToast());
		
		// Destroying the screen must cancel its Timer.
		Ui.destroy(history);
		assertFalse(Ui.timerRuns(history));
	}
}
