/*
 * Holds one kanji with its stroke count and radical as strings, a reading list that starts empty,
 * and an exception string that defaults to empty; KanjiUtil2 appends readings through getReadList.
 */
package garlavia.kanji.licensing.examination.common.util2;

import java.util.ArrayList;
import java.util.List;

import garlavia.kanji.licensing.examination.common.util.KanjiAttribute;

/**
 * 漢字オブジェクト
 */
public class Kanji2 {

	/** 漢字文字 **/
	private String kanji;

	/** 読みリスト **/
	private List<KanjiAttribute> readList;

	/** 例外漢字文字 **/
	private String exception;


	/** 画数 */
	private String strokeCount;

	/** 部首 */
	private String radical;

	/**
	 * 引数付きコンストラクタ
	 */
	public Kanji2(String kanji, String strokeCount, String bushu) {
		this.kanji = kanji;
		this.strokeCount = strokeCount;
		// The third constructor argument, named bushu, is stored as the radical.
		this.radical = bushu;
		// The list is created here and getReadList returns it as-is, so additions made by callers
		// land in this object.
		readList = new ArrayList<KanjiAttribute>();
		exception = "";
	}

	public String getKanji() {
		return kanji;
	}

	public void setKanji(String kanji) {
		this.kanji = kanji;
	}

	public List<KanjiAttribute> getReadList() {
		return readList;
	}

	public void setReadList(List<KanjiAttribute> readList) {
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
