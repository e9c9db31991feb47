/*
 * Posted back through the fragment's handler once cleaning finishes; shows a CustomToast built
 * with type 1 using the context four owner links up.
 */
package san.ayukyo.com.fragment;

import san.ayukyo.com.view.CustomToast;

final class CleanDoneTask implements Runnable {

	final CleanCacheTask owner;
	
	CleanDoneTask(CleanCacheTask parent)
	{
		owner = parent;
	}
	
	@Override
	public final void run() {
		CustomToast toast = new CustomToast(owner.owner.owner.owner.context,
				1);
		toast.show();
	}
}
