/*
 * Static helpers, each of which passes one fixed Chinese message to Tool.showToast. The messages
 * cover password format and length, phone numbers that are already registered, missing or wrong,
 * wrong verification codes, passwords that do not match, unaccepted terms, success or failure,
 * network errors, and a sent code. Callers choose the helper that fits the outcome and pass no
 * arguments.
 */
package com.wellebex.business.utils;

import com.wellebex.common.utils.Tool;

public class ToastHelper {
    public static void showPasswordFormatError() {
        Tool.showToast("密码必须是6-16位的字母、数字或者下划线组成");
    }

    public static void showPhoneRegisteredToast() {
        Tool.showToast("手机号已注册!");
    }

    public static void showPhoneNotExistToast() {
        Tool.showToast("手机号不存在");
    }
    public static void showPhoneOrCodeErrorToast() {
        Tool.showToast("手机号码或验证码输入有误");
    }

    public static void showPhoneLengthToast() {
        Tool.showToast("请输入11位手机号！");
    }

    public static void showPasswordMismatchToast() {
        Tool.showToast("两次输入的密码不一致");
    }

    public static void showSuccessToast() {
        Tool.showToast("操作成功");
    }

    public static void showFailureToast() {
        Tool.showToast("操作失败");
    }

    public static void showNetworkErrorToast() {
        Tool.showToast("连接失败,请检查网路!");
    }

    public static void showCodeSentToast() {
        Tool.showToast("验证码已发送");
    }

    public static void showAcceptTermsToast() {
        Tool.showToast("请接受服务条款");
    }
    public static void showPasswordMinLengthToast() {
        Tool.showToast("请输入最少8位密码！");
    }
}
