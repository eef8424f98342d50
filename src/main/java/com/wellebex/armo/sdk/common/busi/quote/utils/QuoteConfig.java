/*
 * Keeps the quote init data (markets, their security types, trading time slots and securities) in
 * memory and in a local database, and answers lookups from both. Data comes either from a decoded
 * packet given to loadInitData, or from the initdata.cfg file in dataPath through loadLocalPacket.
 * loadInitData adds pinyin abbreviations to each security and then writes everything to the
 * database in one update, while saveLocalPacket writes the in-memory market list back to that
 * file. Several lookups search the in-memory list first and fall back to the database when that
 * yields nothing. One shared instance is built lazily from the configured context.
 */
package com.wellebex.armo.sdk.common.busi.quote.utils;

import android.content.Context;
import android.database.Cursor;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.quote.initdata.AnsSecuInit;
import com.wellebex.armo.quote.initdata.MarketCRC;
import com.wellebex.armo.quote.initdata.SecuInfo;
import com.wellebex.armo.quote.initdata.SecuMarketData;
import com.wellebex.armo.quote.initdata.SecuType;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.quote.util.InitDataDB;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.quote.util.PinyinUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuoteInitDataPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StreamCorruptedException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class QuoteConfig {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static QuoteConfig instance;
	/**
	 * Market tree read by the in-memory lookups; null until loadInitData or loadLocalPacket
	 * supplies it.
	 */
	private List<SecuMarketData> marketDataList  = null;
	/**
	 * Set only by loadLocalPacket, from the bytes of initdata.cfg.
	 */
	private QuoteInitDataPacket initDataPacket   = null;
	private InitDataDB initDataDB 				 = null;
	/**
	 * Folder holding initdata.cfg; the constructor points it at the app's files folder and
	 * setDataPath can replace it.
	 */
	private String dataPath;

	private Context context;

	/**
	 * Shared by every getTradeDate call and prints only month and day, such as "03-07".
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");

	public static QuoteConfig getInstance(){
		// The first call builds the instance with the context held by DtkConfig.
		if(instance == null)
			instance = new QuoteConfig(DtkConfig.getInstance().getContext());
		return instance;
	}

	public void setDataPath(String dataPath){
		this.dataPath = dataPath;
	}


	public void onTickUpdate(int time, long second){

	}


	/**
	 * @param statement like 'stock'
	 * @param codeTypes code types to match, the stock type (4096) when null
	 */
	@Deprecated
	public List<StockInfo> queryStockInfos(String statement, int startIndex, int querySize, List<Integer> codeTypes){

		// Empty or null text, a negative start or a non-positive size gives null before any
		// database access.
		if (null ==statement || "".equals(statement) || startIndex < 0 || querySize <= 0) {
			return null;
		}
		
		if (null != initDataDB) {
			// A null type list is replaced by a one-element list of 4096 so the query always has a
			// type to match.
			if (null == codeTypes) {
                codeTypes = new ArrayList<Integer>();
                codeTypes.add(Integer.valueOf(4096));
            }
			List<StockInfo> listStocks = initDataDB.queryStockInfos(statement, startIndex, querySize, codeTypes);
            return listStocks;
		}
		
		return null;
	}

	public SecuType getSecuType(short marketType){
		SecuType ret = null;
		if(marketDataList != null) {
			for(int i = 0; i < marketDataList.size(); i++){
				List<SecuType> securities = marketDataList.get(i).getSecuTypes();
				for(int j = 0; j < securities.size(); j++){
					SecuType temp = securities.get(j);
					// There is no break, so if several markets hold a type with this marketType,
					// the last one found is returned.
					if(temp.getMarketType() == marketType) {
						ret = temp;
					}
				}
			}
		}

		// The database is asked only when no loaded market held the type.
		if (ret == null && initDataDB != null) {
			return initDataDB.getSecuType(marketType);
        }
        return ret;
	}

	public List<SecuType> getSecuTypes2(short marketType){
		List<SecuType> ret = new ArrayList<SecuType>();
		if(marketDataList != null) {
			int count = marketDataList.size();
			for(int i = 0; i < count; i++){
				SecuMarketData temp = marketDataList.get(i);
				// The last market whose type matches supplies the list, replacing any earlier
				// match.
				if(temp.getMarketType() == marketType)
					ret = temp.getSecuTypes();
			}
		}

		// An empty list from a matching market also triggers the database fallback.
		if (ret.size() == 0 && initDataDB != null) {
			return initDataDB.getSecuTypes(marketType);
        }
        return ret;
	}

	/**
	 * get List of SecuInfo of the market type from the database
	 * @param marketType
	 * @return null without database
	 */
	@Deprecated
	public List<SecuInfo> getSecuInfosByMarket(short marketType){

		if (null != initDataDB) {
			return initDataDB.getSecuInfosByMarket(marketType);
		}
		
		return null;
	}

	@Deprecated
	public List<SecuInfo> querySecuInfosByMarket(short marketType, int startIndex, int querySize){
		
		if (null != initDataDB) {
			return initDataDB.querySecuInfosByMarket(marketType, startIndex, querySize);
		}
		
		return null;
	}

	@Deprecated
	public List<SecuInfo> querySecuInfosByCode(String statement, int startIndex, int querySize){
		 List<SecuInfo> ret = new ArrayList<SecuInfo>();
		 
		 if (null != initDataDB) {
			 return initDataDB.querySecuInfosByCode(statement, startIndex, querySize);
		 }
		 
		 return ret;
	}

	@Deprecated
	public SecuInfo getSecuInfo(CodeInfo codeInfo){
		if(codeInfo == null || initDataDB == null)
			return null;
		
		return initDataDB.getSecuInfo(codeInfo);
	}

	@Deprecated
	public List<MarketCRC> getMarketCRCList(){
		List<MarketCRC> ret = new ArrayList<MarketCRC>();
		if(marketDataList != null) {
			int count = marketDataList.size();
			for(int i = 0; i < count; i++){
				SecuMarketData temp = marketDataList.get(i);
				// One CRC per loaded market, in list order.
				ret.add(temp.getMarketCRC());
			}
		}

		// Falls back to the database only when no markets are loaded.
		if (ret.size() == 0 && initDataDB != null) {
			return initDataDB.getMarketCRCList();
        }
        return ret;
	}


	/**
	 * get List of SecuMarketData
	 * @return null if not loaded yet
	 */
	public List<SecuMarketData> getMarketDataList() {

		if (null != marketDataList) {
			return marketDataList;
		}
		return null;
	}

	/**
	 * get time List of specify market type
	 * @param marketType
	 * @return
	 */
	public List<SecuTypeTime> getSecuTypeTimes(short marketType) {
		List<SecuTypeTime> ret  = new ArrayList<SecuTypeTime>();
		if (null != marketDataList) {
			
			boolean found = false;
			for (int i = 0; i < marketDataList.size(); i++) {				
				SecuMarketData securityData = marketDataList.get(i);
				List<SecuType> securities = securityData.getSecuTypes();
				// A market is picked by the high byte of marketType; the security type inside it
				// must then match the full value.
				if (MarketTypeUtils.getHighByte(marketType) == securityData.getMarketType()) {
					for (int j = 0; j < securities.size(); j++) {
					    SecuType subData = securities.get(j);
					    if (marketType == subData.getMarketType()) {
					        List<SecuTypeTime> times = subData.getTypeTimeList();
					        for (int k = 0; k < times.size() - 1; k++) {
					            SecuTypeTime typeTime = times.get(k);
					            // Slots are taken in order up to the first one whose open or close
					            // time is not positive, so (570,690),(780,900),(0,0) yields the
					            // first two.
					            if (typeTime.getOpenTime() > 0 && typeTime.getCloseTime() > 0) {
					                ret.add(typeTime);
					            }else {
					            	break;
					            }
					        }
					        
					        // Only the first matching type is read; the outer loop stops as well.
					        found = true;
					        break;
					    }
					}
				}
				
				if (found) {
					break;
				}
			}
		}
		
		// If nothing was collected, including when no type matched, the database answer is
		// returned instead.
		if (ret.size() == 0 && initDataDB != null) {
		    return initDataDB.getSecuTypeTimes(marketType);
        }
        return ret;
	}

	/**
	 * get CRC of specify market type from the database
	 * @param marketType
	 * @return 0 if not found
	 */
	public int getMarketCRC2(short marketType) {
		
		 // Reads only the database list, not the in-memory one, and returns the first CRC whose
		 // market type matches.
		 if (initDataDB != null) {
			 List<MarketCRC> list = initDataDB.getMarketCRCList();
			 if (null != list) {
				 for (int i = 0; i < list.size(); i++) {
					 MarketCRC crc = list.get(i);
					 if (crc.getMarketType() == marketType) {
						 return crc.getCRC();
					 }
				 }
			 }
		 }
		 
		 return 0;
	}

	public String getTimeText(int position, short marketType) {
		return null;
	}

	/**
	 * date text "MM-dd" for a time in minutes of the day:
	 * the previous day before 0, the next day from 1440 on
	 */
	public String getTradeDate(int time, short marketType) {
		Calendar calendar = Calendar.getInstance();
		if (time < 0) {
			// Calendar normalizes day 0 into the previous month, so on 03-01 this gives the last
			// day of February.
			calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
		} else if (time >= 1440) {
			// For example, time 1500 on 12-31 gives "01-01".
			calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
		}
		return dateFormat.format(calendar.getTime());
	}

	public String getTradeTimeText(int time, short marketType) {
	    List<SecuTypeTime> times = getSecuTypeTimes(marketType);
	    if (times == null) {
	        return null;
        }
        Iterator<SecuTypeTime> iterator = times.iterator();

		while (iterator.hasNext()) {
			SecuTypeTime typeTime = (SecuTypeTime) iterator
					.next();
			if (typeTime == null) {
				break;
			}
			
			typeTime.getCloseTime();
			typeTime.getOpenTime();
		}
		
		
        return null ;
        
	}

	/**
	 * add pinyin info into SecuInfo and save the init data into db
	 * should call it after serialize bytes into QuoteInitDataPacket
	 */
	public void loadInitData(QuoteInitDataPacket packet){
		if(packet == null)
			return;
		// The list is replaced before the null check, so a packet without markets clears the
		// in-memory data.
		this.marketDataList = packet.getMarketDataList();
		
		if (marketDataList == null) {
			return;
		}

		//add pinyin for SecuInfo
		if (marketDataList != null) {
			// This pass assumes every market and type has non-null lists; only the database pass
			// below checks for nulls.
			for (int i = 0; i < marketDataList.size(); i++) {
				SecuMarketData securityData = marketDataList.get(i);
				List<SecuType> securities = securityData.getSecuTypes();
				for (int j = 0; j < securities.size(); j++) {
					SecuType secu = securities.get(j);
					List<SecuInfo> infos = secu.getSecuInfoList();
					for (int k = 0; k < infos.size(); k++) {
						SecuInfo secuInfo = infos.get(k);
						// flag 3 marks a deleted stock
						if (null != secuInfo && secuInfo.getFlag() != 3) {
							// The result is either one String, which is added to the SecuInfo, or
							// a list of abbreviations, which replaces its pyjc only when the list
							// is non-empty.
							Object object = PinyinUtils.toPinyinWithContext(context, secuInfo.getStockName());
							if (null != object) {
								if (object instanceof String) {
									String string = (String) object;
									secuInfo.addPinYin(string);
								}else {
									List<String> pyjcList = (List<String>) object;
									if (pyjcList.size() > 0) {
										secuInfo.setPyjc(pyjcList);
									}
								}
							}
						}
					}					
				}
			}
		}
		
		// Without a database, the in-memory data keeps its added pinyin and nothing is written.
		if (initDataDB == null) {
			return;
		}
		
		//load init data
		initDataDB.beginUpdate();
		for (int i = 0; i < marketDataList.size(); i++) {
			SecuMarketData securityData = marketDataList.get(i);
			if (null == securityData) {
				continue;
			}
			
			//set secumarketdata table
			Cursor marketCursor = initDataDB.queryByInt("secumarketdata ", "marketType", (int) securityData.getMarketCRC().getMarketType());
			// A market row is updated when one already exists for its type and inserted otherwise.
			if (marketCursor.getCount() > 0) {
				initDataDB.updateMarketData(securityData.getMarketName(), securityData.getMarketType(), securityData.getMarketCRC().getCRC(), securityData.getCount());
			}else {
				initDataDB.insertMarketData(securityData.getMarketName(), securityData.getMarketType(), securityData.getMarketCRC().getCRC(), securityData.getCount());
			}
			marketCursor.close();
			
			//set secutype table
			List<SecuType> securities = securityData.getSecuTypes();
			if (null == securities) {
				continue;
			}
			for (int j = 0; j < securities.size(); j++) {
				SecuType secu = securities.get(j);
				if (null == secu) {
					continue;
				}
				
				// Security type rows are matched by typeName rather than by market type.
				Cursor secuTypeCursor = initDataDB.queryByText("secutype", "typeName", secu.getTypeName());
				if (secuTypeCursor.getCount() > 0) {
					initDataDB.updateSecuType(secu.getTypeName(), secu.getMarketType(), securityData.getMarketType(), secu.getTotalCount(), secu.getPriceUnit(), secu.getTotalOpenTime());
				}else {
					initDataDB.insertSecuType(secu.getTypeName(), secu.getMarketType(), securityData.getMarketType(), secu.getTotalCount(), secu.getPriceUnit(), secu.getTotalOpenTime());
				}
				secuTypeCursor.close();
				
				//set secutypetime table
				List<SecuTypeTime> typeTimes = secu.getTypeTimeList();
				if (null != typeTimes) {
					//delete and insert
					Cursor secuTimeCursor = initDataDB.queryByInt("secutypettime", "stockType", (int) secu.getMarketType());
					Cursor timeCursor = secuTimeCursor;
					if (timeCursor.moveToFirst()) {
						do {
							initDataDB.delete("secutypettime", "id", timeCursor.getInt(0));
						} while (timeCursor.moveToNext());
					}
					secuTimeCursor.close();
					for (int k = 0; k < typeTimes.size(); k++) {
						SecuTypeTime typeTime = typeTimes.get(k);
						if (null == typeTime) {
							continue;
						}
						// Slots with a non-positive open or close time are not stored.
						if (typeTime.getOpenTime() > 0 && typeTime.getCloseTime() > 0) {
							initDataDB.insertTypeTime((int) typeTime.getOpenTime(), (int) typeTime.getCloseTime(), secu.getMarketType());
						}
					}
				}
				
				//save secuinfos into db
				List<SecuInfo> secuInfoList = secu.getSecuInfoList();
				if (null == secuInfoList) {
					continue;
				}
				for (int k = 0; k < secuInfoList.size(); k++) {
					SecuInfo secuInfo = secuInfoList.get(k);
					if (null == secuInfo) {
						continue;
					}
					
					// The flag picks the action: 3 deletes the stock, 2 updates it, and any other
					// value inserts it.
					if (3 == secuInfo.getFlag()) {
						initDataDB.delete("code", secuInfo.getCode(), secuInfo.getCodeType());
					}else if (2 == secuInfo.getFlag()) {
						initDataDB.updateStock(secuInfo.getCode(), secuInfo.getStockName(), secuInfo.getPyjc(), secuInfo.getCodeType());
					}else {
						initDataDB.insertStock(secuInfo.getCode(), secuInfo.getStockName(), secuInfo.getPyjc(), secuInfo.getCodeType());
					}
				}
				
			}
			
		}
		
		initDataDB.removeObsoleteData();
		initDataDB.endUpdate();
	}

	public static StockInfo toStockInfo(SecuInfo securityData){
		// Copies code, code type and name; a null input gives null.
		if(securityData == null)
			return null;
		StockInfo ret = new StockInfo();
		ret.setCode(securityData.getCode());
		ret.setCodeType(securityData.getCodeType());
		ret.setStockName(securityData.getStockName());
		// The first three pinyin abbreviations of the SecuInfo, as many as it has.
		List<String> py = securityData.getPyjc();
		if (py != null && py.size() > 0)
			ret.setStockPinyin1(py.get(0));
		if (py != null && py.size() > 1)
			ret.setStockPinyin2(py.get(1));
		if (py != null && py.size() > 2)
			ret.setStockPinyin3(py.get(2));
		return ret;
	}

	public List<StockInfo> toStockInfoList(List<SecuInfo> list){
		List<StockInfo> ret = new ArrayList<StockInfo>();
		// Null entries become null StockInfos and are dropped, so the result can be shorter than
		// the input.
		for(SecuInfo info : list){
			StockInfo temp = toStockInfo(info);
			if(temp != null)
				ret.add(temp);
		}
		return ret;
	}

	public QuoteConfig(Context context){
		this.context = context;
		// The bundled database file is copied into place before InitDataDB is obtained.
		this.prepareDatabase();
		initDataDB = InitDataDB.getInstance(context);
		// Default folder for initdata.cfg; setDataPath can replace it.
		dataPath = "/data/data/"+ context.getPackageName() +"/files";
	}

	public void loadLocalPacket(){
		if(dataPath == null || "".equals(dataPath)) {
			return;
		}
		try {
			File file = new File(dataPath, "initdata.cfg");
			// A missing file is created empty and nothing is loaded.
			if(!file.exists()){
				file.createNewFile();
			}else {
				FileInputStream is = new FileInputStream(file);
				int length = (int)file.length();
				if(length <= 0)
					return;
				byte[] buffer = new byte[length];

				// The whole file is read into one buffer and parsed, and the parsed market list
				// replaces the in-memory one without the pinyin or database steps.
				if(-1 != is.read(buffer)){
					initDataPacket = new QuoteInitDataPacket(buffer);
					marketDataList = initDataPacket.getMarketDataList();
				}

				is.close();
			}
		}catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean hasInitData(){
		if (initDataDB == null) {
			return false;
		}
		return initDataDB.hasInitData();
	}
	
	// copies the bundled init database from the assets on first use
	private void prepareDatabase() {
		// Without a context there is no package path, so nothing is copied.
		if (null == context) {
			return;
		}
		String dataPath = "/data/data/" + context.getPackageName()+ "/databases";
		File file = new File(dataPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		
		String path = dataPath + "/" + "initdata_db";
		file = new File(path);
		// An existing file is kept, so the asset is copied only when initdata_db is absent.
		if (file.exists()) {
			return;
		}
		
        InputStream is = null;
        try {
        	file.createNewFile();
        	is = context.getAssets().open("initdata_db");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		FileOutputStream os = null;
		try {
			// Opened in append mode on the freshly created empty file.
			os = new FileOutputStream(file, true);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
        byte buffer[] = new byte[1024];
        try{
			int count=0;
            // Copies in chunks of up to 1024 bytes until the asset ends.
            while((count = is.read(buffer)) != -1){
                os.write(buffer, 0, count);
            }
            is.close();
            os.close();
        }catch(Exception e){
            e.printStackTrace();
        }
	}
	
	public void saveLocalPacket(){
		if(dataPath == null || "".equals(dataPath)) {
			return;
		}
		try {
			File file = new File(dataPath);
			if(!file.exists()){
				file.mkdirs();
			}
			// Overwrites initdata.cfg, the file loadLocalPacket reads back.
			file = new File(file, "initdata.cfg");
			if(!file.exists()){
				file.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(file);
			// The current market list is wrapped in an AnsSecuInit whose head carries function id
			// 5100, then serialized with toBytes2.
			AnsSecuInit packet = new AnsSecuInit((short) 0);
			DataHead head = new DataHead();
			head.setFunctionId(5100);
			packet.setHead(head);
			packet.setMarketData(marketDataList);
			byte[] data = packet.toBytes2();
			if(data != null)
				fos.write(data);
			fos.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
