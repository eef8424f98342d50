/*
 * Builds one request frame: a DataHead, a little-endian item count, an extra short, then the bytes
 * of each IQuoteRequest in insertion order. The count normally tracks addRequest and setRequests.
 * After finish() it stops tracking, and finish derives a count only if it is still zero. getLength
 * is recomputed from the current requests on every call, so toByteArray always sizes its array to
 * match.
 */
package com.wellebex.armo.quote;

import java.util.ArrayList;

/**
 * 数据请求类<br>
 * 封装请求的相关信息<br><b>格式</b><br>
 * <table border="1">
 *   <caption><span style='color:blue'><p><b>格式-请求数据帧</b></p></span></caption>
 *   <tr>
 *     <td>head (16 Bytes)</td>
 *   </tr>
 *   <tr>
 *     <td>itemCount (2 Bytes)</td>
 *   </tr>
 *   <tr>
 *     <td>extra (2 Bytes)</td>
 *   </tr>
 *   <tr>
 *     <td>IQuoteRequest[]</td>
 *   </tr>
 * </table>
 * 其中,相应的字段含义如下: <br><b>表字段含义</b><br>
 * <ul>
 *   <li>{@code head} 数据帧包头</li>
 *   <li>{@code itemCount} 请求对象的数量</li>
 *   <li>{@code extra} 扩展字节</li>
 *   <li>{@code IQuoteRequest} 发送的数据字段，参照{@code IQuoteRequest}</li>
 * </ul>
 */
public class AskData {
	private DataHead head;
	private short itemCount;
	private short extra;
	/**
	 * Once true, addRequest and setRequests no longer change itemCount.
	 */
	private boolean finalized = false;
	private ArrayList<IQuoteRequest> requests = new ArrayList<IQuoteRequest>();

	public AskData() {
		this.itemCount = 0;
	}

	/**
	 * 设置数据头部
	 * @param head
	 */
	public void setHead(DataHead head) {
		this.head = head;
	}

	/**
	 * 获取数据头部
	 * @return 返回数据头部
	 * @see DataHead
	 */
	public DataHead getHead() {
		return head;
	}

	/**
	 * 设置此数据请求为结束状态, 之后添加请求不再累加条目数 <br>
	 * 条目数为0时按数据字节数计算
	 */
	public void finish() {
		finalized = true;
		// Payload size excludes the 20-byte header; head must be set when itemCount is zero, since
		// its function id is read.
		int dataBytes = this.getLength() - 20;
		if (itemCount == 0) {
			//功能号3082时每个字节计为一个条目
			if((int)head.getFunctionId() == 3082){	 
				itemCount = (short)dataBytes;
			}else{
				// Counts 8-byte units, rounded up: 20 payload bytes give ceil(2.5) = 3.
				itemCount = (short) Math.ceil(dataBytes
					/ (double) 8);
			}
		}
	}

	/**
	 * 向请求数据包中添加请求对象
	 * @param request 请求对象
	 */
	public void addRequest(IQuoteRequest request) {
		if (!finalized) {
			itemCount++;
		}
		requests.add(request);		
	}

	/**
	 * 设置请请求列表
	 * @param requests 请求的包类型列表
	 */
	public void setRequests(ArrayList<IQuoteRequest> requests) {
		this.requests = requests;
		if (!finalized) {
			// Replaces the count outright, unlike addRequest, which increments it.
			itemCount = (short) requests.size();
		}
	}

	/**
	 * 获取请求数据的字节数组(C++类型) <br>
	 * @return 请求数据的字节数组(C++类型) 
	 * @throws Exception 抛出异常
	 */
	public byte[] toByteArray() throws Exception {
		check();
		byte[] arr = new byte[this.getLength()];
		// head must be non-null; its first 16 bytes are copied.
		System.arraycopy(head.toByteArray(), 0, arr, 0,
						16);
		// 设置 itemCount
		arr[16] = (byte) (itemCount & 0xff);
		arr[17] = (byte) (itemCount >> 8 & 0xff);
		//设置扩展字节
		arr[18] = (byte) (extra & 0xff);
		arr[19] = (byte) (extra >> 8 & 0xff);

		// 从20个字节以后开始存放数据
		int offset = 20;
		if (requests != null) {
			for (int i = 0; i < requests.size(); i++) {
				IQuoteRequest req = requests.get(i);
				// Each request's toByteArray must be at least getLength bytes long, or arraycopy
				// throws.
				System.arraycopy(req.toByteArray(), 0, arr, offset, req.getLength());
			    offset += req.getLength();
			}
		}
		return arr;
	}

	/**
	 * 检测请求数据包
	 * @throws Exception 检查包错误
	 */
	public void check() throws Exception {

	}

	/** 
	 * @return 请求数据包字节长度
	 */
	public int getLength() {
		int length = 20;
		if (requests != null){
			for (int i = 0; i < requests.size(); i++) {
				length += requests.get(i).getLength();
			}
		}
		return length;
	}

	/**
	 * 获取请求条目数量
	 * @return 请求条目数量
	 */
	public short getItemCount() {
		return itemCount;
	}

	/** 设置请求条目数量
	 * @param itemCount 请求条目数量 */
	public void setItemCount(short itemCount) {
		this.itemCount = itemCount;
	}

	public short getExtra() {
		return extra;
	}

	public void setExtra(short extra) {
		this.extra = extra;
	}

	public void setFinalized(boolean finalized) {
		this.finalized = finalized;
	}
}
