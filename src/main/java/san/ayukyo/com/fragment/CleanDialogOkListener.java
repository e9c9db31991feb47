package san.ayukyo.com.fragment;

import android.content.DialogInterface;

/**
 * Dialog OK handler that starts a new thread running CleanCacheTask, keeping the deletions off the
 * UI thread; which is ignored.
 */
final class CleanDialogOkListener implements DialogInterface.OnClickListener {

	final CleanCacheClickListener owner;
	
	CleanDialogOkListener(CleanCacheClickListener parent)
	{
		owner = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new CleanCacheTask(this)).start();
	}
}
