/*
 * Receives taps on the left and right areas of a TitleBar.
 */
package san.ayukyo.com.merge;

public interface TitleBarListener {
	
	public abstract void onLeftClick();
	
	public abstract void onRightClick();

}
