/*
 * Handler tied to a GuessNextFragment that passes each message straight to the base Handler.
 */
package san.ayukyo.com.fragment;

import android.os.Handler;
import android.os.Message;

final class ContentHandler extends Handler
{
	final GuessNextFragment fragment;

  ContentHandler(GuessNextFragment fragment)
  {
	this.fragment = fragment;
  }

  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
  }
}
