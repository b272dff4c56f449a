/*
 * Subclass that adds nothing of its own: the constructor passes the reading, example and example
 * reading straight to KanjiAttribute.
 */
package garlavia.kanji.licensing.examination.common.util3;

import garlavia.kanji.licensing.examination.common.util.KanjiAttribute;

/**
 * 漢字属性（読み・例・例の読み）
 */
public class KanjiAttribute3 extends KanjiAttribute {

	/**
	 * 引数付きコンストラクタ
	 */
	public KanjiAttribute3(String read, String example, String exampleRead) {
		super(read, example, exampleRead);
	}

}
