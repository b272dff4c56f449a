/*
 * Holds one kanji with its stroke count and radical kept as strings, a list of KanjiAttribute3
 * readings that starts empty, and an exception string that starts empty.
 */
package garlavia.kanji.licensing.examination.common.util3;

import java.util.ArrayList;
import java.util.List;

/**
 * 漢字オブジェクト
 */
public class Kanji3 {

	/** 漢字文字 **/
	private String kanji;

	/** 読みリスト **/
	private List<KanjiAttribute3> readList;

	/** 例外漢字文字 **/
	private String exception;


	/** 画数 */
	private String strokeCount;

	/** 部首 */
	private String radical;

	/**
	 * 引数付きコンストラクタ
	 */
	public Kanji3(String kanji, String strokeCount, String bushu) {
		this.kanji = kanji;
		this.strokeCount = strokeCount;
		// The parameter named bushu becomes the radical field.
		this.radical = bushu;
		// getReadList returns this same list, which is how KanjiUtil3 adds readings after
		// construction.
		readList = new ArrayList<KanjiAttribute3>();
		exception = "";
	}

	public String getKanji() {
		return kanji;
	}

	public void setKanji(String kanji) {
		this.kanji = kanji;
	}

	public List<KanjiAttribute3> getReadList() {
		return readList;
	}

	public void setReadList(List<KanjiAttribute3> readList) {
		this.readList = readList;
	}

	public String getException() {
		return exception;
	}

	public void setException(String exception) {
		this.exception = exception;
	}

	public String getStrokeCount() {
		return strokeCount;
	}

	public void setStrokeCount(String strokeCount) {
		this.strokeCount = strokeCount;
	}

	public String getRadical() {
		return radical;
	}

	public void setRadical(String bushu) {
		this.radical = bushu;
	}

}
