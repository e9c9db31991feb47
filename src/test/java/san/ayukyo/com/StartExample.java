package san.ayukyo.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ikey.ayukyo.koreaxd.R;
import model.WeiboEntry;
import san.ayukyo.com.act.LogoActivity;
import san.ayukyo.com.act.MainActivity;

/**
 * Starts the app as Android does (MyApp, then the launcher LogoActivity, then the MainActivity it
 * asks for) and prints what the main screen shows. Run with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		Robolectric.buildActivity(LogoActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

		ListView lessons = main.findViewById(R.id.weibo_list);
		System.out.println("Menu:");
		for (int i = 0; i < lessons.getAdapter().getCount(); i++) {
			System.out.println("  " + ((WeiboEntry) lessons.getAdapter().getItem(i)).name);
		}
		TextView title = main.findViewById(R.id.content_frame).findViewById(R.id.title_name);
		System.out.println("Content: " + title.getText());
	}
}
