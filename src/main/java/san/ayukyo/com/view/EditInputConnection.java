/*
 * Wraps the InputConnection that MyEditText gives to input methods, passing calls through to the
 * target connection. finishComposingText returns the target's result unchanged.
 */
package san.ayukyo.com.view;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public final class EditInputConnection extends InputConnectionWrapper {

	final MyEditText editText;

	public EditInputConnection(MyEditText editText, InputConnection target) {
		// false makes the wrapper non-mutable, so its target cannot be replaced later with
		// setTarget.
		super(target, false);
		this.editText = editText;
	}

	@Override
	public final boolean finishComposingText() {
		boolean finished = super.finishComposingText();
		if (editText.textChangeListener != null) {
		}
		return finished;
	}

}
