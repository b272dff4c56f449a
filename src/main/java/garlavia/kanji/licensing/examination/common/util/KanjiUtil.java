/*
 * Loads the kanji.tsv asset once into a static list of Kanji objects and returns that same list on
 * every later call. getKanjiList calls createKanjiList only while the cache is null.
 * createKanjiList reads the file line by line and starts a new Kanji for each row whose first
 * column is filled. For every row, filled or not, addRead attaches the reading, example and
 * example reading taken from columns one to three.
 */
package garlavia.kanji.licensing.examination.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 漢字ユーティリティ
 */
public class KanjiUtil {

	/** 漢字ファイル名 **/
	private static final String FILE_NAME_KANJI = "kanji.tsv";

	/** 単語の分割文字 **/
	private static final String WORD_SEPARATOR = "\t";

	/** 漢字リスト **/
	private static List<Kanji> kanjiList;

	/**
	 * 漢字リスト作成
	 */
	private static void createKanjiList(Context context) {

		kanjiList = new ArrayList<Kanji>();

		// アセットマネージャの取得
		AssetManager assets = context.getResources().getAssets();

		try (
				// テキストファイルの読み込み
				InputStream is = assets.open(FILE_NAME_KANJI, AssetManager.ACCESS_STREAMING);
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {

			String str;
			String[] wordArray;
			// Carries the last kanji across rows so that a row with an empty first column adds its
			// reading to the kanji above it, which means the first data row must have a kanji.
			Kanji kanji = null;

			// ファイル末尾まで繰り返し
			while ((str = br.readLine()) != null) {

				// 文字列分割
				wordArray = str.split(WORD_SEPARATOR);

				// 漢字 空 でない
				if (!wordArray[0].equals("")) {
					// 漢字設定
					kanji = new Kanji(wordArray[0]);
					// 漢字リストに追加
					kanjiList.add(kanji);
					// 読みの追加
					addRead(kanji, wordArray[1], wordArray[2], wordArray[3]);

				// 漢字 空
				} else {
					// 読みの追加
					addRead(kanji, wordArray[1], wordArray[2], wordArray[3]);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * プライベートコンストラクタ
	 */
	private KanjiUtil() {}

	/**
	 * 読みの追加
	 */
	private static void addRead(Kanji kanji, String yomi, String example, String exampleRead) {

		// 読み追加
		kanji.getReadList().add(new KanjiAttribute(yomi, example, exampleRead));
	}

	/**
	 * 漢字リスト取得
	 */
	public static List<Kanji> getKanjiList(Context context) {
		// 漢字リスト作成
		if (kanjiList == null) {
			createKanjiList(context);
		}

		return kanjiList;
	}
}
