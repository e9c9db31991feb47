/*
 * Settings screen: a CommonAct showing one SettingsFragment in content_frame. Back finishes on the
 * first press with the stand/push_right_out transition, ignoring backEnabled and the
 * enterAnim/exitAnim fields.
 */
package san.ayukyo.com.act;

import android.os.Bundle;
import android.view.KeyEvent;

import ikey.ayukyo.koreaxd.R;

import san.ayukyo.com.fragment.SettingsFragment;

/**
 * 设置类activity<br>
 */
public class SettingAct extends CommonAct {
	
	private SettingsFragment settingsFragment ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.frame_content) ;
		
		settingsFragment = new SettingsFragment() ;
		
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.content_frame, settingsFragment)
		.commit();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means a held back key finishes only once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			
			finish();
			overridePendingTransition(R.anim.stand, R.anim.push_right_out);
			
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
