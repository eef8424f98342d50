/*
 * Keeps one session per non-empty id in a static map; it creates an HsH5Session the first time an
 * id is requested and drops the entry when that session's destroy calls removeSession.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsSessionException;
import com.wellebex.message.interfaces.IH5Session;

import java.util.HashMap;

/**
 *
 *  session管理
 */

public class HsSessionManager {
    private static HashMap<String,IH5Session> sessions = new HashMap<>();

    /**
     * 获取一个session实例
     * @param id    session唯一标识
     * @return session实例
     * @throws HsSessionException
     */
    public static IH5Session getSession(String id) throws HsSessionException {
        // A null or empty id throws HsSessionException; later calls with the same id return the
        // same instance.
        if(id==null || id.isEmpty())
            throw new HsSessionException("session id can't null.");

        if(sessions.containsKey(id)){
            return sessions.get(id);
        }else{
            HsH5Session session = new HsH5Session();
            session.setSessionId(id);
            sessions.put(id,session);
            return session;
        }
    }
    public static void removeSession(String id) {
        if(id==null || id.isEmpty())
            return;
        if(sessions.containsKey(id)){
            sessions.remove(id);
        }
    }
}
