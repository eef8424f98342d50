/*
 * Shows and edits the signed-in user's profile: avatar, nickname, real name, ID number, address,
 * risk level and the bound account. On setup it inflates the layout, wires the rows, fetches the
 * profile and registers for EventBus events; each resume then refreshes the binding and risk rows
 * for the current app type. Text fields are edited in a centred dialog, and the chosen dialog
 * title decides which field updateUserInfo posts. An avatar picked from the album or taken with
 * the camera comes back through onActivityResult, is uploaded on a worker thread behind a progress
 * dialog, and is then shown through the handler and Glide helpers. Network replies arrive in
 * separate callback classes that hold this activity.
 */
package com.wellebex.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.userinfo.MyUserInfoYA;
import com.wellebex.permission.PermissionUtils;
import com.wellebex.widget.dialog.CustomDialog;
import com.wellebex.widget.dialog.HsAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人信息页面
 */
public class NewPersonalInformationActivity extends AbstractBaseActivity implements View.OnClickListener {

	/**
	 * Shared request code for both the album picker and the camera, so onActivityResult handles
	 * both sources in one branch.
	 */
	public static final int REQUEST_IMAGE = 1;
	RelativeLayout baseInfoLayout;
	private RelativeLayout riskLayout, passwordLayout, bindLayout, wealthLayout;
	private RelativeLayout headLayout, nameLayout, realNameLayout, genderLayout, birthdayLayout, idCardLayout,
			addressLayout, accountLayout;
	ImageView userImage, arrowImage;
	/**
	 * Cached profile values start as empty strings, so the Tool.isEmpty checks in onClick skip
	 * pre-filling a dialog until the profile query has filled them.
	 */
	String photoPath = "", nickName = "", gender = "", realName = "", birthday = "", telephone = "", idCard = "", address = "", nationality = "";
	Handler mainHandler = new Handler();

	String accountNo = "", bindAccountNo = "";
	/**
	 * Sent as the "isBind" extra when the bind row is tapped in the tzyjhyqh app type; it starts
	 * as true.
	 */
	boolean bindFlag = true;
	TextView userNameText, accountText, realNameText, genderText, birthdayText, idCardText, addressText, bindText, riskText, 
	    noBindText, wealthServiceText;
	AlertDialog dialog;
	/**
	 * Acts as the upload gate: onActivityResult starts an upload only while this is null, and then
	 * stores the picked URIs here.
	 */
	Uri[] imageUris;
	Dialog progressDialog4;
	/**
	 * Holds the camera output as a "file:" URI string between takePhoto and onActivityResult, and
	 * is saved across state restoration.
	 */
	private String filePath;
	Handler uiHandler = new NewPersonalInformationActivityProfileHandler(this);

	// 供其他类显示解绑结果弹窗
	static void showBindResultDialog(NewPersonalInformationActivity activity, int result) {
		// Static entry point that lets other classes in this package reach the private instance
		// method.
		activity.showBindResultDialog(result);
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup customRootView) {
		// Inflates the page into the container supplied by the base activity, not as the whole
		// window.
		View.inflate(context, R.layout.newpersonalinfor_layout, getMainLayout());
	}


	@Override
	protected void initContentView() {
		// Draws under the status bar and uses dark status-bar icons, so the layout must leave room
		// for the bar itself.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		
		userImage = (ImageView) findViewById(R.id.userimg);
		userNameText = (TextView) findViewById(R.id.username);
		accountText = (TextView) findViewById(R.id.useraccount);
		realNameText = (TextView) findViewById(R.id.userxm);
		genderText = (TextView) findViewById(R.id.userxb);
		birthdayText = (TextView) findViewById(R.id.userbrith);
		idCardText = (TextView) findViewById(R.id.usercrdent);
		addressText = (TextView) findViewById(R.id.userin);
		
		bindText =(TextView)findViewById(R.id.myinfo_user_bind_tv);
		riskText =(TextView)findViewById(R.id.myinfo_user_risk_tv);
		wealthServiceText =(TextView)findViewById(R.id.myinfo_user_wealth_service_tv);
		
		headLayout = (RelativeLayout) findViewById(R.id.userimglayout);
		nameLayout = (RelativeLayout) findViewById(R.id.usernamelayout);
		accountLayout = (RelativeLayout) findViewById(R.id.useraccountlayout);
		baseInfoLayout = (RelativeLayout) findViewById(R.id.person_base_information);
		riskLayout = (RelativeLayout) findViewById(R.id.rl_risk_level);
		passwordLayout = (RelativeLayout) findViewById(R.id.password_modify);
		
		realNameLayout = (RelativeLayout) findViewById(R.id.userxmlayout);
		genderLayout = (RelativeLayout) findViewById(R.id.userxblayout);
		birthdayLayout = (RelativeLayout) findViewById(R.id.userbrithlayout);
		idCardLayout = (RelativeLayout) findViewById(R.id.usercrdentlayout);
		addressLayout = (RelativeLayout) findViewById(R.id.userinlayout);
		bindLayout = (RelativeLayout) findViewById(R.id.myinfo_user_bind_layout);
		wealthLayout = (RelativeLayout) findViewById(R.id.myinfo_user_wealth_layout);
		arrowImage = (ImageView)findViewById(R.id.iv_into_person);
		noBindText = (TextView)findViewById(R.id.tv_no_bind);
		
		// Theme value "1" swaps in the blue default avatar; other values keep the one from the
		// layout.
		if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
			userImage.setImageResource(R.drawable.am_grzx_icon_03_blue);
		}
		headLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		realNameLayout.setOnClickListener(this);
		idCardLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		baseInfoLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		bindLayout.setOnClickListener(this);
		wealthLayout.setOnClickListener(this);
		// The base-info, bind, wealth and risk rows are shown only for the yaqhhq app type.
		if ("yaqhhq".equals(Tool.getAppType())){
			baseInfoLayout.setVisibility(View.VISIBLE);
			bindLayout.setVisibility(View.VISIBLE);
			wealthLayout.setVisibility(View.VISIBLE);
			riskLayout.setVisibility(View.VISIBLE);
		}


		// The profile query is sent before EventBus registration, and onDestroy unregisters to
		// balance this registration.
		queryUserInfo();
		EventBus.getDefault().register(this);
	}
	
    @Subscribe
	public void onEventAction(EventAction event) {
		// Closes this page once the phone password is changed, so the user leaves a screen built
		// on the old session.
		String action = event.getAction();
		if (action.equals("phone_pwd_updated")) {
		    this.finish();
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
		String appType = Tool.getAppType();
		if("yaqhhq".equals(appType)){
			// The bind label follows the shared account list: a null or empty list reads as not
			// bound, and otherwise the row turns red and offers unbinding.
			if (MyUserInfoYA.bindAccountList == null || MyUserInfoYA.bindAccountList.size() == 0) {
				bindText.setText("绑定");
			}else {
				bindText.setText("解绑");
				bindText.setTextColor(getResources().getColor(R.color.red));
				noBindText.setVisibility(View.GONE);
				baseInfoLayout.setEnabled(true);
			}
			// This check runs after the binding check, so trade-login state alone decides the
			// final visibility of the not-bound hint and whether the base-info row is enabled.
			if (Tool.isTradeLogin()){
				noBindText.setVisibility(View.GONE);
				baseInfoLayout.setEnabled(true);
				arrowImage.setVisibility(View.VISIBLE);
			}else {
				noBindText.setVisibility(View.VISIBLE);
				baseInfoLayout.setEnabled(false);
				arrowImage.setVisibility(View.GONE);
			}
			// Bound accounts are re-queried on every resume, so changes made on other pages show
			// up when the user returns.
			queryBindAccounts();
			if (Tool.isAccountBound()) {
				queryWealthAdvisor();
				showRiskLevel();
			}

		}else if("tzyjhyqh".equals(appType)){
			queryBindState();
		}
	}


    // 显示风险等级
    final void showRiskLevel(){
        // Both values come from runtime config that other code fills, so the label reflects
        // whatever was last stored there.
        String professional = HsConfiguration.getInstance().getRuntimeConfig().getValue("prof_flag");
        String riskType = HsConfiguration.getInstance().getRuntimeConfig().getValue("corp_risk_level");
        // The professional flag wins over login state; otherwise a user who is not trade-logged-in
        // sees the assessment prompt, and a logged-in one sees "C" plus the level, e.g. "C3" when
        // corp_risk_level is "3".
        if ("1".equals(professional)){
            riskText.setText("专业投资者");
        }else {
            if (!Tool.isTradeLogin()){
                riskText.setText("您尚未完成适当性评估");
            }else{
                riskText.setText("C" + riskType);
            }
        }
    }
	
	private void queryBindState() {
        // Only used by the tzyjhyqh app type; the URL is the configured manager-centre address
        // with the query path appended.
        String tzyjHandlerUrl = HsConfiguration.getInstance().getParamConfig().getConfig("tzyj_operation_managercenter_addr") + "/clienttrans/query";
        Map<String, String> params = new HashMap<>();
        params.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
        params.put("account_type", "1");
        params.put("app_type", "115");
        OkHttpUtils.get(tzyjHandlerUrl, params, new NewPersonalInformationActivityBindCheckCallback(this));
    }

    final void queryBindAccounts(){
        // Lists the accounts bound to this client and mobile number; the callback class handles
        // the reply.
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("personcenter_server_addr") + "/clienttrans/queryYALC";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
        params.put("app_type", "115");
        params.put("mobile_tel", HsConfiguration.getInstance().getRuntimeConfig().getMobileTel());
        // The token goes in a header rather than a query parameter; the same header key is used by
        // the profile, update and avatar calls.
        headers.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
        OkHttpUtils.get(url, params, headers, new NewPersonalInformationActivityBindAccountsCallback(this));
    }

	final void showMessage(String message){
		// Wraps the message in a task run on the UI thread, so callers can invoke this from any
		// thread.
		runOnUiThread(new NewPersonalInformationActivityBindTextTask(this, message));
	}
	
	/**
	 * Copies nine string fields of one JSON entry into a model; fastjson's getString yields null
	 * for a missing key, so absent fields stay null.
	 */
	public BindAccountModel parseBindAccount(JSONObject obj) {
		BindAccountModel bindAccount = new BindAccountModel();
		bindAccount.setAppClientId(obj.getString("app_client_id"));
		bindAccount.setFundAccount(obj.getString("fund_account"));
		bindAccount.setAppType(obj.getString("app_type"));
		bindAccount.setClientName(obj.getString("client_name"));
		bindAccount.setIdKind(obj.getString("id_kind"));
		bindAccount.setIdNo(obj.getString("id_no"));
		bindAccount.setCountType(obj.getString("count_type"));
		bindAccount.setAccountType(obj.getString("account_type"));
		bindAccount.setTradingDesks(obj.getString("trading_desks"));
		return bindAccount;
	}

	public void queryUserInfo() {
		// Builds the client-id parameters and token headers through helper classes before a GET to
		// the shared profile URL.
		NewPersonalInformationActivityClientIdParams params = new NewPersonalInformationActivityClientIdParams(this, 2);
		NewPersonalInformationActivityAccessTokenHeaders headers = new NewPersonalInformationActivityAccessTokenHeaders(this);
		OkHttpUtils.get(ServerAddr.getBaseUrl, params, headers, new NewPersonalInformationActivityProfileQueryCallback(this));
	}

	Handler resultHandler = new NewPersonalInformationActivityResultHandler(this);
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.userimglayout) {
			// The avatar row opens a bottom sheet offering camera, album or cancel.
			BottomDialog bd = new BottomDialog();
			bd.show();
		} else if (id == R.id.usernamelayout) {
			// Each text row opens a CenterDialog whose title also acts as the field key for
			// updateUserInfo, so these strings must stay identical to the ones checked there.
			CenterDialog cd = new CenterDialog("修改昵称");
			if (!Tool.isEmpty(nickName)) {
				cd.editText.setText(nickName);
			}
			cd.show();
		} else if (id == R.id.userxmlayout) {
			CenterDialog cd2 = new CenterDialog("修改姓名");
			if (!Tool.isEmpty(realName)) {
				cd2.editText.setText(realName);
			}
			cd2.show();
		} else if (id == R.id.usercrdentlayout) {
			CenterDialog cd3 = new CenterDialog("修改身份证");
			if (!Tool.isEmpty(idCard)) {
				cd3.editText.setText(idCard);
			}
			cd3.show();
		} else if (id == R.id.userinlayout) {
			CenterDialog cd4 = new CenterDialog("修改地址");
			if (!Tool.isEmpty(address)) {
				cd4.editText.setText(address);
			}
			cd4.show();
		} else if (id == R.id.myinfo_user_wealth_layout) {
			// The wealth row navigates only when no account is bound; with a bound account a tap
			// does nothing here.
			if (!Tool.isAccountBound()){
				ForwardUtils.forward(this, "1-50-1-1-1");
			}
		} else if (id == R.id.myinfo_user_bind_layout) {
            String appType = Tool.getAppType();
            if ("yaqhhq".equals(appType)){
                if (MyUserInfoYA.bindAccountList == null){
                    ForwardUtils.forward(this, "1-50-1-1-1");
                }else{
                    // Asks for confirmation before unbinding; the confirm button's listener is
                    // attached after show(), on the singleton dialog instance.
                    FutureTradeDialog.getInstance().init(this, 18, "确定解除绑定");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmView().setOnClickListener(new NewPersonalInformationActivityTradeDialogConfirmClick(this));
                }
            }else if ("tzyjhyqh".equals(appType)){
            	// The tzyjhyqh flow passes the current binding state to the target page instead of
            	// unbinding here.
            	Intent intent = new Intent();
				intent.putExtra("isBind", bindFlag);
                ForwardUtils.forward(this, "1-49-1", intent);
            }
		} else if (id == R.id.person_base_information) {
			ForwardUtils.forward(this, "1-50-6-4");
		} else if (id == R.id.password_modify) {
			ForwardUtils.forward(this,"1-50-5");
		}
	}

	public void updateUserInfo(String key, String value) {
		String url = ServerAddr.setBaseUrl;
		// Initial capacity 5 fits the largest case: client_id plus the ID number and its kind.
		Map<String, String> maps = new HashMap<>(5);
		maps.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
		// The title text doubles as the field selector and must match the dialog titles used in
		// onClick.
		if ("修改姓名".equals(key)) {
			MobclickAgentUtils.onEvent(this,"userCenter_name");
			maps.put("client_name", value);
		} else if ("修改昵称".equals(key)) {
			MobclickAgentUtils.onEvent(this,"userCenter_nickname");
			maps.put("nick_name", value);
		} else if ("修改身份证".equals(key)) {
			MobclickAgentUtils.onEvent(this,"userCenter_ID_card");
			maps.put("id_no", value);
			// An ID-number update always sends id_kind "0" next to the number.
			maps.put("id_kind", "0");
		} else if ("修改地址".equals(key)) {
			// Address changes send no event, unlike the other three fields.
			maps.put("address", value);
		}
		Map<String, String> header = new HashMap<>();
		header.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
		// Key and value go to the callback so it can apply the change locally once the server
		// answers.
		OkHttpUtils.post(url, maps, header, new NewPersonalInformationActivityInfoUpdateCallback(this, key, value));
	}

	/**
	 * Probes the default camera by opening it and writing back its own parameters; any exception
	 * or error, including the camera being in use, yields false.
	 */
	public static boolean isCameraAvailable(Context context) {
		Camera camera = null;
		try {
			camera = Camera.open();
			Camera.Parameters mParameters = camera.getParameters();
			camera.setParameters(mParameters);
		} catch (Exception e) {
			return false;
		} catch (Throwable e) {
			return false;
		} finally {
			// The camera is released in finally so a successful probe never keeps the device
			// locked.
			try {
				if (camera != null) {
					camera.release();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}


	// 从相册选择图片
	final void openAlbum(){
        // Limits picking to images in external media storage; the chooser wrapper titles the
        // system picker.
        Intent intent1 = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent1.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent intent = new Intent(Intent.ACTION_CHOOSER);
        intent.putExtra(Intent.EXTRA_INTENT, intent1);
        intent.putExtra(Intent.EXTRA_TITLE, "选择图片");
        startActivityForResult(intent,REQUEST_IMAGE);
    }

    // 拍照
    final void takePhoto(){
        Intent takePictureIntent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is attached only when some activity can handle the capture intent; the
        // chooser is launched either way.
        if (takePictureIntent1.resolveActivity(getPackageManager()) != null) {

            File photoFile = createImageFile();
			// With no file to write to, the camera is not launched at all.
			if (photoFile == null) {
				return;
			}
            takePictureIntent1.putExtra("PhotoPath", filePath);
            // The "file:" prefix lets onActivityResult turn this string back into a file URI with
            // Uri.parse.
            filePath = "file:" + photoFile.getAbsolutePath();
            takePictureIntent1.putExtra(MediaStore.EXTRA_OUTPUT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                            FileProvider.getUriForFile(this, getPackageName()+".fileprovider", photoFile)
                            : Uri.fromFile(photoFile));
        }
        Intent cameraIntent = new Intent(Intent.ACTION_CHOOSER);
        cameraIntent.putExtra(Intent.EXTRA_INTENT, takePictureIntent1);
        startActivityForResult(cameraIntent, REQUEST_IMAGE);
    }

    // 在公共图片目录中创建拍照文件
    @SuppressLint("NewApi")
    private File createImageFile() {
        // Produces a name like JPEG_20240101_120000_<random digits>.jpg, since createTempFile adds
        // a unique part between prefix and suffix.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked; a missing or unwritable directory surfaces as the
        // IOException below.
        storageDir.mkdirs();
        try {
            return File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the user is shown a toast and null is returned, which makes takePhoto
            // return early.
            Tool.showToast("请检查SD卡权限");
            return null;
		}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_IMAGE:
                Uri[] results = null;
                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK) {
                    // A camera app that wrote to EXTRA_OUTPUT often returns no intent or no data
                    // URI, so the saved camera path is used in both cases.
                    if (data == null) {
                        // If there is not data, then we may have taken a photo
                        results = new Uri[]{Uri.parse(filePath)};
                    } else {
                        if (data.getData() == null) {
                            results = new Uri[]{Uri.parse(filePath)};
						} else {
							String dataString = data.getDataString();
							Uri uri = data.getData();
							// A colon in the URI path marks a document-style id; it is first
							// resolved through MediaStore to a real file, falling back to the raw
							// data string.
							if (uri.getPath().contains(":")) {
								String realPathFromURI = getPathFromUri(this, uri, null, null);
								if (realPathFromURI != null) {
									results = new Uri[]{Uri.fromFile(new File(realPathFromURI))};
								}else if (dataString != null) {
				                    results = new Uri[]{Uri.parse(dataString)};
								}
							}else if (dataString != null) {
			                    results = new Uri[]{Uri.parse(dataString)};
							}
                        }

                    }
                }
                // results stays null when the result code is not RESULT_OK; either way the upload
                // starts only if no earlier URIs are stored.
                if (imageUris == null) {
        			imageUris = results;
					// The progress dialog cannot be dismissed by the user, so it stays until the
					// upload flow closes it.
					progressDialog4 = CustomDialog.createProgressDialog(this, "");
					progressDialog4.setCancelable(false);
					progressDialog4.setCanceledOnTouchOutside(false);
					progressDialog4.show();
					new Thread(uploadRunnable).start();
        		}
                // Cleared after each result so a later album pick cannot reuse a stale camera
                // path.
                filePath=null;
        }
    }

    /**
     * 查询uri对应的文件路径，查不到时返回null
     */
    public String getPathFromUri(Context context, Uri uri, 
            String selection, String[] selectionArgs) {
        // Returns null when the resolver gives no cursor or an empty one; onActivityResult relies
        // on that to choose its fallback.
        String path = null;
        
        String[] projection = new String[] { MediaStore.Images.Media.DATA };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection,
                    selection, selectionArgs, null);
            // moveToFirst guards against an empty result before the column is read.
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return path;
    }

    /**
     * Runs on the worker thread started in onActivityResult, using this activity and the stored
     * imageUris.
     */
    Runnable uploadRunnable = new NewPersonalInformationActivityImagePathTask(this);
    
    /**
     * 获取绝对路径
     */
    public String getPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
        	HsLog.debug("time开始qw：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            HsLog.debug("time开始qwe：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
            if (cursor == null) {
            	HsLog.debug("time开始qwe1：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
                return uri.toString();
            }
            HsLog.debug("time开始qwe2：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

	/**
	 * Drops the cached bitmap reference before showing the new path, so the old image is not
	 * reused.
	 */
	public void setImagePath(String path){
		headBitmap = null;
		showPhoto(path);
	}
    /**
     * Recycled in onDestroy if still live.
     */
    public Bitmap headBitmap =null;
    Handler uploadHandler = new NewPersonalInformationActivityUploadHandler(this);

	 /**
	  * Posts the client id, the given value as head_img and the token to the avatar URL; the
	  * callback handles the reply.
	  */
	 public void uploadHeadImage(String path){
		 HsLog.debug("time开始上传：",new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
		 String url = ServerAddr.setHeadImgUrl;
		 Map<String, String> maps = new HashMap<>(5);
			//  获取客户id
			maps.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
			//  头像
			maps.put("head_img", path);
			Map<String, String> header = new HashMap<>();
			//  获取token
			header.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
			OkHttpUtils.post(url, maps, header, new NewPersonalInformationActivityHeadUploadCallback(this));
	}
	 
	/**
	 * 压缩图片
	 * @param image
	 * @return
	 */
	public static Bitmap compressBitmap(Bitmap image) {

		HsLog.debug("time开始压缩：",new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		// Re-encodes at quality 80 only when the quality-100 JPEG exceeds 1024 KB; smaller images
		// keep quality 100.
		if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 这里按80的质量压缩，把压缩后的数据存放到baos中
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 512f;// 这里设置高度为512f
		float ww = 512f;// 这里设置宽度为512f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// Worked example: 2048x1024 gives be = 2048 / 512 = 4, so the decode yields about 512x256.
		// A square image matches neither branch and keeps be = 1.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

		HsLog.debug("time压缩完成：",new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
		return compressToLimit(bitmap);// 压缩好比例大小后再进行质量压缩
	}
	 
	 /**
	  * 按照大小压缩
	  * @param image
	  * @return
	  */
	public static Bitmap compressToLimit(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Starts at quality 100; while the JPEG is over 100 KB it re-encodes at 90, then 80, and
		// so on, lowering quality by 10 per pass.
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 90;
		// 循环判断如果压缩后图片是否大于100kb,大于继续压缩
		while (baos.toByteArray().length / 1024 > 100) {
			baos.reset();// 重置baos即清空baos
			// 这里压缩options%，把压缩后的数据存放到baos中
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;
	}

	/**
	* 转换图片为base64字符串
	* @param bitmap
	* @return
	*/
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and the Base64 text can be larger
        // than the JPEG stages above; Base64.DEFAULT also inserts line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public void showPhoto(String photoPath) {
		this.photoPath = photoPath;
		// The display work is posted to the main-thread handler because this may be called from
		// the upload thread.
		mainHandler.post(new NewPersonalInformationActivityPhotoUploadTask(this));
	}
    
	// 裁剪为圆形头像
	public Bitmap toCircleBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
		// Crops to a centred square: portrait images keep the top width x width area, landscape
		// ones drop (width - height) / 2 from each side. Example: 400x300 gives clip 50, source
		// 50..350 and a 300x300 output.
		if (width <= height) {
			// Integer division: width 301 gives 150 - 5 = 145 as the corner radius.
			roundPx = width / 2 - 5;
			top = 0;
			bottom = width;
			left = 0;
			right = width;
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2 - 5;
			float clip = (width - height) / 2.0f;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;
			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		Bitmap output = Bitmap.createBitmap(width,
				height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
		// The mask is inset 15 px on the top and left and 20 px on the right and bottom, so the
		// circle is slightly off-centre and smaller than the bitmap.
		final RectF rectF = new RectF(new RectF(15, 15, width - 20 , height - 20));
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// SRC_IN keeps the photo only where the rounded rectangle was painted, leaving the corners
		// transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output path if the activity is recreated while the camera app is in
        // front.
        outState.putString("filePath", filePath);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A path set since recreation takes priority over the saved one.
        if (Tool.isEmpty(filePath)) {
			filePath = savedInstanceState.getString("filePath");
		}
    }

    public void loadAvatar(String url){
		// Loads the URL as a bitmap, centre-cropped, into a custom target bound to userImage
		// rather than straight into the view.
		Glide.with(this)
				.asBitmap().load(url)
				.centerCrop()
				.into(new NewPersonalInformationActivityUserImageTarget(this, userImage));
	}

    /**
     * Full-width sheet pinned to the bottom of the screen; each option listener receives both this
     * dialog and the activity so it can dismiss and act.
     */
    class BottomDialog {
        Dialog dialog = new Dialog(NewPersonalInformationActivity.this, R.style.MyDialogTopRight);
        final NewPersonalInformationActivity activity = NewPersonalInformationActivity.this;
        TextView cameraText, photoText, cancelText;
        public BottomDialog(){

            // The title feature must be removed before setContentView, or the window may still
            // reserve a title area.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View inflate = LayoutInflater.from(NewPersonalInformationActivity.this).inflate(R.layout.bottom_dialog_personallayout, null);
            dialog.setContentView(inflate);
            cameraText = (TextView) inflate.findViewById(R.id.text_camear);
            photoText = (TextView) inflate.findViewById(R.id.text_photo);
            cancelText = (TextView) inflate.findViewById(R.id.text_qx);
            cameraText.setOnClickListener(new NewPersonalInformationActivityBottomDialogCameraClick(this,
                    NewPersonalInformationActivity.this));
            photoText.setOnClickListener(new NewPersonalInformationActivityBottomDialogAlbumClick(this,
                    NewPersonalInformationActivity.this));
            cancelText.setOnClickListener(new NewPersonalInformationActivityBottomDialogCancelClick(this,
                    NewPersonalInformationActivity.this));
            dialog.setCanceledOnTouchOutside(true);
            final Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width= WindowManager.LayoutParams.MATCH_PARENT;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }
        public void show(){
            dialog.show();
        }
        public void dismiss(){
            dialog.dismiss();
        }
    }

    /**
     * Single-line edit dialog, centred and sized to its content; onClick pre-fills editText before
     * calling show().
     */
    class CenterDialog {

        String text = "";

        Dialog dialog = new Dialog(NewPersonalInformationActivity.this, R.style.MyDialogTopRight);
        final NewPersonalInformationActivity activity = NewPersonalInformationActivity.this;

        TextView titleText;

        EditText editText;

        TextView okText, cancelText;
        
        public CenterDialog(String title){
        	
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         
            View inflate = LayoutInflater.from(NewPersonalInformationActivity.this).inflate(R.layout.center_dialog_personal, null);
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(true);

            titleText = (TextView) inflate.findViewById(R.id.center_dialog_title);
            titleText.setText(title);
            editText = (EditText) inflate.findViewById(R.id.center_dialog_edit);
            okText = (TextView) inflate.findViewById(R.id.center_dialog_ok);
            // The title is handed to the OK listener as well as shown, which is how the edited
            // value gets its field key.
            okText.setOnClickListener(new NewPersonalInformationActivityCenterDialogOkClick(this,
                    NewPersonalInformationActivity.this, title));
            cancelText = (TextView) inflate.findViewById(R.id.center_dialog_qx);
            cancelText.setOnClickListener(new NewPersonalInformationActivityCenterDialogCancelClick(this,
                    NewPersonalInformationActivity.this));
            final Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width= WindowManager.LayoutParams.WRAP_CONTENT;
            wl.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(NewPersonalInformationActivity.this.getResources().getDrawable(R.drawable.bg_center_dialog));
            window.setAttributes(wl);
        }
        public void show(){
            dialog.show();
        }
        public void dismiss(){
            dialog.dismiss();
        }
    }

	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	// Drops pending messages so queued UI work does not touch views of a destroyed
	    	// activity.
	    	if (uiHandler!=null) {
				uiHandler.removeCallbacksAndMessages(null);
			}
			// Frees the avatar bitmap's pixels at once, unless something already recycled it.
			if(headBitmap!=null&&!headBitmap.isRecycled()){
				headBitmap.recycle();
			}
	    	// 注销EventBus
			EventBus.getDefault().unregister(this);
	    }

    // 相机权限检查
    public void takePhotoIfPermitted() {
        // When permission is missing, an explanation dialog is shown first, and only its allow
        // button goes on to request it.
        if (PermissionUtils.checkCameraPermissions(this)) {
            takePhoto();
        } else {
            new HsAlertDialog.Builder(this)
                    .setTitle(String.format("“%s”需要访问您的相机", this.getText(R.string.app_name))) // 标题
                    .setMessage(String.format("“%s”想要访问您的相机、手机文件我们将为您提供拍照上传图片等服务", this.getString(R.string.app_name))) // 内容
                    .setNegativeButton("取消")
                    .setPositiveButton("允许", new NewPersonalInformationActivityCameraPermissionClick(this))
                    .show();
        }
    }

    // 相册权限检查
    final void openAlbumIfPermitted() {
        // Same flow as the camera check, but for photo storage access before opening the album.
        if (PermissionUtils.checkPhotoPermissions(this)) {
            openAlbum();
        } else {
            new HsAlertDialog.Builder(this)
                    .setTitle(String.format("“%s”访问您的照片", this.getString(R.string.app_name))) // 标题
                    .setMessage(String.format("“%s”想要访问您的照片，我们将为您提供上存照片等服务", this.getString(R.string.app_name))) // 内容
                    .setNegativeButton("取消")
                    .setPositiveButton("允许", new NewPersonalInformationActivityStoragePermissionClick(this))
                    .show();
        }
    }

    final void unbindAccount(){//解绑
		String params = "/clienttrans/doUnBindYALC";
		Map<String, String> maps = new HashMap<>();
		maps.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
		// Missing name or ID values are sent as empty strings, so neither key ever carries null.
		if (HsConfiguration.getInstance().getRuntimeConfig().getValue("client_name") == null) {
			maps.put("client_name", "");
		}else {
			maps.put("client_name", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_name"));
		}

		if (HsConfiguration.getInstance().getRuntimeConfig().getValue("user_id") == null) {
			maps.put("id_no", "");
		}else {
			maps.put("id_no", HsConfiguration.getInstance().getRuntimeConfig().getValue("user_id"));
		}
		maps.put("id_kind", "0");
		// Unlike the queries above, this POST sends no access-token header.
		OkHttpUtils.post(HsConfiguration.getInstance().getParamConfig().getConfig("uc_server_url")+params, maps,
				new NewPersonalInformationActivityUnbindCallback(this));
	}
 
	private void showBindResultDialog(int result){

		dialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();

		LinearLayout layout = createBindResultView(result);
		dialog.setView(layout, 0, 0, 0, 0);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

	}
	
	private LinearLayout createBindResultView(int result){
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.myinfo_bind_result_success, null);
		ImageView bIcon = (ImageView)layout.findViewById(R.id.bind_icon);
		TextView bText = (TextView)layout.findViewById(R.id.bind_result_text);
		Button bBtn = (Button)layout.findViewById(R.id.bind_btn);
		// Only result 1 counts as success; any other value shows the failure icon and text.
		if (result == 1) {
			bIcon.setImageResource(R.drawable.myinfo_bind_success);
			bText.setText("恭喜您,解绑成功");
		}else {
			bIcon.setImageResource(R.drawable.myinfo_bind_fail);
			bText.setText("解绑失败,请重试");
		}
		// The button closes the dialog through a listener holding this activity, which keeps the
		// dialog in its field.
		bBtn.setOnClickListener(new NewPersonalInformationActivityDialogCloseClick(this));
		return layout;
		
	}

	// 查询财富专员
	private void queryWealthAdvisor(){
		HashMap p = new HashMap<>();
		HashMap h = new HashMap<>();
		String acUrl = HsConfiguration.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
		// The mobile number travels in a header, passed through Tool.encrypt first; the parameters
		// and the JSON body are left empty.
		h.put("mobile_tel", Tool.encrypt(HsConfiguration.getInstance().getRuntimeConfig().getMobileTel()));
		com.wellebex.common.json.JSONObject jsonObject = new com.wellebex.common.json.JSONObject();

		OkHttpUtils.get(acUrl + "/WealthCommissionerController/selectChooseWealthCommssioner", p, h, jsonObject,
				new NewPersonalInformationActivityAssistantCallback(this));
	}

}
