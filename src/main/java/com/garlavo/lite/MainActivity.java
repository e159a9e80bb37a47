/*
 * Shows a timed download screen whose seek bar is driven by a shared Timer rather than by any
 * transfer, then hands off to SplashActivity. On a first launch initializeLogic schedules three
 * tasks on the one Timer: a progress tick every 300 ms from time 0, a panel reveal at 20 s, and a
 * completion step at 29 s. The completion step stores a flag in the "next" preferences, and on any
 * later launch that flag forwards straight to the splash screen. Every task posts its view work
 * through runOnUiThread, and onDestroy cancels the Timer. The details button builds a dialog from
 * the random id and the latest percentage text.
 */
package com.garlavo.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	
	private LinearLayout linear2;
	private LinearLayout linear6;
	private LinearLayout linear8;
	private ImageView imageview1;
	private LinearLayout linear3;
	private SeekBar my_download;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear7;
	private TextView textview1;
	private TextView textview2;
	private TextView textview3;
	private Button button1;
	private TextView textview5;
	private TextView textview6;
	
	private SharedPreferences next;
	private SharedPreferences downalid2;
	private SharedPreferences temp;
	private AlertDialog.Builder details;
	
	/**
	 * Next progress value, raised by one per tick on the UI thread; a tick at t ms sets about
	 * t/300, so at 6000 ms the bar shows 20.
	 */
	private double download_current_pos = 0;
	/**
	 * Random number set once in initializeLogic and shown in the dialog title and message.
	 */
	private String id = "";
	/**
	 * Latest "N% completed" text, kept so the dialog and its OK toast can read it after the tick
	 * has passed.
	 */
	private String current_download = "";
	/**
	 * Single Timer, so all tasks run one after another on its one background thread.
	 */
	private Timer _timer = new Timer();
	
	private TimerTask progressTask;
	private TimerTask panelTask;
	private TimerTask completionTask;
	private TimerTask dialogTask;
	private Intent splash = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		adrt.ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize();
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling drops the repeating progress and dialog tasks and any delayed task not yet
		// run.
		_timer.cancel();
	}
	
	private void initialize() {
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		my_download = (SeekBar) findViewById(R.id.my_download);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		textview1 = (TextView) findViewById(R.id.textview1);
		textview2 = (TextView) findViewById(R.id.textview2);
		textview3 = (TextView) findViewById(R.id.textview3);
		button1 = (Button) findViewById(R.id.button1);
		textview5 = (TextView) findViewById(R.id.textview5);
		textview6 = (TextView) findViewById(R.id.textview6);
		// Holds the "yes" flag written at completion and read at the start of initializeLogic.
		next = getSharedPreferences("next", Activity.MODE_PRIVATE);
		downalid2 = getSharedPreferences("@Oberid", Activity.MODE_PRIVATE);
		temp = getSharedPreferences("temp", Activity.MODE_PRIVATE);
		details = new AlertDialog.Builder(this);
		
		button1.setOnClickListener(new DetailsClickListener());
	}
	
	private void initializeLogic() {
		my_download.getProgressDrawable().setColorFilter(0xFF000000, PorterDuff.Mode.SRC_IN);
		my_download.getThumb().setColorFilter(0xFF000000, PorterDuff.Mode.SRC_IN);
		// Bounds are inclusive, so the id has six digits.
		id = String.valueOf(getRandom(123640, 231772));
		// Stays hidden until PanelShowTask fires 20 s later.
		linear6.setVisibility(View.GONE);
		setTitle("Downloading-Ex");
		// When the flag is already stored, no task is scheduled and this activity finishes at
		// once.
		if (next.getString("yes", "").equals("yes")) {
			
			splash.setClass(getApplicationContext(), SplashActivity.class);
			startActivity(splash);
			finish();
			
		}
		else {
			progressTask = new ProgressTimerTask();
			_timer.scheduleAtFixedRate(progressTask, 0, 300);
			textview6.setText(android.os.Build.MANUFACTURER.concat(" ".concat(android.os.Build.MODEL)));
			// setStatusBarColor needs API 21, and it only takes effect with the translucent flag
			// cleared and the bar-background flag added.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				Window w = this.getWindow();
				w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				w.setStatusBarColor(0xFFFF0000);
			}
			getActionBar().setBackgroundDrawable(new ColorDrawable(0XFFFF0000));
			_setFont();
			panelTask = new PanelShowTask();
			// One-shot delays: the panel appears at 20 s, and completion runs at 29 s, after about
			// 97 progress ticks.
			_timer.schedule(panelTask, 20000);
			completionTask = new CompletionTimerTask();
			_timer.schedule(completionTask, 29000);
		}
	}
	
	/**
	 * The font file must be copied before createFromFile reads it, so the copy call has to stay
	 * first.
	 */
	private void _setFont() {
		String p = getExternalCacheDir() + "/myfont.ttf";
		copyFiletoExternalStorage(R.raw.pro, "myfont.ttf");
		 Typeface tf = Typeface.createFromFile(p);
		textview1.setTypeface(tf);
		textview2.setTypeface(tf);
		textview3.setTypeface(tf);
		textview5.setTypeface(tf);
		textview6.setTypeface(tf);
		button1.setTypeface(tf);
	}
	
	// Always writes to myfont.ttf in the external cache dir; resourceName is not used
	private void copyFiletoExternalStorage(int resourceId,String resourceName){
		  String pathSDCard = getExternalCacheDir()+"/myfont.ttf";
		  try{
		      InputStream in = getResources().openRawResource(resourceId);
		      FileOutputStream out = new FileOutputStream(pathSDCard);
		      // Copies in 1024-byte chunks until read returns -1 at the end of the raw resource.
		      byte[] buff = new byte[1024];
		      int read = 0;
		      try {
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
		}
		
	
	
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	
	/**
	 * nextInt's bound is exclusive, hence the +1: for (123640, 231772) it draws 0..108132, and
	 * adding 123640 gives 123640..231772.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	
	/**
	 * Keeps only positions whose checked value is true and returns them as doubles, in the array's
	 * key order.
	 */
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	
	/**
	 * Converts dp to pixels with the screen density, e.g. 16 dp at density 2.0 gives 32 px.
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

	class ProgressTimerTask extends TimerTask {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Progress is set before the increment, so the first tick at time 0 shows 0.
					// The text reads back getProgress, so it shows the bar's clamped value.
					my_download.setProgress((int) download_current_pos);
					download_current_pos++;
					textview2.setText(String.valueOf(my_download.getProgress()).concat("% completed"));
					current_download = String.valueOf(my_download.getProgress()).concat("% completed");
				}
			});
		}
	}
	
	class PanelShowTask extends TimerTask {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					linear6.setVisibility(View.VISIBLE);
				}
			});
		}
	}
	
	class CompletionTimerTask extends TimerTask {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// commit writes synchronously, so the read just below already sees "ten" and
					// the branch runs.
					temp.edit().putString("ten", "ten").commit();
					if (temp.getString("ten", "").equals("ten")) {
						temp.edit().remove("ten").commit();
						showMessage("Downlaoding completed ");
						// The flag is stored before finishing so that the next launch takes the
						// forwarding branch in initializeLogic.
						next.edit().putString("yes", "yes").commit();
						
						splash.setClass(getApplicationContext(), SplashActivity.class);
						startActivity(splash);
						finish();
						
					}
				}
			});
		}
	}
	
	class DetailsClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View _view) {
			// Title is the device text plus the id, e.g. "Maker Model File :123640".
			details.setTitle(textview6.getText().toString().concat(" File :".concat(id)));
			dialogTask = new DialogUpdateTask();
			// Every click adds another task that repeats every 8 ms and rewrites the builder's
			// message.
			_timer.scheduleAtFixedRate(dialogTask, 0, 8);
			// The message and OK button go on the builder before create(), so this dialog shows
			// the progress as it stands now.
			((DialogUpdateTask) dialogTask).new DialogMessageRunnable().run();
			details.create().show();
		}
		
		
		class DialogUpdateTask extends TimerTask {
			@Override
			public void run() {
				// Builder changes only affect dialogs created after them, so these updates show up
				// on the next click's dialog.
				runOnUiThread(new DialogMessageRunnable());
			}
			
			
			class DialogMessageRunnable implements Runnable {
				@Override
				public void run() {
					// Message joins the fixed path text, the id and the latest percentage text.
					details.setMessage("Your Downlaoding for Android/mybrowser/IN/data/res/download".concat(id.concat("/ \nis completely with  ".concat(current_download))));
					details.setPositiveButton("OK",new DialogOkListener() );
				}
				
				
				class DialogOkListener implements DialogInterface.OnClickListener {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Toasts the percentage at the moment OK is pressed, which can be newer
						// than the text in the dialog.
						showMessage(current_download);
					}
				}
			}
		}
	}
}
