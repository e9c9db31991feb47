/*
 * Side menu fragment that lists entries loaded from the database and opens a settings screen.
 * onActivityCreated finds its views, starts LoadListTask on a background thread and applies pixel
 * sizes from Dimens. The loaded list comes back through setItems, which builds the adapter with
 * MenuItemListener as its selection callback. setItems then posts SetAdapterTask so the ListView
 * is only touched on the handler's thread. currentUrl holds the selected entry and is shared with
 * MenuItemListener, which reads it both to mark rows and to decide what to open.
 */
package san.ayukyo.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import ikey.ayukyo.koreaxd.R;

import java.util.ArrayList;

import app.translate.com.AppConfig;
import app.translate.com.Dimens;
import san.ayukyo.com.act.SettingAct;
import san.ayukyo.com.adapter.WeiboAdapter;
import model.WeiboEntry;
import san.ayukyo.com.view.MyTextView;

public final class LeftMenuFragment extends Fragment implements View.OnClickListener {
    private RelativeLayout rootView;
    private RelativeLayout mainView;
    private View settingContainer;
    
    private View homeContainer;
    /**
     * Package-private so that SetAdapterTask and MenuItemListener can reach the list and its
     * adapter.
     */
    ListView weiboList;
    WeiboAdapter adapter;
    
    private Context context;
    /**
     * Created with the fragment, so posts run on the thread that built it, not on the loader
     * thread.
     */
    private Handler handler = new Handler();
    com.mediapad.mmutils.Helper helper = new com.mediapad.mmutils.Helper(); 
    
    /**
     * Called from the loader thread. The adapter is built there but attached only through the
     * handler post, and each call replaces the previous adapter.
     */
    public final void setItems(ArrayList<WeiboEntry> weiboEntries) {
    	adapter = new WeiboAdapter(context, weiboEntries, handler);
    	adapter.setListener(new MenuItemListener(this));
    	handler.post(new SetAdapterTask(this));
    }
    
    /**
     * URL of the selected menu entry, where the empty string means nothing is chosen yet.
     * MenuItemListener calls equals on it, so it must stay non-null.
     */
    public String currentUrl = ""; 
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	
    	mainView=(RelativeLayout)rootView.findViewById(R.id.mainView);
    	settingContainer = rootView.findViewById(R.id.setting_container);
    	
    	homeContainer = rootView.findViewById(R.id.home_container);
    	
    	weiboList = (ListView) rootView.findViewById(R.id.weibo_list);
    	
    	// weiboList is assigned above before the load starts, because SetAdapterTask later reads
    	// it from the handler's thread.
    	new Thread(new LoadListTask(this)).start();
    	
    	settingContainer.setOnClickListener(this);
    	homeContainer.setOnClickListener(this);
    	
    	// Runs after every view has been found. Each view looked up there must exist, or the call
    	// throws.
    	applySizes();
    	
    }
    
    /**
     * Applies Dimens pixel sizes to the menu's dividers, rows, icon and texts. Each cast to
     * RelativeLayout.LayoutParams assumes that the view's parent is a RelativeLayout.
     */
    private void applySizes() {
    	View dividerLine = rootView.findViewById(R.id.home_divider_line);
    	LayoutParams params = (LayoutParams) dividerLine.getLayoutParams();
    	params.height = Dimens.dividerLineHeight;
    	dividerLine.setLayoutParams(params);
    	
    	RelativeLayout homeContainerLL = (RelativeLayout) rootView.findViewById(R.id.home_container_ll);
    	params = (LayoutParams) homeContainerLL.getLayoutParams();
    	params.height = Dimens.actionHeight;
    	homeContainerLL.setLayoutParams(params);
    	
    	MyTextView homeText = (MyTextView) rootView.findViewById(R.id.home_text);
    	homeText.setTextSize(Dimens.menuTextSize);
    	
    	LinearLayout settingContainerLL = (LinearLayout)rootView.findViewById(R.id.setting_container_ll);
    	params = (LayoutParams) settingContainerLL.getLayoutParams();
    	params.height = Dimens.settingItemHeight;
    	settingContainerLL.setLayoutParams(params);
    	
    	ImageView image = (ImageView) rootView.findViewById(R.id.setting_image);
    	params = (LayoutParams) image.getLayoutParams();
    	params.width =  Dimens.settingImageWidth;
    	params.height = Dimens.settingImageHeight;
    	params.leftMargin = Dimens.settingImageLeftMargin;
    	image.setLayoutParams(params);
    	
    	MyTextView settingText = (MyTextView) rootView.findViewById(R.id.setting_text);
    	settingText.setTextSize(Dimens.menuTextSize);
    	
    	dividerLine = rootView.findViewById(R.id.divider_line);
    	params = (LayoutParams) dividerLine.getLayoutParams();
    	params.height = Dimens.dividerLineHeight;
    	dividerLine.setLayoutParams(params);
    	
    	weiboList.setDividerHeight(Dimens.listDividerHeight);
    	
	}

	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        context = getActivity();
        // With a null parent, the layout root's own layout attributes are not turned into layout
        // params.
        rootView = (RelativeLayout)inflater.inflate(R.layout.fragment_left_menu, null);
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onClick(View v) {
    	// Clicks are matched by view identity. overridePendingTransition, called right after
    	// startActivity, sets the animations for that transition.
    	if(v == settingContainer) {
    		Intent intent=new Intent(AppConfig.context,SettingAct.class);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.stand);
    	} 
    	else if(v == homeContainer) {
    	}
    }
    
    
}
