package san.ayukyo.com.fragment;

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

/**
 * Text input with two translate buttons, one per direction, plus a result view and a copy button.
 * The translating flag allows only one request at a time.
 */
public final class TranslateFragment
  extends BaseFragment
{
  Button copyButton;
  EditText inputText;
  int modeCounter = 0;
  public String lastQuery = "";
  public String lastResult = "";
  Button translateAltButton;
  Button translateButton;
  /**
   * Set true just before a TranslateTask starts and cleared only in its onPostExecute. While true,
   * both buttons only show a toast.
   */
  boolean translating = false;
  TitleBar titleBar;
  TextView resultText;
  /**
   * Holds the last task result, which is null after a failed request. The copy check uses
   * TextUtils.isEmpty because it covers both null and "".
   */
  String translatedText = "";
  protected final void initTitleBar()
  {
    super.initTitleBar();
    titleBar = ((TitleBar)this.rootView.findViewById(R.id.title_bar));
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
    	public final void onClick(View paramAnonymousView)
      {
        if (TranslateFragment.this.translating)
        {
          CustomToast localCustomToast3 = new CustomToast(AppConfig.context, 4);
          localCustomToast3.setText("正在翻译,请稍等");
          localCustomToast3.show();
          return;
        }
        // Trimmed, so whitespace-only input counts as empty and starts no task.
        String str = TranslateFragment.this.inputText.getText().toString().trim();
        if (!"".equals(str))
        {
          // getCurrentFocus is null when nothing has focus, and hiding the keyboard is skipped
          // then.
          if (TranslateFragment.this.getActivity().getCurrentFocus() != null)
            ((InputMethodManager)TranslateFragment.this.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(TranslateFragment.this.getActivity().getCurrentFocus().getWindowToken(), 2);
          // Set before execute, so a second tap before the result arrives is refused.
          TranslateFragment.this.translating = true;
          // "1" selects the default direction. TranslateTask treats any value other than "2" the
          // same way.
          new TranslateTask(TranslateFragment.this).execute(new String[] { str, "1" });
        }
        else
        {
          CustomToast localCustomToast1 = new CustomToast(AppConfig.context, 4);
          localCustomToast1.setText(TranslateFragment.this.context.getString(R.string.empty_input));
          localCustomToast1.show();
        }
        // Cycles 0, 1, 2, 0 on every tap that gets past the busy check, including empty-input
        // taps.
        TranslateFragment.this.modeCounter++;
        if (TranslateFragment.this.modeCounter > 2)
          TranslateFragment.this.modeCounter = 0;
      }
    });
    translateAltButton = ((Button)this.rootView.findViewById(R.id.translate2));
    translateAltButton.setOnClickListener(new View.OnClickListener()
    {
    	public final void onClick(View paramAnonymousView)
      {
        if (TranslateFragment.this.translating)
        {
          CustomToast localCustomToast2 = new CustomToast(AppConfig.context, 4);
          localCustomToast2.setText("正在翻译,请稍等");
          localCustomToast2.show();
          return;
        }
        String str = TranslateFragment.this.inputText.getText().toString().trim();
        if (!"".equals(str))
        {
          if (TranslateFragment.this.getActivity().getCurrentFocus() != null)
            ((InputMethodManager)TranslateFragment.this.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(TranslateFragment.this.getActivity().getCurrentFocus().getWindowToken(), 2);
          TranslateFragment.this.translating = true;
          // "2" selects the alternate direction in TranslateTask.
          new TranslateTask(TranslateFragment.this).execute(new String[] { str, "2" });
        }
        else
        {
          CustomToast localCustomToast1 = new CustomToast(AppConfig.context, 4);
          localCustomToast1.setText(TranslateFragment.this.context.getString(R.string.empty_input));
          localCustomToast1.show();
        }
        TranslateFragment.this.modeCounter++;
        if (TranslateFragment.this.modeCounter > 2)
          TranslateFragment.this.modeCounter = 0;
      }
    });
    copyButton = ((Button)this.rootView.findViewById(R.id.copy));
    copyButton.setOnClickListener(new View.OnClickListener()
    {
    	public final void onClick(View paramAnonymousView)
      {
        if (TextUtils.isEmpty(TranslateFragment.this.translatedText))
        {
          CustomToast localCustomToast2 = new CustomToast(AppConfig.context, 4);
          localCustomToast2.setText("翻译结果为空,请先翻译");
          localCustomToast2.show();
          return;
        }
        try
        {
          // Uses the older android.text.ClipboardManager. If the copy throws, the exception is
          // caught and no toast shows.
          ClipboardManager localClipboardManager = (ClipboardManager)TranslateFragment.this.context.getSystemService("clipboard");
          localClipboardManager.setText(TranslateFragment.this.translatedText);
          CustomToast localCustomToast1 = new CustomToast(AppConfig.context, 4);
          localCustomToast1.setText("已复制到粘贴板");
          localCustomToast1.show();
        }
        catch (Exception localException)
        {
        }
      }
    });
    resultText = ((TextView)this.rootView.findViewById(R.id.result));
  }

  protected final void onDelayedRun()
  {
    super.onDelayedRun();
    this.rootView.findViewById(R.id.adLayout);
  }

  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.context = getActivity();
    // The layout root must be a RelativeLayout, or this cast fails.
    this.rootView = ((RelativeLayout)paramLayoutInflater.inflate(R.layout.fragment_translate, null));
    return this.rootView;
  }
}
