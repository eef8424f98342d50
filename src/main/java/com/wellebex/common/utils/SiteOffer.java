/*
 * Ranks candidate server sites by measured latency and returns their addresses as one
 * comma-separated string, fastest first. getBestSites or getBestSitesByKey fills sortedAddrs,
 * posts a 5000 ms timeout task and starts NetworkUtils.measureAll on a sample of the sites.
 * measureListener records each latency and sets finished when the pending count reaches zero,
 * while the caller polls every 100 ms until finished or timedOut. The list is then sorted and
 * drained into the result. Separately, the singleton writes the current access site to the runtime
 * config, which disable and clearCurrentSite stop or erase.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Random;

/**
 * 选择最优站点
 */
public class SiteOffer {

    /**
     * Lazily created in getInstance; all callers share sortedAddrs and the flags below, which each
     * ranking pass resets.
     */
    private static SiteOffer instance;

    /**
     * Candidate sites with their latencies; cleared at the start of each pass and emptied by poll
     * when the result string is built.
     */
    LinkedList<SortAddr> sortedAddrs;

    ArrayList<NetworkAddr> selectedAddrs;

    /**
     * Number of sampled sites still awaiting a measurement callback; set in measureSites and
     * decremented by measureListener.
     */
    int pendingCount = 0;

    boolean finished = false;

    /**
     * Set by timeoutTask on the main looper 5000 ms after startTimeout; either this flag or
     * finished ends the polling loop.
     */
    boolean timedOut = false;

    Handler handler = new Handler(Looper.getMainLooper());

    private ShPrefUtils prefUtils;
    private DBUtils dbUtils;
    /**
     * Once true, saveCurrentSite does nothing; no method shown sets it back to false.
     */
    private boolean closed;

    private boolean cleared = false;

    private Runnable timeoutTask = new Runnable() {

        @Override
        public void run() {
            // 测试超时
            timedOut = true;
        }
    };

    /**
     * Fallback address read from DtkConfig before measuring and written back after sorting, so the
     * value in place before the call is the one that remains afterwards.
     */
    private String savedCurrentSite = null;

    public static SiteOffer getInstance() {
        if(instance == null) {
            instance = new SiteOffer();
        }

        return instance;
    }

    /**
     * arrayList.indexOf不能用，因为地址对象不是同一个，路径相同
     */
    private int indexOfAddr(NetworkAddr addr) {
        // Sites are matched by path string because the address objects reported back by the
        // measurement are not the same instances held here.
        for(int i = 0; i < (this.sortedAddrs.size()); ++i) {
            if(this.sortedAddrs.get(i).addr.getPath().equals(addr.getPath())) {
                return i;
            }
        }

        return -1;
    }

    private NetworkMeasureListener measureListener = new NetworkMeasureListener() {

        @Override
        public void onMeasured(NetworkAddr networkAddr, long cost, boolean timeout) {
            int index = indexOfAddr( networkAddr);

            // A result for an address not in the list is dropped without lowering pendingCount.
            if (-1 == index) {
                return;
            }

            if(timeout) {
                // A timed-out site gets Integer.MAX_VALUE, the same value as an unmeasured one, so
                // both sort after every site that answered.
                sortedAddrs.get(index).setLatency(Integer.MAX_VALUE);//超时
            } else {
                sortedAddrs.get(index).setLatency(cost);
            }

            pendingCount--;
            if(pendingCount == 0) {
                finished = true;
            }
        }
    };

    /**
     * Blocks the calling thread, sleeping 100 ms per check, until every sampled site has reported
     * or the timeout fires.
     */
    public String getBestSites(int sampleSize) {
        savedCurrentSite = DtkConfig.getInstance().getFallbackAddress();
        loadAndMeasureDefault(sampleSize);

        while(finished == false && timedOut == false) {
            HsLog.debug("siteOffer", "get in！");
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        // Sorts by ascending latency through SortAddr.compareTo; sites left out of the sample keep
        // Integer.MAX_VALUE and land at the end.
        Collections.sort(sortedAddrs);

        DtkConfig.getInstance().setFallbackAddress(savedCurrentSite);

        StringBuilder sb = new StringBuilder();
        SortAddr now = null;
        // poll removes each head element, so sortedAddrs is empty afterwards; latencies a=80,
        // b=120 and c unmeasured give "a,b,c".
        do {
            now = sortedAddrs.poll();
            if (now != null) {
                sb.append(now.getAddr().getAddress() + ",");
            }
        } while (now != null);
        if (sb.length() > 0) {
            // Drops the trailing comma; an empty list yields "".
            return sb.substring(0, sb.length() - 1);
        }

        return "";
    }

    /**
     * Same flow as getBestSites, except that the candidates come from the comma-separated key
     * instead of the three configured site keys.
     */
    public String getBestSitesByKey(String key, int sampleSize) {
        savedCurrentSite = DtkConfig.getInstance().getFallbackAddress();
        loadAndMeasureKey(key, sampleSize);

        while(finished == false && timedOut == false) {
            HsLog.debug("siteOffer", "get in！");
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        Collections.sort(sortedAddrs);

        DtkConfig.getInstance().setFallbackAddress(savedCurrentSite);

        StringBuilder sb = new StringBuilder();
        SortAddr now = null;
        do {
            now = sortedAddrs.poll();
            if (now != null) {
                sb.append(now.getAddr().getAddress() + ",");
            }
        } while (now != null);
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }

        return "";
    }

    /**
     * 测试部分站点
     * @param sampleSize 站点采样大小,0代表拷贝所有站点
     */
    private void measureSites(int sampleSize) {
        // A single site needs no ranking, so the timeout is cancelled and the pass ends at once.
        if (sortedAddrs.size() == 1) {
            // 只有一个站点，不需要测速
            handler.removeCallbacks(timeoutTask);
            finished = true;
            return;
        }

        selectedAddrs = new ArrayList<NetworkAddr>();

        // With sampleSize 0 every site is measured. With an empty list nothing is measured and
        // pendingCount stays 0, so no callback sets finished and only the timeout ends the wait.
        if(sampleSize==0 || sortedAddrs.isEmpty()) {
            for (SortAddr sortAddr : sortedAddrs) {
                selectedAddrs.add(sortAddr.getAddr());
            }
        }else{
            // 第一个站点必然包含在测试用例中
            selectedAddrs.add(sortedAddrs.get(0).getAddr());

            // 剩下的，随机选择station填充至测试用例
            Random seed = new Random(System.currentTimeMillis());
            // The first site is always included, and count - 1 more distinct sites are drawn from
            // indices 1 to size - 1. With 5 sites, sampleSize 3 gives count 3: the first site plus
            // 2 random ones. sampleSize 10 gives count 4, so 4 of the 5 sites are measured.
            int count = Math.min(sampleSize, sortedAddrs.size() - 1);
            for (int i = 0; i < count - 1; ++i) {
                int index = seed.nextInt(sortedAddrs.size() - 1) + 1;
                NetworkAddr addr = sortedAddrs.get(index).getAddr();
                if (selectedAddrs.contains(addr)) {
                    // Repeating the iteration on a duplicate draw keeps the number of distinct
                    // picks at count - 1; the loop ends because count - 1 never exceeds the size -
                    // 1 candidates.
                    --i;
                } else {
                    selectedAddrs.add(sortedAddrs.get(index).getAddr());
                }
            }
        }
        // 启动测速
        pendingCount = selectedAddrs.size();
        // pendingCount is set before measurement starts, so every callback finds the full count to
        // decrement.
        NetworkUtils.measureAll(selectedAddrs, measureListener );
    }

    /**
     * 用默认配置的站点开始测试
     * @param sampleSize 测试的站点数量
     */
    private void loadAndMeasureDefault(int sampleSize) {
        // The keys are loaded in this order, so the first site from the first key that yields
        // sites is the one measureSites always samples.
        sortedAddrs.clear();

        loadSitesByKey("site_cm");
        loadSitesByKey("site_ct");
        loadSitesByKey("site_un");

        // 测试部分站点
        startTimeout();
        measureSites(sampleSize);
    }

    /**
     * 用指定的站点开始测试
     * @param key 逗号分隔的站点地址
     * @param sampleSize 测试的站点的数量
     */
    private void loadAndMeasureKey(String key, int sampleSize) {
        sortedAddrs.clear();
        parseSites(key);

        // 测试部分站点
        startTimeout();
        measureSites(sampleSize);
    }

    private void startTimeout() {
        // Both flags are cleared before the timeout is posted and measurement begins, because the
        // polling loop reads them.
        timedOut = false;
        finished = false;
        handler.postDelayed(timeoutTask, 5000);
    }

    /**
     * 多种方法获取站点地址
     */
    private void loadSitesByKey(String key) {
        // Entries that make the NetworkAddr constructor throw are skipped silently.
        String sites = getConfigValue(key, null);
        if(sites != null) {
            String[] ss = sites.split(",");
            for (String value : ss) {
                try {
                    NetworkAddr addr = new NetworkAddr(value);
                    sortedAddrs.add(new SortAddr(addr));
                } catch (Exception ex) {
                }
            }
        }
    }

    private void parseSites(String sites) {
        if(sites != null) {
            String[] ss = sites.split(",");
            for (String value : ss) {
                try {
                    NetworkAddr addr = new NetworkAddr(value);
                    sortedAddrs.add(new SortAddr(addr));
                } catch (Exception ex) {
                }
            }
        }
    }

    private Properties configProps;

    /**
     * Looks the key up in four sources in order and stops at the first non-null value: the param
     * config, SharedPreferences, the DB, then the local properties file. defaultValue is returned
     * only when all four miss.
     */
    private String getConfigValue(String key, String defaultValue) {

        Context ctx = HsConfiguration.getInstance().getContext();
        String value = null;

        value = HsConfiguration.getInstance().getParamConfig().getConfig(key);

        if (value == null) {
            if (this.prefUtils == null) {
                this.prefUtils = ShPrefUtils.getInstance(ctx);
            }
            // 从SharedPreferences中查找
            value = this.prefUtils.getString(key, null);
        }

        if (value == null) {
            if (this.dbUtils == null) {
                this.dbUtils = DBUtils.getInstance(ctx);
            }

            // 再从DB中查找
            value = dbUtils.getValue(key);
        }

        if (value == null) {
            // The properties file is read once and kept in configProps; a failed load leaves an
            // empty Properties object that later calls reuse.
            if (this.configProps == null) {
                // 最后再从本地文本文件中查找
                this.configProps = new Properties();
                InputStream is = null;
                try {
                    is = FileUtils.openConfigStream(ctx);
                    this.configProps.load(is);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            value = this.configProps.getProperty(key);

            if (value != null) { // 文件以UTF-8编码
                try {
                    // Properties.load on a stream decodes bytes as ISO-8859-1, so re-encoding with
                    // that charset recovers the raw bytes, which are then decoded as UTF-8.
                    value = new String(value.getBytes("ISO8859-1"), "UTF-8");
                } catch (Exception ex) {
                }
            }
        }

        if (value == null) {
            return defaultValue;
        }

        return value;
    }

    /**
     * 保存当前接入站点
     */
    public void saveCurrentSite() {
        // disable and clearCurrentSite set closed, after which this instance never writes the
        // current address again.
        if(this.closed) {
            return;
        }

        String currentAddr = MacsNetManager.getCurrentAddress();
        if(currentAddr == null) {
            return;
        }

        HsConfiguration.getInstance().getRuntimeConfig().setConfig("site_current", currentAddr);
    }

    /**
     * 禁止保存当前站点
     */
    public void disable() {
        closed = true;
    }

    /**
     * 清空当前站点
     */
    public void clearCurrentSite() {
        disable();
        cleared = true;

        // Writing null removes the stored site; cleared lets callers see through isCleared that
        // this happened.
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("site_current", null);
    }

    /**
     * 是否清空当前站点
     */
    public boolean isCleared() {
        return cleared;
    }

    private SiteOffer() {
        this.sortedAddrs = new LinkedList<SiteOffer.SortAddr>();
    }

    /**
     * Orders sites by latency; latency stays at Integer.MAX_VALUE until a measurement sets it.
     */
    static class SortAddr implements Comparable {
        private NetworkAddr addr;
        private long latency = Integer.MAX_VALUE;

        public SortAddr(NetworkAddr addr) {
            this.addr = addr;
        }

        public long getLatency() {
            return latency;
        }

        public void setLatency(long latency) {
            this.latency = latency;
        }

        public NetworkAddr getAddr() {
            return addr;
        }

        /**
         * latency越大，优先级越低（排在队尾）
         */
        public int compareLatency(SortAddr o) {
            // Negative when this site is faster: 80 against 120 gives -40, so the faster site
            // sorts first.
            return (int) (this.latency - o.getLatency());
        }

        @Override
        public int compareTo(Object another) {
            return compareLatency((SortAddr) another);
        }
    }
    /** Forgets the chosen site, so the next start measures the sites again. */
    public void reset() {
        // Goes through clearCurrentSite, so it also stops saveCurrentSite from writing for this
        // instance.
        clearCurrentSite();
    }
}
