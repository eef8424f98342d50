/*
 * Wraps a product message for function id 730006: setAdSiteId writes the ad_site_id string into
 * the dataset held by ProductPacket, and getHtml reads the html column back, returning "" when
 * there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class AdvertProductPacket extends ProductPacket {
    public static final int ADVERT_PACKET_TYPE = 730006;

    public AdvertProductPacket(byte[] data)
    {
        super(data);
        setFunctionId(ADVERT_PACKET_TYPE);
    }

    public AdvertProductPacket()
    {
        super(ADVERT_PACKET_TYPE);
    }

    public void setAdSiteId(String adSiteId) {
        if (dataset != null) {
            dataset.addColumn("ad_site_id");
            // Only an empty dataset gets a row appended, so a repeated call adds no second row.
            if (dataset.getRowCount() == 0) {
            	dataset.appendRow();
            }
            dataset.updateString("ad_site_id", adSiteId);
        }
    }

    public String getHtml(){
        if (dataset != null) {
            return dataset.getString("html");
        }
        return "";
    }
}
