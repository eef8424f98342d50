/*
 * Hosts two nine-case widgets, NinecaseWidgetBase and NinecaseWidgetAdded, in the base_function
 * and added_function containers of its layout. Both are kept in dataModules as DataInterface, and
 * the activity forwards onCreate, onResume, onPause and every network event arriving at
 * messageHandler to each of them in list order. When either widget's click listener reports a
 * change, the activity closes.
 */
package com.wellebex.main.oil;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.hswidget.NineCaseGridView;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.nineCaseWidget.NinecaseWidget;

import java.util.ArrayList;
import java.util.List;

public class YuanYouActivity extends AbstractBaseActivity {

	private LinearLayout baseLayout;
	private LinearLayout addedLayout;

	private ViewGroup contentLayout;
	private List<ViewGroup> pageGroups = null;
	int pageCount = 1;
	/**
	 * Modules that receive lifecycle calls and network events; the list is filled in
	 * initContentView.
	 */
	ArrayList<DataInterface> dataModules = new ArrayList<DataInterface>();

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);

	}

	@Override
	protected void initContentView() {
		baseLayout = (LinearLayout) findViewById(R.id.base_function);
		addedLayout = (LinearLayout) findViewById(R.id.added_function);
		// messageHandler is an instance field initialised when the activity is constructed, so it
		// is already set when passed here.
		NinecaseWidgetBase block = new NinecaseWidgetBase(this , messageHandler) ;  
		NinecaseWidgetAdded added = new NinecaseWidgetAdded(this , messageHandler) ;
		// Each widget builds its views into its container before the modules receive onCreate
		// below.
		block.getView(baseLayout);
		added.getView(addedLayout);
		// A click that reports a change finishes the activity; a click without a change leaves it
		// open.
		block.setOnClickYuanYouListener(new NinecaseWidget.OnClickYuanYouListener() {
			
			@Override
			public void onClicked(boolean isChanged) {
				if(isChanged)	finish();
			}
		}) ; 
		added.setOnClickYuanYouListener(new NinecaseWidget.OnClickYuanYouListener() {
			
			@Override
			public void onClicked(boolean isChanged) {
				if(isChanged)	finish();
			}
		}) ; 
		dataModules.add(block);
		dataModules.add(added) ; 
		for (DataInterface dataInterface : dataModules) {
			dataInterface.onCreate();
		}
	}

	public Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			// Network events go to every module in turn; any other message only dismisses the
			// progress dialog, and an exception thrown there is ignored.
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) msg.obj;
				for (DataInterface dataInterface : dataModules) {
					dataInterface.receiveData(event);
				}
			} else {
				try {
					dismissProgressDialog();
				} catch (Exception e) {
				}
			}
		}

	};

	@Override
	protected void onSetContentView(final Context ctx, ViewGroup parent) {
		View.inflate(ctx, R.layout.activity_yuan_you, getMainLayout());

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Lets the layout extend under the status bar with stable insets, and requests dark status
		// bar icons for a light background.
		getWindow()
				.getDecorView()
				.setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		for (DataInterface dataInterface : dataModules) {
			dataInterface.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (DataInterface dataInterface : dataModules) {
			dataInterface.onPause();
		}
	}

	/**
	 * An empty config returns at once; otherwise each "id:name" entry becomes a button, skipping
	 * empty entries and those without a name part.
	 */
	private void loadFunctions(String functionConfig) {
		if (Tool.isEmpty(functionConfig)) {
			return;
		}
		String[] functions = functionConfig.split(",");
		ArrayList<View> views = new ArrayList<View>();
		NineCaseGridView wgv = (NineCaseGridView) contentLayout
				.findViewById(R.id.home_ninecase_item);
		for (int j = 0; j < functions.length; j++) {
			String function = functions[j];
			if (function != null && function.length() > 0) {
				String[] funcValues = function.split(":");
				if (funcValues.length >= 2) {
					String funcId = funcValues[0];
					String funcName = funcValues[1];
					LinearLayout dc = createFunctionItem(funcId, funcName, j);
					if (dc != null) {
						views.add(dc);
					}
				}
			}
		}
	}

	protected LinearLayout createFunctionItem(String functionID,
			String menuTitle, int position) {
		// 渲染功能图标。
		Bundle bundle = new Bundle();
		int res = -1;
		String jumpId = functionID;

			LinearLayout button = (LinearLayout) getLayoutInflater()
					.inflate(R.layout.home_function_item, null);

			ImageView buttonImage = (ImageView) button
					.findViewById(R.id.iv_icon_home);
			buttonImage.setImageResource(res);
			TextView buttonText = (TextView) button
					.findViewById(R.id.tv_icon_home);
			buttonText.setText(menuTitle);

			// 功能项的隐藏参数(进入下级的key和页面标题)。
			bundle.putString("jumpId", jumpId);
			bundle.putString("title_name", menuTitle);
			// The tag carries the jump id and title for whatever handles the click.
			button.setTag(bundle);
			button.setOnClickListener(new View.OnClickListener() {
				// 功能项点击事件处理。
				public void onClick(View v) {
					switch (v.getId()) {
					default:
						break;
					}
				}
			});

			return button;
		}
}
