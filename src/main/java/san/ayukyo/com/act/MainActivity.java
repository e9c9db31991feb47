/*
 * Main screen built on a sliding menu: LeftMenuFragment sits behind, and one content fragment,
 * first a SoundFragment, sits above. onCreate reads the home WeiboEntry from the database, gives
 * its url to the menu and its name to the content, then posts MenuOpenRunnable so the menu is open
 * when the screen first appears. showFragment swaps the content and posts ShowContentRunnable 300
 * ms later; MenuClosedListener reads contentFragment to pick the touch mode. onStart and onStop
 * raise and restore music volume, and back must be pressed twice within 2000 ms to leave.
 */
package san.ayukyo.com.act;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.mediapad.mmutils.MmUtils;
import com.mediapad.mmutils.AudioPlayer;

import ikey.ayukyo.koreaxd.R;

import partner.sdk.launcher.SdkInitializer;

import vendor.lib.core.ui.support.activity.helper.setup.ActivityHelper;

import app.translate.com.AppConfig;
import app.translate.com.Dimens;
import db.WeiboDao;
import san.ayukyo.com.fragment.BaseFragment;
import san.ayukyo.com.fragment.LeftMenuFragment;
import san.ayukyo.com.fragment.SoundFragment;
import model.WeiboEntry;
import san.ayukyo.com.view.CustomToast;

/**
 * 主activity<br>
 */
public class MainActivity extends SlidingFragmentActivity {

	/**
	 * Points at the most recently created MainActivity; assigned in onCreate.
	 */
	public static MainActivity instance ;
	private LeftMenuFragment menuFragment;
	
	// 是否首次显示
	private boolean hasShown = false ;
	
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Closes the menu with animation so the content fragment is in view.
     */
    public final void showContent() {
    	getSlidingMenu().showContent(true) ;
    }
    
    // 首次启动时
    boolean firstRun = true ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 初始化SDK
		SdkInitializer.init(this) ;
		
		
		instance = this;
		menuFragment = new LeftMenuFragment();
		
		// 设置左侧菜单布局
		setBehindContentView(R.layout.frame_menu);
		getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.menu_frame, menuFragment)
			.commit();

        // The content fragment's fields are filled in below before the transaction attaches it.
        contentFragment = new SoundFragment() ;
        
        WeiboEntry user = null ;
        // Holding MmUtils.lock keeps other users off the database while the home entry is read
        // and the helper closed.
        synchronized (MmUtils.lock) {
        	// 在菜单显示之前首先要取得数据库内的微博对象信息
        	WeiboDao weiboDao = new WeiboDao(true) ;
			user = weiboDao.getHomeEntry() ;
			weiboDao.closeHelper() ;
		}
        // 将url传给菜单
        menuFragment.currentUrl = user.url ;
        // 传递name信息到内容fragment中
        ((SoundFragment) contentFragment).title = user.name ;
        // 加载数据
        ((BaseFragment) contentFragment).runDelayed(0) ;
        
        setContentView(R.layout.frame_content);
        ActivityHelper.attach(this) ;
        
		getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.content_frame, contentFragment)
			.commit();

		SlidingMenu slidingMenu = getSlidingMenu();
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setBehindOffset(Dimens.menuBehindOffset) ;
        slidingMenu.setFadeDegree(0.35f); // 渐变
		// Full-screen mode lets a swipe anywhere on the content open the menu; MenuClosedListener
		// narrows this to the edge for StoryFragment.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		slidingMenu.setOnOpenedListener(new MenuOpenedListener(this)) ;// 菜单打开后的监听器
        // 菜单退出之后的监听器
		slidingMenu.setOnClosedListener(new MenuClosedListener(this)) ;
			
		// post runs the open after onCreate returns, from the menu view's message queue.
		slidingMenu.post(new MenuOpenRunnable(this));
	}

	Fragment contentFragment;
	private Handler handler = new Handler() ;

	/**
	 * The fragment must be a BaseFragment, or the cast when posting fails with ClassCastException.
	 */
	public final void showFragment(Fragment fragment) {
		contentFragment = fragment;
		
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		
		handler.postDelayed(new ShowContentRunnable(this, (BaseFragment) fragment), 300) ;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// 调节音量
		try {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);  
            // The current level goes into savedVolume so onStop can put it back, whether or not
            // the preference raised it.
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            
            if (MmUtils.prefs.getBoolean("SP_KEY_SOUND_UP", false)) {
            	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                		100, 0);
            }
            
            
		} catch (Exception e) {
		}
	}
	
	private long lastBackTime = 0 ;
	private int savedVolume = 0 ;
	
	@Override
	protected void onStop() {
		super.onStop();
		
		try {
			AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					savedVolume, 0);
		} catch (Exception e) {
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: with lastBackTime 0, a press at 10000 shows the toast and stores 10000; a
			// press at 11500 (1500 apart) falls through and exits, while one at 12500 shows the
			// toast again.
			if (System.currentTimeMillis() - lastBackTime>2000) {
				CustomToast toast = new CustomToast(AppConfig.context, 4) ;
				toast.setText("再按一次退出");
				toast.show() ;
				
				lastBackTime = System.currentTimeMillis() ;
				return true ;
			}
			
            // 两秒内再次按下时，停止所有播放并退出
    		AudioPlayer.getInstance().play(AppConfig.context, "") ;

			finish() ;
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// 拦截返回键抬起事件
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consuming the back key-up keeps the default onBackPressed on release from finishing
			// the activity right after the first press showed the toast.
			return true ;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}
	
	/**
	 * 保存具体内容
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState) ;
	}
	
	@Override
	protected void onRestart() {
	    super.onRestart();
	}

	
}
