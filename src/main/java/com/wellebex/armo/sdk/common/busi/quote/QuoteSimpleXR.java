/*
 * Requests ex-rights data for a set of securities and parses the answer file. Records are then
 * looked up per security. Codes must be added before sending, and lookups return null until an
 * answer has been parsed.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsSimpleFile;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR;

import java.util.List;

/**
 * 简化除权数据（沪深）请求/应答包：按证券请求，应答中每只证券一组除权记录，供K线复权使用。
 * 港股见QuoteSimpleXRHK。
 */
public class QuoteSimpleXR extends QuotePacket
{
    public static final int FUNCTION_ID = 5013;

    private AnsSimpleFile simpleFile;

    public QuoteSimpleXR()
    {
        super(QUOTE_SYSTEM_ID, FUNCTION_ID, FUNCTION_ID);
    }

    public QuoteSimpleXR(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
        // The data constructor calls parseData directly rather than unpack.
        parseData(data);
    }

    @Override
    public boolean parseData(byte[] data)
    {
        try
        {
            simpleFile = new AnsSimpleFile(data);
            answerData = simpleFile;
            initAnswerData();
            return true;
        }
        catch (Exception e)
        {
            setErrorInfo("简化除权数据报文解包失败！");
            return false;
        }
    }

    public void addCode(CodeInfo codeInfo)
    {
        if (codeInfo == null)
        {
            return;
        }
        // Each code goes both into the request body and into the code list. Null codes are
        // ignored, and duplicates are not filtered.
        addRequest(codeInfo);
        addCodeInfo(codeInfo);
    }

    public void addCodes(List<CodeInfo> list)
    {
        if (list == null)
        {
            return;
        }
        for (CodeInfo code : list)
        {
            addCode(code);
        }
    }

    /**
     * 某只证券的除权信息；没有时返回null
     */
    public AnsXR getAnsXR(CodeInfo codeInfo)
    {
        if (simpleFile == null || codeInfo == null)
        {
            return null;
        }
        // The lookup is delegated to the parsed file and returns whatever it finds, or null.
        return simpleFile.findByCode(codeInfo);
    }

    @Override
    public int getCount()
    {
        return simpleFile == null ? 0 : simpleFile.getItemCount();
    }
}
