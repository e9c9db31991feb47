/*
 * Flips the SP_KEY_SOUND_UP preference, treating a missing key as off, commits it synchronously
 * and updates the settings sound cell's label to the new state.
 */
package san.ayukyo.com.fragment;

import com.mediapad.mmutils.MmUtils;
import san.ayukyo.com.merge.CellListener;

final class SoundToggleCallback implements CellListener {

	final SettingsFragment owner;
	
	SoundToggleCallback(SettingsFragment parent)
	{
		owner = parent;
	}
	
	@Override
	public final void onCellClicked() {
		if (MmUtils.prefs.getBoolean("SP_KEY_SOUND_UP", false)) {
			MmUtils.editor.putBoolean("SP_KEY_SOUND_UP", false)
					.commit();
			owner.soundCell.setRightText("已关闭");
		} else {
			MmUtils.editor.putBoolean("SP_KEY_SOUND_UP", true)
					.commit();
			owner.soundCell.setRightText("已开启");
		}
	}
}
