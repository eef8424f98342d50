/*
 * Builds centred dialogs from an inflated layout, and offers a ready-made loading dialog. A caller
 * fills a CustomDialog.Builder with a context, an optional theme, size, side inset, outside-touch
 * flag and content layout, then calls build, which copies every value into the dialog. Nothing
 * reaches the window until the dialog's onCreate runs on first show, where the content view,
 * centre gravity, size and inset are applied. Listener and text lookups search the inflated
 * content view, so setContentView2 must be called before them. dipToPx is shared by the Builder's
 * dp setters.
 */
package com.wellebex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.widget.R;

/**
 * Dialog通用控件的封装
 */
public class CustomDialog extends Dialog {

    // 定义上下文对象
    private Context context;

    /**
     * Copied from Builder.setCanceledOnTouchOutside2 and applied in onCreate; it is false unless
     * that setter was called.
     */
    private boolean canceledOnTouchOutside;
    /**
     * 填充整个父view的view对象
     */
    private View contentView;

    /**
     * 对话框距离左右屏幕边界的距离
     */
    private int padding;
    /**
     * Window size in px; 0 means the window keeps its own layout size, because onCreate skips zero
     * values.
     */
    private int height;
    private int width;

    /**
     * The Builder supplies every field, including padding.
     */
    private CustomDialog(Builder builder) {
        // Used by build when no theme was set, so the platform's default dialog theme applies.
        super(builder.context);
        this.context = builder.context;
        this.padding = builder.padding;
        this.height = builder.height;
        this.width = builder.width;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.contentView = builder.contentView;
    }

    private CustomDialog(Builder builder, int theme) {
        // Used by build when the Builder's theme is anything other than -1.
        super(builder.context, theme);
        this.context = builder.context;
        this.padding = builder.padding;
        this.height = builder.height;
        this.width = builder.width;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.contentView = builder.contentView;
    }

    /**
     * 给监听器赋值
     */
    public CustomDialog setViewOnClickListener(int viewId, android.view.View.OnClickListener listener) {
        // Needs setContentView2 to have run on the Builder; if contentView is null or holds no
        // view with viewId, the chained call throws NullPointerException.
        contentView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 如果builder中有添加contentView将通过该方法显示dialog
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// 系统创建dialog的方法
        // Runs once before the dialog first shows, so later changes to the Builder do not affect
        // this dialog.
        setContentView(contentView);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Zero is the unset marker; for example, setHeightDip(200) at density 2 stores 400 px
        // here.
        if (height != 0)
            lp.height = height;
        if (width != 0)
            lp.width = width;

        // Padding comes from the Builder; this inset is 0 on each side unless setPadding2 was called.
        window.getDecorView().setPadding(padding, 0, padding, 0);
        // Pushes the edited gravity and size back to the window; editing lp alone does not apply
        // them.
        window.setAttributes(lp);
    }

    /**
     * dp转换为px
     */
    public static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest px: 5 dp at density
        // 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dip * scale + 0.5F);
    }

    /**
     * Each setter returns this for chaining. The px, dp and dimen variants of height or width
     * write the same field, so the last call wins.
     */
    public static final class Builder {

        private Context context;
        /*
         * 控件名 控件类型 操作类型 描述 contentView View set dialog要显示的view对象 theme int set dialog要显示的主题样式
         * setPadding2 int set 单位为dp 对话框离屏幕左右边界的距离
         * 
         * setHeightDip int set dialog 高度 单位为dp setHeight int set dialog 高度
         * 单位为px setHeightDimen int set dialog高度 单位为px setWidthDip int set
         * dialog 宽度 单位为dp setWidth int set dialog宽度 单位为px setWidthDimen int
         * set dialog宽度 单位为px
         */
        /*
         * 控件名 控件类型 操作类型 描述 contentView View set dialog要显示的view对象 theme int set
         * dialog要显示的主题样式 padding2 int set 单位为dp 对话框离屏幕左右边界的距离
         */

        private int theme = -1;
        /*
         * 对话框距离左右屏幕边界的距离
         */
        private int padding;

        /**
         * Stays 0 until a size setter runs, which leaves the window size unchanged in onCreate.
         */
        private int height;

        private int width;

        private boolean canceledOnTouchOutside;

        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        // 传入布局
        public Builder setContentView2(int layoutId) {

            // Inflated with no parent. setViewOnClickListener and setViewText search this tree, so
            // call this first; calling it again replaces the view and drops earlier bindings.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setPadding2(int paddingDp) {
            // Converted to px here and passed to the dialog when it is built.
            padding = dipToPx(context, paddingDp);
            return this;
        }

        // 对话框高度
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeightDip(int heightDp) {
            this.height = dipToPx(context, heightDp);
            return this;
        }

        public Builder setWidthDip(int widthDp) {
            this.width = dipToPx(context, widthDp);
            return this;
        }

        public Builder setHeightDimen(int dimenId) {
            // Resolves the dimension resource to px, truncated to an int.
            this.height = context.getResources().getDimensionPixelOffset(dimenId);
            return this;
        }

        public Builder setWidthDimen(int dimenId) {
            this.width = context.getResources().getDimensionPixelOffset(dimenId);
            return this;
        }

        // 设置对话框使用的主题样式
        public Builder setTheme(int theme) {
            // -1 is the not-set marker checked in build, so passing -1 here selects the default
            // theme.
            this.theme = theme;
            return this;
        }

        // 设置对话框触屏是否消失
        public Builder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        // 给布局中的view添加监听器(setXxxxListener)
        public Builder setViewOnClickListener(int viewId, android.view.View.OnClickListener listener) {
            // Same lookup as the dialog's version; the view must exist in the content set by
            // setContentView2.
            contentView.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        // 通过id设置控件的文本属性
        public Builder setViewText(int viewId, CharSequence text) {
            ((TextView) contentView.findViewById(viewId)).setText(text);
            return this;
        }

        public CustomDialog build() {
            // Chooses only the constructor; every other Builder value is copied in either case.
            if (theme != -1) {
                return new CustomDialog(this, theme);
            } else {
                return new CustomDialog(this);
            }
        }
    }

    /**
     * 显示自定的loading_dialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh view tree is inflated on each call, so each returned dialog owns its own image
        // and text.
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息

        // The loading_dialog style supplies the window look; the dialog is returned unshown, so
        // the caller must call show.
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        // Only the dialog_view LinearLayout from the inflated tree becomes the content, stretched
        // to fill the window.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;

    }

    /** Same as createLoadingDialog. */
    public static Dialog createProgressDialog(Context context, String msg) {
        // Builds a new loading dialog on each call.
        return createLoadingDialog(context, msg);
    }
}
