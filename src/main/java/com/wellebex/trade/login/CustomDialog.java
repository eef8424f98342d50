/*
 * Builds a loading dialog that shows a caller-supplied message beside an image running the
 * load_animation, using the loading_dialog layout and style.
 */
package com.wellebex.trade.login;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.R;

public class CustomDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout2 = (LinearLayout) layout.findViewById(R.id.dialog_view);
        ImageView im = (ImageView) layout.findViewById(R.id.img);
        TextView tipTextView = (TextView) layout.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.load_animation);

        // The animation starts while the dialog is still hidden, so it is already running when the
        // caller shows it.
        im.startAnimation(hyperspaceJumpAnimation);

        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setContentView(layout2, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

        // Returned unshown. The caller decides when to show and dismiss it.
        return loadingDialog;

    }

}
