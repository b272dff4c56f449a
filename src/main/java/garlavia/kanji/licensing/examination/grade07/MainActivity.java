/*
 * Shows one kanji at a time from the list KanjiUtil3 loads, with its stroke count, radical and
 * readings, and lets the user step through the list, hide parts of the entry, trace over the
 * character and jump to any kanji from a dialog. The index currentPosition is shared by the
 * previous and next buttons and by the list and grid pickers, and every change to it or to a
 * toggle ends in setCurrentKanji redrawing the screen. On startup a font is unpacked from the
 * assets into the files directory so the views can use it; the options menu switches between that
 * font and Typeface.DEFAULT.
 */
package garlavia.kanji.licensing.examination.grade07;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import garlavia.kanji.licensing.examination.common.util3.Kanji3;
import garlavia.kanji.licensing.examination.common.util3.KanjiAttribute3;
import garlavia.kanji.licensing.examination.common.util3.KanjiUtil3;
import garlavia.kanji.licensing.examination.common.widget.DrawTextView;

public class MainActivity extends Activity {

	/**
	 * The group id and FONT_IPA_ID have the same value, but Android keeps group ids and item ids
	 * apart, so this causes no conflict; FONT_TERMINAL_ID is one higher.
	 */
	private static final int FONT_MENU_GROUP = Menu.FIRST + 1;
	private static final int FONT_IPA_ID = Menu.FIRST + 1;
	private static final int FONT_TERMINAL_ID = FONT_IPA_ID + 1;
	
	/**
	 * Map keys for each list row, which setList passes to SimpleAdapter so that they fill
	 * textView1 and textView2.
	 */
	private final static String DIALOG_TEXT1 = "DIALOG_KANJI";
	private final static String DIALOG_TEXT2 = "DIALOG_READ";
	private final static int ALERT_DIALOG_ID = 1;
	
	/**
	 * Built once in onCreateDialog and reused, so the list and grid views the toggles add are
	 * found again through this dialog.
	 */
	private AlertDialog mDialog;
	/**
	 * Index into mainKanjiList; the navigation buttons keep it between 0 and size minus 1, and
	 * dialog clicks set it from an adapter position.
	 */
	private int currentPosition;
	private Typeface typefaceIPA;

	private final static String FONT_NAME_ZIP = "ipam.zip";
	private final static String FONT_NAME_TTF = "ipam.ttf";

	/**
	 * dialogListKanjiList and dialogGridKanjiList are built from this list in the same order, so a
	 * row position in either picker is also a valid index here.
	 */
	private List<Kanji3> mainKanjiList;
	private List<Map<String, String>> dialogListKanjiList;
	private List<String> dialogGridKanjiList;

	/**
	 * Records the last font that was applied; onPrepareOptionsMenu checks this item in the menu.
	 */
	private int selectedFontId = FONT_IPA_ID;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SubMenu subMenuFont = menu
				.addSubMenu(
						getResources().getString(R.string.option_menu_font))
				.setIcon(android.R.drawable.ic_menu_crop);
		subMenuFont
				.add(FONT_MENU_GROUP,
						FONT_IPA_ID,
						0,
						getResources().getString(
								R.string.option_sub_menu_ipa_font));
		subMenuFont.add(FONT_MENU_GROUP,
				FONT_TERMINAL_ID, 0,
				getResources().getString(
						R.string.option_sub_menu_terminal_font));

		// Exclusive checkable group: checking one font item unchecks the other, so the two items
		// act as radio buttons.
		subMenuFont.setGroupCheckable(FONT_MENU_GROUP, true, true);

		return (true);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(selectedFontId).setChecked(true);

		return (true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case FONT_IPA_ID:
			// selectedFontId changes only if setFont succeeds, so a failed IPA load keeps the
			// previous choice checked in the menu.
			if (setFont(true)) {
				selectedFontId = FONT_IPA_ID;
			}
			break;

		case FONT_TERMINAL_ID:
			if (setFont(false)) {
				selectedFontId = FONT_TERMINAL_ID;
			}
			break;
		}

		return (true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// If extraction fails, setFont is never called and the views keep the typeface from the
		// layout, while the menu shows the terminal font as checked.
		if (readFont()) {
			if (setFont(true)) {
				selectedFontId = FONT_IPA_ID;
			} else {
				selectedFontId = FONT_TERMINAL_ID;
			}
		} else {
			selectedFontId = FONT_TERMINAL_ID;
		}

		((ToggleButton) findViewById(R.id.toggleButtonKanji)).setChecked(true);
		((ToggleButton) findViewById(R.id.toggleButtonRead)).setChecked(true);

		// The two dialog lists are built from mainKanjiList, so it must be loaded first.
		mainKanjiList = KanjiUtil3.getKanjiList(this);
		dialogListKanjiList = createDialogKanjiList();
		dialogGridKanjiList = createDialogGridKanjiList();

		// Assumes the list holds at least one kanji; an empty list makes get(0) in setCurrentKanji
		// throw.
		currentPosition = 0;
		setCurrentKanji();
	}

	/**
	 * Builds one map per kanji holding its character and all of its readings joined together,
	 * which is the row data for the list picker.
	 */
	private List<Map<String, String>> createDialogKanjiList() {

		List<Map<String, String>> returnList = new ArrayList<Map<String, String>>();

		for (int i = 0; i < mainKanjiList.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put(DIALOG_TEXT1, mainKanjiList.get(i).getKanji());
			map.put(DIALOG_TEXT2, getReadAllString(mainKanjiList.get(i)
					.getReadList()));
			returnList.add(map);
		}
		return (returnList);
	}

	private List<String> createDialogGridKanjiList() {
		List<String> returnList = new ArrayList<String>();

		for (int i = 0; i < mainKanjiList.size(); i++) {
			Kanji3 kanji = mainKanjiList.get(i);
			returnList.add(kanji.getKanji());
		}
		return (returnList);
	}

	/**
	 * Joins readings with the ideographic comma, so readings "a" and "b" become "a、b"; an empty
	 * list gives "".
	 */
	private String getReadAllString(List<KanjiAttribute3> readList) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < readList.size(); i++) {
			if (i != 0) {
				sb.append("、");
			}
			sb.append(readList.get(i).getRead());
		}

		return sb.toString();
	}

	// Extracts the first entry of the bundled font archive into the files directory.
	private boolean readFont() {
		// Stays true when the font file already exists and when the archive has no entries; only
		// an exception sets it to false.
		boolean result = true;

		File fontFile = new File(getFilesDir().toString() + "/" + FONT_NAME_TTF);

		// Extracts only on first run; later launches reuse the file already unpacked.
		if (!fontFile.exists()) {
			try {
				InputStream is = this.getResources().getAssets()
						.open(FONT_NAME_ZIP, AssetManager.ACCESS_BUFFER);
				ZipInputStream zis = new ZipInputStream(is);
				ZipEntry ze = zis.getNextEntry();
				if (ze != null) {
					// The entry is written under its own name, but setFont and the check above
					// look for FONT_NAME_TTF, so the archive's first entry must be named that way.
					String path = getFilesDir().toString() + "/"
							+ ze.getName();
					FileOutputStream fos = new FileOutputStream(path, false);
					byte[] buf = new byte[1024];
					// Copies in 1024-byte blocks until read returns -1 at the end of the entry.
					for (int size = zis.read(buf, 0, buf.length); size > -1; size = zis
							.read(buf, 0, buf.length)) {
						fos.write(buf, 0, size);
					}
					fos.close();
					zis.closeEntry();
				}
				zis.close();
			} catch (Exception e) {
				result = false;
			}
		}

		return result;

	}

	/**
	 * Applies either the extracted font or Typeface.DEFAULT to the four text views, with the kanji
	 * in the normal style and the others in bold; it returns false only when the IPA file is
	 * missing, and in that case no typeface changes.
	 */
	private boolean setFont(boolean isIPAFont) {
		boolean result = true;
		TextView textViewKanji = (TextView) findViewById(R.id.textViewKanji);
		TextView textViewStrokeCount = (TextView) findViewById(R.id.textViewStrokeCount);
		TextView textViewRadical = (TextView) findViewById(R.id.textViewRadical);
		TextView textViewRead = (TextView) findViewById(R.id.textViewRead);

		if (isIPAFont) {
			String filePath = getFilesDir().getAbsoluteFile() + "/"
					+ FONT_NAME_TTF;
			if (!new File(filePath).exists()) {
				Toast.makeText(this,
						getResources().getString(R.string.toast_font_read_error),
						Toast.LENGTH_LONG).show();
				Toast.makeText(this,
						getResources().getString(R.string.toast_font_read_error),
						Toast.LENGTH_LONG).show();
				Toast.makeText(this,
						getResources().getString(R.string.toast_font_read_error),
						Toast.LENGTH_LONG).show();
				result = false;
			} else {
				// A new Typeface is loaded from the file on every call.
				typefaceIPA = Typeface.createFromFile(filePath);
				textViewKanji.setTypeface(typefaceIPA);
				textViewStrokeCount.setTypeface(typefaceIPA, Typeface.BOLD);
				textViewRadical.setTypeface(typefaceIPA, Typeface.BOLD);
				textViewRead.setTypeface(typefaceIPA, Typeface.BOLD);
			}
		} else {
			textViewKanji.setTypeface(Typeface.DEFAULT);
			textViewStrokeCount.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			textViewRadical.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			textViewRead.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		}

		return (result);
	}

	public void buttonPreviousOnClick(View view) {
		// Stops at the first kanji with a toast instead of wrapping around.
		if (currentPosition == 0) {
			Toast.makeText(
					this,
					getResources().getString(R.string.no_more_previos_character),
					Toast.LENGTH_SHORT).show();
		} else {
			currentPosition--;
			// The strokes traced over the old kanji are cleared before the next one is drawn.
			clearCanvas();
			setCurrentKanji();
		}
	}

	public void buttonNextOnClick(View view) {
		// Stops at the last kanji, so currentPosition never passes size minus 1.
		if (currentPosition == mainKanjiList.size() - 1) {
			Toast.makeText(this,
					getResources().getString(R.string.no_more_next_character),
					Toast.LENGTH_SHORT).show();
		} else {
			currentPosition++;
			clearCanvas();
			setCurrentKanji();
		}
	}

	/**
	 * Redraws all four views from currentPosition and the state of the toggles and checkboxes;
	 * every click handler calls it after changing that state.
	 */
	private void setCurrentKanji() {
		if (((ToggleButton) findViewById(R.id.toggleButtonKanji)).isChecked()) {
			((TextView) findViewById(R.id.textViewKanji)).setText(mainKanjiList
					.get(currentPosition).getKanji());
		} else {
			((TextView) findViewById(R.id.textViewKanji)).setText("");
		}

		// With stroke counting off, the number is replaced by "?" but the unit label still shows.
		if (((CheckBox) findViewById(R.id.checkBoxStroke)).isChecked()) {
			((TextView) findViewById(R.id.textViewStrokeCount))
					.setText(mainKanjiList.get(currentPosition)
							.getStrokeCount()
							+ " "
							+ getResources().getString(R.string.strokeCount));
		} else {
			((TextView) findViewById(R.id.textViewStrokeCount))
					.setText("? "
							+ getResources().getString(R.string.strokeCount));
		}

		if (((CheckBox) findViewById(R.id.checkBoxRadical)).isChecked()) {
			((TextView) findViewById(R.id.textViewRadical))
					.setText(getResources().getString(R.string.radical)
							+ mainKanjiList.get(currentPosition).getRadical());
		} else {
			((TextView) findViewById(R.id.textViewRadical))
					.setText(getResources().getString(R.string.radical) + "？");
		}

		// Each reading becomes one line: with both toggles on, reading r, example e and example
		// reading er give "r：e（er）". The kanji toggle also hides the example, and the reading
		// toggle hides the reading and the example reading.
		StringBuilder sb = new StringBuilder();
		int maxReadSize = mainKanjiList.get(currentPosition).getReadList()
				.size();
		String target;
		for (int i = 0; i < maxReadSize; i++) {
			if (((ToggleButton) findViewById(R.id.toggleButtonRead))
					.isChecked()) {
				target = mainKanjiList.get(currentPosition).getReadList()
						.get(i).getRead();
				sb.append(target);
				sb.append("：");
			}
			if (((ToggleButton) findViewById(R.id.toggleButtonKanji))
					.isChecked()) {
				target = mainKanjiList.get(currentPosition).getReadList()
						.get(i).getExample();
				sb.append(target);
			}
			if (((ToggleButton) findViewById(R.id.toggleButtonRead))
					.isChecked()) {
				target = mainKanjiList.get(currentPosition).getReadList()
						.get(i).getExampleRead();
				// A blank example reading adds no empty parentheses.
				if (!target.trim().equals("")) {
					sb.append("（");
					sb.append(target);
					sb.append("）");
				}
			}
			// Lines are separated by newlines with none after the last; with both toggles off,
			// only the newlines remain.
			if (i != maxReadSize - 1) {
				sb.append("\n");
			}
		}
		((TextView) findViewById(R.id.textViewRead)).setText(sb.toString());
	}

	public void toggleButtonReadOnClick(View view) {
		setCurrentKanji();
	}

	public void toggleButtonKanjiOnClick(View view) {
		setCurrentKanji();
	}

	public void toggleButtonExampleReadOnClick(View view) {
		setCurrentKanji();
	}

	public void checkBoxStrokeOnClick(View view) {
		setCurrentKanji();
	}

	public void checkBoxRadicalOnClick(View view) {
		setCurrentKanji();
	}

	public void buttonListOnClick(View view) {
		showDialog(ALERT_DIALOG_ID);
	}

	/**
	 * Clears the traced strokes each time the mode changes, then gives the kanji a different text
	 * color while writing mode is on and opaque black when it is off.
	 */
	public void toggleButtonWriteOnClick(View view) {
		clearCanvas();
		if (((ToggleButton) findViewById(R.id.toggleButtonWrite)).isChecked()) {
			((DrawTextView) findViewById(R.id.textViewKanji))
					.setTextColor(Color.LTGRAY);
		} else {
			((TextView) findViewById(R.id.textViewKanji))
					.setTextColor(Color.BLACK);
		}
	}

	private void clearCanvas() {
		((DrawTextView) findViewById(R.id.textViewKanji)).clearDrawList();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The dialog is built only once; later calls reuse mDialog.
		if (mDialog == null) {
			LayoutInflater inflater = getLayoutInflater();

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.choice_kanji));
			builder.setView(inflater.inflate(R.layout.dialog_main, null));

			mDialog = builder.create();
		}
		// show runs first so the dialog content is installed before findViewById looks up the
		// toggles.
		mDialog.show();

		// On the first open neither view toggle is checked, so the list toggle is checked and the
		// list view is built.
		if (!((ToggleButton) mDialog.findViewById(R.id.toggleButtonList))
				.isChecked()
				&& !((ToggleButton) mDialog
						.findViewById(R.id.toggleButtonGrid)).isChecked()) {
			((ToggleButton) mDialog.findViewById(R.id.toggleButtonList))
					.setChecked(true);
			setList();
		}
		((LinearLayout) mDialog.findViewById(R.id.dialogLayout))
				.removeView(mDialog.findViewById(R.id.listView));
		((LinearLayout) mDialog.findViewById(R.id.dialogLayout))
				.removeView(mDialog.findViewById(R.id.gridView));

		return mDialog;
	}

	/**
	 * Keeps the list and grid toggles exclusive: unchecking the list toggle switches to the grid.
	 * The other view is removed before the new one is added, so the layout holds only one picker.
	 */
	public void toggleButtonListOnClick(View view) {
		if (((ToggleButton) mDialog.findViewById(R.id.toggleButtonList))
				.isChecked()) {
			((ToggleButton) mDialog.findViewById(R.id.toggleButtonGrid))
					.setChecked(false);
			((LinearLayout) mDialog.findViewById(R.id.dialogLayout))
					.removeView(mDialog.findViewById(R.id.gridView));
			setList();
		} else {
			((ToggleButton) mDialog.findViewById(R.id.toggleButtonGrid))
					.setChecked(true);
			((LinearLayout) mDialog.findViewById(R.id.dialogLayout))
					.removeView(mDialog.findViewById(R.id.listView));
			setGrid();
		}
	}

	/**
	 * A new ListView is made every time it is shown, and given the listView id so the toggles can
	 * find and remove it later.
	 */
	private void setList() {
		ListView lv = new ListView(this);
		lv.setId(R.id.listView);

		SimpleAdapter simpleAdapter = new SimpleAdapter(this,
				dialogListKanjiList, R.layout.dialog_list_item, new String[] {
						DIALOG_TEXT1, DIALOG_TEXT2 }, new int[] {
						R.id.textView1, R.id.textView2 });
		lv.setAdapter(simpleAdapter);
		lv.setScrollingCacheEnabled(false);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> items, View view,
					int position, long id) {
				// The row position matches currentPosition because the row data was built in the
				// same order as mainKanjiList.
				currentPosition = position;
				clearCanvas();
				setCurrentKanji();
				dismissDialog(ALERT_DIALOG_ID);
			}
		});

		((LinearLayout) mDialog.findViewById(R.id.dialogLayout)).addView(lv);
	}

	/**
	 * Mirrors toggleButtonListOnClick: checking the grid toggle removes the list, and unchecking
	 * it returns to the list.
	 */
	public void toggleButtonGridOnClick(View view) {
		if (((ToggleButton) mDialog.findViewById(R.id.toggleButtonGrid))
				.isChecked()) {
			((ToggleButton) mDialog.findViewById(R.id.toggleButtonList))
					.setChecked(false);
			((LinearLayout) mDialog.findViewById(R.id.dialogLayout))
					.removeView(mDialog.findViewById(R.id.listView));
			setGrid();
		} else {
			((ToggleButton) mDialog.findViewById(R.id.toggleButtonList))
					.setChecked(true);
			((LinearLayout) mDialog.findViewById(R.id.dialogLayout))
					.removeView(mDialog.findViewById(R.id.gridView));
			setList();
		}
	}

	private void setGrid() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.gridview, dialogGridKanjiList);
		GridView gridView = new GridView(this);
		gridView.setId(R.id.gridView);
		// Five kanji per row; each cell shows one character from dialogGridKanjiList.
		gridView.setNumColumns(5);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A grid position maps straight to currentPosition, just as a list row does.
				currentPosition = position;
				clearCanvas();
				setCurrentKanji();
				dismissDialog(ALERT_DIALOG_ID);
			}
		});

		((LinearLayout) mDialog.findViewById(R.id.dialogLayout))
				.addView(gridView);
	}

	/**
	 * Closes the dialog without changing currentPosition.
	 */
	public void buttonCancelOnClick(View view) {
		mDialog.dismiss();
	}

}
