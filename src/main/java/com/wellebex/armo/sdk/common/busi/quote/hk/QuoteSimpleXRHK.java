/*
 * Request and answer packet for function 5014, which carries simplified ex-rights data. Callers
 * queue stock codes with addCode or addCodes. A received buffer goes through parseData into an
 * AnsSimpleFileHK, which then backs getXRByCode and getItemCount.
 */
package com.wellebex.armo.sdk.common.busi.quote.hk;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.util.List;

public class QuoteSimpleXRHK extends QuotePacket{

    //功能号
    public static final int FUNCTION_ID = 5014;


    /**
     * 简化除权数据结果
     */
    private AnsSimpleFileHK simpleFile;

    public QuoteSimpleXRHK() {
        super(109, FUNCTION_ID, FUNCTION_ID);
    }

    public QuoteSimpleXRHK(byte[] pbBuf) {
        super(pbBuf);
        setFunctionId(FUNCTION_ID);
        parseData(pbBuf);
    }


    @Override
    public boolean parseData(byte[] pbBuf) {
        try {
            // If parsing throws, simpleFile keeps whatever it held before, and the method sets
            // error info and returns false.
            answerData = new AnsSimpleFileHK(pbBuf);

            simpleFile = (AnsSimpleFileHK) answerData;

            // onUnpacked is reached only when the whole buffer parsed without an exception.
            onUnpacked();

            return true;
        } catch (Exception e) {
            setErrorInfo("简化除权数据报文解包失败！");
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 添加需要请求的股票列表
     *
     * @param list
     */
    public void addCodes(List<CodeInfo> list)
    {
        if (list == null) return;

        for (CodeInfo stockInfo : list)
        {
            // Unlike addCode, codes added here are only queued as requests and are not also passed
            // to addCodeInfo.
            addRequest((IQuoteRequest) stockInfo);
        }

    }

    public void addCode(CodeInfo codeInfo)
    {
        if (codeInfo == null) return;

        addRequest((IQuoteRequest) codeInfo);
        addCodeInfo(codeInfo); //同时放入，周期报文
    }


    /**
     * 获取某一只股票的除权信息
     * @param stockInfo 股票信息
     * @return AnsXRHK
     */
    public AnsXRHK getXRByCode(CodeInfo stockInfo)
    {
        // Returns null until a parse has succeeded, and also when no record matches the code.
        if(simpleFile == null)
            return null;
        return simpleFile.findItem(stockInfo);
    }

    /**
     * 获取个数
     * @return int
     */
    public int getItemCount()
    {
        // Returns 0 until a parse has succeeded.
        if(simpleFile == null)
            return 0;
        return simpleFile.getItemCount();
    }
}
