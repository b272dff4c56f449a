/*
 * Reads the kanji.tsv asset into a static list of Kanji2 objects that is built on first request
 * and reused afterwards. Each line is split on tabs. A line with a kanji in column zero starts a
 * new Kanji2 whose stroke count and radical come from columns one and two. Every line contributes
 * a reading from columns three to five.
 */
package garlavia.kanji.licensing.examination.common.util2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import garlavia.kanji.licensing.examination.common.util.KanjiAttribute;

/**
 * 漢字ユーティリティ
 */
public class KanjiUtil2 {

	/** 漢字ファイル名 **/
	private static final String FILE_NAME_KANJI = "kanji.tsv";

	/** 単語の分割文字 **/
	private static final String WORD_SEPARATOR = "\t";

	/** 漢字リスト **/
	private static List<Kanji2> kanjiList;

	/**
	 * 漢字リスト作成
	 */
	private static void createKanjiList(Context context) {

		kanjiList = new ArrayList<Kanji2>();

		// アセットマネージャの取得
		AssetManager assets = context.getResources().getAssets();

		try (
				// テキストファイルの読み込み
				InputStream is = assets.open(FILE_NAME_KANJI, AssetManager.ACCESS_STREAMING);
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {

			String str;
			String[] wordArray;
			// Holds the most recent kanji so that continuation rows, whose first column is empty,
			// add further readings to it; the file must therefore begin with a kanji row.
			Kanji2 kanji = null;


			// ファイル末尾まで繰り返し
			while ((str = br.readLine()) != null) {

				// 文字列分割
				wordArray = str.split(WORD_SEPARATOR);

				// 漢字 空 でない
				if (!wordArray[0].equals("")) {
					// 漢字設定
					kanji = new Kanji2(wordArray[0], wordArray[1], wordArray[2]);
					// 漢字リストに追加
					kanjiList.add(kanji);
					// 読みの追加
					addRead(kanji, wordArray[3], wordArray[4], wordArray[5]);

				// 漢字 空
				} else {
					// 読みの追加
					addRead(kanji, wordArray[3], wordArray[4], wordArray[5]);
				}
			}

		} catch (IOException e) {
			// On a read error the partly filled list stays cached, because kanjiList is already
			// non-null and getKanjiList will not reload it.
			e.printStackTrace();
		}
	}

	/**
	 * プライベートコンストラクタ
	 */
	private KanjiUtil2() {}

	/**
	 * 読みの追加
	 */
	private static void addRead(Kanji2 kanji, String yomi, String example, String exampleRead) {

		// 読み追加
		kanji.getReadList().add(new KanjiAttribute(yomi, example, exampleRead));
	}

	/**
	 * 漢字リスト取得
	 */
	public static List<Kanji2> getKanjiList(Context context) {
		// 漢字リスト作成
		if (kanjiList == null) {
			createKanjiList(context);
		}

		return kanjiList;
	}
}
