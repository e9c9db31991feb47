package san.ayukyo.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ikey.ayukyo.koreaxd.R;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.act.StartTest;
import translate.stub.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateFragmentTest {
	/** TranslateTasks handed to AsyncTask's executor, held until finishRequests runs them. */
	private final List<Runnable> requests = new ArrayList<>();
	private TranslateServer server;
	private TranslateFragment fragment;

	/** Starts the app and opens 翻译 (url .../u/20) from the left menu the way a tap does. */
	@Before
	public void openTranslator() {
		ShadowPausedAsyncTask.overrideExecutor(requests::add);
		MainActivity main = StartTest.startMain();
		StartTest.chooseLesson(main, "翻译");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		fragment = (TranslateFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** Stops the stand-in. */
	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
		StartTest.clearEntries();
	}

	private void startServer(String secretKey) throws IOException {
		server = new TranslateServer("YOUR_APP_ID", secretKey, Paths.get(TranslateServer.GLOSSARY));
		server.start("127.0.0.1", 80);
	}

	private void tap(int button, String input) {
		((EditText) fragment.getView().findViewById(R.id.input)).setText(input);
		fragment.getView().findViewById(button).performClick();
	}

	/** Runs each held task's background work on a worker thread, then delivers onPostExecute. */
	private void finishRequests() throws InterruptedException {
		while (!requests.isEmpty()) {
			Thread worker = new Thread(requests.remove(0));
			worker.start();
			worker.join();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String result() {
		return ((TextView) fragment.getView().findViewById(R.id.result)).getText().toString();
	}

	private List<String> toasts() {
		List<String> texts = new ArrayList<>();
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			texts.add(((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
		}
		return texts;
	}

	@Test
	public void translatesBothWaysAndCopiesTheResult() throws Exception {
		startServer("YOUR_SECRET_KEY");
		tap(R.id.translate, "你好");
		finishRequests();
		assertEquals(fragment.getString(R.string.result_is) + "안녕하세요", result());
		tap(R.id.translate2, "감사합니다");
		finishRequests();
		assertEquals(fragment.getString(R.string.result_is) + "谢谢", result());

		fragment.getView().findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("谢谢", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(Arrays.asList("已复制到粘贴板"), toasts());

		// &, #, + and % reach the service as typed and come back unchanged (no glossary entry).
		tap(R.id.translate, "1+1=2 & 50% #3");
		finishRequests();
		assertEquals(fragment.getString(R.string.result_is) + "1+1=2 & 50% #3", result());
	}

	@Test
	public void refusesEmptyInputBusyTapsAndFailedRequests() throws Exception {
		String empty = fragment.getString(R.string.empty_input);
		String failed = fragment.getString(R.string.error_request);
		fragment.getView().findViewById(R.id.copy).performClick();
		tap(R.id.translate, " \n ");
		tap(R.id.translate2, "");
		assertTrue(requests.isEmpty());
		assertEquals(Arrays.asList("翻译结果为空,请先翻译", empty, empty), toasts());

		// no server listening: the request fails, a tap meanwhile is refused, copy stays refused
		tap(R.id.translate, "你好");
		tap(R.id.translate2, "你好");
		assertEquals(1, requests.size());
		finishRequests();
		assertEquals(failed, result());
		fragment.getView().findViewById(R.id.copy).performClick();
		assertEquals(Arrays.asList("正在翻译,请稍等", "翻译结果为空,请先翻译"), toasts().subList(3, 5));

		// the service refuses a sign made with another key; the buttons take a new request after it
		startServer("ANOTHER_SECRET_KEY");
		tap(R.id.translate2, "감사합니다");
		assertEquals(1, requests.size());
		finishRequests();
		assertEquals(failed, result());
		tap(R.id.translate, "你好");
		assertEquals(1, requests.size());
		assertEquals(5, toasts().size());
	}
}
