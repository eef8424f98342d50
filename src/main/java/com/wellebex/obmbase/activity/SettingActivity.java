/*
 * Lets the user pick or type a server URL and open it. The field starts with HSOBMManager.webUrl,
 * and tapping an entry from the "list" string-array extra copies it into the field. The button
 * initializes HSOBMManager and opens the trimmed text.
 */
package com.wellebex.obmbase.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.obmbase.R;
import com.wellebex.obmbase.util.HSOBMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址设置
 */
public class SettingActivity extends Activity {
	EditText url;
	private Button sure;
	private ListView listView;
	List<String> data ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hsobm_setting_layout);
		findViewById();
		setListView();
		setListen();
		setValue();
	}

	/**
	 * A no-argument overload that looks up the three views. It must run before setListView,
	 * setListen and setValue, which use them.
	 */
	public void findViewById(){
		url = (EditText)findViewById(R.id.severUrl);
		sure = (Button)findViewById(R.id.sure);
		listView = (ListView)findViewById(R.id.listView);
	}
	public void setListen(){
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				HSOBMManager.init(getApplicationContext());
        		// HSOBMManager.init runs on every click, before openOBM is called with the trimmed
        		// field text.
        		HSOBMManager.openOBM(SettingActivity.this, url.getText().toString().trim());
			}
		});
	}

	public void setValue(){
		url.setText(HSOBMManager.webUrl);
	}

	public void setListView() {
		listView.setAdapter(new ArrayAdapter<String>(
				this,
				android.R.layout.simple_expandable_list_item_1,
				getData()));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (data != null) {
					url.setText(data.get(position));
				}
			}
		});
	}
	
	private List<String> getData() {
		data = this.getIntent().getStringArrayListExtra("list");
		// A missing "list" extra becomes an empty list, so the adapter always receives a list and
		// the click handler's data check passes.
		if (data == null) {
            data = new ArrayList<String>();
        }
		return data;
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the field from HSOBMManager.webUrl on each resume, replacing whatever text was
		// typed.
		if (url != null) {
			setValue();
		}
	}
}
