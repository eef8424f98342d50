/*
 * Loads page definitions from raw XML resources into one process-wide list and looks them up by
 * id. getInstance keeps the first Context it receives, and loadRawPages parses a resource with
 * parsePages and appends its pages. findPage, getPageClass and containsPage search that list
 * case-insensitively and return the first match.
 */
package com.wellebex.common.config;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;

import com.wellebex.common.model.PageItem;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PageConfig
{
    private static PageConfig instance;
    private List<PageItem> pageItems;
    private Context context;
    
    private PageConfig(Context context)
    {
        this.pageItems = new ArrayList<PageItem>();
        this.context = context;
    }
    
    /**
     * The Context given on later calls is ignored; the instance keeps the one from the first call.
     */
    public static PageConfig getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new PageConfig(context);
        }
        return instance;
    }
    
    /**
     * Appends rather than replaces, so loading the same file twice duplicates entries and lookups
     * return the earlier copy. Any exception during parsing is logged, and none of that call's
     * pages are added.
     */
    public void loadRawPages(int configFileId)
    {
        if (configFileId == 0)
        {
            Tool.showToast("资源文件错误!!");
            return;
        }
        
        Resources res = context.getResources();
        InputStream stream = res.openRawResource(configFileId);
        try
        {
            this.pageItems.addAll(parsePages(stream));
        }
        catch (Exception e)
        {
            HsLog.error("HSEXCEPTION", e.getMessage());
        }
    }
    
    private List<PageItem> parsePages(InputStream stream)
            throws IOException
    {
        XmlPullParser parser = Xml.newPullParser();
        PageItem item = null;
        List<PageItem> pageItems = null;
        try
        {
            parser.setInput(stream, "UTF-8");
            int eventType = parser.getEventType();
            // Event codes follow XmlPullParser: 0 START_DOCUMENT, 1 END_DOCUMENT, 2 START_TAG, 3
            // END_TAG.
            while (eventType != 1)
            {
                switch (eventType)
                {
                    case 0:
                        pageItems = new ArrayList<PageItem>();
                        break;
                    case 2:
                        if (parser.getName().equalsIgnoreCase("page"))
                        {
                            String id = parser.getAttributeValue(null, "id");
                            String className = parser.getAttributeValue(null, "className");
                            String params = parser.getAttributeValue(null, "params");
                            String hint = parser.getAttributeValue(null, "des");
                            HashMap<String, String> paramsMap = new HashMap<String, String>();
                            if (!Tool.isEmpty(params))
                            {
                                // params has the form key:value;key:value, so "type:1;tab:2" gives
                                // {type=1, tab=2}. A pair without a colon throws
                                // ArrayIndexOutOfBoundsException, which loadRawPages catches. A
                                // value that holds more colons keeps only the part before the next
                                // colon.
                                String[] paramsArr = params.split(";");
                                for (String keyvalue : paramsArr)
                                {
                                    paramsMap.put(keyvalue.split(":")[0], keyvalue.split(":")[1]);
                                }
                            }
                            try
                            {
                                item = new PageItem(id, Class.forName(className.trim()), paramsMap, hint);
                            }
                            catch (ClassNotFoundException e)
                            {
                               // A missing class drops only this page; item is nulled so that its
                               // closing tag adds nothing.
                               HsLog.log(e.getMessage() + "[--" + id + "--]" + className + "not found,检查对应的page_config.xml配置");
                               item = null;
                            }
                        }
                        break;
                    case 3:
                        // A page is added at its end tag, and only if its class resolved.
                        if ((parser.getName().equalsIgnoreCase("page")) && (item != null))
                        {
                            pageItems.add(item);
                        }
                        break;
                }
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e1)
        {
            // A malformed document ends parsing early and keeps the pages read so far; the finally
            // block closes the stream either way.
            HsLog.error("HSEXCEPTION", e1.getMessage());
        }
        finally
        {
            stream.close();
        }
        return pageItems;
    }
    
    /**
     * Matches ids regardless of case; returns null when no id matches.
     */
    public PageItem findPage(String id)
    {
        for (PageItem item : pageItems)
        {
            if (item.getId().equalsIgnoreCase(id))
            {
                return item;
            }
        }
        return null;
    }
    
    public Class getPageClass(String id)
    {
        for (PageItem item : pageItems)
        {
            if (item.getId().equalsIgnoreCase(id))
            {
                return item.getPageClass();
            }
        }
        return null;
    }
    
    public boolean containsPage(String pageName)
    {
        for (PageItem item : pageItems){
            if (item.getId().equalsIgnoreCase(pageName)){
                return true;
            }
        }
        return false;
    }
}
