/*
 * Wraps a full-width Dialog anchored to the bottom of the screen, holding a ListView of strings in
 * one of two modes fixed at construction. In single-choice mode, items go into an ArrayAdapter,
 * and a tap reports the position to the Dialogcallback and then cancels the dialog. In
 * multi-choice mode, items are kept in a list and drawn by an inline adapter that marks the entry
 * equal to selectedItem. Callers construct the dialog, call setItems, set selectedItem
 * (multi-choice) or the callback (single-choice), and then call show.
 */
package com.wellebex.quote.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.quote.R;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog{
	Context context=null;
	Dialog dialog = null;
	ArrayList<String> items;
    Dialogcallback callback=null;
    private AdapterView.OnItemClickListener itemClickListener;
    private boolean multiChoice = false;
    String selectedItem;
    
	/**
	 * Inflates a new row for every position without reusing convertView. It sets the text, and
	 * adds the mark drawable only on the row whose text equals selectedItem, which therefore must
	 * be set before the list draws.
	 */
	BaseAdapter multiChoiceAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(context).inflate(R.layout.switch_item_new_layout, null);
            TextView textView = (TextView) view.findViewById(R.id.switemtext);
            ImageView selectpic = (ImageView)view.findViewById(R.id.rem_image);
            
            textView.setText(items.get(position));
            
           
            if (selectedItem.equals(items.get(position))) {
				selectpic.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.remenber));
			}
           
            return view;
        }
    };
	private ArrayAdapter<String> singleChoiceAdapter;
	private ListView listView;

	public BottomDialog(Context context, boolean multiChoice) {
		this.context=context;
		this.multiChoice = multiChoice;
		singleChoiceAdapter = new ArrayAdapter<String>(context, R.layout.switch_item_layout);
		
		dialog=new Dialog (context,R.style.MyDialogTopRight);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.bottom_dialog_list);
		dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		// 设置显示位置
		wl.gravity = Gravity.BOTTOM;
		
		window.setAttributes(wl);
		listView=(ListView) dialog.findViewById(R.id.bottom_list);
		
		 // Multi-choice mode returns before a default listener is attached, so taps do nothing
		 // until setItemClickListener supplies one.
		 if (multiChoice) {
	            return;
	        }

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes the items in the order they were given to setItems.
				callback.onItemSelected(position);
				dialog.cancel();
			}
		});
	}

	public AdapterView.OnItemClickListener getItemClickListener() {
		return itemClickListener;
	}

	/**
	 * Replaces whatever listener the constructor installed, so after this call single-choice taps
	 * no longer reach the callback or cancel the dialog.
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
        listView.setOnItemClickListener(getItemClickListener());
	}
	
	/**
	 * Fills only the store for the current mode, either the items list or the cleared
	 * ArrayAdapter, and then attaches that adapter. For example, with multiChoice false and {A,
	 * B}, the adapter holds A and B while the items list stays empty.
	 */
	public void setItems(String[] items){
		 this.items = new ArrayList<String>();
		 int count = items.length;
		 singleChoiceAdapter.clear();
		 for (int i = 0; i < count; i++) {
			 if (multiChoice) {
				 this.items.add(items[i]);
			 }else {
				singleChoiceAdapter.add(items[i]);
			 }
		 }
		 if (multiChoice) {
			 listView.setAdapter(multiChoiceAdapter);
		 }else {
			listView.setAdapter(singleChoiceAdapter); 
		 }
		 
	}
	
	/**
	 * Same as the array version, taking a List.
	 */
	public void setItems(List<String> items){
		 this.items = new ArrayList<String>();
		 singleChoiceAdapter.clear();
		 for (int i = 0; i < items.size(); i++) {
			 if (multiChoice) {
				 this.items.add(items.get(i));
			 }else {
				singleChoiceAdapter.add(items.get(i));
			 }
		 }
		 if (multiChoice) {
			 listView.setAdapter(multiChoiceAdapter);
		 }else {
			listView.setAdapter(singleChoiceAdapter); 
		 }
		 
	}
	
	public void setSelectedItem(String item) {
		this.selectedItem = item;
	}

	public void setCallback(Dialogcallback callback) {
		this.callback = callback;
	}

	public void show(){
		dialog.show();
	}
	
	public void dismiss(){
		dialog.dismiss();
	}
	
	public interface Dialogcallback {
		void onItemSelected(int which);
	}
	
}
