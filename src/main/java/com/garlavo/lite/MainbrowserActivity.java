/*
 * Runs a single-screen web browser: one WebView is driven by an address bar, a search button, a
 * security badge and a spinner menu, and interstitial ads are shown at several taps. Typed text is
 * either loaded as a URL or sent as a search query. PageLoadClient then reports each finished page
 * back into the address bar, the badge, the last-URL preference and twelve numbered history slots.
 * One shared Timer drives the progress ticks and the delayed dialog dismissals, and every task it
 * runs posts its work to the UI thread. initialize must run before initializeLogic, because the
 * latter uses the views and preference handles the former looks up.
 */
package com.garlavo.lite;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainbrowserActivity extends Activity {
	
	private LinearLayout linear1;
	private LinearLayout linear5;
	private ImageView imageview4;
	private EditText edittext1;
	private ImageView imageview2;
	private Spinner spinner1;
	private SeekBar seekbar1;
	private WebView webview1;
	
	/**
	 * Tick counter shown on seekbar1. It is reset to 0 on each page start and advanced by the
	 * progress ticker, and PageCountClient also counts finished pages in it.
	 */
	private double pageProgress = 0;
	/**
	 * Count of pages finished since this activity was created. PageLoadClient uses the values 1 to
	 * 12 as history slot keys, so from the 13th finished page on no slot is written.
	 */
	private double history = 0;
	private String message = "";
	private String title = "";
	private String share = "";
	private String sharedUrl = "";
	private double mdview = 0;
	
	/**
	 * Spinner entries. Their positions are the numbers SpinnerItemListener branches on, so
	 * reordering or inserting an entry changes which action each position runs.
	 */
	private ArrayList<String> more = new ArrayList<String>();
	
	private AlertDialog.Builder httpsDialog;
	private AlertDialog.Builder httpDialog;
	/**
	 * Single timer shared by every task in this activity. Its one background thread runs each
	 * task, so the tasks post view work through runOnUiThread. It is cancelled in onDestroy.
	 */
	private Timer _timer = new Timer();
	/**
	 * Latest delayed dismiss. A TimerTask can be scheduled only once, so each use creates a new
	 * instance.
	 */
	private TimerTask dismissTask;
	private AlertDialog.Builder info;
	/**
	 * Holds the first-run flag under key dai; an empty value means the what's-new dialog has not
	 * been accepted yet.
	 */
	private SharedPreferences daiPrefs;
	/**
	 * Currently running progress ticker, kept so PageLoadClient can cancel it when the next page
	 * starts.
	 */
	private TimerTask progressTask;
	private AlertDialog.Builder exitDialog;
	private AlertDialog.Builder blockedDialog;
	/**
	 * History slots keyed "1" to "12", one URL each.
	 */
	private SharedPreferences list;
	/**
	 * Last finished page URL, read at startup to restore the page.
	 */
	private SharedPreferences urlPrefs;
	private AlertDialog.Builder new1;
	/**
	 * Shared intent reused by the menu and dialog handlers. Each handler sets a class or an action
	 * and data on it, and whatever an earlier handler set stays on it unless overwritten.
	 */
	private Intent start = new Intent();
	private Intent open = new Intent();
	private Intent rate = new Intent();
	private Intent externally = new Intent();
	private InterstitialAd  mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mainbrowser);
		// The ad is requested before the views are set up, giving it time to load before the first
		// show point; isLoaded guards every show.
		mInterstitialAd = new InterstitialAd(this);
    mInterstitialAd
        .setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX");
    AdRequest adRequest = new AdRequest.Builder().build();
    mInterstitialAd.loadAd(adRequest);
     mInterstitialAd.setAdListener(new InterstitialAdListener());
		// initialize must come first, because initializeLogic uses the views, builders and
		// preference handles it assigns.
		initialize();
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling discards any pending dismiss or progress task, so none posts to the UI after
		// the activity is gone. Scheduling on this timer afterwards throws IllegalStateException.
		_timer.cancel();
	}
	
	/**
	 * Looks up the views, creates the dialog builders and opens the three private preference
	 * files, then wires the listeners. The search button and the keyboard GO action both end in
	 * SearchButtonListener.
	 */
	private void initialize() {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		edittext1 = (EditText) findViewById(R.id.edittext1);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		seekbar1 = (SeekBar) findViewById(R.id.seekbar1);
		webview1 = (WebView) findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		// PageLoadClient receives the page start and finish events; it drives the progress bar and
		// records each finished URL.
		webview1.setWebViewClient(new PageLoadClient());
		info = new AlertDialog.Builder(this);
		daiPrefs = getSharedPreferences("dai", Activity.MODE_PRIVATE);
		exitDialog = new AlertDialog.Builder(this);
		blockedDialog = new AlertDialog.Builder(this);
		list = getSharedPreferences("list", Activity.MODE_PRIVATE);
		new1 = new AlertDialog.Builder(this);
		urlPrefs = getSharedPreferences("url", Activity.MODE_PRIVATE);
		httpsDialog = new AlertDialog.Builder(this);
		httpDialog = new AlertDialog.Builder(this);
		
		spinner1.setOnItemSelectedListener(new SpinnerItemListener());
		imageview2.setOnClickListener(new SearchButtonListener());
		edittext1.setOnClickListener(new SelectAllOnClickListener());
		imageview4.setOnClickListener(new SecurityCheckListener());
	}
	
	/**
	 * Sets up startup state in order: notification, address bar style, restore dialog, first page
	 * load, menu, first-run dialog and font.
	 */
	private void initializeLogic() {
		showWelcomeNotification();
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(26);
		gd.setStroke(1, 0xFF888888);
		edittext1.setBackgroundDrawable(gd);
		_progress();
		// setDownloadListener keeps only the latest listener. This one is replaced by
		// IntentDownloadListener below, which is in turn replaced by CookieDownloadListener2 when
		// copyFiletoExternalStorage runs, so that last one handles downloads.
		webview1.setDownloadListener(new CookieDownloadListener());
		// Shown while the saved page reloads. RestoreDismissTask closes it after 3000 ms whether
		// or not the page has finished, and the user may also cancel it.
		final ProgressDialog dialog2 = new ProgressDialog(this);
		dialog2.setMax(100);
		dialog2.setTitle("Loading Please wait ");
		dialog2.setMessage("Trying to restore your data");
		dialog2.setIndeterminate(true);
		dialog2.setCancelable(true);
		dialog2.show();
		// The url preference is written on every finished page, so a non-empty value is the page
		// last shown; an empty value falls back to the search home page.
		if (!urlPrefs.getString("url", "").equals("")) {
			webview1.loadUrl(urlPrefs.getString("url", ""));
		}
		else {
			webview1.loadUrl("https://google.com");
		}
		edittext1.setOnEditorActionListener(new SearchEditorActionListener());
		// Stays hidden until onPageStarted shows it.
		seekbar1.setVisibility(View.INVISIBLE);
		message = "Welcome to My browser now you are in safe mode";
		title = "Super 3x power browser";
		
		Window w = getWindow();
		// Translucent status must be cleared and system bar backgrounds enabled for
		// setStatusBarColor to take effect.
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(0xFFFF0000);
		more.add("<---Menu--->");
		more.add("Share");
		more.add("Desktop view ");
		more.add("incognito browser mode");
		more.add("Settings");
		more.add("About ");
		more.add("lauch apps");
		more.add("Feedback....!");
		more.add("history ");
		more.add("Errors!");
		
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, more));
		webview1.setDownloadListener(new IntentDownloadListener());
		webview1.getSettings().setJavaScriptEnabled(true);
		info.setIcon(R.drawable.splash_www);
		webview1.getSettings().setBuiltInZoomControls(true);
		webview1.getSettings().setDisplayZoomControls(false);
		dismissTask = new RestoreDismissTask(dialog2);
		_timer.schedule(dismissTask, 3000);
		// An empty dai value means first run. StartButtonListener stores a non-empty value when
		// the dialog button is tapped, so the dialog only reappears if it was dismissed another
		// way, such as with back.
		if (daiPrefs.getString("dai", "").equals("")) {
			info.setTitle("What's new! ");
			info.setMessage("Version 1.0\n• Bug fixed... !\n• pinch to zoom enables \n• 18+ websites restricted for childs \n• Search engine \"google\"\n• incognito browser enabled \n\"To use incognito browser \"\nclick on (3 dot left on URL SPACE'S)\n• IGrDs™ Service enable\n• Online shopping enabled\n• Browser support\n   * Java\n   * HTML-5\n   * Css\n    * more>>\n********************\nVersion 1.1 \nGoogle playstore updated\n- All useless website restricted for childrens\n- Care my child mode\n- Light browser\n*********************\nVersion 1.2 \nNew Theme Green \n*********************\nVersion 1.3\nSearch Engine \"Google\"\n*********************\nVersion 1.4\nJavascript enabled \n*********************\nVersion 1.5 \nIncognito Virus finder Enabled \n*********************\nVersion 1.6\nSave Data mode on (Optional[settings])\nSave passwords (optional) \n*********************\nVersion 1.7 \nDesktopview added \nColour changes to `RED'\n**********************\nVersion 1.8\nApp added to Google playstore.\n- Size reduced to 1MB \n***********************\nVersion 1.9\n - Bug Fixed \n - Browser Fast added \n - Saving file (App data)  Encrypted \n - Ex fast \n<-------------------------------------------------------->\n\n\n\n");
			info.setPositiveButton("ok let's start", new StartButtonListener());
			info.create().show();
		}
			// Same path that copyFiletoExternalStorage writes to; the copy must finish before
			// createFromFile reads the file.
			String path = getExternalCacheDir() + "/myfont.ttf";
			copyFiletoExternalStorage(R.raw.pro, "myfont.ttf");
Typeface face=Typeface.createFromFile(path);
      edittext1.setTypeface(face);
	} // init
	/**
	 * Streams a raw resource into myfont.ttf in the external cache dir in 1024-byte chunks; read
	 * returns -1 at end of stream, which stops the loop. Both streams close in finally even when a
	 * write fails, and open or copy errors are only printed. It then sets the two dialog icons and
	 * the final download listener.
	 */
	private void copyFiletoExternalStorage(int resourceId, String resourceName){    String pathSDCard = getExternalCacheDir()+"/myfont.ttf";
      try{        InputStream in = getResources().openRawResource(resourceId);        FileOutputStream out = new FileOutputStream(pathSDCard);        byte[] buff = new byte[1024];        int read = 0;        try {            while ((read = in.read(buff)) > 0) {                out.write(buff, 0, read);            }        } finally {                in.close();                out.close();        }    }    catch(FileNotFoundException e){        e.printStackTrace();    }    catch(IOException e){        e.printStackTrace();    }
		// These run after the copy whatever its outcome, since both catches only print the trace.
		exitDialog.setIcon(R.drawable.abcd);
		blockedDialog.setIcon(R.drawable.war);
		// Set last, so this listener handles every download.
		webview1.setDownloadListener(new CookieDownloadListener2());
	} 
	/**
	 * Every back press first shows the interstitial if one is loaded, then goes on to navigation
	 * in the same call. With no back history it shows the exit dialog instead of finishing.
	 */
	@Override
	public void onBackPressed() {
		
		{ if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
      } else 
        Log.d("TAG", "The interstitial wasn't loaded yet.");
}
		
		{
			if (webview1.canGoBack()) {
				webview1.goBack();
			}
			else {
				// Builder settings persist between presses, so each press rebuilds the same
				// dialog.
				exitDialog.setTitle("Thanks for being with us");
				exitDialog.setMessage("How you enjoyed our app ");
				exitDialog.setPositiveButton("Rate....!", new RateDialogListener());
				exitDialog.setNegativeButton("Exit!", new ExitDialogListener());
				exitDialog.create().show();
			}
		}
		
	}
	
	
	/**
	 * Tints the track and thumb red; SRC_IN keeps each drawable's shape alpha and replaces its
	 * colours.
	 */
	private void _progress() {
		seekbar1.getProgressDrawable().setColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_IN);
		seekbar1.getThumb().setColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_IN);
	}
	/**
	 * Posts the custom welcome layout as notification id 1, so each launch replaces the earlier
	 * one rather than adding another.
	 */
	@SuppressWarnings({ "deprecation" })
	private void showWelcomeNotification() {
		String notificationPackage = getPackageName();
		RemoteViews views = new RemoteViews(notificationPackage,R.layout.welcome);
		Notification.Builder builder = new Notification.Builder(this)
		.setSmallIcon(R.drawable.abcd)
		.setContent(views);
		Notification notification = builder.build();
		notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
		notification.defaults = notification.defaults | Notification.DEFAULT_SOUND;
		notification.defaults = notification.defaults | Notification.DEFAULT_VIBRATE;
		
		NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		Context c = getApplicationContext();
		Intent intent = new Intent(c, MainbrowserActivity.class);
		// Tapping the notification reopens this activity; FLAG_CANCEL_CURRENT cancels an earlier
		// PendingIntent with request code 0 before creating this one.
		builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)).setAutoCancel(false);
		notificationManager.notify(1, builder.build());
	}
	
	
	private void _showSecurityDialog() {
		if (String.valueOf(webview1.getUrl()).contains("https://") || edittext1.getText().toString().contains("https://")) {
			// _setThemeOf has an empty body. The dark theme comes from the builder created on the
			// next line, which replaces the field.
			_setThemeOf(httpsDialog);
			httpsDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
			httpsDialog.setTitle("Your webview is Secured ");
			httpsDialog.setMessage("https (Hyper text transfer protocol secured) ");
			httpsDialog.setPositiveButton("Ok", new SecureOkListener());
			httpsDialog.create().show();
		}
		else {
			_setThemeOf(httpDialog);
			httpDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
			httpDialog.setTitle("Your webview is not secured ");
			httpDialog.setMessage("http (Hyper text transfer protocol) is not secured Admin can retrieve some of your information \neg :- Credit card detials etc..... ");
			httpDialog.setPositiveButton("Ok ", new InsecureOkListener());
			httpDialog.create().show();
		}
	}
	
	
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Inclusive range: min 1 and max 6 give nextInt(6), which is 0 to 5, plus 1, so 1 to 6. If max
	 * is below min the bound is zero or negative and nextInt throws IllegalArgumentException.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects the checked positions as doubles. The sparse array may keep false entries for
	 * unchecked rows, hence the valueAt test: entries {0:true, 2:false, 3:true} give [0.0, 3.0].
	 */
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx)) {
				_result.add((double)_arr.keyAt(_iIdx));
			}
		}
		return _result;
	}
	
	
	/**
	 * Converts dp to pixels with the display density: 16 at density 2.0 gives 32.0.
	 */
	private float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	private int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	private int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	private void _setThemeOf(final AlertDialog.Builder _dialog) {
	}
	
	/**
	 * Each branch is keyed to an index in more; position 0, the header entry, matches no branch.
	 */
	class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
		
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {	
			// Re-set the adapter so the same entry can be picked again
			spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, more));
			if (pos == 1) {
				{ if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
      } else 
        Log.d("TAG", "The interstitial wasn't loaded yet.");
}
				// Share sends the current URL as plain text through the system chooser.
				sharedUrl = webview1.getUrl();
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, sharedUrl);
				intent.putExtra(Intent.EXTRA_SUBJECT, "Url sharing be careful what you share");
				startActivity(Intent.createChooser(intent, "Share"));
			}
			if (pos == 2) {
				// Desktop view fits the page to width, turns on the wide viewport and sets a
				// desktop user agent, then reloads the current URL so the server sees the new
				// agent. These settings stay for all later pages.
				webview1.getSettings().setLoadWithOverviewMode(true);
				webview1.getSettings().setUseWideViewPort(true);
				webview1.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
				webview1.loadUrl(webview1.getUrl());
			}
			if (pos == 3) {
				// setClass replaces the component on the shared intent; any action and data left
				// by an earlier handler are still on it.
				start.setClass(getApplicationContext(), InticoActivity.class);
				startActivity(start);
			}
			if (pos == 4) {
				start.setClass(getApplicationContext(), SettingsActivity.class);
				startActivity(start);
			}
			if (pos == 5) {
				start.setClass(getApplicationContext(), AboutActivity.class);
				startActivity(start);
			}
			if (pos == 6) {
				start.setClass(getApplicationContext(), AppLaunchActivity.class);
				startActivity(start);
			}
			if (pos == 7) {
				start.setClass(getApplicationContext(), UninstallActivity.class);
				startActivity(start);
			}
			if (pos == 8) {
				start.setClass(getApplicationContext(), HistoryActivity.class);
				startActivity(start);
			}
			if (pos == 9) {
				{ if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
      } else 
        Log.d("TAG", "The interstitial wasn't loaded yet.");
}
				start.setClass(getApplicationContext(), ErrorfindingActivity.class);
				startActivity(start);
			}
			((ArrayAdapter) spinner1.getAdapter()).notifyDataSetChanged();
		}
		
		
		@Override
		public void onNothingSelected(AdapterView<?> parent){
		}
	}
	
	
	/**
	 * Only the keyboard GO action is consumed; other actions return false and keep their default
	 * handling.
	 */
	class SearchEditorActionListener implements EditText.OnEditorActionListener {
		
		@Override
		public boolean onEditorAction(TextView _view, int _actionID, KeyEvent _keyEvent) {
			if (_actionID == EditorInfo.IME_ACTION_GO) {
				// Reuses the search button's listener, so both paths search the same way.
				imageview2.performClick();
				return true;
			}
			
			return false;
		}
	}
	
	
	/**
	 * Shows the interstitial when one is loaded, then the security dialog for the current page.
	 */
	class SecurityCheckListener implements ImageView.OnClickListener {
		
		@Override
		public void onClick(View _view) {
			{ if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
      } else 
        Log.d("TAG", "The interstitial wasn't loaded yet.");
}
			_showSecurityDialog();
		}
	}
	
	
	/**
	 * Same search flow as SearchButtonListener, but its External buttons read the address bar text
	 * at the moment of the tap, not the text that was searched.
	 */
	class SearchClickListener implements ImageView.OnClickListener {
		
		@Override
		public void onClick(View _view) {
			// Needs at least two characters: "a" shows the toast and "ab" searches.
			if (edittext1.getText().toString().length() > 1) {
				final ProgressDialog dialog = new ProgressDialog(MainbrowserActivity.this);
				dialog.setMax(100);
				dialog.setTitle("Loading Please wait ");
				dialog.setMessage("Loading....Please wait");
				dialog.setIndeterminate(true);
				dialog.setCancelable(true);
				dialog.show();
				// Text that contains a scheme anywhere loads as-is; anything else becomes a search
				// query, so "cats and dogs" loads q=cats%20and%20dogs.
				if (edittext1.getText().toString().contains("https://") || edittext1.getText().toString().contains("http://")) {
					webview1.loadUrl(edittext1.getText().toString());
				}
				else {
					webview1.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(edittext1.getText().toString())));
				}
				// For a blocked name the dialog offers other routes, and loading the search home
				// page replaces the load issued above.
				if (edittext1.getText().toString().contains("xnxx.com")) {
					blockedDialog.setTitle("Now these are not allowed ");
					blockedDialog.setTitle("Are you argent then use incognito browser or external ");
					blockedDialog.setPositiveButton("incognito ", new IncognitoDialogListener());
					blockedDialog.setNegativeButton("External ", new ExternalDialogListener());
					blockedDialog.create().show();
					webview1.loadUrl("https://google.com");
				}
				if (edittext1.getText().toString().contains("pornhub.com")) {
					blockedDialog.setTitle("Now these are not allowed ");
					blockedDialog.setTitle("Are you argent then use incognito browser or external ");
					blockedDialog.setPositiveButton("incognito ", new IncognitoDialogListener2());
					blockedDialog.setNegativeButton("External ", new ExternalDialogListener2());
					blockedDialog.create().show();
					webview1.loadUrl("https://google.com");
				}
				if (edittext1.getText().toString().contains("xvideos.com")) {
					blockedDialog.setTitle("Now these are not allowed ");
					blockedDialog.setTitle("Are you argent then use incognito browser or external ");
					blockedDialog.setPositiveButton("incognito ", new IncognitoDialogListener3());
					blockedDialog.setNegativeButton("External ", new ExternalDialogListener3());
					blockedDialog.create().show();
					webview1.loadUrl("https://google.com");
				}
				if (edittext1.getText().toString().contains("Naughtyamerica.com")) {
					blockedDialog.setTitle("Now these are not allowed ");
					blockedDialog.setTitle("Are you argent then use incognito browser or external ");
					blockedDialog.setPositiveButton("incognito ", new IncognitoDialogListener4());
					blockedDialog.setNegativeButton("External ", new ExternalDialogListener4());
					blockedDialog.create().show();
					webview1.loadUrl("https://google.com");
				}
				// Closes the dialog after 500 ms regardless of load state.
				dismissTask = new DismissTask(dialog);
				_timer.schedule(dismissTask, 500);
			}
			else {
				showMessage("Nothing to search ");
			}
		}
		
		
		class IncognitoDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setClass(getApplicationContext(), InticoActivity.class);
				startActivity(start);
			}
		}
		
		
		class ExternalDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				// Sets the action and data on the shared start intent; any component left on it by
				// an earlier setClass is kept.
				start.setAction(Intent.ACTION_VIEW);
				start.setData(Uri.parse(edittext1.getText().toString()));
				startActivity(start);
			}
		}
		
		
		class IncognitoDialogListener2 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setClass(getApplicationContext(), InticoActivity.class);
				startActivity(start);
			}
		}
		
		
		class ExternalDialogListener2 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setAction(Intent.ACTION_VIEW);
				start.setData(Uri.parse(edittext1.getText().toString()));
				startActivity(start);
			}
		}
		
		
		class IncognitoDialogListener3 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setClass(getApplicationContext(), InticoActivity.class);
				startActivity(start);
			}
		}
		
		
		class ExternalDialogListener3 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setAction(Intent.ACTION_VIEW);
				start.setData(Uri.parse(edittext1.getText().toString()));
				startActivity(start);
			}
		}
		
		
		class IncognitoDialogListener4 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setClass(getApplicationContext(), InticoActivity.class);
				startActivity(start);
			}
		}
		
		
		class ExternalDialogListener4 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setAction(Intent.ACTION_VIEW);
				start.setData(Uri.parse(edittext1.getText().toString()));
				startActivity(start);
			}
		}
		
		/**
		 * The timer runs on a background thread, so the dismiss is posted to the UI thread.
		 */
		class DismissTask extends TimerTask {
			
			private final ProgressDialog progressDialog;
			
			
			DismissTask (ProgressDialog _dialog) { progressDialog = _dialog; }
			
			
			@Override
			public void run() {
				runOnUiThread(new DismissRunnable(progressDialog));
			}
			
			class DismissRunnable implements Runnable{
				private final ProgressDialog progressDialog;
				
				DismissRunnable (ProgressDialog _dialog) { progressDialog = _dialog;}
				
				@Override
				public void run(){
					progressDialog.dismiss();
				}
			}
		}
	}
	
	
	/**
	 * Handler behind both the search button and the keyboard GO action.
	 */
	class SearchButtonListener implements ImageView.OnClickListener {
		
		// What was searched: the page loaded after a blocked site replaces the address bar's text
		// before "External " is tapped.
		private String searched = "";
		
		@Override
		public void onClick(View _view) {
			if (edittext1.getText().toString().length() > 1) {
				searched = edittext1.getText().toString();
				final ProgressDialog dialog = new ProgressDialog(MainbrowserActivity.this);
				dialog.setMax(100);
				dialog.setTitle("Loading Please wait ");
				dialog.setMessage("Loading....Please wait");
				dialog.setIndeterminate(true);
				dialog.setCancelable(true);
				dialog.show();
				if (edittext1.getText().toString().contains("https://") || edittext1.getText().toString().contains("http://")) {
					webview1.loadUrl(edittext1.getText().toString());
				}
				else {
					webview1.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(edittext1.getText().toString())));
				}
				// These checks run after the load call. A match shows the dialog, and the search
				// home load replaces the pending one. Builder settings carry over between matches,
				// so each match only overwrites the message, title and buttons.
				if (edittext1.getText().toString().contains("xnxx.com")) {
					blockedDialog.setMessage("Now these are not allowed ");
					blockedDialog.setTitle("Are you argent then use incognito browser or external ");
					blockedDialog.setPositiveButton("incognito ", new IncognitoDialogListener());
					blockedDialog.setNegativeButton("External ", new ExternalDialogListener());
					blockedDialog.create().show();
					webview1.loadUrl("https://google.com");
				}
				if (edittext1.getText().toString().contains("pornhub.com")) {
					blockedDialog.setMessage("Now these are not allowed ");
					blockedDialog.setTitle("Are you argent then use incognito browser or external ");
					blockedDialog.setPositiveButton("incognito ", new IncognitoDialogListener2());
					blockedDialog.setNegativeButton("External ", new ExternalDialogListener2());
					blockedDialog.create().show();
					webview1.loadUrl("https://google.com");
				}
				if (edittext1.getText().toString().contains("xvideos.com")) {
					blockedDialog.setMessage("Now these are not allowed ");
					blockedDialog.setTitle("Are you argent then use incognito browser or external ");
					blockedDialog.setPositiveButton("incognito ", new IncognitoDialogListener3());
					blockedDialog.setNegativeButton("External ", new ExternalDialogListener3());
					blockedDialog.create().show();
					webview1.loadUrl("https://google.com");
				}
				if (edittext1.getText().toString().contains("Naughtyamerica.com")) {
					blockedDialog.setMessage("Now these are not allowed ");
					blockedDialog.setTitle("Are you argent then use incognito browser or external ");
					blockedDialog.setPositiveButton("incognito ", new IncognitoDialogListener4());
					blockedDialog.setNegativeButton("External ", new ExternalDialogListener4());
					blockedDialog.create().show();
					webview1.loadUrl("https://google.com");
				}
				dismissTask = new DismissTask(dialog);
				_timer.schedule(dismissTask, 500);
			}
			else {
				showMessage("Nothing to search ");
			}
		}
		
		
		/**
		 * Opens the separate incognito screen; it sets no URL of its own on the intent.
		 */
		class IncognitoDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setClass(getApplicationContext(), InticoActivity.class);
				startActivity(start);
			}
		}
		
		
		class ExternalDialogListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setAction(Intent.ACTION_VIEW);
				// Clears any component left by an earlier setClass, so the VIEW intent is resolved
				// by its data and another app can open the searched address.
				start.setComponent(null);
				start.setData(Uri.parse(searched));
				// If no app handles the data, for example text with no scheme such as "cats", the
				// exception is caught and only printed.
				try {
					startActivity(start);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		
		
		class IncognitoDialogListener2 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setClass(getApplicationContext(), InticoActivity.class);
				startActivity(start);
			}
		}
		
		
		class ExternalDialogListener2 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setAction(Intent.ACTION_VIEW);
				start.setComponent(null);
				start.setData(Uri.parse(searched));
				try {
					startActivity(start);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		
		
		class IncognitoDialogListener3 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setClass(getApplicationContext(), InticoActivity.class);
				startActivity(start);
			}
		}
		
		
		class ExternalDialogListener3 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setAction(Intent.ACTION_VIEW);
				start.setComponent(null);
				start.setData(Uri.parse(searched));
				try {
					startActivity(start);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		
		
		class IncognitoDialogListener4 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setClass(getApplicationContext(), InticoActivity.class);
				startActivity(start);
			}
		}
		
		
		class ExternalDialogListener4 implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				start.setAction(Intent.ACTION_VIEW);
				start.setComponent(null);
				start.setData(Uri.parse(searched));
				try {
					startActivity(start);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		
		/**
		 * Same delayed-dismiss pattern as the other dismiss tasks; a new instance is needed per
		 * schedule since a TimerTask runs once.
		 */
		class DismissTask extends TimerTask {
			
			private final ProgressDialog progressDialog;
			
			
			DismissTask (ProgressDialog _dialog) { progressDialog = _dialog; }
			
			
			@Override
			public void run() {
				runOnUiThread(new DismissRunnable(progressDialog));
			}
			
			class DismissRunnable implements Runnable{
				private final ProgressDialog progressDialog;
				
				DismissRunnable (ProgressDialog _dialog) { progressDialog = _dialog;}
				
				@Override
				public void run(){
					progressDialog.dismiss();
				}
			}
		}
	}
	
	
	/**
	 * Receives the page events for webview1; both hooks run on the UI thread.
	 */
	class PageLoadClient extends WebViewClient {
		
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			seekbar1.setVisibility(View.VISIBLE);
			
			pageProgress = 0;
			// One progress task at a time: the one the last page started stops here.
			if (progressTask != null) {
				progressTask.cancel();
			}
			progressTask = new ProgressTask();
			// Ticks every 200 ms after a 200 ms delay. After the page finishes, the task keeps
			// ticking with the bar hidden until the next page start cancels it or onDestroy
			// cancels the timer.
			_timer.scheduleAtFixedRate(progressTask, 200, 200);
			super.onPageStarted(view, url, favicon);
		}
		
		
		@Override
		public void onPageFinished(WebView view, String url)
		{
			// Saved on every finish so startup can restore the last page; commit writes
			// synchronously.
			urlPrefs.edit().putString("url", url).commit();
			// The slot key equals the count, so the 3rd finished page goes to "3". A new activity
			// starts counting again at 1 and overwrites older slots.
			history = history+1;
			if (history == 1) {
				list.edit().putString("1", url).commit();
			}
			if (history == 2) {
				list.edit().putString("2", url).commit();
			}
			if (history == 3) {
				list.edit().putString("3", url).commit();
			}
			if (history == 4) {
				list.edit().putString("4", url).commit();
			}
			if (history == 5) {
				list.edit().putString("5", url).commit();
			}
			if (history == 6) {
				list.edit().putString("6", url).commit();
			}
			if (history == 7) {
				list.edit().putString("7", url).commit();
			}
			if (history == 8) {
				list.edit().putString("8", url).commit();
			}
			if (history == 9) {
				list.edit().putString("9", url).commit();
			}
			if (history == 10) {
				list.edit().putString("10", url).commit();
			}
			if (history == 11) {
				list.edit().putString("11", url).commit();
			}
			if (history == 12) {
				list.edit().putString("12", url).commit();
			}
			showMessage("Loading finished ");
			// Shows the final URL, which after redirects may differ from what was typed.
			edittext1.setText(url);
			seekbar1.setVisibility(View.GONE);
			// The badge uses the same substring test as the security dialog.
			if (url.contains("https://")) {
				imageview4.setImageResource(R.drawable.https);
			}
			else {
				imageview4.setImageResource(R.drawable.http);
			}
			if (url.contains("intent://")) {
				externally.setAction(Intent.ACTION_VIEW);
				externally.setData(Uri.parse(url));
				try {
					startActivity(externally);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			super.onPageFinished(view, url);
		}
		
		class ProgressTask extends TimerTask {
			
			@Override
			public void run() {
				runOnUiThread(new ProgressUpdater());
			}
			
			class ProgressUpdater implements Runnable {
				@Override
				public void run() {
					// Shows the value, then advances it: values run 0, 1, ..., 101, then wrap to
					// 1, about 20 s per cycle at 200 ms a tick.
					seekbar1.setProgress((int)(pageProgress));
					if (pageProgress == 101) {
						pageProgress = 1;
					} else {
						pageProgress = pageProgress + 1;
					}
				}
			}
		}
	}
	
	
	class SelectAllOnClickListener implements EditText.OnClickListener {
		
		@Override
		public void onClick(View _view) {
			// Takes effect the next time the field gains focus; from then on focusing selects all
			// of its text.
			edittext1.setSelectAllOnFocus(true);
		}
	}
	
	
	/**
	 * Enqueues the file with the system download manager, forwarding this page's cookies and user
	 * agent so the server sees the same session as the WebView.
	 */
	class CookieDownloadListener implements DownloadListener {
		
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, 
		String mimetype, long contentLength) {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.setMimeType(mimetype);
			
			String cookies = CookieManager.getInstance().getCookie(url);
			
			request.addRequestHeader("cookie", cookies);
			
			request.addRequestHeader("User-Agent", userAgent);
			request.setDescription("Downloading file...");
			// The name is guessed from the Content-Disposition header, the URL and the MIME type;
			// the same guess names the saved file in public Downloads.
			request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
			request.allowScanningByMediaScanner();
			// The notification stays during the download and after it completes.
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
			DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
			dm.enqueue(request);
			Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
			Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * Works like PageLoadClient, but its history slot comes from pageProgress, the tick counter.
	 * If five ticks ran since the start, the counter becomes 6 at finish and the URL goes to slot
	 * "6".
	 */
	class PageCountClient extends WebViewClient {
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			seekbar1.setVisibility(View.VISIBLE);
			
			pageProgress = 0;
			// No earlier task is cancelled here, so each started page adds another ticker that
			// advances pageProgress.
			progressTask = new ProgressTask();
			_timer.scheduleAtFixedRate(progressTask, 200, 200);
			super.onPageStarted(view, url, favicon);
		}
		
		
		@Override
		public void onPageFinished(WebView view, String url)
		{
			urlPrefs.edit().putString("url", url).commit();
			pageProgress = pageProgress+1;
			if (pageProgress == 1) {
				list.edit().putString("1", url).commit();
			}
			if (pageProgress == 2) {
				list.edit().putString("2", url).commit();
			}
			if (pageProgress == 3) {
				list.edit().putString("3", url).commit();
			}
			if (pageProgress == 4) {
				list.edit().putString("4", url).commit();
			}
			if (pageProgress == 5) {
				list.edit().putString("5", url).commit();
			}
			if (pageProgress == 6) {
				list.edit().putString("6", url).commit();
			}
			if (pageProgress == 7) {
				list.edit().putString("7", url).commit();
			}
			if (pageProgress == 8) {
				list.edit().putString("8", url).commit();
			}
			if (pageProgress == 9) {
				list.edit().putString("9", url).commit();
			}
			if (pageProgress == 10) {
				list.edit().putString("10", url).commit();
			}
			if (pageProgress == 11) {
				list.edit().putString("11", url).commit();
			}
			if (pageProgress == 12) {
				list.edit().putString("12", url).commit();
			}
			showMessage("Loading finished ");
			edittext1.setText(url);
			seekbar1.setVisibility(View.GONE);
			if (url.contains("https://")) {
				imageview4.setImageResource(R.drawable.https);
			}
			else {
				imageview4.setImageResource(R.drawable.http);
			}
			if (url.contains("intent://")) {
				externally.setAction(Intent.ACTION_VIEW);
				externally.setData(Uri.parse(url));
				startActivity(externally);
			}
			super.onPageFinished(view, url);
		}
		
		class ProgressTask extends TimerTask {
			
			@Override
			public void run() {
				runOnUiThread(new ProgressUpdater());
			}
			
			class ProgressUpdater implements Runnable {
				@Override
				public void run() {
					seekbar1.setProgress((int)(pageProgress));
					if (pageProgress == 101) {
						pageProgress = 1;
					} else {
						pageProgress = pageProgress + 1;
					}
				}
			}
		}
	}
	
	
	/**
	 * Delayed dismiss for a progress dialog, posted to the UI thread because the timer thread must
	 * not touch views.
	 */
	class LoadingDismissTask extends TimerTask {
		
		private final ProgressDialog progressDialog;
		
		
		LoadingDismissTask (ProgressDialog _dialog) { progressDialog = _dialog; }
		
		
		@Override
		public void run() {
			runOnUiThread(new DismissRunnable(progressDialog));
		}
		
		class DismissRunnable implements Runnable{
			private final ProgressDialog progressDialog;
			
			DismissRunnable (ProgressDialog _dialog) { progressDialog = _dialog;}
			
			@Override
			public void run(){
				progressDialog.dismiss();
			}
		}
	}
	
	
	/**
	 * Hands the download URL to another app with a VIEW intent instead of downloading it here.
	 */
	class IntentDownloadListener implements DownloadListener {
		
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, 
		String mimetype, long contentLength) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
	}
	
	
	/**
	 * Closes the restore dialog from initializeLogic after its 3000 ms delay.
	 */
	class RestoreDismissTask extends TimerTask {
		
		private final ProgressDialog progressDialog;
		
		
		RestoreDismissTask (ProgressDialog _dialog) { progressDialog = _dialog; }
		
		
		@Override
		public void run() {
			runOnUiThread(new DismissRunnable(progressDialog));
		}
		
		class DismissRunnable implements Runnable{
			private final ProgressDialog progressDialog;
			
			DismissRunnable (ProgressDialog _dialog) { progressDialog = _dialog;}
			
			@Override
			public void run(){
				progressDialog.dismiss();
			}
		}
	}
	
	
	/**
	 * Opens this app's store listing by package id, then finishes the activity.
	 */
	class RateDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface _dialog, int _which) {
			rate.setAction(Intent.ACTION_VIEW);
			rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.garlavo.lite"));
			startActivity(rate);
			finish();
		}
	}
	
	
	class ExitDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface _dialog, int _which) {
			finish();
		}
	}
	
	
	/**
	 * No action is needed: an AlertDialog button dismisses its dialog by itself.
	 */
	class InsecureOkListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface _dialog, int _which) {
			
		}
	}
	
	
	class SecureOkListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface _dialog, int _which) {
			
		}
	}
	
	
	/**
	 * Any non-empty value turns off the first-run dialog, since the check compares only against
	 * the empty string.
	 */
	class StartButtonListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface _dialog, int _which) {
			{ if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
      } else 
        Log.d("TAG", "The interstitial wasn't loaded yet.");
}
			daiPrefs.edit().putString("dai", "ytr").commit();
		}
	}
	
	
	/**
	 * Builds the same request as CookieDownloadListener; this is the listener installed last and
	 * so the one in effect.
	 */
	class CookieDownloadListener2 implements DownloadListener {
		
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, 
		String mimetype, long contentLength) {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.setMimeType(mimetype);
			
			String cookies = CookieManager.getInstance().getCookie(url);
			
			request.addRequestHeader("cookie", cookies);
			
			request.addRequestHeader("User-Agent", userAgent);
			request.setDescription("Downloading file...");
			request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
			DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
			dm.enqueue(request);
			Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
			Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Logs each ad event; only closing the ad triggers further work.
	 */
	class InterstitialAdListener extends AdListener {

    @Override
    public void onAdLoaded() {
      Log.i("Ads", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
      Log.i("Ads", "onAdFailedToLoad");
    }

    @Override
    public void onAdOpened() {
      Log.i("Ads", "onAdOpened");
    }

    @Override
    public void onAdLeftApplication() {
      Log.i("Ads", "onAdLeftApplication");
    }

    @Override
    public void onAdClosed() {
      Log.i("Ads", "onAdClosed");
           // An interstitial can be shown once per load, so a new request is made right after
           // closing to have one ready for the next show point.
           mInterstitialAd.loadAd(new AdRequest.Builder().build());
    
    }

}}
