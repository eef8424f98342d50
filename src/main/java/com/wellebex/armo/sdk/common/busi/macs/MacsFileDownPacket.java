/*
 * Builds the file download request (id 0x12f) and reads the returned file data. A request names
 * vc_file_name and sets a long l_request_length and a vc_position_str, and the reply returns
 * l_total_length plus the content. The file name and position each have a getter on the same
 * column as their setter, so values set on a request can be read back.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsFileDownPacket extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.fileDownFunctionId;

    public MacsFileDownPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsFileDownPacket() {
        super(functionId);
    }
    
    public void setRequestLength(long requestLength) {
    	if(dataset != null) {
			dataset.addColumn("l_request_length");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("l_request_length", requestLength);
		}
    }
    
    public String getFileName() {
    	if(dataset != null)
    		return dataset.getString("vc_file_name");
    	else
    		return "";
    }
    
    public void setFileName(String fileName) {
    	if(dataset != null) {
			dataset.addColumn("vc_file_name");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_file_name", fileName);
		}
    }
    
    public String getPositionStr() {
    	if(dataset != null)
    		return dataset.getString("vc_position_str");
    	else
    		return "";
    }
    
    public void setPositionStr(String positionStr) {
    	if(dataset != null) {
			dataset.addColumn("vc_position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_position_str", positionStr);
		}
    }
    
    public long getTotalLength() {
    	if(dataset != null)
    		return dataset.getLong("l_total_length");
    	else
    		return 0;
    }
    
    public String getFileContent() {
    	if(dataset != null)
    		return dataset.getString("vc_file_content");
    	else
    		return "";
    }
    
    /**
     * Reads the same vc_file_content column as getFileContent but as raw bytes, and returns null
     * rather than an empty array when no dataset exists.
     */
    public byte[] getFileContentBytes() {
    	if(dataset != null)
    		return dataset.getByteArray("vc_file_content");
    	else
    		return null;
    }

}
