/*
 * Cell callback with an empty body, attached to the software update cell so tapping it does
 * nothing.
 */
package san.ayukyo.com.fragment;

import san.ayukyo.com.merge.CellListener;

final class NoOpCallback implements CellListener {

	final SettingsFragment owner;
	
	NoOpCallback(SettingsFragment parent) {
		owner = parent;
	}
	
	@Override
	public final void onCellClicked() {
	}
}
