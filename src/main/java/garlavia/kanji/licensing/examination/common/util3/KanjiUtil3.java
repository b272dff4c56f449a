/*
 * Builds a static list of Kanji3 objects from the tab-separated kanji.tsv asset, decoded as UTF-8,
 * on first request and returns the cached list afterwards. A row with a kanji in its first field
 * creates a new entry from fields zero to two. Fields three to five of every row become a
 * KanjiAttribute3 reading on the current entry.
 */
package garlavia.kanji.licensing.examination.common.util3;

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
public class KanjiUtil3 {

	/** ファイルエンコード */
	private static final String FILE_ENCODING = "UTF-8";

	/** 漢字ファイル名 */
	private static final String FILE_NAME_KANJI = "kanji.tsv";

	/** 単語の分割文字 */
	private static final String WORD_SEPARATOR = "\t";

	/** 漢字リスト */
	private static List<Kanji3> kanjiList;

	private KanjiUtil3() {}

	/**
	 * 漢字リスト取得
	 * @return List<Kanji3> 漢字リスト
	 */
	public static List<Kanji3> getKanjiList(Context context) {

		// 漢字リスト作成
		if (kanjiList == null) {
			// The null check is the only guard, so the context is used only on the first call and
			// later calls ignore it.
			createKanjiList(context);
		}

		return kanjiList;
	}

	/**
	 * 漢字リスト作成
	 */
	private static void createKanjiList(Context context) {

		kanjiList = new ArrayList<Kanji3>();

		// アセットマネージャの取得
		AssetManager assets = context.getResources().getAssets();

		try (
				// テキストファイルの読み込み
				InputStream is = assets.open(FILE_NAME_KANJI, AssetManager.ACCESS_STREAMING);
				BufferedReader br = new BufferedReader(new InputStreamReader(is, FILE_ENCODING))) {

			String str;
			String[] wordArray;
			Kanji3 kanji = null;

			// ファイル末尾まで繰り返し
			while ((str = br.readLine()) != null) {

				// 文字列 分割
				wordArray = str.split(WORD_SEPARATOR);

				// 漢字 空文字 でない
				if (!wordArray[0].equals("")) {

					// 漢字設定
					kanji = new Kanji3(wordArray[0], wordArray[1], wordArray[2]);
					// 漢字リストに追加
					kanjiList.add(kanji);
					// 読み追加
					addRead(kanji, wordArray[3], wordArray[4], wordArray[5]);

				// 漢字 空文字
				} else {

					// 読み追加
					addRead(kanji, wordArray[3], wordArray[4], wordArray[5]);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 読み追加
	 * @param yomi 読み
	 * @param example 例
	 * @param exampleRead 例の読み
	 */
	private static void addRead(Kanji3 kanji, String yomi, String example, String exampleRead) {
		kanji.getReadList().add(new KanjiAttribute3(yomi, example, exampleRead));
	}
}
