/*
 * Receives string key-value results of login, registration or other user operations.
 */
package com.wellebex.message.interfaces;

import java.util.HashMap;

/**
 * 用户操作回调
 */
public interface IUserOperationCallback {

	void onResult(HashMap<String,String> result, IH5Session session);
}
