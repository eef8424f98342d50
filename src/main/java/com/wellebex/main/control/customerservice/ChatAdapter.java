/*
 * Turns a list of ChatMessage objects into chat rows for an AdapterView, choosing the left or
 * right row layout from each message's view type. Left rows show either a group of numbered option
 * buttons built from the message's option strings, or HTML content in which the configured
 * "sercices_telephone" number is moved to the end and made tappable to open the dialer. Right rows
 * show HTML content with no special handling. Option taps go to the listener passed to the
 * constructor, and each button's tag tells which option in which row was tapped. The message list
 * is held by reference, so the caller owns and changes it.
 */
package com.wellebex.main.control.customerservice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ChatMessage> messages;
    private SimpleDateFormat timeFormat;
    private Html.ImageGetter imageGetter;
    private View.OnClickListener itemClickListener;
    /**
     * Compared with ChatMessage.getViewType: 0 selects the left layout and 1 the right layout.
     */
    public static final int TYPE_LEFT = 0;
    public static final int TYPE_RIGHT = 1;
    public static final int TYPE_OTHER = 2;

    public ChatAdapter(LayoutInflater inflater,Html.ImageGetter imageGetter, List<ChatMessage> messages, View.OnClickListener itemClickListener) {
        super();
        this.inflater = inflater;
        this.imageGetter = imageGetter;
        this.messages = messages;
        this.itemClickListener = itemClickListener;
        // 24-hour hours and minutes in the default locale, so a time of 2:05 pm shows as "14:05".
        this.timeFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getViewType();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index, not the ChatMessage.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = convertView;
        ViewHoldLeft holdLeft = null;
        ViewHoldRight holdRight = null;
        // A new row view is inflated on every call and convertView is not reused, so the option
        // group added below always goes into an empty option layout.
        switch (getItemViewType(position)) {
            case TYPE_LEFT:
                holdLeft = new ViewHoldLeft();
                rootView = inflater.inflate(R.layout.item_message_left, null);
                holdLeft.avatar = (ImageView) rootView.findViewById(R.id.iv_userimg);
                holdLeft.time = (TextView) rootView.findViewById(R.id.tv_time);
                holdLeft.messageText = (TextView) rootView.findViewById(R.id.tv_usermessage);
                holdLeft.userName = (TextView) rootView.findViewById(R.id.tv_username);
                holdLeft.userTitle = (TextView) rootView.findViewById(R.id.tv_usertitle);
                //选项,默认不显示,不占用空间
                holdLeft.optionLayout = (LinearLayout) rootView.findViewById(R.id.liner);
                rootView.setTag(holdLeft);
                break;
            case TYPE_RIGHT:
                holdRight = new ViewHoldRight();
                rootView = inflater.inflate(R.layout.item_message_right, null);
                holdRight.avatar = (ImageView) rootView.findViewById(R.id.iv_userimg);
                holdRight.time = (TextView) rootView.findViewById(R.id.tv_time);
                holdRight.messageText = (TextView) rootView.findViewById(R.id.tv_usermessage);
                holdRight.userName = (TextView) rootView.findViewById(R.id.tv_username);
                holdRight.userTitle = (TextView) rootView.findViewById(R.id.tv_usertitle);
                rootView.setTag(holdRight);
                break;

            default:
                break;
        }
        ChatMessage msg = messages.get(position);
        // The holder used below is the one just created in the first switch for the same view
        // type.
        switch (getItemViewType(position)) {
            case TYPE_LEFT:
                holdLeft.avatar.setImageResource(msg.getAvatarRes());
                holdLeft.userName.setText(msg.getUserName());
                String time1 = timeFormat.format(new Date(msg.getTime()));
                holdLeft.time.setText(time1);
                if (msg.isShowTime()) {
                    holdLeft.time.setVisibility(View.GONE);
                }
                holdLeft.userTitle.setText(msg.getTitle());
                // In option mode the HTML content is not rendered; the message text view is hidden
                // and the buttons carry the message.
                if (msg.isOptionMode()) {
                    //给选项是RadioButton
                    holdLeft.optionLayout.setVisibility(View.VISIBLE);
                    // The group and buttons are built with the activity HsActivityManager reports
                    // as current, not with the inflater's context.
                    RadioGroup group = new RadioGroup(HsActivityManager.getInstance().getCurrentActivity());
                    for (int i = 0; i < msg.getOptions().size(); i++) {
                        RadioButton button = new RadioButton(HsActivityManager.getInstance().getCurrentActivity());
                        // A drawable built from a null bitmap draws nothing, so only the button
                        // text shows.
                        button.setButtonDrawable(new BitmapDrawable((Bitmap)null));
                        try {
                            // An option written as JSON shows its "title" with a 1-based number,
                            // so index 0 holding {"title":"A"} shows "1.A"; an option that is not
                            // valid JSON or has no "title" is shown as the raw string, without a
                            // number.
                            JSONObject object = new JSONObject(msg.getOptions().get(i));
                            button.setText( (i+1)+"."+object.getString("title"));
                        } catch (JSONException e) {
                            button.setText(msg.getOptions().get(i));
                            e.printStackTrace();
                        }
                        button.setTextColor(HsActivityManager.getInstance().getCurrentActivity().getResources().getColor(R.color._10aeff));
                        // The tag holds the option index and the row position, so the third option
                        // in row 4 is tagged "2#4".
                        button.setTag(i+"#"+position);
                        // Every button except the last gets a bottom padding of 10; the last gets
                        // 0.
                        if(i == (msg.getOptions().size() - 1)) {
                            button.setPadding(20,10,10,0);
                        } else {
                            button.setPadding(20,10,10,10);
                        }
                        button.setOnClickListener(itemClickListener);
                        group.addView(button);
                    }
                    holdLeft.optionLayout.addView(group);
                    String str = "以上都不是，请点击人工客服";
                    final String telPhone = HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone");
                    SpannableString ss = new SpannableString(str);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            HsLog.print("点击了人工客服！");
                            Intent intent = new Intent();
                            intent.putExtra("key_url", "file:///android_asset/onlinecustomeservice/index.html");
                            intent.putExtra("activity_title_key", "人工客服");
                            ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-90", intent);

                        }
                    };
                    // The prefix is 9 characters and "人工客服" is 4, so the clickable span covers
                    // characters 9 to 13 of the 13-character string.
                    ss.setSpan(clickableSpan, "以上都不是，请点击".length(), "以上都不是，请点击".length() + "人工客服".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holdLeft.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                    holdLeft.messageText.setVisibility(View.GONE);
                } else {
                    // Empty content is replaced in the model itself with a fallback that ends with
                    // the service number, so it then takes the phone branch below, and later calls
                    // find the fallback already set.
                    if(Tool.isEmpty(msg.getContent())) {
                        msg.setContent("哎呀呀，这个话题好深奥，小二看不懂了。请拨打公司客服电话:"+ HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone"));
                    }
                    Spanned sp = Html.fromHtml(msg.getContent(), imageGetter, null);
                    // The test runs on the plain text after HTML parsing, so a number split by
                    // tags is not found.
                    if (sp.toString().contains(HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone"))) {
                        String s = sp.toString();
                        final String telPhone = HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone");
                        // 把客服电话移到末尾并设为可点击拨号
                        s = s.replace(telPhone, "");
                        // Every occurrence of the number is removed and one copy is appended; with
                        // number "123", "Tel 123 today" becomes "Tel  today123", and the span runs
                        // from 10 to 13. Rebuilding from plain text drops the HTML styling and
                        // images.
                        String str = s + telPhone;
                        SpannableString ss = new SpannableString(str);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // The dialer opens with the number filled in; it does not place
                                // the call.
                                Intent intent = new Intent("android.intent.action.DIAL",
                                        Uri.parse("tel:" + telPhone));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                               // An exception from starting the dialer is caught, so such a tap
                               // has no visible effect.
                               try{
                                   ForwardUtils.startIntent(HsActivityManager.getInstance().getCurrentActivity(), intent);
                               } catch (Exception e){

                               }
                            }
                        };
                        ss.setSpan(clickableSpan, s.length(), s.length() + telPhone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holdLeft.messageText.setText(ss);
                        holdLeft.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        holdLeft.messageText.setText(sp);
                    }
                }
                break;
            case TYPE_RIGHT:

                // The tag read here is the holder set in the first switch for this same call.
                ViewHoldRight h = (ViewHoldRight) rootView.getTag();
                h.avatar.setImageResource(msg.getAvatarRes());
                h.userName.setText(msg.getUserName());
                String time = timeFormat.format(new Date(msg.getTime()));
                h.time.setText(time);
                h.userTitle.setText(msg.getTitle());
                // Right rows have no time-visibility or phone-number handling, so their time is
                // always shown.
                Spanned sp = Html.fromHtml(msg.getContent(), imageGetter, null);
                h.messageText.setText(sp);
                break;


            default:
                break;
        }

        return rootView;
    }

    class ViewHoldLeft {
        public ImageView avatar;
        TextView time;
        TextView messageText;
        TextView userName;
        TextView userTitle;
        LinearLayout optionLayout;
    }
    class ViewHoldRight {
        public ImageView avatar;
        TextView time;
        TextView messageText;
        TextView userName;
        TextView userTitle;
    }




}
