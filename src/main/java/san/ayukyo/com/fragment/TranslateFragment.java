/*
 * Translation screen: the text typed in the input box is sent to a TranslateTask by one of two
 * buttons, each giving a different direction code. While a request runs, the translating flag
 * makes both buttons refuse new requests with a toast. The task writes the result into
 * translatedText and resultText and clears the flag. The copy button puts translatedText on the
 * clipboard, or shows a toast when there is nothing to copy.
 */
package san.ayukyo.com.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ikey.ayukyo.koreaxd.R;

import app.translate.com.AppConfig;
import app.translate.com.Dimens;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.merge.TitleBar;
import san.ayukyo.com.merge.TitleBarListener;
import san.ayukyo.com.view.CustomToast;

public final class TranslateFragment
  extends BaseFragment
{
  Button copyButton;
  EditText inputText;
  /**
   * Cycles 0→1→2→0 on each accepted click of either translate button, e.g. the third click returns
   * it from 2 to 0.
   */
  int modeCounter = 0;
  public String title = "";
  public String url = "";
  Button translateAltButton;
  Button translateButton;
  /**
   * Set just before a task starts and cleared in TranslateTask.onPostExecute; while it is true,
   * both buttons only show a wait toast.
   */
  boolean translating = false;
  TitleBar titleBar;
  TextView resultText;
  /**
   * Holds the last result; a failed request leaves it null, which the copy button treats as empty,
   * like "".
   */
  String translatedText = "";
  protected final void initTitleBar()
  {
    super.initTitleBar();
    titleBar = ((TitleBar)this.rootView.findViewById(R.id.title_bar));
    // The title comes from a string resource, not from the title field.
    titleBar.setTitle(this.context.getString(R.string.item_3));
    titleBar.applyLayoutParams();
    titleBar.setListener(new TitleBarListener()
    {
    	public final void onLeftClick()
      {
        if ((TranslateFragment.this.getActivity() instanceof MainActivity))
        {
          ((MainActivity)TranslateFragment.this.getActivity()).toggle();
          return;
        }
        TranslateFragment.this.getActivity().finish();
        TranslateFragment.this.getActivity().overridePendingTransition(R.anim.stand, R.anim.push_right_out);
      }

      public final void onRightClick()
      {
      }
    });
    titleBar.setLeftIconResource(R.drawable.titlebar_menu);
    titleBar.setLeftIconSize(Dimens.menuIconWidth, Dimens.menuIconHeight);
    inputText = ((EditText)this.rootView.findViewById(R.id.input));
    translateButton = ((Button)this.rootView.findViewById(R.id.translate));
    translateButton.setOnClickListener(new View.OnClickListener()
    {
    	public final void onClick(View v)
      {
        if (TranslateFragment.this.translating)
        {
          CustomToast toast = new CustomToast(AppConfig.context, 4);
          toast.setText("正在翻译,请稍等");
          toast.show();
          return;
        }
        // Trimming makes whitespace-only input count as empty.
        String text = TranslateFragment.this.inputText.getText().toString().trim();
        if (!"".equals(text))
        {
          // The keyboard is hidden only if some view has focus, since the focused view supplies
          // the window token.
          if (TranslateFragment.this.getActivity().getCurrentFocus() != null)
            ((InputMethodManager)TranslateFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(TranslateFragment.this.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          // The flag is set before execute, so a second tap during the request is refused.
          TranslateFragment.this.translating = true;
          // Code "1" is the default direction; TranslateTask treats every code other than "2" as
          // not into Chinese.
          new TranslateTask(TranslateFragment.this).execute(new String[] { text, "1" });
        }
        else
        {
          CustomToast toast = new CustomToast(AppConfig.context, 4);
          toast.setText(TranslateFragment.this.context.getString(R.string.empty_input));
          toast.show();
        }
        // Advances on empty input too, but not when a running request caused the early return
        // above.
        TranslateFragment.this.modeCounter++;
        if (TranslateFragment.this.modeCounter > 2)
          TranslateFragment.this.modeCounter = 0;
      }
    });
    translateAltButton = ((Button)this.rootView.findViewById(R.id.translate2));
    translateAltButton.setOnClickListener(new View.OnClickListener()
    {
    	public final void onClick(View v)
      {
        if (TranslateFragment.this.translating)
        {
          CustomToast toast = new CustomToast(AppConfig.context, 4);
          toast.setText("正在翻译,请稍等");
          toast.show();
          return;
        }
        String text = TranslateFragment.this.inputText.getText().toString().trim();
        if (!"".equals(text))
        {
          if (TranslateFragment.this.getActivity().getCurrentFocus() != null)
            ((InputMethodManager)TranslateFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(TranslateFragment.this.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          TranslateFragment.this.translating = true;
          // Code "2" asks TranslateTask for translation into Chinese.
          new TranslateTask(TranslateFragment.this).execute(new String[] { text, "2" });
        }
        else
        {
          CustomToast toast = new CustomToast(AppConfig.context, 4);
          toast.setText(TranslateFragment.this.context.getString(R.string.empty_input));
          toast.show();
        }
        TranslateFragment.this.modeCounter++;
        if (TranslateFragment.this.modeCounter > 2)
          TranslateFragment.this.modeCounter = 0;
      }
    });
    copyButton = ((Button)this.rootView.findViewById(R.id.copy));
    copyButton.setOnClickListener(new View.OnClickListener()
    {
    	public final void onClick(View v)
      {
        // isEmpty is true for both null and "", so a failed request cannot be copied.
        if (TextUtils.isEmpty(TranslateFragment.this.translatedText))
        {
          CustomToast toast = new CustomToast(AppConfig.context, 4);
          toast.setText("翻译结果为空,请先翻译");
          toast.show();
          return;
        }
        try
        {
          // Uses the android.text ClipboardManager; if copying throws, the exception is caught and
          // no toast appears.
          ClipboardManager clipboard = (ClipboardManager)TranslateFragment.this.context.getSystemService(Context.CLIPBOARD_SERVICE);
          clipboard.setText(TranslateFragment.this.translatedText);
          CustomToast toast = new CustomToast(AppConfig.context, 4);
          toast.setText("已复制到粘贴板");
          toast.show();
        }
        catch (Exception e)
        {
        }
      }
    });
    // Written by TranslateTask.onPostExecute with either the result or an error message.
    resultText = ((TextView)this.rootView.findViewById(R.id.result));
  }

  protected final void onDelayedRun()
  {
    super.onDelayedRun();
    this.rootView.findViewById(R.id.adLayout);
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.context = getActivity();
    // The cast requires the root of fragment_translate to be a RelativeLayout.
    this.rootView = ((RelativeLayout)inflater.inflate(R.layout.fragment_translate, null));
    return this.rootView;
  }
}
