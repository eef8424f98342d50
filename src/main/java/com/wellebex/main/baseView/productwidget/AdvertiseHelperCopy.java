package com.wellebex.main.baseView.productwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.advertise.model.AdvertiseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdvertiseHelperCopy
  implements NetConnStatusListener
{
	private static AdvertiseHelperCopy instance;
  /**
   * Three copies of the same drawable, so every fallback ad image looks the same.
   */
  private final int[] adResIds = { R.drawable.scene1, R.drawable.scene1, R.drawable.scene1 };
  List<AdvertiseModel> adverts;
  Handler downloadHandler = new AdvertiseHelperCopyDownloadHandler(this);
  private Object lock = new Object();
  private NetworkManager networkManager;
  List<String> pendingAdDownloads;
  /**
   * Maps a macs request id to the model list whose bitmap should be refreshed when that request's
   * file arrives.
   */
  Map<Integer, List<AdvertiseModel>> pendingByRequest;
  List<String> pendingProductDownloads;
  List<AdvertiseModel> productAdverts;
  private int[] productResIds = { R.drawable.financial_product1, R.drawable.financial_product2, R.drawable.financial_product3 };

  private Context context;

  // forwarders used by the download runnables and the handler
  static int requestFile(AdvertiseHelperCopy copy, String url, Handler handler)
  {
    return copy.requestFile(url, handler);
  }

  static void downloadAsset(AdvertiseHelperCopy copy, String path)
    throws IOException
  {
    copy.downloadAsset(path);
  }

  static void downloadHttp(AdvertiseHelperCopy copy, String url)
    throws IOException
  {
    copy.downloadHttp(url);
  }

  static File createFile(AdvertiseHelperCopy copy, String name)
    throws IOException
  {
    return copy.createFile(name);
  }
  
  private AdvertiseHelperCopy(Context context)
    
  {
	  // The context is kept for the singleton's lifetime. It is used for resources, assets and
	  // private file storage.
	  this.context = context;
    loadAds();
    loadProducts();
  }

private void loadAds()
{
	this.pendingAdDownloads = new ArrayList();
	
	String ads = HsConfiguration.getInstance().getParamConfig().getConfig("advertisement");

    // In modes 1 and 2 the first comma field is the type (default 1). Fields 1 and 2 are shared by
    // three models, one per bundled drawable. For example, "1,a,b" gives three type-1 models, each
    // with "a" and "b". Fewer than three fields throws ArrayIndexOutOfBoundsException.
    if((ads.startsWith("1")) || (ads.startsWith("2")))
    {
    	String[] adArray1 = ads.split(",");
      this.adverts = new ArrayList(this.adResIds.length);
      for (int j = 0; j < this.adResIds.length; j++)
      {
    	int type = Tool.parseInt(adArray1[0], 1);  
        Bitmap bitmap1 = BitmapFactory.decodeResource(this.context.getResources(), this.adResIds[j]);
        AdvertiseModel model1 = new AdvertiseModel(type, "", bitmap1, adArray1[1], adArray1[2]);
        this.adverts.add(model1);
      }
    }else if (ads.startsWith("0"))
    	{
			// In mode 0 the first comma field is only the mode. Each later entry has four pipe
			// fields: type, image source, and two strings.
			String[] ads2 = ads.split(",");
			this.adverts = new ArrayList(ads2.length - 1);
			for (int i = 1; i < ads2.length; i++) {
				String[] ad = ads2[i].split("\\|");
				int type = Tool.parseInt(ad[0], 1);
				String name = ad[1].replace("://", "_").replace(":", "_")
						.replace("/", "_");
				Bitmap bitmap1 = loadBitmap(name);
				if (bitmap1 == null) {
					pendingAdDownloads.add(ad[1]);
					bitmap1 = BitmapFactory.decodeResource(
							this.context.getResources(),
							this.adResIds[i % this.adResIds.length]);
				}
				AdvertiseModel model1 = new AdvertiseModel(type, name, bitmap1,
						ad[2], ad[3]);
				this.adverts.add(model1);
			}
		} else {
      String[] adArray = ads.split(",");
      this.adverts = new ArrayList(adArray.length - 1);
      // The loop runs only when there are more than two comma entries, so one or two entries give
      // an empty list. Entries with two or fewer pipe fields are skipped.
      for (int i = 0; (i < adArray.length) && (adArray.length > 2); i++)
      {
        String[] ad = adArray[i].split("\\|");
        if (ad.length <= 2) continue;
        int type = Tool.parseInt(ad[0], 1);
        // Here both the type and the cache name come from the image source field ad[0]. The link
        // passes through Tool.formatUrl.
        String name = ad[0].replace("://", "_").replace(":", "_").replace("/", "_");
        Bitmap bitmap1 = loadBitmap(name);
        if (bitmap1 == null)
        {
          this.pendingAdDownloads.add(ad[0]);
          bitmap1 = BitmapFactory.decodeResource(this.context.getResources(), this.adResIds[(i % this.adResIds.length)]);
        }
        AdvertiseModel model1 = new AdvertiseModel(type, name, bitmap1, Tool.formatUrl(context, ad[1]), ad[2]);
        this.adverts.add(model1);
      }
    }
    if (this.pendingAdDownloads.size() > 0)
    {
      this.pendingByRequest = new ConcurrentHashMap(5);
      startDownloads();
    }
}

private void loadProducts()
{
	this.pendingProductDownloads = new ArrayList();
	
	String content = HsConfiguration.getInstance().getParamConfig().getConfig("financial_products");
	if (content.startsWith("2"))
	{
		// Mirrors the mode-2 ad branch with semicolons and a default type of 2. For example,
		// "2;x;y" yields three models with "x" and "y".
		String[] contentArray = content.split(";");
		this.productAdverts = new ArrayList();
		for (int i = 0; i < this.productResIds.length; i++) {
			int type = Tool.parseInt(contentArray[0], 2);
			Bitmap bitmap1 = BitmapFactory.decodeResource(
					this.context.getResources(), this.productResIds[i]);
			AdvertiseModel model1 = new AdvertiseModel(type, "", bitmap1,
					contentArray[1], contentArray[2]);
			this.productAdverts.add(model1);
		}
	}else if (content.length() == 0)
	{
		// An empty config is replaced by this built-in three-entry list, which is parsed with the
		// same semicolon and pipe rules.
		content = "macs://fp/financial_product1.png|http://www.baidu.com|产品1;macs://fp/financial_product2.png|http://www.sina.com/|产品2;macs://fp/financial_product3.png|http://www.sina.com.cn/|产品3";
		String[] pds = content.split(";");
		this.productAdverts = new ArrayList();
		for (int i = 0; (i < pds.length) && (pds.length > 2); i++)
		{
			String[] pd = pds[i].split("\\|");
			int type = Tool.parseInt(pd[0], 2);
			
			String name = pd[0].replace("://", "_").replace(":", "_").replace("/", "_");
			Bitmap bitmap1 = loadBitmap(name);
			if (bitmap1 == null)
			{
				this.pendingProductDownloads.add(pd[0]);
				bitmap1 = BitmapFactory.decodeResource(this.context.getResources(), this.productResIds[(i % this.productResIds.length)]);
			}
		}
	}else {
	    String[] pds = content.split(";");
	    this.productAdverts = new ArrayList();
	    for (int i = 0; (i < pds.length) && (pds.length > 2); i++)
	    {
	      String[] pd = pds[i].split("\\|");
	      int type = Tool.parseInt(pd[0], 2);
	      String name = pd[0].replace("://", "_").replace(":", "_").replace("/", "_");
	      Bitmap bitmap1 = loadBitmap(name);
	      if (bitmap1 == null)
	      {
	        this.pendingProductDownloads.add(pd[0]);
	        bitmap1 = BitmapFactory.decodeResource(this.context.getResources(), this.productResIds[(i % this.productResIds.length)]);
	      }
	      AdvertiseModel model1 = new AdvertiseModel(type, name, bitmap1, Tool.formatUrl(context, pd[1]), pd[2]);
	      this.productAdverts.add(model1);
	    }
	}
    if (this.pendingProductDownloads.size() > 0)
    {
      // loadAds may already have created the map. Reusing it lets ad and product requests share
      // one id space.
      if (this.pendingByRequest == null) {
        this.pendingByRequest = new ConcurrentHashMap(5);
      }
      new Thread(new AdvertiseHelperCopyProductDownloadTask(this)).start();
    }
}

  private int requestFile(String url, Handler handler)
  {
    // Returns the id that RequestAPI assigns to this request. The download tasks use it as the key
    // in pendingByRequest.
    return RequestAPI.requestMacsFile(url, handler);
  }

  private Bitmap loadBitmap(String name)
  {
    // Looks in the app's private files directory. The result is null when the file is absent, and
    // decodeFile also returns null for data it cannot decode.
    File file = this.context.getFileStreamPath(name);
    if (file.exists())
    {
      return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
    return null;
  }

  public void startDownloads()
  {
    new Thread(new AdvertiseHelperCopyAdDownloadTask(this)).start();
  }

  private File createFile(String name)
    throws IOException
  {
    File file = this.context.getFileStreamPath(name);
    // createNewFile returns false when the file already exists, and the result is ignored. The
    // FileOutputStream opened afterwards truncates it, so a re-download overwrites the old image.
    file.createNewFile();
    return file;
  }

  private void downloadAsset(String path)
    throws IOException
  {
    String name = "res_" + path.replace("/", "_");
    File file = createFile(name);
    InputStream in = this.context.getAssets().open(path);
    FileOutputStream out = new FileOutputStream(file);
    copyStream(in, out);
    in.close();
    out.flush();
    out.close();
    applyAdBitmap(name);
  }

  // when a block read returns nothing, falls back to reading a single byte
  private void copyStream(InputStream in, FileOutputStream out)
    throws IOException
  {
    // The char literal widens to 1024, giving a 1 KB buffer.
    byte[] buffer = new byte['Ѐ'];
    while (true)
    {
      int i = in.read(buffer);
      if (i == -1)
        break;
      if (i == 0)
      {
        i = in.read();
        if (i < 0)
          break;
        out.write(i);
      }
      else
      {
        out.write(buffer, 0, i);
      }
    }
  }

  private void downloadHttp(String url)
    throws IOException
  {
    URL u = new URL(url);
    URLConnection connection2 = u.openConnection();
    HttpURLConnection connection = (HttpURLConnection)connection2;
    connection.connect();
    int code = connection.getResponseCode();
    // On any non-200 status nothing is written, and the model keeps its fallback drawable.
    if (code != 200)
    {
    	HsLog.error("AdvertiseHelper", "download http failed " + url);
      return;
    }
    InputStream in = connection.getInputStream();
    String name = url.replace("://", "_").replace(":", "_").replace("/", "_");
    File file = createFile(name);
    FileOutputStream fout = new FileOutputStream(file);
    copyStream(in, fout);
    fout.flush();
    in.close();
    fout.close();
    applyAdBitmap(name);
  }

  public void applyCachedBitmap(String name, int requestId)
  {
    // Removing the entry means each request id is applied at most once. An unknown id is ignored.
    List<AdvertiseModel> models = this.pendingByRequest.remove(Integer.valueOf(requestId));
    if (models == null)
      return;
    for (AdvertiseModel model : models)
    {
      // Only the first model whose subtitle equals the cache name is updated. If the file cannot
      // be decoded, the current bitmap is kept.
      if (!model.getSubtitle().equals(name))
        continue;
      Bitmap bitmap = loadBitmap(name);
      if (bitmap != null)
        model.setBitmap(bitmap);
      break;
    }
  }

  /**
   * Searches only the ad list, never productAdverts. Only the first matching model is updated.
   */
  public void applyAdBitmap(String name)
  {
    for (AdvertiseModel model : this.adverts)
    {
      if (!model.getSubtitle().equals(name))
        continue;
      Bitmap bitmap = loadBitmap(name);
      if (bitmap != null)
        model.setBitmap(bitmap);
      break;
    }
  }

  public List<AdvertiseModel> getAds()
  {
    return adverts;
  }

  public List<AdvertiseModel> getProducts() {
	  return productAdverts;
  }

  @Override
  public void onConnecting(int netState) {
	  	synchronized (lock) {
	        lock.notify();
	    }
  }

  @Override
  public void onConnected(int i) {
	  
  }

  @Override
  public void onDisconnected(int i) {
	  
  }

  @Override
  public void onReconnecting(int i) {
	  
  }

  @Override
  public void onConnectFailed(int i) {
	  
  }

	public static AdvertiseHelperCopy getInstance(Context context) {
		
		if (instance == null) {
			synchronized (AdvertiseHelperCopy.class) {
				if (instance == null) {
					// The context is used only on this first creation. Later calls ignore their
					// argument.
					instance = new AdvertiseHelperCopy(context);
				}
			}
		}
		return instance;
	}
}
