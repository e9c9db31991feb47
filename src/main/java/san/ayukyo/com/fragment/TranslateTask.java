package san.ayukyo.com.fragment;

import android.os.AsyncTask;

import ikey.ayukyo.koreaxd.R;

import app.translate.com.AppConfig;
import app.translate.com.BaiduTranslator;

/**
 * Runs the translation off the UI thread. Params are {text, mode}. The result is the translated
 * string, or null if the translator throws.
 */
final class TranslateTask extends AsyncTask
{
	final TranslateFragment fragment;

  TranslateTask(TranslateFragment fragment)
  {
    super();
    this.fragment = fragment;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // execute must be called with a String[] holding at least two entries, as both buttons do.
    String[] arrayOfString = (String[])paramArrayOfObject;
    // "2" selects the alternate translation direction
    int i = (arrayOfString[1].equals("2")) ? 1 : 0;
    try
    {
      if (i != 0)
      {
        String str = BaiduTranslator.translate(arrayOfString[0], true);
        return str;
      }
      return BaiduTranslator.translate(arrayOfString[0], false);
    }
    catch (Exception localException)
    {
    	localException.printStackTrace();
    }
    return null;
  }

  /**
   * Runs on the UI thread. It clears translating even on failure, so the buttons work again. A
   * null result also leaves translatedText null, so copy is refused.
   */
  protected final void onPostExecute(Object paramObject)
  {
    String str = (String)paramObject;
    fragment.translatedText = str;
    fragment.translating = false;
    if (str == null)
    {
      fragment.resultText.setText(R.string.error_request);
    }
    else
    {
      fragment.resultText.setText(AppConfig.context.getString(R.string.result_is) + str);
    }
    super.onPostExecute(str);
  }
}
