/*
 * Runs one translation off the UI thread. doInBackground passes the text and direction to
 * BaiduTranslator. onPostExecute then stores the result in the fragment, clears its translating
 * flag and shows either the text or an error message.
 */
package san.ayukyo.com.fragment;

import android.os.AsyncTask;

import ikey.ayukyo.koreaxd.R;

import app.translate.com.AppConfig;
import app.translate.com.BaiduTranslator;

final class TranslateTask extends AsyncTask<String, Void, String>
{
	final TranslateFragment fragment;

  TranslateTask(TranslateFragment fragment)
  {
    super();
    this.fragment = fragment;
  }

  protected final String doInBackground(String... params)
  {
    // execute must be called with at least two strings, as both buttons do.
    // "2" selects the alternate translation direction, into Chinese
    boolean toChinese = params[1].equals("2");
    try
    {
      return BaiduTranslator.translate(params[0], toChinese);
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }
    // Any exception yields null, which onPostExecute reports with the request-error string.
    return null;
  }

  protected final void onPostExecute(String result)
  {
    fragment.translatedText = result;
    fragment.translating = false;
    if (result == null)
    {
      fragment.resultText.setText(R.string.error_request);
    }
    else
    {
      fragment.resultText.setText(AppConfig.context.getString(R.string.result_is) + result);
    }
    super.onPostExecute(result);
  }
}
