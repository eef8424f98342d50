// Stand-in for the IntSig OCR SDK (native engine not available here): recognises nothing.
package com.intsig.ccrengine;

import java.io.Serializable;

// Stand-in for the IntSig (合合) card recognition SDK (native, not available here): it recognizes nothing.
public class CCREngine {
    /** A bank card read; code > 0 when recognized. */
    public static class ResultData implements Serializable {
        private static final long serialVersionUID = 1L;
        private int code;
        private String cardInsName, cardInsId, cardNumber, cardHolderName, bankCardType, cardValidThru, trimImagePath, oriImagePath;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        public String getCardInsName() { return cardInsName; }
        public void setCardInsName(String s) { cardInsName = s; }
        public String getCardInsId() { return cardInsId; }
        public void setCardInsId(String s) { cardInsId = s; }
        public String getCardNumber() { return cardNumber; }
        public void setCardNumber(String s) { cardNumber = s; }
        public String getCardHolderName() { return cardHolderName; }
        public void setCardHolderName(String s) { cardHolderName = s; }
        public String getBankCardType() { return bankCardType; }
        public void setBankCardType(String s) { bankCardType = s; }
        public String getCardValidThru() { return cardValidThru; }
        public void setCardValidThru(String s) { cardValidThru = s; }
        public String getTrimImagePath() { return trimImagePath; }
        public void setTrimImagePath(String s) { trimImagePath = s; }
        public String getOriImagePath() { return oriImagePath; }
        public void setOriImagePath(String s) { oriImagePath = s; }
    }
}
