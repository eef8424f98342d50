/*
 * Builds the quote menu from XML as a list of tabs, each holding its entries. loadConfig takes the
 * XML string stored in the database under quote_more_item_config_str or, when that is empty, the
 * decrypted raw resource. parseConfig turns that XML into FunctionItem tabs holding MoreItem
 * entries. The lookup methods flatten the tabs in order and search entries by id, and they need
 * loadConfig to have produced a list.
 */
package com.wellebex.common.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.wellebex.common.R;
import com.wellebex.common.model.FunctionItem;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.HsEncrypt;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class QuoteItemConfig
{
    private Context context;
    /**
     * Stays null until loadConfig produces a list.
     */
    public List<FunctionItem> functionItems;
    
    public QuoteItemConfig(Context context)
    {
        this.context = context;
    }
    
    public void loadConfig()
    {
        InputStream stream = null;
        // A stored string takes priority over the bundled resource.
        String quoteBases = DBUtils.getInstance(this.context).getValue("quote_more_item_config_str");
        HsLog.log("confit---" + quoteBases);
        if (Tool.isEmpty(quoteBases))
        {
            stream = HsEncrypt.decryptRawResource(this.context, R.raw.quote_more_item_config);
        }
        else
        {
            try
            {
                stream = new ByteArrayInputStream(quoteBases.getBytes("UTF-8"));
            }
            catch (Exception e)
            {
                // If encoding fails, stream stays null, parseConfig returns null and functionItems
                // becomes null.
                e.printStackTrace();
            }
        }
        try
        {
            this.functionItems = parseConfig(stream);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public List<FunctionItem> parseConfig(InputStream stream)
            throws IOException
    {
        if (stream == null)
        {
            // A missing stream gives null rather than an empty list.
            return null;
        }
        MoreItem qpitem = null;
        FunctionItem functionItem = null;
        XmlPullParser parser = Xml.newPullParser();
        List<MoreItem> mItems = null;
        List<FunctionItem> functionItems3 = null;
        try
        {
            parser.setInput(stream, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != 1)
            {
                switch (eventType)
                {
                    case 0:
                        functionItems3 = new ArrayList<FunctionItem>();
                        break;
                    case 2:
                        String tagName = parser.getName();
                        // A tab start opens a new FunctionItem with a fresh entry list, so each
                        // tab collects only the entries that follow it.
                        if ("tab".equalsIgnoreCase(tagName))
                        {
                            functionItem = new FunctionItem();
                            mItems =  new ArrayList<MoreItem>();
                            String caption = parser.getAttributeValue(null, "caption");
                            functionItem.setCaption(caption);
                            functionItem.setName(parser.getAttributeValue(null, "name"));
                        }else if(functionItem!=null && "item".equalsIgnoreCase(tagName) && "t".equals(parser.getAttributeValue(null, "enable"))){
                            qpitem = new MoreItem();
                            qpitem.setId(parser.getAttributeValue(null, "id"));
                            qpitem.setName(parser.getAttributeValue(null, "name"));
                            qpitem.setEnabled("t".equals(parser.getAttributeValue(null, "enable")));
                            qpitem.setUrl(parser.getAttributeValue(null, "url"));
                            qpitem.setCodeType(parser.getAttributeValue(null, "code_type"));
                            // market_type is set only when present; otherwise the MoreItem keeps
                            // its own default.
                            if(parser.getAttributeValue(null, "market_type") !=null){
                                qpitem.setMarketType(parser.getAttributeValue(null, "market_type"));
                            }


                        }
                        break;
                    case 3:
                        // Closing a tab attaches its collected entries and adds it to the result,
                        // so tabs appear in document order.
                        if (("tab".equalsIgnoreCase(parser.getName())) && (functionItem != null))
                        {
                            functionItem.setItems(mItems);
                            functionItems3.add(functionItem);
                        }else if( "item".equalsIgnoreCase(parser.getName()) && "t".equals(parser.getAttributeValue(null, "enable")) && qpitem!=null){
                            mItems.add(qpitem);
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e1)
        {
            e1.printStackTrace();
        }
        finally
        {
            stream.close();
        }
        return functionItems3;
    }
    
    /**
     * Concatenates the entries tab by tab; these positions are the ones indexOfMoreItem returns.
     */
    public List<MoreItem> getAllMoreItems()
    {
        List<MoreItem> allMoreItems = new ArrayList<>();
        for (int i = 0; i < functionItems.size(); i ++)
        {
            allMoreItems.addAll(functionItems.get(i).getItems());
        }
        return allMoreItems;
    }
    
    /**
     * Matches the entry id, not its name. name must be non-null, and the first match across the
     * tabs in order wins.
     */
    public MoreItem findMoreItem(String name)
    {
        for (int i = 0; i < functionItems.size(); i ++)
        {
            List<MoreItem> items = functionItems.get(i).getItems();
            for (int j = 0; j < items.size(); j ++)
            {
                 if (name.equals(items.get(j).getId()))
                {
                    return items.get(j);
                }
            }
        }
        return null;
    }
    
    /**
     * Example: with three entries in the first tab and two in the second, the id of the second
     * tab's second entry gives 4. An id that is not found, empty or null returns 0, the same as
     * the first entry.
     */
    public int indexOfMoreItem(String moreItemName)
    {
        if (!TextUtils.isEmpty(moreItemName))
        {
            List<MoreItem> moreItems = getAllMoreItems();
            for (int i = 0; i < moreItems.size(); i ++)
            {
                String name = moreItems.get(i).getId();
                if (!TextUtils.isEmpty(name) && name.equals(moreItemName))
                {
                    return i;
                }
            }
        }
        return 0;
    }
    
    public List<FunctionItem> getFunctionItems()
    {
        return functionItems;
    }
    /** Every entry of every tab (same as getAllMoreItems). */
    public List<MoreItem> getMarketItems()
    {
        return getAllMoreItems();
    }

    /** The position of an entry by id among all entries (same as indexOfMoreItem). */
    public int indexOfPage(String id)
    {
        return indexOfMoreItem(id);
    }
}
