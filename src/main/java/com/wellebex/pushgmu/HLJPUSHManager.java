/*
 * Routes the container's push requests to JPush and JPush's broadcasts back to the page. Every
 * alias and tag operation goes through setAliasAndTags, which hands JPush's answer straight to the
 * caller's listener. Adding or deleting tags is a read-then-write: a null/null call first reads
 * the kept tags, then the changed set is written. Receiver reads the callback through the static
 * instance, so getInstance and setReceivePushCallBack must both run before any broadcast can reach
 * a page.
 */
package com.wellebex.pushgmu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellebex.gmubase.Interface.AbstractPushManager;
import com.wellebex.gmubase.Interface.HLPushReceiveCallBack;
import com.wellebex.gmubase.Interface.HLPushRegisterCallBack;
import com.wellebex.gmubase.Interface.ITagAliasResultListener;
import com.wellebex.gmubase.manager.HybridCore;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * The JPush provider of the container's push calls (AbstractPushManager.init loads it by this name): alias and
 * tags go to JPush, which answers with the alias and tags it keeps; JPush's message broadcasts reach the receive
 * callback a page set, through {@link Receiver} (declared in the manifest).
 */
public class HLJPUSHManager extends AbstractPushManager {

    /**
     * Created by getInstance and read by Receiver; while it is null, Receiver drops every
     * broadcast.
     */
    private static HLJPUSHManager instance;

    /**
     * Replaced on each setReceivePushCallBack call, so only the callback set last receives
     * broadcasts.
     */
    private HLPushReceiveCallBack receiveCallBack;

    public static HLJPUSHManager getInstance() {
        if (instance == null) {
            instance = new HLJPUSHManager();
            // Registration with the base class happens only when the object is first created;
            // later calls return the same object without registering it again.
            setPushManager(instance);
        }
        return instance;
    }

    /** Sets the alias and the tags (null leaves either as JPush keeps it) and answers with what JPush keeps. */
    private static void setAliasAndTags(String alias, Set<String> tags, final ITagAliasResultListener callBack) {
        JPushInterface.setAliasAndTags(HybridCore.getInstance().getContext(), alias, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                // The listener gets JPush's result code and the alias and tags passed to
                // gotResult, which shadow the outer method's arguments.
                callBack.result(code, alias, tags);
            }
        });
    }

    /** Adds the tags to those JPush keeps, or removes them from those. */
    private static void changeTags(final Set<String> tags, final boolean add, final ITagAliasResultListener callBack) {
        // A first call with null alias and null tags reads the current set without changing it. A
        // failed read ends here and passes on JPush's code.
        setAliasAndTags(null, null, new ITagAliasResultListener() {
            @Override
            public void result(int code, String alias, Set<String> kept) {
                if (code != 0) {
                    callBack.result(code, alias, kept);
                    return;
                }
                // Copying leaves the set JPush handed over untouched. For example, kept {a,b} plus
                // {c} writes {a,b,c}, and kept {a,b} minus {b} writes {a}; adding a tag that is
                // already kept changes nothing.
                Set<String> changed = new HashSet<String>(kept);
                if (add) {
                    changed.addAll(tags);
                } else {
                    changed.removeAll(tags);
                }
                // The alias stays null, so only the tags are rewritten, and the caller's listener
                // receives the result of this second call.
                setAliasAndTags(null, changed, callBack);
            }
        });
    }

    @Override
    public void registerPush(HLPushRegisterCallBack callBack) {
        // The registration ID is read and passed to the callback at once, inside this call.
        callBack.onResult(JPushInterface.getRegistrationID(HybridCore.getInstance().getContext()));
    }

    @Override
    public void setReceivePushCallBack(HLPushReceiveCallBack callBack) {
        receiveCallBack = callBack;
    }

    @Override
    public void setAlias(String alias, ITagAliasResultListener callBack) {
        setAliasAndTags(alias, null, callBack);
    }

    @Override
    public void deleteAlias(String alias, ITagAliasResultListener callBack) {
        // An empty alias with null tags changes only the alias.
        setAliasAndTags("", null, callBack);
    }

    @Override
    public void addTags(Set<String> tags, ITagAliasResultListener callBack) {
        changeTags(tags, true, callBack);
    }

    @Override
    public void deleteTags(Set<String> tags, ITagAliasResultListener callBack) {
        changeTags(tags, false, callBack);
    }

    @Override
    public void getAllTags(ITagAliasResultListener callBack) {
        // With both values null nothing changes, so this call only reports the kept alias and
        // tags.
        setAliasAndTags(null, null, callBack);
    }

    @Override
    public void cleanTags(ITagAliasResultListener callBack) {
        // An empty set, unlike null, replaces the kept tags with none.
        setAliasAndTags(null, new HashSet<String>(), callBack);
    }

    /** JPush's broadcasts of a message, a notification and an opened notification, handed to the receive callback. */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before getInstance has run, or before a callback has been
            // set, are dropped.
            HLPushReceiveCallBack callBack = instance == null ? null : instance.receiveCallBack;
            if (callBack == null) {
                return;
            }
            // Only the opened-notification action goes to onAction; every other action goes to
            // onResult. Both receive the intent's extras.
            if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                callBack.onAction(intent.getAction(), intent.getExtras());
            } else {
                callBack.onResult(intent.getAction(), intent.getExtras());
            }
        }
    }
}
