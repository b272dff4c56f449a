/*
 * Holds one reading of a kanji together with an example word and that word's reading; the
 * constructor sets all three strings, and afterwards they are only read through the getters.
 */
package garlavia.kanji.licensing.examination.common.util;

/**
 * 漢字属性（読み・例・例の読み）
 */
public class KanjiAttribute {

	/** 読み **/
	private String read;

	/** 例 **/
	private String example;

	/** 例の読み **/
	private String exampleRead;

	/**
	 * 引数付きコンストラクタ
	 */
	public KanjiAttribute(String read, String example, String exampleRead) {
		this.read = read;
		this.example = example;
		this.exampleRead = exampleRead;
	}

	public String getRead() {
		return read;
	}

	public String getExample() {
		return example;
	}

	public String getExampleRead() {
		return exampleRead;
	}

}
