/*
 * Builds the securities-init request, which carries the checksums of markets already held locally,
 * and parses the answer into per-market data. The no-arg constructor creates a ReqSecuInit and
 * registers it with the base AskData, so pack serializes it; addMarketCrc then fills it. The byte
 * constructor sets the function id and runs unpack, which ends in parseData; getMarketDataList and
 * getCount then read the parsed answer.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.initdata.AnsSecuInit;
import com.wellebex.armo.quote.initdata.MarketCRC;
import com.wellebex.armo.quote.initdata.QuoteConstantsEx;
import com.wellebex.armo.quote.initdata.ReqSecuInit;
import com.wellebex.armo.quote.initdata.SecuMarketData;

import java.util.List;

/**
 * 证券初始化数据（各市场的证券类别、交易时段和证券代码表）请求/应答包。
 * 请求中带上本地已有各市场的校验码，服务器只返回校验码不一致的市场。
 */
public class QuoteInitDataPacket extends QuotePacket
{
    /** 字符串编码：0为GBK */
    public static final short ENCODING = 0;

    private ReqSecuInit request;
    private AnsSecuInit answer;

    public QuoteInitDataPacket()
    {
        super(QUOTE_SYSTEM_ID, QuoteConstantsEx.SECU_INIT, QuoteConstantsEx.SECU_INIT);
        request = new ReqSecuInit(ENCODING);
        addRequest(request);
    }

    public QuoteInitDataPacket(byte[] data)
    {
        super(data);
        setFunctionId(QuoteConstantsEx.SECU_INIT);
        unpack(data);
    }

    /**
     * 加入本地已有市场的校验码
     */
    public void addMarketCrc(MarketCRC crc)
    {
        // request is null on a packet built from answer bytes, so adding checksums there is
        // silently ignored.
        if (request != null && crc != null)
        {
            request.addMarketCrc(crc);
        }
    }

    @Override
    public boolean parseData(byte[] data)
    {
        try
        {
            answer = new AnsSecuInit(ENCODING, data, 0);
            answerData = answer;
            initAnswerData();
            // A parse that yields no market list counts as a failure even when no exception was
            // thrown.
            return answer.getMarketData() != null;
        }
        catch (Exception e)
        {
            setErrorInfo("证券初始化数据解包失败！");
            return false;
        }
    }

    public List<SecuMarketData> getMarketDataList()
    {
        return answer == null ? null : answer.getMarketData();
    }

    @Override
    public int getCount()
    {
        List<SecuMarketData> list = getMarketDataList();
        return list == null ? 0 : list.size();
    }
}
