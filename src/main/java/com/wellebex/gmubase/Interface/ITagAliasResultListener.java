/*
 * Result of an alias or tag call, given as an error code, a message and a set of strings.
 */
package com.wellebex.gmubase.Interface;

import java.util.Set;

public interface ITagAliasResultListener {
    void result(int errorCode,String errorMsg,Set<String> set);
}
