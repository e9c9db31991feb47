package san.ayukyo.com;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ikey.ayukyo.koreaxd.R;
import model.WeiboEntry;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.act.StartTest;

/**
 * Starts the app as Android does (MyApp, then the launcher LogoActivity, then the MainActivity it
 * asks for) and prints what the main screen shows. Run with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		MainActivity main = StartTest.startMain();

		ListView lessons = main.findViewById(R.id.weibo_list);
		System.out.println("Menu:");
		for (int i = 0; i < lessons.getAdapter().getCount(); i++) {
			System.out.println("  " + ((WeiboEntry) lessons.getAdapter().getItem(i)).name);
		}
		TextView title = main.findViewById(R.id.content_frame).findViewById(R.id.title_name);
		System.out.println("Content: " + title.getText());
	}
}
