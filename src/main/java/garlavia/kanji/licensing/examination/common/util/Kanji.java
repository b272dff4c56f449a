/*
 * Holds one kanji character with an initially empty list of reading entries and an exception
 * string that defaults to empty; KanjiUtil fills the reading list through getReadList.
 */
package garlavia.kanji.licensing.examination.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 漢字オブジェクト
 */
public class Kanji {

	/** 漢字文字 **/
	private String kanji;

	/** 読みリスト **/
	private List<KanjiAttribute> readList;

	/** 例外漢字文字 **/
	private String exception;

	/**
	 * 引数付きコンストラクタ
	 */
	public Kanji(String kanji) {
		this.kanji = kanji;
		// The list is created here and getReadList returns this same reference, so readings added
		// by callers land in this object.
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

}
