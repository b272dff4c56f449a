/*
 * Runs the app's launcher activity under Robolectric and prints the kanji, stroke count, radical
 * and reading texts of its first screen to standard output.
 */
package garlavia.kanji.licensing.examination.grade07;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 起動（mvn -q test -Dtest=StartApp）
 * Robolectric をホストとして、ランチャーの代わりにマニフェストの起動アクティビティを開始し、
 * 画面の内容を表示する
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The activity class is found by name from the launch intent, not hard-coded; asSubclass
		// throws if that class is not an Activity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs the full create, start and resume lifecycle with the launch intent, so the
		// views are filled before they are read.
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

		System.out.println(((TextView) activity.findViewById(R.id.textViewKanji)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.textViewStrokeCount)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.textViewRadical)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.textViewRead)).getText());
	}
}
