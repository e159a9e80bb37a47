/*
 * Shows a fixed "history" row followed by eleven entries read from the "list" preferences under
 * keys "1" to "11", and narrows the rows live as text is typed in the search field. The list is
 * filled inside copyFiletoExternalStorage, right after the raw font resource is copied to the
 * external cache, so the call from initializeLogic both loads the button font and builds the rows.
 * Long-pressing a row copies its text to the clipboard and opens a dialog that either confirms the
 * copy or sends the text plus an app link through a share chooser.
 */
package com.garlavo.lite;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HistoryActivity extends Activity {
	
	private String shareText = "";
	private String share1 = "";
	private String clpbrd = "";
	private String strsel = "";
	
	/**
	 * Backing data of the list adapter, which filters over it; it holds the header row at position
	 * 0 and the stored entry for key n at position n.
	 */
	private ArrayList<String> his = new ArrayList<>();
	
	/**
	 * Cancelled in onDestroy so the timer's background thread ends with the activity.
	 */
	private Timer _timer = new Timer();
	
	private Intent share = new Intent();
	private TimerTask ha;
	
	private LinearLayout linear1;
	private LinearLayout linear3;
	private ListView listview1;
	private EditText edittext1;
	private ImageView imageview1;
	private ImageView imageview2;
	private Button button1;
	/**
	 * Preferences file "list"; a missing key reads as "", so there are always twelve rows even
	 * with nothing stored.
	 */
	private SharedPreferences list;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(HistoryActivity.this,"com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.history);
		// initialize must run first, because the list building reached from initializeLogic uses
		// listview1 and the preferences that initialize assigns.
		initialize();
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	private void initialize() {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		listview1 = (ListView) findViewById(R.id.listview1);
		edittext1 = (EditText) findViewById(R.id.edittext1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		button1 = (Button) findViewById(R.id.button1);
		list = getSharedPreferences("list", Activity.MODE_PRIVATE);
		
		listview1.setOnItemLongClickListener(new ItemLongClickListener());
		button1.setOnClickListener(new DeleteClickListener());
		imageview1.setOnClickListener(new ClearButtonVisibilityListener());
		imageview2.setOnClickListener(new ClearTextClickListener());
		// Every edit to the search field re-filters the list adapter.
		edittext1.addTextChangedListener(new SearchTextWatcher());
	}
	
	private void initializeLogic() {
		edittext1.setVisibility(View.VISIBLE);
		imageview2.setVisibility(View.INVISIBLE);
		edittext1.setTypeface(Typeface.MONOSPACE);
		// Same directory and file name that copyFiletoExternalStorage writes, so the typeface is
		// read from the copy made on the next line.
		String fontPath = getExternalCacheDir() + "/myfont.ttf";
		// Besides copying the font, this call fills his and attaches the list adapter.
		copyFiletoExternalStorage(R.raw.pro , "myfont.ttf");
		Typeface fontLoad = Typeface.createFromFile(fontPath);
		button1.setTypeface(fontLoad);
	}
	
	
	private void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Inclusive on both ends: for 1 and 6, nextInt(6) gives 0 to 5, and adding 1 gives 1 to 6.
	 */
	private int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Keeps only positions whose checked flag is true, in the ascending key order of the sparse
	 * array, each widened to a double.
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
	 * Converts dp to pixels with the screen density, e.g. 16 dp on a density of 2.0 gives 32.0 px.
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
	
	private void copyFiletoExternalStorage(int resourceId, String resourceName) {
		// The destination is always myfont.ttf in the external cache; resourceName does not change
		// it.
		String pathSDcard = getExternalCacheDir() + "/myfont.ttf";
		try {
			InputStream in = getResources().openRawResource(resourceId);
			FileOutputStream out = new FileOutputStream(pathSDcard);
			byte[] buff = new byte[1024];
			int read = 0;
			try {
				// Copies in 1024-byte chunks until read returns -1 at end of stream; the finally
				// block closes both streams even if a write throws.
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
		his.add("history");
		his.add(list.getString("1", ""));
		his.add(list.getString("2", ""));
		his.add(list.getString("3", ""));
		his.add(list.getString("4", ""));
		his.add(list.getString("5", ""));
		his.add(list.getString("6", ""));
		his.add(list.getString("7", ""));
		his.add(list.getString("8", ""));
		his.add(list.getString("9", ""));
		his.add(list.getString("10", ""));
		his.add(list.getString("11", ""));
		// With simple_list_item_1 each string becomes the text of one row.
		listview1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, his));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
	}
	
	
	/**
	 * Copies a row's text, stores its share text, then shows a two-button dialog whose listeners
	 * close over that dialog.
	 */
	class ItemLongClickListener implements AdapterView.OnItemLongClickListener{
		
		@Override
		public boolean onItemLongClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
			
			// The clipboard is written at the moment of the long press, before either dialog
			// button is pressed.
			ClipboardManager clip = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("clipboard", _parent.getItemAtPosition(_position).toString());
			clip.setPrimaryClip(clipData);
			// shareText is the text the Share button sends, which is the row text plus an app link.
			shareText = _parent.getItemAtPosition(_position).toString().concat(" shared from *My browser* Download it now \n\nhttps://play.google.com/store/apps/details?id=com.garlavo.lite");
			share1 = _parent.getItemAtPosition(_position).toString().concat(" shared from *My browser* Download it now \nhttps://play.google.com/store/apps/details?id=com.garlavo.lite\n");
			final AlertDialog.Builder menu = new AlertDialog.Builder(HistoryActivity.this);
			final AlertDialog dialog = menu.create();
			View inflate = getLayoutInflater().inflate(R.layout.history1, null);
			dialog.setView(inflate);
			dialog.setTitle("What to do");
			
			// These locals are the dialog layout's buttons and hide the activity's button1 field
			// inside this method.
			final Button button1 = (Button) inflate.findViewById(R.id.button1);
			final Button button2 = (Button) inflate.findViewById(R.id.button2);
			
			button1.setOnClickListener(new CopyClickListener(dialog));
			button2.setOnClickListener(new ShareClickListener(dialog));
			dialog.show();
			// Returning false reports the long press as not consumed.
			return false;
		}
		
		/**
		 * Only dismisses and confirms, since the clipboard was already set when the row was
		 * long-pressed.
		 */
		class CopyClickListener implements View.OnClickListener{
			private final AlertDialog alertDialog;
			
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				Toast.makeText(getApplicationContext(), "Copied to clipboard ", Toast.LENGTH_LONG).show();
			}
			CopyClickListener(AlertDialog _alertDialog){
				alertDialog = _alertDialog;
			}
		}
		
		
		/**
		 * Sends the shareText stored by the last long press as plain text through the system
		 * chooser, after closing the dialog.
		 */
		class ShareClickListener implements View.OnClickListener{
			private final AlertDialog alertDialog;
			
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, shareText);
				share.putExtra(Intent.EXTRA_SUBJECT, "Share to your bestie\ud83d\ude0a");
				startActivity(Intent.createChooser(share, "Share"));
			}
			ShareClickListener(AlertDialog _alertDialog){
				alertDialog = _alertDialog;
			}
		}
	}
	
	
	/**
	 * Shows a "Deleted" toast; it does not touch his or the preferences.
	 */
	class DeleteClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View _view) {
			showMessage("Deleted ");
		}
	}
	
	
	/**
	 * Shows the clear icon only when the field has more than three characters: "news" (4) shows
	 * it, "abc" (3) hides it.
	 */
	class ClearButtonVisibilityListener implements View.OnClickListener{
		
		@Override
		public void onClick(View _view) {
			if (edittext1.getText().toString().length() > 3) {
				imageview2.setVisibility(View.VISIBLE);
			}
			else {
				imageview2.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	
	class ClearTextClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View _view) {
			// Setting "" fires the text watcher, and filtering with an empty string brings back
			// every row.
			edittext1.setText("");
		}
	}
	
	
	/**
	 * Only onTextChanged acts; the other two callbacks are empty.
	 */
	class SearchTextWatcher implements TextWatcher{
		
		@Override
		public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
			
			((ArrayAdapter) listview1.getAdapter()).getFilter().filter(edittext1.getText().toString());
			// Makes the whole query selected the next time the field gains focus.
			edittext1.setSelectAllOnFocus(true);
		}
		
		@Override
		public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
			
		}
		
		@Override
		public void afterTextChanged(Editable _param1) {
			
		}
	}
	
}
