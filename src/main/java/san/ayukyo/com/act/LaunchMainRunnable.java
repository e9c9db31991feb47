/*
 * Runs once after the splash delay: starts MainActivity with the zooin/zoomout transition, then
 * finishes LogoActivity so back never returns to the splash.
 */
package san.ayukyo.com.act;

import android.content.Intent;

import ikey.ayukyo.koreaxd.R;

final class LaunchMainRunnable implements Runnable {
	final LogoActivity activity ;
	
	LaunchMainRunnable(LogoActivity activity){
		this.activity = activity ;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		
		activity.overridePendingTransition(R.anim.zooin,R.anim.zoomout) ;

		activity.finish();
		
	}

}
