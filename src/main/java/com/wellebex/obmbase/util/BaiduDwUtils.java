/*
 * Runs one-shot location requests and distance calculations for page scripts through the mapping
 * SDK, keeping all state in static fields. getDistance stores the context, target list and mode;
 * start then initialises the SDK and location client and begins locating. The first fix reaches
 * calljsback, which stops the client. Mode 2 plans a driving route from the fix to every target
 * and sends the whole list once all answers are in. Mode 3 hands the fix to
 * GPSUtils.computeByLocation. Any other mode sends the fix back through LightJSAPI.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.wellebex.obmbase.JSAPI.LightJSAPI;
import com.wellebex.obmbase.entity.BNRoutePlanNode;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaiduDwUtils {

	/**
	 * Target list from getDistance; each element needs latitude and longitude keys and is updated
	 * in place with drivingDistance.
	 */
	static JSONArray nodelist;
	
	/**
	 * Start point for the driving searches, taken from the latest fix.
	 */
	private static BNRoutePlanNode myNode;
	
	private static Context mContext;
	public static LocationClient mLocationClient = null;
	/**
	 * Empty until getDistance sets it, so a plain start call makes calljsback take the last branch
	 * and simply send the fix.
	 */
	private static String distanceType ="";
	private static BaiduDwLocationListener myListener = null;
	static long startDate ,endDate;
	/**
	 * Number of driving answers written so far; getDistance resets it, and it is compared with the
	 * list length to decide when to send.
	 */
	static int distanceCount = 0 ;
	
	/**
	 * Every call builds a new client and listener; setOption must run after the client exists
	 * because it writes to mLocationClient.
	 */
	public static void init(Context context) {
		SDKInitializer.initialize(context);
		Log.i("tag", "-SDKInitializer-init---");
		mLocationClient = new LocationClient(context); 
		myListener= new BaiduDwLocationListener();
		mLocationClient.registerLocationListener(myListener);
		setOption();
	}
	
	
	public static void start(Context context) {
		BaiduDwUtils.init(context);
		mLocationClient.start();
	}
	
	/**
	 * Stopping the client first turns each request into a single fix, even though the scan span
	 * asks for one every second.
	 */
	public static void calljsback(JSONObject msg){
		
		Log.i("tag", "--calljsback:"+msg.toString()+"---type:"+distanceType);

		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		if(distanceType.equals("2")){
			myNode = new BNRoutePlanNode();
			myNode.setLongitude(msg.optDouble("longitude"));
			myNode.setLatitude(msg.optDouble("latitude"));
			searchRouteFor();
		}else if(distanceType.equals("3")){
			Log.d("tag", "百度定位，计算直接距离");
			myNode = new BNRoutePlanNode();
			myNode.setLongitude(msg.optDouble("longitude"));
			myNode.setLatitude(msg.optDouble("latitude"));
			// Formats the fix as latitude,longitude, for example 39.9,116.4.
			String myLocation = msg.optDouble("latitude")+","+ msg.optDouble("longitude");
			GPSUtils.computeByLocation(mContext, nodelist, myLocation);
		}else{
			LightJSAPI.getInstance().sendBDLocation(msg);
		}
		
	}
	
	public static void getDistance(Context context,JSONArray data,String type){
		Log.i("tag", "--getDistance---");
		mContext = context;
		nodelist = data;
		distanceType = type;
		distanceCount = 0;
		BaiduDwUtils.start(mContext);
	}
	
	/**
	 * Starts one driving search per target, each with its own RoutePlanSearch whose listener
	 * captures that target's index. Answers may arrive in any order, so completion is detected by
	 * counting answers rather than by index; for a list of 3, the result is sent after the third
	 * answer, whichever target it belongs to. A target whose search cannot be built produces no
	 * answer.
	 */
	public static void searchRouteFor(){
		Log.i("tag", "--searchRouteFor---:"+nodelist.length());
		startDate = new Date().getTime();
		for(int i = 0;i<nodelist.length();i++){
			final int index = i;
			final long sss = new Date().getTime();
			final RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
	        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener(){

				@Override
				public void onGetBikingRouteResult(BikingRouteResult result) {
					Log.i("tag", "-----onGetBikingRouteResult--------");
				}

				@Override
				public void onGetDrivingRouteResult(DrivingRouteResult result) {
					Log.i("tag", "-----onGetDrivingRouteResult--------");
					endDate = new Date().getTime();
					int distant = -1;
					// With no route lines the distance stays -1; otherwise the first route's
					// distance is used.
					if(result.getRouteLines()!=null){
						distant = result.getRouteLines().get(0).getDistance();
					}
					Log.i("tag", "----驾车距离---"+ index + "---" + distant+"--计算耗时："+(endDate-sss)+" 毫秒");
					try {
						nodelist.getJSONObject(index).put("drivingDistance", distant);
						distanceCount++;
					} catch (Exception e) {
						mSearch.destroy();
					}
					// Once every target has an answer, the list is sent wrapped under the
					// distances key.
					if(distanceCount == nodelist.length()){
						JSONObject jsall = new JSONObject();
						try {
							jsall.put("distances", nodelist);
						} catch (Exception e) {
							System.out.println("----Exception---"+e.getLocalizedMessage());
						}
						// 将计算后数组的返回给js回调
						LightJSAPI.getInstance().sendBDDistance(jsall);
						Log.i("tag", "--本次计算共耗时："+(endDate-startDate)+" 毫秒");
					}
					mSearch.destroy();
				}

				@Override
				public void onGetIndoorRouteResult(IndoorRouteResult result) {
					Log.i("tag", "-----onGetIndoorRouteResult--------");
				}

				@Override
				public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
					Log.i("tag", "-----onGetMassTransitRouteResult--------");
				}

				@Override
				public void onGetTransitRouteResult(TransitRouteResult result) {
					Log.i("tag", "-----onGetTransitRouteResult--------");
				}
				@Override
				public void onGetWalkingRouteResult(WalkingRouteResult result) {
					System.out.println("-----onGetWalkingRouteResult---");
					if(result.getRouteLines() == null){
						return;
					}
					WalkingRouteLine walkingRouteLine = (WalkingRouteLine) result.getRouteLines().get(0);
					int distant = walkingRouteLine.getDuration();
					System.out.println("----步行距离---"+distant);
				}
	        });
			try {
				JSONObject json = nodelist.getJSONObject(index);
				BNRoutePlanNode target = new BNRoutePlanNode();
				target.setLongitude(json.optDouble("longitude"));
				target.setLatitude(json.optDouble("latitude"));
				// Every search starts from the fix that calljsback saved in myNode.
				BNRoutePlanNode start = myNode;
				DrivingRoutePlanOption drivingNode = null;
				drivingNode = new DrivingRoutePlanOption();
				PlanNode startP = PlanNode.withLocation(new LatLng(start.getLatitude(),start.getLongitude()));
				PlanNode targetP = PlanNode.withLocation(new LatLng(target.getLatitude(),target.getLongitude()));
				drivingNode.from(startP);
				drivingNode.to(targetP);
				mSearch.drivingSearch(drivingNode);
			} catch (Exception e) {
				
			}
			
		}
		
	}
	
	  /**
     * 定位监听器里设置LocationClientOption
     */
    public static void setOption() {
        // High-accuracy mode with GPS on and a 1000 ms interval; the WiFi cache timeout of
        // 1000*60*5 ms is five minutes.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");//设置返回值的坐标类型。
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setOpenGps(true); 
        option.setLocationNotify(true);//可选，设置是否当gps有效时按照1S1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，默认收集
        option.setWifiCacheTimeOut(1000*60*5);//可选，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要

        // Applied to the client created in init, so init must run first.
        mLocationClient.setLocOption(option);
    }

	   
}
