/*
 * Lazily created singleton that switches the app skin. The name "night" selects the night skin and
 * sets ColorUtils.skinType to 2; any other name selects day and sets 1.
 */
package com.wellebex.quote.manager;

import com.wellebex.common.utils.ColorUtils;
import com.wellebex.winner.skin_module.SkinManager;

public class HsFutureQuoteManager {

    private static HsFutureQuoteManager instance;

    public static HsFutureQuoteManager getInstance(){
        if(instance == null){
            instance = new HsFutureQuoteManager();
        }
        return instance;

    }

    private HsFutureQuoteManager(){}

    public void switchSkin(String skinName){
        // A null skinName throws NullPointerException here, because equals is called on it.
        if(skinName.equals("night")){
            SkinManager.getInstance().changeSkin("night");
            ColorUtils.skinType=2;
        }else{
            SkinManager.getInstance().changeSkin("day");
            ColorUtils.skinType=1;
        }
    }

}
