package san.ayukyo.com.act;

import android.support.v4.app.FragmentActivity;

/**
 * 底层activity类<br>
 */
public class BaseAct extends FragmentActivity
{
}
