/*
 * Lets WeiboAdapter ask which entry is selected and report taps.
 */
package san.ayukyo.com.adapter;

import model.WeiboEntry;

public interface WeiboSelectListener {

	public abstract boolean isSelected(WeiboEntry user);
	
	public abstract void onSelect(WeiboEntry user);

}
