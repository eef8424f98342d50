/*
 * A LinearLayout base for list row views. It keeps a TablePacket reference and the row number
 * (pageNo) that this view shows. Accessors either move the packet's row cursor to pageNo before
 * returning it or return it untouched. Column names and data keys are kept as two lists that must
 * line up index by index.
 */
package com.wellebex.trade.query.view;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;

import java.util.ArrayList;

public class DataSetTableView extends LinearLayout {

	
	/**
	 * The packet carries its own current-row cursor, and pageNo is the row this view represents
	 * within it.
	 */
	protected TablePacket packet;
	protected int pageNo;
	
	public DataSetTableView(Context context) {
		super(context);
	}
	/**
	 * @param packet 
	 * @param pageNo 数据集行号
	 * @param columnNames 列名ArrayList
	 * @param dataKeys 存取每列具体数据的键ArrayList
	 * <保证传入的dataKeys与columnNames顺序对应>
	 * */
	
	public void setPacketWithColumns(TablePacket packet, int pageNo, 
			ArrayList<String> columnNames, ArrayList<String> dataKeys) {
		this.packet = packet;
		this.pageNo = pageNo;
		this.columnNames = columnNames;
		this.dataKeys = dataKeys;
		
	}
	
	/**
	 * @param packet 
	 * @param pageNo 数据集行号
	 * */
	
	public void setPacketAndPage(TablePacket packet, int pageNo) {
		this.packet = packet;
		this.pageNo = pageNo;
		
	}
	
	/**@param packet 
	 * @param pageNo 数据集行号
	 * @param withCheckBox 取决于是否添加CheckBox
	 * @param changeListener CheckBox的事件监听器
	 * @param defaultChecked 默认是否勾选
	 * */
	public void setPacketWithCheck(TablePacket packet, int pageNo, boolean withCheckBox,
			CompoundButton.OnCheckedChangeListener changeListener, boolean defaultChecked) {
		this.packet = packet;
		this.pageNo = pageNo;
		
	}
	
	/**获得指定行数的TablePacket*/
	public TablePacket getPacket(){
		// Moves the packet's cursor to this view's row before handing it out, so reads through the
		// returned packet hit this row rather than whichever row was set last.
		this.packet.setRowIndex(this.pageNo);
		return this.packet;
	}
	
	/**获得指定行数的TablePacket*/
	public TablePacket getPreparedPacket() {
		this.packet.setRowIndex(this.pageNo);
		return this.packet;
	}

	/**获得整个TablePacket*/
	public TablePacket getRawPacket() {
		// Returns the packet without moving its cursor, so the current row is whatever was set
		// last.
		return this.packet;
	}
	
	public int getPageNo() {
		return this.pageNo;
	}
	
	/**
	 * Paired with dataKeys by position: columnNames.get(i) labels the data read with
	 * dataKeys.get(i).
	 */
	public ArrayList<String> columnNames;
	public ArrayList<String> dataKeys;
	public ArrayList<String> getColumnNames() {
		return columnNames;
	}
	public void setColumnNames(ArrayList<String> columnNames) {
		this.columnNames = columnNames;
	}
	public ArrayList<String> getDataKeys() {
		return dataKeys;
	}
	public void setDataKeys(ArrayList<String> dataKeys) {
		this.dataKeys = dataKeys;
	}
}
