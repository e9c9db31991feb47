/*
 * Full-screen splash that shows the logo bitmap at the size given by Dimens and, 2000 ms later,
 * hands off to MainActivity through LaunchMainRunnable posted on a main-thread Handler. onDestroy
 * clears that Handler.
 */
package san.ayukyo.com.act;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mediapad.mmutils.ResourceLoader;

import ikey.ayukyo.koreaxd.R;

import app.translate.com.Dimens;

/**
 * 开启时的logo画面<br>
 */
public class LogoActivity extends Activity {
	private Handler handler;
	private ResourceLoader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		
		handler = new Handler();
		super.onCreate(savedInstanceState);

		setContentView(R.layout.logo);
		
		loader = new ResourceLoader() ;

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDither = false; // Disable Dithering mode
		// inScaled false keeps the bitmap at its stored pixel size instead of scaling it to the
		// screen density.
		opts.inScaled = false;
		opts.inSampleSize = 1;
		opts.inPurgeable = true;// 同时设置才会有效
		opts.inInputShareable = true;// 当系统内存不够时候图片自动被回收
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

		ImageView logoCenter ;
		FrameLayout.LayoutParams params ;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_center, opts) ;
		// If decoding fails, the size override and the bitmap are both skipped and the view keeps
		// its layout defaults.
		if (bitmap!=null&&!bitmap.isRecycled()) {
			logoCenter = (ImageView) findViewById(R.id.logo_center) ;
			params = (FrameLayout.LayoutParams) logoCenter.getLayoutParams() ;
			params.width = Dimens.logoWidth ;
			params.height = Dimens.logoHeight ;
			logoCenter.setImageBitmap(bitmap) ;
		}

		handler.postDelayed(new LaunchMainRunnable(this), 2000) ;
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash early, by back, drops the pending launch of the main screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
