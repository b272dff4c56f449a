/*
 * Text view that records finger strokes as paths and paints them over its own text. Each
 * touch-down starts a new path in drawList, while move and lift events extend the last path.
 * onDraw lets TextView draw the text first and then draws every path with the shared red
 * round-capped paint. clearDrawList empties the list and redraws, which removes all strokes at
 * once.
 */
package garlavia.kanji.licensing.examination.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * なぞり書きテキストビュー
 * 指でなぞった線を文字の上に描く
 */
public class DrawTextView extends TextView {

	/** 線リスト（タッチ一回で一本） **/
	private List<Path> drawList = new ArrayList<Path>();

	/** 線の描画設定 **/
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * 引数付きコンストラクタ（レイアウトから生成）
	 */
	public DrawTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		// Stroke width scales with screen density, so 12 here becomes 24 pixels on a screen whose
		// density is 2.
		paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 新しい線の開始
			Path path = new Path();
			path.moveTo(event.getX(), event.getY());
			drawList.add(path);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			// 現在の線を延長
			if (!drawList.isEmpty()) {
				drawList.get(drawList.size() - 1).lineTo(event.getX(), event.getY());
			}
			break;
		}
		invalidate();

		// Returning true consumes ACTION_DOWN, so the view keeps receiving the move and up events
		// of the same gesture.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 文字の上に線を描画
		for (Path path : drawList) {
			canvas.drawPath(path, paint);
		}
	}

	/**
	 * 線リストのクリア
	 */
	public void clearDrawList() {
		drawList.clear();
		invalidate();
	}

}
