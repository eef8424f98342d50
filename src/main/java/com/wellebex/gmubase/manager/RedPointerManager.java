/*
 * Draws badge dots or counts on up to four navigation bar buttons and toggles them from a local
 * broadcast. A page calls register with its NavBarLayout and a four-slot BadgeRedView array, sets
 * the view-appear flag, and calls unregister when done; all methods share those three fields.
 * showRedPointer styles a slot from a JSON config and keeps that config as the badge's default
 * tag, which hideRedPointer leaves in place and deleteRedPointer clears. The receiver hides or
 * restores slots whose markTag tag matches the showbadge app config, parking the config under the
 * lastConfig tag while a badge is hidden.
 */
package com.wellebex.gmubase.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.widget.BadgeRedView;
import com.wellebex.gmubase.widget.NavBarLayout;

import org.json.JSONObject;

public class RedPointerManager {
    /**
     * 页面头布局
     */
    NavBarLayout mHeader;

    /**
     * 红色角标
     * 0->mHeader中的rightbtn1
     * 1->mHeader中的rightbtn2
     * 2->mHeader中的leftbtn1
     * 3->mHeader中的leftbtn2
     */
    BadgeRedView[] mRedPointView;

    /**
     * 上下文
     */
    Context mContext;

    /**
     * Gate for the receiver: broadcasts that arrive while this is false are dropped, not kept for
     * later.
     */
    private boolean isViewAppear = false;

    public boolean isViewAppear() {
        return isViewAppear;
    }

    public void setViewAppear(boolean viewAppear) {
        isViewAppear = viewAppear;
    }

    /**
     * A single receiver instance is reused across register calls and is created only on the first
     * one.
     */
    RedpointBroadcastReceiver redpointBroadcastReceiver;

    /**
     * 注册红点广播
     *
     * @param context   上下文
     * @param mHeader   头布局
     * @param redPoints 红点
     */
    public void register(Context context, NavBarLayout mHeader, BadgeRedView[] redPoints) {
        if (redpointBroadcastReceiver == null) {
            redpointBroadcastReceiver = new RedpointBroadcastReceiver();
        } else if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(redpointBroadcastReceiver);
        }
        this.mHeader = mHeader;
        // The array is stored by reference, so badges that showRedPointer creates in empty slots
        // also appear in the caller's array.
        mRedPointView = redPoints;
        this.mContext = context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("change.navi.redpoint");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(redpointBroadcastReceiver, intentFilter);
    }

    /**
     * 注销红点广播
     */
    public void unregister() {
        if (redpointBroadcastReceiver != null && mContext != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(redpointBroadcastReceiver);
        }
        // Clearing these fields makes later broadcasts and showRedPointer calls do nothing until
        // register runs again.
        mContext = null;
        mHeader = null;
        mRedPointView = null;
    }

    /**
     * An inner class, so it reads the manager's current fields at receive time rather than values
     * fixed at registration.
     */
    public class RedpointBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Work happens only when the view has appeared, the action matches ignoring case, the
            // page is registered, the array has exactly four slots and showbadgetype is non-empty.
            if (isViewAppear) {
                if (intent.getAction().equalsIgnoreCase("change.navi.redpoint") && mContext != null && mHeader != null)
                    if (mRedPointView != null && mRedPointView.length == 4 && AppConfig.getConfig("showbadgetype") != null && !TextUtils.isEmpty(AppConfig.getConfig("showbadgetype"))) {
                        // "show" restores each slot whose button is visible, whose markTag tag
                        // equals showbadge and whose badge is not already visible, redrawing it
                        // from the JSON parked under lastConfig by an earlier "hiden" broadcast.
                        if (AppConfig.getConfig("showbadgetype").equals("show")) {
                            if (!TextUtils.isEmpty(AppConfig.getConfig("showbadge"))) {
                                // Example: with showbadge "msg" and slot 0 tagged "msg", a "hiden"
                                // broadcast parks slot 0's config and removes the badge, and a
                                // later "show" broadcast redraws it from that parked config.
                                if (mHeader.getRightBtn1().getVisibility() == View.VISIBLE && mRedPointView[0] != null && mRedPointView[0].getTag(ResUtil.getID(context, "markTag")) != null && mRedPointView[0].getTag(ResUtil.getID(context, "markTag")).toString().equals(AppConfig.getConfig("showbadge")) && (mRedPointView[0] == null || mRedPointView[0].getVisibility() != View.VISIBLE)) {//右一
                                    if (mRedPointView[0] == null) {
                                        showRedPointer(null, 0);
                                    } else {
                                        // The cast needs the lastConfig tag to hold a JSONObject
                                        // or null. The hide branch stores the badge's default tag
                                        // there, and showRedPointer sets that tag to its
                                        // JSONObject; a null value redraws the slot as a red dot.
                                        showRedPointer((JSONObject) mRedPointView[0].getTag(ResUtil.getID(context, "lastConfig")), 0);
                                    }
                                }
                                if (mHeader.getRightBtn2().getVisibility() == View.VISIBLE && mRedPointView[1] != null && mRedPointView[1].getTag(ResUtil.getID(context, "markTag")) != null && mRedPointView[1].getTag(ResUtil.getID(context, "markTag")).toString().equals(AppConfig.getConfig("showbadge")) && (mRedPointView[1] == null || mRedPointView[1].getVisibility() != View.VISIBLE)) {//右二
                                    if (mRedPointView[1] == null) {
                                        showRedPointer(null, 1);
                                    } else {
                                        showRedPointer((JSONObject) mRedPointView[1].getTag(ResUtil.getID(context, "lastConfig")), 1);
                                    }
                                }
                                if (mHeader.getLeftBtn1().getVisibility() == View.VISIBLE && mRedPointView[2] != null && mRedPointView[2].getTag(ResUtil.getID(context, "markTag")) != null && mRedPointView[2].getTag(ResUtil.getID(context, "markTag")).toString().equals(AppConfig.getConfig("showbadge")) && (mRedPointView[2] == null || mRedPointView[2].getVisibility() != View.VISIBLE)) {//左一
                                    if (mRedPointView[2] == null) {
                                        showRedPointer(null, 2);
                                    } else {
                                        showRedPointer((JSONObject) mRedPointView[2].getTag(ResUtil.getID(context, "lastConfig")), 2);
                                    }
                                }
                                if (mHeader.getLeftBtn2().getVisibility() == View.VISIBLE && mRedPointView[3] != null && mRedPointView[3].getTag(ResUtil.getID(context, "markTag")) != null && mRedPointView[3].getTag(ResUtil.getID(context, "markTag")).toString().equals(AppConfig.getConfig("showbadge")) && (mRedPointView[3] == null || mRedPointView[3].getVisibility() != View.VISIBLE)) {//左二
                                    if (mRedPointView[3] == null) {
                                        showRedPointer(null, 3);
                                    } else {
                                        showRedPointer((JSONObject) mRedPointView[3].getTag(ResUtil.getID(context, "lastConfig")), 3);
                                    }
                                }
                            }
                        } else if (AppConfig.getConfig("showbadgetype") != null && !TextUtils.isEmpty(AppConfig.getConfig("showbadgetype")) && AppConfig.getConfig("showbadgetype").equals("hiden") && !TextUtils.isEmpty(AppConfig.getConfig("showbadge"))) {
                            if (mHeader.getRightBtn1().getVisibility() == View.VISIBLE && mRedPointView[0] != null && mRedPointView[0].getTag(ResUtil.getID(context, "markTag")) != null && mRedPointView[0].getTag(ResUtil.getID(context, "markTag")).toString().equals(AppConfig.getConfig("showbadge")) && mRedPointView[0] != null && mRedPointView[0].getVisibility() == View.VISIBLE) {//右一
                                // The config is copied to lastConfig before deleteRedPointer
                                // clears the default tag; in the reverse order null would be
                                // parked and a later "show" would draw a plain dot.
                                mRedPointView[0].setTag(ResUtil.getID(context, "lastConfig"), mRedPointView[0].getTag());
                                deleteRedPointer(0);
                            }
                            if (mHeader.getRightBtn2().getVisibility() == View.VISIBLE && mRedPointView[1] != null && mRedPointView[1].getTag(ResUtil.getID(context, "markTag")) != null && mRedPointView[1].getTag(ResUtil.getID(context, "markTag")).toString().equals(AppConfig.getConfig("showbadge")) && mRedPointView[1] != null && mRedPointView[1].getVisibility() == View.VISIBLE) {//右二
                                mRedPointView[1].setTag(ResUtil.getID(context, "lastConfig"), mRedPointView[1].getTag());
                                deleteRedPointer(1);
                            }
                            if (mHeader.getLeftBtn1().getVisibility() == View.VISIBLE && mRedPointView[2] != null && mRedPointView[2].getTag(ResUtil.getID(context, "markTag")) != null && mRedPointView[2].getTag(ResUtil.getID(context, "markTag")).toString().equals(AppConfig.getConfig("showbadge")) && mRedPointView[2] != null && mRedPointView[2].getVisibility() == View.VISIBLE) {//左一
                                mRedPointView[2].setTag(ResUtil.getID(context, "lastConfig"), mRedPointView[2].getTag());
                                deleteRedPointer(2);
                            }
                            if (mHeader.getLeftBtn2().getVisibility() == View.VISIBLE && mRedPointView[3] != null && mRedPointView[3].getTag(ResUtil.getID(context, "markTag")) != null && mRedPointView[3].getTag(ResUtil.getID(context, "markTag")).toString().equals(AppConfig.getConfig("showbadge")) && mRedPointView[3] != null && mRedPointView[3].getVisibility() == View.VISIBLE) {//左二
                                mRedPointView[3].setTag(ResUtil.getID(context, "lastConfig"), mRedPointView[3].getTag());
                                deleteRedPointer(3);
                            }
                        }
                    }
            }
        }
    }

    /**
     * 清空所有红点
     */
    public void hideRedPointer() {
        // Loops over indices 0 to 3, so once registered the array must have at least four entries.
        for (int i = 0; i < 4; i++) {
            hideRedPointer(i);
        }
    }

    /**
     * 根据位置tag清除相应红点
     *
     * @param tag tag 0->mHeader中的rightbtn1
     *            1->mHeader中的rightbtn2
     *            2->mHeader中的leftbtn1
     *            3->mHeader中的leftbtn2
     */
    public void hideRedPointer(int tag) {
        // Hiding keeps the default tag, so the no-argument showRedPointer can bring the badge back
        // with its last config.
        if (mRedPointView != null && mRedPointView[tag] != null && mRedPointView[tag].getVisibility() != View.GONE) {
            mRedPointView[tag].setVisibility(View.GONE);
        }
    }

    /**
     * 根据位置tag删除相应红点
     *
     * @param tag tag 0->mHeader中的rightbtn1
     *            1->mHeader中的rightbtn2
     *            2->mHeader中的leftbtn1
     *            3->mHeader中的leftbtn2
     */
    public void deleteRedPointer(int tag) {
        // Unlike hideRedPointer, this also clears the default tag, so the no-argument
        // showRedPointer skips this slot afterwards.
        if (mRedPointView != null && mRedPointView[tag] != null && mRedPointView[tag].getVisibility() != View.GONE) {
            mRedPointView[tag].setVisibility(View.GONE);
            mRedPointView[tag].setTag(null);
        }
    }

    /**
     * 更新角标配置
     * @param tagid 存放配置所用的tag键
     * @param jsonObject 需要更新的角标配置
     * @param viewId 角标ID
     */
    public void setRedPointTag(int tagid, int viewId, String jsonObject) {
        // Stores a String under the given tag key. The receiver compares the markTag tag through
        // toString, so a String stored there matches showbadge directly. It needs a registered
        // array and a viewId inside it.
        if (mRedPointView[viewId] != null) {
            mRedPointView[viewId].setTag(tagid, jsonObject);
        }
    }

    /**
     * 完善红点角标属性
     *
     * @param jsonObject 红点角标属性
     * @param viewId     在头布局中的位置，0->mHeader中的rightbtn1
     *                   1->mHeader中的rightbtn2
     *                   2->mHeader中的leftbtn1
     *                   3->mHeader中的leftbtn2
     */
    public void showRedPointer(JSONObject jsonObject, int viewId) {
        // Does nothing before register, after unregister, or when viewId is outside the array.
        if (mRedPointView != null && mContext != null) {
            if (viewId > -1 && viewId < mRedPointView.length) {
                // These defaults apply only to a null config. With a JSONObject, optString returns
                // "" for missing keys, so {} leaves type, badge and colour empty.
                String type = "dot";
                String badge = "0";
                String backgroundColor = "";
                if (jsonObject != null) {
                    type = jsonObject.optString("type");
                    badge = jsonObject.optString("badge");
                    backgroundColor = jsonObject.optString("backgroundColor");
                }
                // An empty slot gets a new BadgeRedView written into the shared array; an existing
                // badge is re-initialised before it is restyled.
                if (mRedPointView[viewId] == null) {
                    mRedPointView[viewId] = new BadgeRedView(mContext);
                } else {
                    mRedPointView[viewId].init();
                }
                // The config becomes the default tag that the no-argument showRedPointer and the
                // hide broadcast read back.
                mRedPointView[viewId].setTag(jsonObject);
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, here and at each later call in this method.
                if (!TextUtils.isEmpty(backgroundColor)) {
                    mRedPointView[viewId].setBackground(3, Color.parseColor(backgroundColor));
                } else {
                    mRedPointView[viewId].setBackground(3, Color.parseColor("#ff0000"));
                }
                // Only type "num" with a non-empty badge shows the badge text; every other case
                // shows "0" with the smaller padding.
                if (TextUtils.isEmpty(badge) || TextUtils.isEmpty(type) || !type.equals("num")) {
                    mRedPointView[viewId].setText("0");
                    mRedPointView[viewId].setRedPointPadding(3, 1, 3, 1);
                } else {
                    mRedPointView[viewId].setText(badge);
                }
                if (!TextUtils.isEmpty(type)) {

                    // Example: {"type":"num","badge":"5"} gets text "5" in white at size 7 with
                    // padding 4,1,4,1, and the setBackground call with 10 replaces the one with 3
                    // made above.
                    if (type.equals("num")) {
                        if (!TextUtils.isEmpty(backgroundColor)) {
                            mRedPointView[viewId].setBackground(10, Color.parseColor(backgroundColor));
                        } else {
                            mRedPointView[viewId].setBackground(10, Color.parseColor("#ff0000"));
                        }
                        mRedPointView[viewId].setTextSize(5);
                        if (!TextUtils.isEmpty(badge)) {
                            mRedPointView[viewId].setTextColor(Color.parseColor("#ffffff"));
                            mRedPointView[viewId].setTextSize(7);
                            mRedPointView[viewId].setRedPointPadding(4, 1, 4, 1);
                        } else {
                            // With an empty badge the text takes the background colour, as it does
                            // for every type other than "num" below.
                            if (!TextUtils.isEmpty(backgroundColor)) {
                                mRedPointView[viewId].setTextColor(Color.parseColor(backgroundColor));
                            } else {
                                mRedPointView[viewId].setTextColor(Color.parseColor("#ff0000"));
                            }
                        }
                    } else if (type.equals("dot")) {
                        if (!TextUtils.isEmpty(backgroundColor)) {
                            mRedPointView[viewId].setTextColor(Color.parseColor(backgroundColor));
                        } else {
                            mRedPointView[viewId].setTextColor(Color.parseColor("#ff0000"));
                        }
                    } else {
                        if (!TextUtils.isEmpty(backgroundColor)) {
                            mRedPointView[viewId].setTextColor(Color.parseColor(backgroundColor));
                        } else {
                            mRedPointView[viewId].setTextColor(Color.parseColor("#ff0000"));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(backgroundColor)) {
                        mRedPointView[viewId].setTextColor(Color.parseColor(backgroundColor));
                    } else {
                        mRedPointView[viewId].setTextColor(Color.parseColor("#ff0000"));
                    }
                }

                // The badge is shown and anchored to the header button for its slot. An index
                // above 3 in a longer array is styled and shown but gets no target view.
                mRedPointView[viewId].setVisibility(View.VISIBLE);
                switch (viewId) {
                    case 0:
                        mRedPointView[viewId].setTargetView(mHeader.getRightBtn1());
                        break;
                    case 1:
                        mRedPointView[viewId].setTargetView(mHeader.getRightBtn2());
                        break;
                    case 2:
                        mRedPointView[viewId].setTargetView(mHeader.getLeftBtn1());
                        break;
                    case 3:
                        mRedPointView[viewId].setTargetView(mHeader.getLeftBtn2());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 根据缓存的配置文件，显示所有的红点角标
     */
    public void showRedPointer() {
        // Redraws each of the first four slots that still holds a config tag, so badges hidden
        // with hideRedPointer return and deleted ones do not.
        if (mRedPointView != null) {
            for (int i = 0; i < 4; i++) {
                if (mRedPointView[i] != null && mRedPointView[i].getTag() != null) {
                    showRedPointer((JSONObject) mRedPointView[i].getTag(), i);
                }
            }
        }
    }
}
