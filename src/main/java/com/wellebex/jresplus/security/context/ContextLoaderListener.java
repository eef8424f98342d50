/*
 * Servlet context listener whose startup callback forwards to onContextInitialized, which runs
 * EncryptStarter.start(). The shutdown callback forwards to onContextDestroyed, which does
 * nothing.
 */
package com.wellebex.jresplus.security.context;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class ContextLoaderListener implements ServletContextListener {


    /**
     * 做密钥管理器加载
     */
    public void onContextInitialized(ServletContextEvent servletContextEvent) {
        EncryptStarter.start();
    }

    /**
     * Called once by the servlet container when the web application starts.
     */
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        onContextInitialized(servletContextEvent);
    }

    public void contextDestroyed(ServletContextEvent servletContextEvent) {
        onContextDestroyed(servletContextEvent);
    }

    public void onContextDestroyed(ServletContextEvent servletContextEvent) {

    }
}
