package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 买卖接口。<BR>
 * 
 * 
 */
public interface BuySellInterface
{
    /**
     * 获取买一量。
     * 
     * @return 买一量
     */
    public int getVolume1();

    /**
     * 获取买二量。
     * 
     * @return 买二量
     */
    public int getVolume2();

    /**
     * 获取买三量。
     * 
     * @return 买三量
     */
    public int getVolume3();

    /**
     * 获取买四量。
     * 
     * @return 买四量
     */
    public int getVolume4();

    /**
     * 获取买五量。
     * 
     * @return 买五量
     */
    public int getVolume5();

    /**
     * 获取买六量。
     * 
     * @return 买六量
     */
    public int getVolume6();

    /**
     * 获取买七量。
     * 
     * @return 买七量
     */
    public int getVolume7();

    /**
     * 获取买八量。
     * 
     * @return 买八量
     */
    public int getVolume8();

    /**
     * 获取买九量。
     * 
     * @return 买九量
     */
    public int getVolume9();

    /**
     * 获取买十量。
     * 
     * @return 买十量
     */
    public int getVolume10();

    /**
     * 获取买一价。
     * 
     * @return 买一价
     */
    public float getPrice1();
    
    /**
     * 获取买一价的原始字符串。
     * 
     * @return 买一价
     */
    public String getPriceText1();
    
    /**
     * 获取买二价。
     * 
     * @return 买二价
     */
    public float getPrice2();
    
    /**
     * 获取买二价的原始字符串。
     * 
     * @return 买二价
     */
    public String getPriceText2();

    /**
     * 获取买三价。
     * 
     * @return 买三价
     */
    public float getPrice3();
    
    /**
     * 获取买三价的原始字符串。
     * 
     * @return 买三价
     */
    public String getPriceText3();

    /**
     * 获取买四价。
     * 
     * @return 买四价
     */
    public float getPrice4();
    
    /**
     * 获取买四价的原始字符串。
     * 
     * @return 买四价
     */
    public String getPriceText4();

    /**
     * 获取买五价。
     * 
     * @return 买五价
     */
    public float getPrice5();
    
    /**
     * 获取买五价的原始字符串。
     * 
     * @return 买五价
     */
    public String getPriceText5();

    /**
     * 获取买六价。
     * 
     * @return 买六价
     */
    public float getPrice6();
    
    /**
     * 获取买六价的原始字符串。
     * 
     * @return 买六价
     */
    public String getPriceText6();
    
    /**
     * 获取买七价。
     * 
     * @return 买七价
     */
    public float getPrice7();
    
    /**
     * 获取买七价的原始字符串。
     * 
     * @return 买七价
     */
    public String getPriceText7();

    /**
     * 获取买八价。
     * 
     * @return 买八价
     */
    public float getPrice8();
    
    /**
     * 获取买八价的原始字符串。
     * 
     * @return 买八价
     */
    public String getPriceText8();

    /**
     * 获取买九价。
     * 
     * @return 买九价
     */
    public float getPrice9();
    
    /**
     * 获取买九价的原始字符串。
     * 
     * @return 买九价
     */
    public String getPriceText9();
    
    /**
     * 获取买十价。
     * 
     * @return 买十价
     */
    public float getPrice10();
    
    /**
     * 获取买十价的原始字符串。
     * 
     * @return 买十价
     */
    public String getPriceText10();
}
