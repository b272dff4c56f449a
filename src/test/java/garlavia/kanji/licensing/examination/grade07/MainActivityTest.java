/*
 * Robolectric tests that start MainActivity through its full lifecycle and check the texts,
 * toasts, pixels and typefaces it produces. They drive the activity through clicks, touches, the
 * list dialog and the options menu. setUp builds a fresh activity for each test, so every test
 * starts on the first entry 印. Helpers read text, click views, drag a line across a view, render
 * one pixel, and select menu items.
 */
package garlavia.kanji.licensing.examination.grade07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garlavia.kanji.licensing.examination.common.widget.DrawTextView;

/**
 * MainActivity のテスト（アプリの起動と同じ経路で動かす）
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Menu item ids are taken as following Menu.FIRST, with the IPA font item one above it and the
	 * terminal font item one above that.
	 */
	private static final int FONT_IPA_ID = Menu.FIRST + 1;
	private static final int FONT_TERMINAL_ID = FONT_IPA_ID + 1;

	/** DrawTextView の線の色 */
	private static final int STROKE = 0xffff0000;

	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void startShowsFirstKanji() {
		assertEquals("印", text(R.id.textViewKanji));
		assertEquals("6 画", text(R.id.textViewStrokeCount));
		assertEquals("部首：卩", text(R.id.textViewRadical));
		// Each reading becomes one line of the form reading：example（example reading）, and the
		// lines are joined with newlines.
		assertEquals("イン：印刷（いんさつ）\nしるし：目印（めじるし）", text(R.id.textViewRead));
	}

	@Test
	public void previousAndNextStopAtEitherEnd() {
		click(R.id.buttonPrevious);
		// At the first kanji, going back shows a toast and leaves the current kanji unchanged.
		assertEquals(activity.getString(R.string.no_more_previos_character), ShadowToast.getTextOfLatestToast());
		assertEquals("印", text(R.id.textViewKanji));

		click(R.id.buttonNext);
		assertEquals("英", text(R.id.textViewKanji));
		assertEquals("エイ：英語（えいご）", text(R.id.textViewRead));
		// Three more steps from 英, the second entry, reach 億, the fifth and last of the five
		// entries.
		for (int i = 0; i < 3; i++) {
			click(R.id.buttonNext);
		}
		assertEquals("億", text(R.id.textViewKanji));
		click(R.id.buttonNext);
		assertEquals(activity.getString(R.string.no_more_next_character), ShadowToast.getTextOfLatestToast());
		assertEquals("億", text(R.id.textViewKanji));

		click(R.id.buttonPrevious);
		assertEquals("塩", text(R.id.textViewKanji));
	}

	@Test
	public void togglesAndCheckBoxesHideAndShowParts() {
		click(R.id.toggleButtonKanji);
		// Hiding the kanji also removes the example words from the readings, but keeps each
		// reading and its example reading.
		assertEquals("", text(R.id.textViewKanji));
		assertEquals("イン：（いんさつ）\nしるし：（めじるし）", text(R.id.textViewRead));
		click(R.id.toggleButtonKanji);
		click(R.id.toggleButtonRead);
		assertEquals("印", text(R.id.textViewKanji));
		assertEquals("印刷\n目印", text(R.id.textViewRead));

		click(R.id.checkBoxStroke);
		click(R.id.checkBoxRadical);
		// Checking the boxes replaces the stroke count and the radical with question marks;
		// unchecking them restores the values.
		assertEquals("? 画", text(R.id.textViewStrokeCount));
		assertEquals("部首：？", text(R.id.textViewRadical));
		click(R.id.checkBoxStroke);
		click(R.id.checkBoxRadical);
		assertEquals("6 画", text(R.id.textViewStrokeCount));
		assertEquals("部首：卩", text(R.id.textViewRadical));
	}

	private void drag(View view, float y) {
		long t = SystemClock.uptimeMillis();
		// All three events share one timestamp. The line runs from x 10 through 60 to 100 at the
		// given height, so it crosses the sampled pixel at x 50.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, y, 0));
	}

	private int pixel(View view, int x, int y) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tracingDrawsStrokesThatModeAndKanjiChangesClear() {
		DrawTextView kanji = (DrawTextView) activity.findViewById(R.id.textViewKanji);
		// Before any touch the sampled pixel is not stroke red, so the later match can only come
		// from the traced line.
		assertNotEquals(STROKE, pixel(kanji, 50, 20));
		drag(kanji, 20);
		assertEquals(STROKE, pixel(kanji, 50, 20));

		// Switching write mode clears the strokes and greys the kanji text to 0xffcccccc.
		click(R.id.toggleButtonWrite);
		assertEquals(0xffcccccc, kanji.getCurrentTextColor());
		assertNotEquals(STROKE, pixel(kanji, 50, 20));

		drag(kanji, 20);
		// Moving to the next kanji clears a freshly traced stroke as well.
		click(R.id.buttonNext);
		assertNotEquals(STROKE, pixel(kanji, 50, 20));
	}

	@Test
	public void listDialogPicksAKanjiAndCancelKeepsIt() {
		click(R.id.buttonList);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.dialogLayout);
		assertEquals(1, layout.getChildCount());
		ListView list = (ListView) layout.getChildAt(0);
		assertEquals(5, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("印", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertEquals("イン、しるし", ((TextView) row.findViewById(R.id.textView2)).getText().toString());

		dialog.findViewById(R.id.toggleButtonGrid).performClick();
		assertEquals(1, layout.getChildCount());
		// Idling the main looper runs posted work before the grid is taken from the layout.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) layout.getChildAt(0);
		assertEquals(5, grid.getNumColumns());
		assertEquals("栄", ((TextView) grid.getAdapter().getView(2, null, grid)).getText().toString());
		// Clicking grid position 2 selects the third kanji 栄 and closes the dialog.
		grid.performItemClick(null, 2, 2);
		assertEquals("栄", text(R.id.textViewKanji));
		assertFalse(dialog.isShowing());

		click(R.id.buttonList);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.buttonCancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("栄", text(R.id.textViewKanji));
	}

	@Test
	public void startAppliesUnpackedFont() {
		// Startup leaves ipam.ttf in the files directory and sets a typeface other than the
		// default on the kanji view.
		assertTrue(new File(activity.getFilesDir(), "ipam.ttf").exists());
		Typeface typeface = ((TextView) activity.findViewById(R.id.textViewKanji)).getTypeface();
		assertNotEquals(Typeface.DEFAULT, typeface);
	}

	private void select(Menu menu, int id) {
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
	}

	@Test
	public void fontMenuSwitchesAndKeepsChoiceWhenFileIsMissing() {
		// The options menu is built into a bare MenuBuilder, so items can be selected and their
		// check state read directly.
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		select(menu, FONT_TERMINAL_ID);
		assertEquals(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.textViewKanji)).getTypeface());
		activity.onPrepareOptionsMenu(menu);
		assertTrue(menu.findItem(FONT_TERMINAL_ID).isChecked());

		// With the font file deleted, choosing the IPA font shows a read-error toast, and the menu
		// keeps the terminal font checked.
		new File(activity.getFilesDir(), "ipam.ttf").delete();
		select(menu, FONT_IPA_ID);
		assertEquals(activity.getString(R.string.toast_font_read_error), ShadowToast.getTextOfLatestToast());
		activity.onPrepareOptionsMenu(menu);
		assertTrue(menu.findItem(FONT_TERMINAL_ID).isChecked());
		assertFalse(menu.findItem(FONT_IPA_ID).isChecked());
	}
}
