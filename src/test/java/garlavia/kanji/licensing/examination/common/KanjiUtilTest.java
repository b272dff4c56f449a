/*
 * Robolectric tests for the two kanji list loaders. One test builds a throwaway APK that holds
 * only assets/kanji.tsv. It wraps the application context so that getResources returns resources
 * backed by that APK, then checks that KanjiUtil parses four tab-separated columns. The other test
 * runs KanjiUtil2 against the app's own assets and checks the six-column fields of the first
 * entry.
 */
package garlavia.kanji.licensing.examination.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garlavia.kanji.licensing.examination.common.util.Kanji;
import garlavia.kanji.licensing.examination.common.util.KanjiAttribute;
import garlavia.kanji.licensing.examination.common.util.KanjiUtil;
import garlavia.kanji.licensing.examination.common.util2.Kanji2;
import garlavia.kanji.licensing.examination.common.util2.KanjiUtil2;

/**
 * 公開ローダ KanjiUtil・KanjiUtil2 のテスト
 */
@RunWith(RobolectricTestRunner.class)
public class KanjiUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Joins the three attribute fields with slashes, so one assertEquals compares a whole reading
	 * at once.
	 */
	private static String attribute(KanjiAttribute attribute) {
		return attribute.getRead() + "/" + attribute.getExample() + "/" + attribute.getExampleRead();
	}

	/**
	 * アセットに kanji.tsv だけを持つ呼び出し元のコンテキスト
	 */
	private Context callerContext(String tsv) throws Exception {
		File apk = folder.newFile("caller.apk");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(apk));
		zos.putNextEntry(new ZipEntry("assets/kanji.tsv"));
		zos.write(tsv.getBytes("UTF-8"));
		zos.close();
		// The new asset manager is given only the temporary APK, so asset lookups resolve against
		// it rather than against the app's own assets.
		AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		Context base = RuntimeEnvironment.getApplication();
		final Resources resources = new Resources(assets, base.getResources().getDisplayMetrics(),
				base.getResources().getConfiguration());
		// Only getResources is overridden; every other call still goes to the application context.
		return new ContextWrapper(base) {
			@Override
			public Resources getResources() {
				return resources;
			}
		};
	}

	@Test
	public void kanjiUtilReadsFourColumns() throws Exception {
		// The third line has an empty kanji column. The expected results show that its reading is
		// attached to the previous kanji 衣 instead of starting a new entry, so the list has two
		// entries.
		List<Kanji> list = KanjiUtil.getKanjiList(callerContext(
				"愛\tアイ\t愛情\tあいじょう\n衣\tイ\t衣服\tいふく\n\tころも\t羽衣\tはごろも\n"));
		assertEquals(2, list.size());
		assertEquals("愛", list.get(0).getKanji());
		assertEquals(1, list.get(0).getReadList().size());
		assertEquals("アイ/愛情/あいじょう", attribute(list.get(0).getReadList().get(0)));
		assertEquals("衣", list.get(1).getKanji());
		assertEquals("イ/衣服/いふく", attribute(list.get(1).getReadList().get(0)));
		assertEquals("ころも/羽衣/はごろも", attribute(list.get(1).getReadList().get(1)));
	}

	@Test
	public void kanjiUtil2ReadsTheAppsSixColumns() {
		List<Kanji2> list = KanjiUtil2.getKanjiList(RuntimeEnvironment.getApplication());
		assertEquals(5, list.size());
		Kanji2 first = list.get(0);
		assertEquals("印", first.getKanji());
		assertEquals("6", first.getStrokeCount());
		assertEquals("卩", first.getRadical());
		assertEquals(2, first.getReadList().size());
		assertEquals("イン/印刷/いんさつ", attribute(first.getReadList().get(0)));
		assertEquals("しるし/目印/めじるし", attribute(first.getReadList().get(1)));
		assertEquals("億", list.get(4).getKanji());
	}
}
