/*
 * Holds what a close-position order needs to know about a held position on one contract. The
 * string fields start as "" and the held flags start false.
 */
package com.wellebex.common.model;

/**
 * What a close-position order knows of the held position: contract, held sides, direction and liquidation type.
 */
public class PingCangModel implements java.io.Serializable {

    private String bullOrBear = "";
    private String contractCode = "";
    private String direction = "";
    private String liqType = "";
    /**
     * The two held flags are independent, so both can be true when the contract is held on both
     * sides.
     */
    private boolean longHeld;
    private boolean shortHeld;

    public PingCangModel() {
    }

    /**
     * Sets only the contract and the direction. The bull/bear mark and the liquidation type stay
     * "", and both held flags stay false.
     */
    public PingCangModel(String contractCode, String direction) {
        this.contractCode = contractCode;
        this.direction = direction;
    }

    public String getBullOrBear() {
        return bullOrBear;
    }

    public void setBullOrBear(String bullOrBear) {
        this.bullOrBear = bullOrBear;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getLiqType() {
        return liqType;
    }

    public void setLiqType(String liqType) {
        this.liqType = liqType;
    }

    public boolean isLongHeld() {
        return longHeld;
    }

    public void setLongHeld(boolean longHeld) {
        this.longHeld = longHeld;
    }

    public boolean isShortHeld() {
        return shortHeld;
    }

    public void setShortHeld(boolean shortHeld) {
        this.shortHeld = shortHeld;
    }
}
