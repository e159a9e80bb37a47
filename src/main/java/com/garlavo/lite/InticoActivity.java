package com.garlavo.lite;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class InticoActivity extends Activity {
	
	/**
	 * Raised by one on the UI thread each time the 8 ms timer fires, about 125 times a second.
	 */
	private double rot = 0;
	
	private String loadingMessage = "";
	private String checkTitle = "";
	
	/**
	 * Runs the rotation ticks and every dialog-dismiss task; cancelling it in onDestroy drops the
	 * pending ones.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Reused for every "intent:" page, so action, data and category persist between pages;
	 * categories form a set, so repeated additions do not pile up.
	 */
	private Intent intent = new Intent();
	private AlertDialog.Builder alertBuilder;
	/**
	 * Holds only the most recent task; earlier ones keep running because the Timer holds them.
	 */
	private TimerTask load;
	
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private ImageView imageview2;
	private EditText edittext1;
	private ImageView imageview1;
	private WebView webview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(InticoActivity.this,"com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.intico);
		initialize();
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	private void initialize() {
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		edittext1 = (EditText) findViewById(R.id.edittext1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		webview1 = (WebView) findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		webview1.setWebViewClient(new VirusCheckWebViewClient());
		// Created here because copyFiletoExternalStorage, reached from initializeLogic, configures
		// and shows it.
		alertBuilder = new AlertDialog.Builder(this);
		
		imageview1.setOnClickListener(new SearchClickListener());
	}
	
	private void initializeLogic() {
		edittext1.setOnEditorActionListener(new EditorActionListener());
		webview1.loadUrl("https://google.com");
		Window window = InticoActivity.this.getWindow();
		// Clearing translucency and enabling system bar backgrounds lets setStatusBarColor take
		// effect; 0xFF000000 is opaque black.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(0xFF000000);
		load = new RotationTimerTask();
		// No initial delay, then every 8 ms at a fixed rate, so late runs are followed by quicker
		// ones that catch up.
		_timer.scheduleAtFixedRate(load, 0, 8);
		webview1.setDownloadListener(new ViewDownloadListener());
		webview1.getSettings().setBuiltInZoomControls(true);
		webview1.getSettings().setDisplayZoomControls(false);
		// A WebView keeps a single download listener, so this one replaces the
		// ViewDownloadListener set above.
		webview1.setDownloadListener(new SaveDownloadListener());
		String fontPath = getExternalCacheDir() + "/myfont.ttf";
		// After copying the font this call also builds and shows the private browsing dialog.
		copyFiletoExternalStorage(R.raw.pro , "myfont.ttf");
		Typeface fontLoad = Typeface.createFromFile(fontPath);
		edittext1.setTypeface(fontLoad);
	}
	
	
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	private float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	private int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	private int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	private void copyFiletoExternalStorage(int resourceId, String resourceName) {
		// The destination is always myfont.ttf in the external cache, whatever resourceName is
		// passed.
		String pathSDcard = getExternalCacheDir() + "/myfont.ttf";
		try {
			InputStream in = getResources().openRawResource(resourceId);
			FileOutputStream out = new FileOutputStream(pathSDcard);
			byte[] buff = new byte[1024];
			int read = 0;
			try {
				// Copies in 1024-byte chunks until end of stream, and the finally block closes
				// both streams even on a failed write.
				while ((read = in.read(buff)) > 0) {
					out.write(buff, 0, read);
				}
			} finally {
				in.close();
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		alertBuilder.setIcon(R.drawable.cogn_mode);
		alertBuilder.setTitle("Enjoy this mode");
		alertBuilder.setMessage("How private browsing works\n\nWhen you browse privately, other people who use the device won't see your activity.\n\nChrome doesn't save your browsing history or information entered in forms. Cookies and site data are remembered while you're browsing, but deleted when you close Incognito mode.\n\nYou can switch between Incognito windows and regular Chrome windows. You'll only browse in private when you're using an Incognito window.\n\nYour activity might still be visible\n\nIncognito mode stops Chrome from saving your browsing activity. But your activity might still be visible to:\n\nYour activity might still be visible to:\n\nWebsites that you visit, including the ads and resources used on those sitesYour employer, school\u00a0or whoever runs the network that you\u2019re usingYour Internet service provider\n\n");
		// Tapping the button closes the dialog; the listener itself does nothing more.
		alertBuilder.setPositiveButton("Ok", new DialogOkListener());
		alertBuilder.create().show();
	}
	
	
	/**
	 * Leaves page start to the default, and on each finished page shows a timed dialog and hands
	 * "intent:" URLs to other apps.
	 */
	class VirusCheckWebViewClient extends WebViewClient{
		
		@Override
		public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
			super.onPageStarted(_view, _url, _favicon);
		}
		
		@Override
		public void onPageFinished(WebView _view, String _url) {
			checkTitle = "checking virus on  ".concat(_url);
			final ProgressDialog prog = new ProgressDialog(InticoActivity.this);
			prog.setMax(100);
			prog.setTitle(checkTitle);
			prog.setMessage("please wait a moment ");
			prog.setIndeterminate(true);
			// Not cancelable by the user, so only the timer task scheduled below closes it.
			prog.setCancelable(false);
			
			prog.show();
			load = new VirusCheckDismissTimerTask(prog);
			// The dialog stays up for 1500 ms, then the task dismisses it on the UI thread.
			_timer.schedule(load, 1500);
			Uri pageUri = Uri.parse(_url);
			// The scheme check ignores case, so "INTENT:" also matches; other schemes leave the
			// page in the WebView.
			if ("intent".equalsIgnoreCase(pageUri.getScheme())) {
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(pageUri);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// Clearing component and selector means the system resolves the target by action,
				// data and category alone.
				intent.setComponent(null);
				intent.setSelector(null);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			super.onPageFinished(_view, _url);
		}
		
		/**
		 * Timer tasks run off the UI thread, so the dismissal is posted with runOnUiThread.
		 */
		class VirusCheckDismissTimerTask extends TimerTask{
			private final ProgressDialog prog;
			
			@Override
			public void run() {
				runOnUiThread(new VirusCheckDismissRunnable(prog));
			}
			VirusCheckDismissTimerTask(ProgressDialog _prog){
				prog = _prog;
			}
			class VirusCheckDismissRunnable implements Runnable{
				private final ProgressDialog prog;
				
				@Override
				public void run() {
					prog.dismiss();
				}
				VirusCheckDismissRunnable(ProgressDialog _prog){
					prog = _prog;
				}
			}
		}
	}
	
	
	class SearchClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View _view) {
			if (edittext1.getText().toString().contains("https://") || edittext1.getText().toString().contains("http://")) {
				webview1.loadUrl(edittext1.getText().toString());
			}
			else {
				// the query is encoded so that characters like '+', '&' or '#' reach the search intact
				webview1.loadUrl("https://www.google.com/search?q=".concat(Uri.encode(edittext1.getText().toString())));
			}
			// loadUrl is asynchronous, so getUrl here can still return the previous page, or null
			// before the first page, which shows as no url.
			loadingMessage = "Still loading.   ".concat(Objects.toString(webview1.getUrl(), ""));
			final ProgressDialog prog = new ProgressDialog(InticoActivity.this);
			prog.setMax(100);
			prog.setTitle("Loading please wait");
			prog.setMessage(loadingMessage);
			prog.setIndeterminate(true);
			// Not cancelable, so it stays until the 2500 ms task closes it.
			prog.setCancelable(false);
			
			prog.show();
			load = new LoadingDismissTimerTask(prog);
			_timer.schedule(load, 2500);
		}
		
		/**
		 * Carries the dialog to the UI thread, because the Timer thread must not touch views.
		 */
		class LoadingDismissTimerTask extends TimerTask{
			private final ProgressDialog prog;
			
			@Override
			public void run() {
				runOnUiThread(new LoadingDismissRunnable(prog));
			}
			LoadingDismissTimerTask(ProgressDialog _prog){
				prog = _prog;
			}
			class LoadingDismissRunnable implements Runnable{
				private final ProgressDialog prog;
				
				@Override
				public void run() {
					prog.dismiss();
				}
				LoadingDismissRunnable(ProgressDialog _prog){
					prog = _prog;
				}
			}
		}
	}
	
	
	class EditorActionListener implements TextView.OnEditorActionListener{
		
		@Override
		public boolean onEditorAction(TextView _view, int _actionID, KeyEvent _keyEvent) {
			boolean _handled = false;
			// Pressing Go on the keyboard triggers the same search as tapping the search icon.
			if (_actionID == EditorInfo.IME_ACTION_GO) {
				imageview1.performClick();
				_handled = true;
			}
			// Actions other than Go return false and are left to the TextView's default handling.
			return _handled;
		}
	}
	
	
	/**
	 * Each tick posts the increment to the UI thread, so rot is only changed from that one thread.
	 */
	class RotationTimerTask extends TimerTask{
		
		@Override
		public void run() {
			runOnUiThread(new RotationRunnable());
		}
		
		class RotationRunnable implements Runnable{
			
			@Override
			public void run() {
				rot=(rot+1);
			}
		}
	}
	
	
	/**
	 * Hands the download URL to any app that can view it.
	 */
	class ViewDownloadListener implements DownloadListener{
		
		@Override
		public void onDownloadStart(String _url, String _userAgent, String _contentDisposition, String _mimetype, long _contentLength) {
			Intent viewIntent = new Intent(Intent.ACTION_VIEW);
			viewIntent.setData(Uri.parse(_url));
			startActivity(viewIntent);
		}
	}
	
	
	/**
	 * Queues the file with the system DownloadManager, which fetches it outside the WebView and
	 * notifies when it completes.
	 */
	class SaveDownloadListener implements DownloadListener{
		
		@Override
		public void onDownloadStart(String _url, String _userAgent, String _contentDisposition, String _mimetype, long _contentLength) {
			DownloadManager.Request req = new DownloadManager.Request(Uri.parse(_url));
			req.setMimeType(_mimetype);
			// The WebView's cookies for this URL are sent along so the server sees the same
			// session.
			req.addRequestHeader("cookie", CookieManager.getInstance().getCookie(_url));
			req.addRequestHeader("User-Agent", _userAgent);
			req.setDescription("Downloading file...");
			// The name comes from the Content-Disposition header, the URL and the MIME type, e.g.
			// ".../report.pdf" with no header gives "report.pdf"; the same name is used as the
			// save name below.
			req.setTitle(URLUtil.guessFileName(_url, _contentDisposition, _mimetype));
			req.allowScanningByMediaScanner();
			req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			// Saved under the public Downloads directory.
			req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(_url, _contentDisposition, _mimetype));
			DownloadManager dm = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
			dm.enqueue(req);
			Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * Empty handler; the dialog's Ok button closes it with no further action.
	 */
	class DialogOkListener implements DialogInterface.OnClickListener{
		
		@Override
		public void onClick(DialogInterface _dialog, int _which) {
			
		}
	}
	
}
