/*
 * Posted by LeftMenuFragment.setItems to attach the built adapter to the list on the handler's
 * thread rather than on the loader thread.
 */
package san.ayukyo.com.fragment;

final class SetAdapterTask implements Runnable {
	final LeftMenuFragment fragment;
 
	SetAdapterTask(LeftMenuFragment fragment) {  
		this.fragment = fragment;
	} 
 
	@Override
	public void run() {
		fragment.weiboList.setAdapter(fragment.adapter);		
	}

}
