/*
 * Settings cell callback that asks for confirmation before clearing the cache; OK hands off to
 * CleanDialogOkListener, while Cancel has a null listener and simply closes the dialog.
 */
package san.ayukyo.com.fragment;

import android.app.AlertDialog;

import ikey.ayukyo.koreaxd.R;

import san.ayukyo.com.merge.CellListener;

final class CleanCacheClickListener implements CellListener {

	final SettingsFragment owner;
	
	CleanCacheClickListener(SettingsFragment parent)
	{
		owner = parent;
	}
	
	@Override
	public final void onCellClicked() {
		new AlertDialog.Builder(owner.context)
		.setMessage(R.string.comfirm_to_clean_cache)
		.setPositiveButton(R.string.ok, new CleanDialogOkListener(this))
		.setNegativeButton(R.string.cancel, null).show();
	}
}
