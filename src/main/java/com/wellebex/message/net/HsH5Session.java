/*
 * Adds user operations on top of HsH5SessionBase. Login, register and free-form requests all go
 * through submit, which fills a service-3 message from its template by field name and sends it.
 * toResult turns the reply back into a name-to-string map. Replies update the volatile error
 * states read by getLastError and getInitError, and login replies also fire a session event before
 * the caller's callback runs.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.IUserOperationCallback;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsRecordTemplate;

import java.util.HashMap;
import java.util.Map;

/**
 * H5行情/资讯会话的实现。连接、收发、心跳、超时重发和模板加载都由HsH5SessionBase完成；
 * 这里补上用户操作（登录、注册、其它用户请求）和错误状态。
 * <p>
 * 用户操作按模板字段名填写请求：参数表的键与模板中的字段名相同的，写入对应字段；
 * 应答中的全部字段按字段名放进结果表交给回调，另加"error_no"和"error_info"。
 */
public class HsH5Session extends HsH5SessionBase
{
    /** 用户操作的服务号（与心跳、登录同属会话服务） */
    public static final int USER_SERVICE_ID = 3;
    /** 注册 */
    public static final int REGISTER_FUNC_ID = 1004;
    /** 其它用户操作 */
    public static final int USER_OPERATION_FUNC_ID = 1005;

    /**
     * Parameter keys; a value is sent only if its key equals a field name in the service template.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_AUTHENTICATION = "authentication";
    /**
     * Result keys that toResult always puts into the map handed to callbacks.
     */
    public static final String KEY_ERROR_NO = "error_no";
    public static final String KEY_ERROR_INFO = "error_info";

    /**
     * Volatile, so values written in a reply callback are seen by other threads calling the
     * getters.
     */
    private volatile SessionErrors initError = SessionErrors.SUCCESS;
    private volatile SessionErrors lastError = SessionErrors.SUCCESS;
    private volatile SessionErrors syncError = SessionErrors.SUCCESS;

    public HsH5Session()
    {
        super();
    }

    @Override
    public SessionErrors getInitError()
    {
        return initError;
    }

    @Override
    public SessionErrors getLastError()
    {
        return lastError;
    }

    @Override
    public SessionErrors getSyncError()
    {
        // Once set to TEMPLATE_SYNC_FAILED, the flag is never reset in this class, so later calls
        // keep returning it.
        if (getDefaultRecord() == null)
        {
            syncError = SessionErrors.TEMPLATE_SYNC_FAILED;
        }
        return syncError;
    }

    @Override
    public boolean cancelRequest(INetworkResponse callback)
    {
        if (callback == null)
        {
            return false;
        }
        // A null callback is rejected before the queue is consulted.
        return messageQueue.removeByCallback(callback);
    }

    @Override
    public void login(String id, String pwd, IUserOperationCallback callback)
    {
        loginWithExtras(id, pwd, null, callback);
    }

    @Override
    public void loginWithExtras(String id, String pwd, HashMap<String, String> extras, IUserOperationCallback callback)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        // Extras go in first, so the explicit id and password overwrite any extras with the same
        // names.
        if (extras != null)
        {
            params.putAll(extras);
        }
        params.put(KEY_USER_ID, id);
        params.put(KEY_PASSWORD, pwd);
        // Only login passes isLogin true, and that flag drives initError and the login events.
        submit(LOGIN_FUNC_ID, params, callback, true);
    }

    @Override
    public void register(String id, String authentication, IUserOperationCallback callback)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(KEY_USER_ID, id);
        params.put(KEY_AUTHENTICATION, authentication);
        // With isLogin false, a failed register is recorded as CONNECT_FAILED, not LOGIN_FAILED.
        submit(REGISTER_FUNC_ID, params, callback, false);
    }

    @Override
    public void submitUserOperation(HashMap<String, String> params, IUserOperationCallback callback)
    {
        // params may be null; submit then sends the message with no fields filled.
        submit(USER_OPERATION_FUNC_ID, params, callback, false);
    }

    private void submit(int functionId, Map<String, String> params, final IUserOperationCallback callback, final boolean isLogin)
    {
        HsCommMessage message = newMessage(USER_SERVICE_ID, functionId, 0);
        HsCommRecord body = message.getBody();
        // 新建消息的消息体还没有模板（发送时才设置），字段按会话服务的模板填写
        HsRecordTemplate template = getRecord(USER_SERVICE_ID, functionId, 0);
        // Without a body, a template or params no field is set, but the message is still sent.
        if (body != null && template != null && params != null)
        {
            for (int i = 0; i < template.getFieldCount(); i++)
            {
                HsFieldExtAttr ext = template.getField(i);
                HsFieldFixedAttr attr = ext == null ? null : ext.getFixedAttr();
                // Fields without a fixed attribute or a name can't be matched to a key and are
                // skipped.
                if (attr == null || attr.getName() == null)
                {
                    continue;
                }
                String value = params.get(attr.getName());
                // A field whose key is absent stays unset, and params keys that match no template
                // field are ignored.
                if (value != null)
                {
                    // The field is addressed by attr.getSize(), the same key toResult reads with,
                    // so the two must stay in step.
                    body.setString(attr.getSize(), value);
                }
            }
        }
        sendMessage(message, new INetworkResponse()
        {
            @Override
            public void onResponse(MessageErrors errorCode, HsCommMessage msg)
            {
                HashMap<String, String> result = toResult(errorCode, msg);
                // Success is judged only by error_no being "0"; a transport error gives "-1".
                boolean ok = "0".equals(result.get(KEY_ERROR_NO));
                // For example, a failed register sets CONNECT_FAILED, a failed login sets
                // LOGIN_FAILED, and any success resets to SUCCESS.
                lastError = ok ? SessionErrors.SUCCESS : (isLogin ? SessionErrors.LOGIN_FAILED : SessionErrors.CONNECT_FAILED);
                if (isLogin && !ok)
                {
                    // initError is only ever set to LOGIN_FAILED here; a later successful login
                    // does not clear it.
                    initError = SessionErrors.LOGIN_FAILED;
                }
                if (isLogin)
                {
                    // The event fires before the caller's callback, with error_info as its detail,
                    // so event listeners see the outcome first.
                    fireEvent(ok ? SessionEvents.LOGIN_SUCCESS : SessionEvents.LOGIN_FAILED, result.get(KEY_ERROR_INFO));
                }
                if (callback != null)
                {
                    callback.onResult(result, HsH5Session.this);
                }
            }
        });
    }

    private static HashMap<String, String> toResult(MessageErrors errorCode, HsCommMessage msg)
    {
        HashMap<String, String> result = new HashMap<String, String>();
        // A transport error or a missing message gives only the two error keys, with the error
        // enum's text as the info.
        if (errorCode != MessageErrors.MSG_SUCCESS || msg == null)
        {
            result.put(KEY_ERROR_NO, "-1");
            result.put(KEY_ERROR_INFO, String.valueOf(errorCode));
            return result;
        }
        HsCommRecord body = msg.getBody();
        if (body != null && body.getTemplate() != null)
        {
            HsRecordTemplate template = body.getTemplate();
            for (int i = 0; i < template.getFieldCount(); i++)
            {
                HsFieldExtAttr ext = template.getField(i);
                HsFieldFixedAttr attr = ext == null ? null : ext.getFixedAttr();
                // Fields without a value in the reply are left out of the map, not mapped to empty
                // strings.
                if (attr == null || attr.getName() == null || !body.hasValue(attr.getSize()))
                {
                    continue;
                }
                try
                {
                    result.put(attr.getName(), body.getString(attr.getSize()));
                }
                catch (Exception e)
                {
                    // 非文本字段不放入结果
                }
            }
        }
        // Written after the template fields, so a template field named error_no or error_info is
        // overwritten; a code of -5, for example, gives "-5", which submit treats as failure.
        long code = msg.getReturnCode();
        // 应答不带返回码（Integer.MIN_VALUE）即成功
        result.put(KEY_ERROR_NO, String.valueOf(code == Integer.MIN_VALUE ? 0 : code));
        String text = msg.getMessageText();
        // Null text becomes "", so error_info is never null in a reply result.
        result.put(KEY_ERROR_INFO, text == null ? "" : text);
        return result;
    }
}
