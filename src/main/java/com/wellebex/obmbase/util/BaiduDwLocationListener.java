/*
 * Receives each location fix from the location client and prints its latitude and longitude. It
 * then passes them as a JSON object with latitude and longitude keys to BaiduDwUtils.calljsback,
 * which stops the client and routes the fix. A failure while building or passing the object is
 * ignored.
 */
package com.wellebex.obmbase.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import org.json.JSONObject;

public class BaiduDwLocationListener extends BDAbstractLocationListener {

	@Override
	public void onReceiveLocation(BDLocation location) {
		
        double latitude = location.getLatitude();    //获取纬度信息     
        double longitude = location.getLongitude();    //获取经度信息     
        location.getRadius();    //获取定位精度
        
        System.out.println("-------纬度:"+latitude+"-------经度:"+longitude);
        
        location.getCoorType();     //获取经纬度坐标类型
              
        location.getLocType();    //获取定位类型、定位错误返回码
        
        try {
        	JSONObject mJSONObject = new JSONObject();
			mJSONObject.put("latitude", latitude);
			mJSONObject.put("longitude", longitude);
			BaiduDwUtils.calljsback(mJSONObject);
		} catch (Exception e) {
		}   
	}
}
