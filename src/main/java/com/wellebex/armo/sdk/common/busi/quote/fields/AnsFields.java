/*
 * Parses a field-subscription reply in which one list of field ids applies to every security
 * record. Byte 16 holds the field count and the ids start at byte 18. Records follow until the
 * buffer ends: each is an 8-byte CodeInfo and then one value per field id, in id order. For each
 * record, FieldBean first sets QuoteFieldUtils' shared value mode from the protocol and code type,
 * and only then reads values and their lengths. Values are therefore decoded under the mode of
 * their own record.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.utils.QuoteFieldUtils;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求字段返回对象。
 *         <BR>
 *
 */
public class AnsFields extends AnswerData
{
    /**
     * Inner record type: one security plus its decoded values, which sit at the same positions as
     * the ids in fieldIndexes. length counts the bytes this record consumed so the outer loop can
     * advance.
     */
    public class FieldBean
    {
        private CodeInfo codeInfo;

        private ArrayList<Object> values;

        private int length=0;

        public FieldBean(byte[] b, int nOff, byte[] fieldList) throws Exception
        {
            this.codeInfo = new CodeInfo(b, nOff);
            // 协议类型为64时，特定证券类型使用编码类型2，否则使用编码类型1
            boolean isExtCoding = false;
            // Extended coding is chosen only when the configured protocol type is 64. In every
            // other case mode 1 is set.
            if (DtkConfig.getInstance().getProtocolType()==64)
            {
                // Keeps the high byte of the code type. For example, 0x1203 becomes 0x1200, which
                // selects mode 2, while 0x1001 becomes 0x1000, which stays on mode 1.
                int type = codeInfo.getCodeType() & 0xff00;
                if (type == 0x1100 || type == 0x1200 || type == 0x1300
                    || type == 0x6100)
                {
                    isExtCoding = true;
                }
            }
            if (isExtCoding)
            {
                // The mode is set on the QuoteFieldUtils class, not on this bean. It must be set
                // before the reads below, and every record sets it again so the previous record's
                // mode never carries over.
                QuoteFieldUtils.setValueMode((byte) 2);
            }
            else
            {
                QuoteFieldUtils.setValueMode((byte) 1);
            }
            nOff += 8;
            length+=8;
            values = new ArrayList<Object>(fieldList.length);
            for (int i = 0; i < fieldList.length; i++)
            {

                byte fieldID = fieldList[i];
                // The value and its length are obtained separately. getFieldLength receives the
                // buffer and offset, so a field's width may depend on its content. The offset and
                // length both advance by that width.
                Object value = QuoteFieldUtils.readFieldValue(fieldID, b, nOff);
                values.add(value);
                int len=QuoteFieldUtils.getFieldLength(fieldID,b,nOff);
                nOff += len;
                length+=len;
            }

        }

        /**
         * 判断证券是否相同。
         *
         * @param info
         * @return
         */
        public boolean matches(CodeInfo info)
        {
            if (codeInfo == null || info == null)
            {
                return false;
            }
            else
            {
                return this.codeInfo.equals(info);
            }
        }

        public CodeInfo getCodeInfo()
        {
            return codeInfo;
        }

        public void setCodeInfo(CodeInfo codeInfo)
        {
            this.codeInfo = codeInfo;
        }

        public ArrayList<Object> getValues()
        {
            return values;
        }

        public Object getValue(int index)
        {
            // Returns null for an out-of-range index instead of throwing, so callers can pass
            // indexOf's -1 directly.
            if (values == null || index < 0 || index >= values.size())
            {
                return null;
            }
            else
            {
                return values.get(index);
            }
        }

        public void setValue(int index, Object value)
        {
            // An out-of-range index is silently ignored, and the list size never changes.
            if (values == null || index < 0 || index >= values.size())
            {
                return;
            }
            else
            {
                values.set(index, value);
            }

        }

        public int getLength()
        {
            return length;
        }

    }

    private int fieldCount;

    private byte[] fieldIndexes;

    private List<FieldBean> fieldBeans = new ArrayList<FieldBean>();

    public AnsFields(byte[] b) throws Exception
    {
        super(b);

        // This is read as a signed byte. A stored count of 128 or more comes out negative, and the
        // allocation below then throws.
        fieldCount = b[16];
        fieldIndexes = new byte[fieldCount];
        // Byte 17 is skipped, and the field ids start at byte 18.
        System.arraycopy(b, 18, fieldIndexes, 0, fieldCount);
        int sep = 18 + fieldCount;
        // Records are parsed until the buffer is used up; there is no record count in the packet.
        // Even with zero fields, each record advances sep by its 8-byte CodeInfo.
        while (sep < b.length)
        {
            FieldBean bean = new FieldBean(b, sep, fieldIndexes);
            sep += bean.getLength();
            fieldBeans.add(bean);
        }

    }


    /**
     * 获得指定的证券的数据。
     *
     * @param codeInfo
     * @return
     */
    public FieldBean getFieldBean(CodeInfo codeInfo)
    {
        for (FieldBean bean : fieldBeans)
        {
            // Matches on code type plus code equality rather than on CodeInfo.equals, which
            // FieldBean.matches uses. The codeInfo argument must be non-null. With duplicate
            // records, the first one wins.
            if(bean.getCodeInfo().getCodeType()==codeInfo.getCodeType()&&(bean.getCodeInfo().getCode().equals(codeInfo.getCode())))
            {
               return bean;
            }
        }
        return null;
    }

    /**
     * 获取证券集合。
     *
     * @return the fieldBeans
     */
    public List<FieldBean> getFieldBeans()
    {
        return fieldBeans;
    }

    /**
     * 获取属性Id集合。
     *
     * @return the fieldIndexes
     */
    public byte[] getFieldIndexes()
    {
        return fieldIndexes;
    }

    /**
     * The returned position is the index to pass to FieldBean.getValue for that field. It is -1
     * when the id was not requested.
     */
    public int indexOf(byte fieldIndex)
    {
        if (fieldIndexes == null)
        {
            return -1;
        }
        else
        {
            for (int i = 0; i < fieldIndexes.length; i++)
            {
                if (fieldIndexes[i] == fieldIndex)
                {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * 获取证券个数。
     *
     * @return
     */
    public int getFieldBeanCount()
    {
        if (fieldBeans == null)
        {
            return 0;
        }
        else
        {
            return fieldBeans.size();
        }

    }

}
