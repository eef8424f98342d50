package com.wellebex.setting.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.service.AppUpgradeService;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.constant.IntentTools;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.setting.R;
import com.wellebex.widget.dialog.HsAlertDialog;
import com.wellebex.widget.toast.HsToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AboutActivity extends AbstractBaseActivity {

    private TextView appNameView;
    private TextView versionView;
    private LinearLayout websiteLayout;
    private TextView websiteView;
    private LinearLayout disclaimerLayout;
    private LinearLayout copyrightLayout;
    private RelativeLayout emailLayout;
    private TextView emailView;
    private RelativeLayout addressLayout;
    private TextView addressView;
    private RelativeLayout serviceLayout;
    private TextView serviceView;
    private LinearLayout wechatLayout;
    private ImageView wechatImage;
    private TextView wechatNumberView;
    private Button upgradeButton;
    private String email;
    private String address;
    /**
     * Read by the dial handler at click time, not when the view is bound, so it holds whatever
     * loadContactConfig stored.
     */
    String serviceNumber;
    private String wechatNumber;
    private String wechatUrl;
    /**
     * Reassigned on every tap of the WeChat image, so the dismiss handlers in the dialog always
     * act on the most recently created dialog.
     */
    AlertDialog qrDialog;
    /**
     * Holds the 200-pixel inline code after showContactInfo, and the 1000-pixel code once a dialog
     * has been opened; saveQrCode writes whichever is current.
     */
    Bitmap qrBitmap;
    String website;

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        View.inflate(context, R.layout.activity_about, getMainLayout());
    }

    @Override
    protected void initContentView() {
        // Lays the content out behind the status bar and asks for dark status-bar icons so they
        // stay readable on a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        appNameView = (TextView) findViewById(R.id.app_name);
        versionView = (TextView) findViewById(R.id.version_number);
        websiteLayout = (LinearLayout) findViewById(R.id.website_total);
        websiteView = (TextView) findViewById(R.id.website);
        emailLayout = (RelativeLayout) findViewById(R.id.e_mail_total);
        emailView = (TextView) findViewById(R.id.e_mail);
        addressLayout = (RelativeLayout) findViewById(R.id.address_total);
        addressView = (TextView) findViewById(R.id.address);
        serviceLayout = (RelativeLayout) findViewById(R.id.service_number_total);
        serviceView = (TextView) findViewById(R.id.service_number);
        wechatLayout = (LinearLayout) findViewById(R.id.wechat_figure_total);
        wechatImage = (ImageView) findViewById(R.id.wechat_figure);
        wechatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog and content view are built on each tap, so the large bitmap is
                // regenerated every time the dialog opens.
                qrDialog = new AlertDialog.Builder(AboutActivity.this, R.style.AlertDialogStyle).create();
                FrameLayout frameView = createQrCodeView();
                qrDialog.setView(frameView);

                qrDialog.setCanceledOnTouchOutside(true);
                qrDialog.show();
                // A tap anywhere on the dialog's frame closes it, as does tapping outside, set
                // just above.
                frameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (qrDialog.isShowing()) {
                            qrDialog.dismiss();
                        }
                    }
                });
                // Returning false leaves the long press unconsumed, so lifting the finger can
                // still deliver the click handler above and close the dialog after saving.
                frameView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        saveQrCode();
                        return false;
                    }
                });

            }
        });
        wechatNumberView = (TextView) findViewById(R.id.pubilc);
        disclaimerLayout = (LinearLayout) findViewById(R.id.disclaimer_total);
        copyrightLayout = (LinearLayout) findViewById(R.id.copyright);
        upgradeButton = (Button) findViewById(R.id.software_upgrade);
        // Only the value "1" switches the upgrade button to the blue background; any other value,
        // or none, keeps the layout default.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            upgradeButton.setBackgroundResource(R.drawable.submit_shape_blue);
        }
        appNameView.setText(R.string.app_name);
        // Config values must be read before showContactInfo, which hides or fills each row from
        // these fields.
        loadContactConfig();
        // The visibility of each contact row is decided once here; later config changes are not
        // reflected until the screen is rebuilt.
        showContactInfo();
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_SENDTO with a mailto URI targets only mail apps; when none is
                    // installed startActivity throws and the catch shows the no-email-app toast.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + email));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "这是标题");
                    intent.putExtra(Intent.EXTRA_TEXT, "这是内容");
                    startActivity(intent);
                } catch (Exception e) {
                    Tool.showToastById(R.string.about_no_email_app_tip);
                }
            }
        });
        // No blank check is needed here because showContactInfo hides this row when the website is
        // blank.
        websiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("key_url", website);
                intent.putExtra("activity_title_key", "官网");
                ForwardUtils.forward(AboutActivity.this, "1-90", intent);
            }
        });
        // The row is shown only when the same disclaimer config key that DisclaimerActivity
        // displays has text.
        if (Tool.isBlank(HsConfiguration.getInstance().getParamConfig().getConfig("disclaimer"))) {
            disclaimerLayout.setVisibility(View.GONE);
        } else {
            disclaimerLayout.setVisibility(View.VISIBLE);
        }
        disclaimerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardUtils.forward(AboutActivity.this, "2-7-1");
            }
        });
        copyrightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardUtils.forward(AboutActivity.this, "1-91");
            }
        });
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVersionUpdate();
            }
        });

        // The listener sits on the number text, not on the whole service row, so only taps on the
        // number open the dialer.
        serviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = serviceNumber;
                HsLog.debug("电话号码", number);
                if (TextUtils.isEmpty(number)) {
                    Tool.showToast("号码为空");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so no call permission is needed; any failure to start it is ignored.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        ForwardUtils.startIntent(AboutActivity.this, intent);
                    } catch (Exception e) {
                        // 无法拨号时忽略
                    }
                }
            }
        });

    }

    /**
     * 生成二维码图片，scaleToActualSize 为 true 时生成 200 像素的小图，否则生成 1000 像素的大图
     */
    private Bitmap createQrBitmap(final String content, final boolean scaleToActualSize) {
        // 200 pixels suits the inline image on the page; 1000 pixels gives a sharper image for the
        // dialog and the saved file.
        final int size = scaleToActualSize ? 200 : 1000;

        try {
            // Empty content or a WriterException makes the method return null, and the ImageView
            // is then left without an image.
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            // Requests a square matrix of size by size modules' pixels from ZXing's QR encoder;
            // encoding failures surface as WriterException and yield null.
            BitMatrix encoded = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            // 将 BitMatrix 转换成 Bitmap
            return toBitmap(encoded);

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts each set module to a black pixel and each unset one to white, producing an opaque
     * bitmap of the matrix's exact dimensions.
     */
    private Bitmap toBitmap(BitMatrix encoded) {
        int width = encoded.getWidth();
        int height = encoded.getHeight();
        int[] pixels = new int[width * height];

        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                int color = encoded.get(x, y) ? Color.BLACK : Color.WHITE;
                // The array is row-major, so for width 200 the pixel at x 3, y 2 lands at index 3
                // + 2 * 200 = 403.
                pixels[x + y * width] = color;
            }
        }
        // RGB_565 drops the alpha channel, which is enough for a pure black and white image and
        // uses half the memory of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // The stride equals the width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Only stores the config values in fields; views are filled later by showContactInfo.
     */
    private void loadContactConfig() {
        website = HsConfiguration.getInstance().getParamConfig().getConfig("official_website");
        email = HsConfiguration.getInstance().getParamConfig().getConfig("email");
        address = HsConfiguration.getInstance().getParamConfig().getConfig("united_address");
        serviceNumber = HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone");
        wechatNumber = HsConfiguration.getInstance().getParamConfig().getConfig("wechat_number");
        wechatUrl = HsConfiguration.getInstance().getParamConfig().getConfig("wechat_url");
    }

    protected void showContactInfo() {
        // The displayed version is this literal string, the same one checkVersionUpdate compares
        // against the configured versions.
        versionView.setText("6.1.5.21");
        if (Tool.isBlank(website)) {
            websiteLayout.setVisibility(View.GONE);
        } else {
            websiteView.setText(website);
        }
        if (Tool.isBlank(email)) {
            emailLayout.setVisibility(View.GONE);
        } else {
            emailView.setText(email);
        }
        if (Tool.isBlank(address)) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addressView.setText(address);
        }
        if (Tool.isBlank(serviceNumber)) {
            serviceLayout.setVisibility(View.GONE);
        } else {
            serviceView.setText(serviceNumber);
        }
        // The WeChat row depends on wechatNumber being set, but the image is encoded from
        // wechatUrl; a blank URL gives a null bitmap and an empty image.
        if (Tool.isBlank(wechatNumber)) {
            wechatLayout.setVisibility(View.GONE);
        } else {
            wechatNumberView.setText(wechatNumber);
            qrBitmap = createQrBitmap(wechatUrl, true);
            wechatImage.setImageBitmap(qrBitmap);
        }
    }

    /**
     * 检查版本更新
     */
    protected void checkVersionUpdate() {
        HsConfiguration hsConfiguration = HsConfiguration.getInstance();
        //建议升级版本
        String sGSysLastVer = hsConfiguration.getParamConfig().getConfig("c_update_sug_ver");
        // A non-negative compareVersion result against c_update_force_ver leads to the optional
        // path; any other result takes the else branch, which blocks on an upgrade.
        if (Tool.compareVersion("6.1.5.21", hsConfiguration.getParamConfig().getConfig("c_update_force_ver")) >= 0) {
            // Within the optional path, a negative result against c_update_sug_ver offers an
            // upgrade that the user can decline; otherwise only a toast is shown.
            if (Tool.compareVersion("6.1.5.21", sGSysLastVer) < 0) {
                //供选择升级
                FutureTradeDialog.getInstance().setup(AboutActivity.this, 1, "有版本更新");
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The download URL is read when the button is pressed, not when the dialog
                        // is set up.
                        String sGAppUrl = HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url");
                        Intent intent = new Intent(AboutActivity.this, AppUpgradeService.class);
                        intent.putExtra("mDownloadUrl", sGAppUrl);
                        // The download itself runs in AppUpgradeService, which receives the URL
                        // under the mDownloadUrl extra; the dialog then closes.
                        startService(intent);
                        FutureTradeDialog.getInstance().dismiss();
                    }
                });
                FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FutureTradeDialog.getInstance().dismiss();
                    }
                });
                FutureTradeDialog.getInstance().show();
            } else {
                //版本不需要更新
                HsToast.makeText(getApplicationContext(), "已是最新版本.", Toast.LENGTH_LONG).show();
            }
        } else {
            // The trade connection is closed before the forced dialog appears, so trading stops
            // even if the user never confirms.
            MacsNetManager.closeTradeConnection();
            //强制升级
            FutureTradeDialog.getInstance().setup(AboutActivity.this, 1, "有版本更新");
            // Only the confirm button gets a handler in this branch; no cancel handler is set
            // here.
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sGAppUrl = HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url");
                    Intent intent = new Intent(AboutActivity.this, AppUpgradeService.class);
                    intent.putExtra("mDownloadUrl", sGAppUrl);
                    startService(intent);
                    FutureTradeDialog.getInstance().dismiss();
                }
            });
            FutureTradeDialog.getInstance().show();

        }
    }

    /**
     * Builds the dialog content and sets qrBitmap to the 1000-pixel code that saveQrCode saves.
     */
    final FrameLayout createQrCodeView() {
        // Inflated with a null parent because the view is handed to the dialog through setView
        // afterwards.
        FrameLayout rootView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.about_code, null);
        ImageView close = (ImageView) rootView.findViewById(R.id.about_close);
        ImageView einPhoto = (ImageView) rootView.findViewById(R.id.about_code);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrDialog.dismiss();
            }
        });
        // Overwrites the shared field, so after the dialog has been opened saveQrCode writes this
        // 1000-pixel image rather than the inline one.
        qrBitmap = createQrBitmap(wechatUrl, false);
        einPhoto.setImageBitmap(qrBitmap);
        return rootView;
    }

    public void saveQrCode() {
        // Without write access to external storage nothing is saved; the dialog only offers to
        // open the app settings page.
        int flag = ContextCompat.checkSelfPermission(AboutActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (flag != PackageManager.PERMISSION_GRANTED) {
            new HsAlertDialog.Builder(AboutActivity.this)
                    .setMessage("开启文件读写权限后才可保存二维码")
                    .setMessage("您已关闭文件读写权限，若需要进行该业务，需要开启文件读写权限")
                    .setNegativeButton("取消").setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IntentTools.openAppSettings(AboutActivity.this);
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/";
        if (TextUtils.isEmpty(savePath)) {
            Tool.showToast("图片保存失败");
            return;
        }
        // The file name is the current time down to the second in the default locale, for example
        // a pattern of yyyyMMddHHmmss followed by .jpg; two saves within the same second map to
        // the same name.
        String filename = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis())) + ".jpg";
        File file = new File(savePath, filename);
        File parentFile = file.getParentFile();
        // The DCIM folder is created if it does not exist; if creation fails the save stops with a
        // failure toast.
        if (parentFile != null && (!parentFile.exists() && !parentFile.mkdirs())) {
            Tool.showToast("图片保存失败");
            return;
        }
        // An existing file with the same timestamp name is removed first, so a second save in the
        // same second replaces the first.
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // Written as JPEG at quality 90 from the current qrBitmap.
            qrBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            Tool.showToast("图片保存成功");
        } catch (IOException e) {
            e.printStackTrace();
            Tool.showToast("图片保存失败");
        }

        // The media scanner broadcast makes the gallery index the new file so it shows up without
        // a rescan.
        Uri uri = Uri.fromFile(file);
        Intent intentjpg = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        sendBroadcast(intentjpg);
    }
}
