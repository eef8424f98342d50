/*
 * Maps values and screen roles to day or night ARGB colours and drawable ids, asking SkinManager
 * for the current skin on every call through night(), so results follow a skin switch without any
 * refresh. Rise, fall and flat decisions go through sign, with a small tolerance, and then bySign;
 * most other getters are one pick between a fixed day and night pair. The public static arrays are
 * shared mutable state: init rewrites skinType and the first line colour, and getLineColor calls
 * init before each lookup.
 */
package com.wellebex.common.utils;

import android.content.Context;

import com.wellebex.common.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.winner.skin_module.SkinManager;

/**
 * Colours and skinned drawables of the screens for the day and night skins (SkinManager): rise
 * red, fall green, flat grey; light backgrounds and dark text by day, dark backgrounds and light
 * text by night. Colours are ARGB ints, the drawable getters give resource ids.
 */
public class ColorUtils {

    /** 1 day skin, 2 night skin (kept current by init). */
    public static int skinType = 1;

    /** Colours of the k-line indicator lines (MA1..MA8, DIF/DEA ...). */
    public static int[] lineColors = {0xFF303030, 0xFFF5A623, 0xFFD53FEA, 0xFF1BA548, 0xFF3491F6, 0xFFE8663C, 0xFF00A8A8, 0xFF9B6B3C};
    /**
     * Palette for getIndicatorColor, indexed modulo its six entries; unlike lineColors it is never
     * changed by the skin.
     */
    public static int[] indicatorColors = {0xFFF5A623, 0xFFD53FEA, 0xFF3491F6, 0xFF1BA548, 0xFFE8663C, 0xFF808080};
    /** Colours of the buy/sell marks on the chart. */
    public static int[] markColors = {0xFFE83C3C, 0xFF1BA548, 0xFF3491F6};

    /**
     * Rise, fall and flat pairs; getRiseColor, getFallColor and getFlatColor return the same
     * values.
     */
    private static final int RISE_DAY = 0xFFE83C3C;
    private static final int RISE_NIGHT = 0xFFF24957;
    private static final int FALL_DAY = 0xFF1BA548;
    private static final int FALL_NIGHT = 0xFF21B35A;
    private static final int FLAT_DAY = 0xFF666666;
    private static final int FLAT_NIGHT = 0xFFBEBEBE;

    private ColorUtils() {
    }

    /** Reads the current skin into skinType and the line colours. */
    public static void init() {
        // Both writes depend on the skin at call time; lineColors[0] is the only entry that
        // changes, taking getTextColor's pair, dark by day and light by night.
        skinType = night() ? 2 : 1;
        lineColors[0] = night() ? 0xFFF0F0F0 : 0xFF303030;
    }

    static boolean night() {
        // Every skin-dependent result comes from this one query, so nothing in this class caches
        // the skin.
        return SkinManager.getInstance().isNight();
    }

    private static int pick(int day, int nightColor) {
        // Chooses the second argument on the night skin, the first otherwise.
        return night() ? nightColor : day;
    }

    public static int getSkinType() {
        // Computed afresh rather than read from skinType, which is current only after init has
        // run.
        return night() ? 2 : 1;
    }

    /** 0 day, 1 night. */
    public static int getThemeMode() {
        // Same test as getSkinType, but counted from 0.
        return night() ? 1 : 0;
    }

    public static boolean isDarkTheme() {
        return night();
    }

    /** Red for rising, green for falling (the Chinese market colours). */
    public static boolean isStandardScheme() {
        return true;
    }

    // ---- rise / fall ----

    private static int sign(double d) {
        // Differences within 1e-9 of zero count as flat, so tiny rounding leftovers do not colour
        // a value: a difference of 5e-10 gives 0, while 0.001 gives 1.
        return d > 1e-9 ? 1 : d < -1e-9 ? -1 : 0;
    }

    private static int bySign(int s) {
        // Positive maps to rise, negative to fall and zero to flat, each in the current skin.
        return s > 0 ? getRiseColor() : s < 0 ? getFallColor() : getFlatColor();
    }

    /**
     * A written colour ("0xf56c6c", "#f56c6c", with or without alpha) or the colour of a signed
     * value ("+1.2", "-0.5", "0"); flat for anything else.
     */
    public static int getColor(String value) {
        String v = value == null ? "" : value.trim();
        // Hex text: six or fewer digits get full alpha added, so "f56c6c" becomes 0xFFF56C6C,
        // while eight digits keep their own alpha; hex that cannot be parsed falls back to flat.
        if (v.startsWith("0x") || v.startsWith("0X") || v.startsWith("#")) {
            String hex = v.substring(v.startsWith("#") ? 1 : 2);
            try {
                long c = Long.parseLong(hex, 16);
                return hex.length() <= 6 ? (int) (0xFF000000L | c) : (int) c;
            } catch (NumberFormatException e) {
                return getFlatColor();
            }
        }
        // Otherwise numeric text is coloured by its sign: "+1.2" rise, "-0.5" fall, "0" flat;
        // anything else, including the "" that null becomes, is flat.
        return Tool.isNumeric(v) ? bySign(sign(Double.parseDouble(v))) : getFlatColor();
    }

    /** A colour resource (R.color.x), or for a small index the line colour of that index (EMA1..EMA8). */
    public static int getColor(int resOrIndex) {
        // Android resource ids have a non-zero top byte, so any value above 0x00FFFFFF goes to
        // Resources and smaller values are palette indices; a negative number also has its top
        // bits set and takes the resource route.
        if ((resOrIndex >>> 24) != 0) {
            Context c = HsConfiguration.getInstance().getContext();
            try {
                // With no context or a failed lookup the flat colour comes back instead.
                return c == null ? getFlatColor() : c.getResources().getColor(resOrIndex);
            } catch (RuntimeException e) {
                return getFlatColor();
            }
        }
        return getLineColor(resOrIndex);
    }

    /** value against base: above rise, below fall, equal flat. */
    public static int getCompareColor(double value, double base) {
        // E.g. value 10.5 against base 10.0 gives rise; the overloads below only widen their
        // arguments to double and land here.
        return bySign(sign(value - base));
    }

    public static int getCompareColor(double value, float base) {
        return getCompareColor(value, (double) base);
    }

    public static int getCompareColor(float value, float base) {
        return getCompareColor((double) value, (double) base);
    }

    public static int getCompareColor(int value, float base) {
        return getCompareColor((double) value, (double) base);
    }

    public static int compareColor(float value, double base) {
        // Named without "get", but the same comparison.
        return getCompareColor((double) value, base);
    }

    public static int getPriceColor(double price, double prevClose) {
        // A price of exactly 0 is flat whatever prevClose is; any other price is compared with it.
        return price == 0 ? getFlatColor() : getCompareColor(price, prevClose);
    }

    /** The colour of price (text; flat when missing or 0) against base. */
    public static int getAverageColor(double base, String price) {
        // Non-numeric text is flat; numeric text is trimmed and parsed, so " 0 " is flat too,
        // through getPriceColor.
        return Tool.isNumeric(price) ? getPriceColor(Double.parseDouble(price.trim()), base) : getFlatColor();
    }

    public static int getUpDownColor(double price, double base) {
        // Same rule as getPriceColor, including flat for a price of 0.
        return getPriceColor(price, base);
    }

    /** A price's colour: delta gives the direction (0 compares price with nothing: flat). */
    public static int getRelativeColor(int delta, String text, double price) {
        // Direction comes only from the sign of delta: 3 gives rise, -2 fall, 0 flat; a zero price
        // overrides it with flat.
        return price == 0 ? getFlatColor() : bySign(Integer.signum(delta));
    }

    /** The price text, "--" for a zero or missing price. */
    public static String formatStockPrice(String price, int digits) {
        // Tool decides what counts as invalid; valid text is formatted with the given number of
        // decimals.
        return Tool.isInvalidPrice(price) ? "--" : Tool.formatDecimal(digits, price);
    }

    // ---- palettes ----

    public static int getLineColor(int index) {
        // Calls init first so entry 0 matches the current skin; the index wraps, e.g. 9 over eight
        // colours gives entry 1.
        init();
        return lineColors[Math.abs(index) % lineColors.length];
    }

    public static int getIndexLineColor(int index) {
        return getLineColor(index);
    }

    public static int getIndicatorColor(int index) {
        // Wraps the same way over six entries, so index 7 gives entry 1; no skin adjustment.
        return indicatorColors[Math.abs(index) % indicatorColors.length];
    }

    public static int getIndicatorLineColor(int index) {
        return getIndicatorColor(index);
    }

    public static int getTextColor() {
        // Dark text by day and light by night, the same pair init puts into lineColors[0].
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getBackgroundColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getTextColor(Context context) {
        // The context is not consulted here or in the two overloads below; the result depends only
        // on the skin.
        return getTextColor();
    }

    public static int getBackgroundColor(Context context) {
        return getBackgroundColor();
    }

    public static int getContainerBackgroundColor(Context context) {
        // Same pair as getBackgroundColor.
        return getBackgroundColor();
    }

    // ---- skinned colours and drawables ----

    public static int getAverageLineColor() {
        // The same value by day and night, equal to lineColors[2].
        return pick(0xFFD53FEA, 0xFFD53FEA);
    }

    public static int getAxisTextColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getBlueThemeSelectedColor() {
        // The selection pair, also returned by getSelectedBackground, getSelectedRowColor,
        // getSelectorColor and the other selected getters.
        return pick(0xFFE8F0FE, 0xFF2D3142);
    }

    public static int getBorderColor() {
        // Border, divider, grid and axis-line getters share this pair.
        return pick(0xFFE1E1E1, 0xFF303241);
    }

    public static int getBottomBackgroundColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getBottomDialogTitleBackgroundColor() {
        return pick(0xFFF5F5F5, 0xFF282A36);
    }

    public static int getBottomDialogTitleColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getButtonTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getBuyColor() {
        // Same pair as getRiseColor, so buy follows the rise colour in both skins.
        return pick(0xFFE83C3C, 0xFFF24957);
    }

    public static int getCellBackground() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getCellBackgroundColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getChartBackgroundColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getCloseButtonTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getCloseDividerColor() {
        return pick(0xFFE1E1E1, 0xFF303241);
    }

    public static int getCrossInfoBackgroundColor() {
        // Panel pair shared by headers, tabs, edit boxes, labels and price backgrounds.
        return pick(0xFFF5F5F5, 0xFF282A36);
    }

    public static int getDividerColor() {
        return pick(0xFFE1E1E1, 0xFF303241);
    }

    public static int getDownColor() {
        // Same pair as getFallColor.
        return pick(0xFF1BA548, 0xFF21B35A);
    }

    public static int getEditBackgroundColor() {
        return pick(0xFFF5F5F5, 0xFF282A36);
    }

    public static int getFallColor() {
        // Used by bySign for negative differences.
        return pick(0xFF1BA548, 0xFF21B35A);
    }

    public static int getFlatColor() {
        // Used by bySign for zero and as the fallback of both getColor methods.
        return pick(0xFF666666, 0xFFBEBEBE);
    }

    public static int getGridLineColor() {
        return pick(0xFFE1E1E1, 0xFF303241);
    }

    public static int getHeaderCellBackgroundColor() {
        return pick(0xFFF5F5F5, 0xFF282A36);
    }

    public static int getHeaderTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getHighLimitBackgroundColor() {
        // The rise pair with alpha 0x33 instead of 0xFF, giving a translucent tint for a
        // background.
        return pick(0x33E83C3C, 0x33F24957);
    }

    public static int getHighPriceLabelColor() {
        return pick(0xFFE83C3C, 0xFFF24957);
    }

    public static int getHighlightTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getHintTextColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getHoldLabelBgColor() {
        return pick(0xFFF5F5F5, 0xFF282A36);
    }

    public static int getHoldLineColor() {
        // The four holding getters return this same pair.
        return pick(0xFF3491F6, 0xFF448BFF);
    }

    public static int getHoldingColor() {
        return pick(0xFF3491F6, 0xFF448BFF);
    }

    public static int getHoldingLineColor() {
        return pick(0xFF3491F6, 0xFF448BFF);
    }

    public static int getHoldingTextColor() {
        return pick(0xFF3491F6, 0xFF448BFF);
    }

    public static int getIndexTitleColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getIndicatorTitleColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getIndicatorValueColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getInputTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getItemBackgroundColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getKlineBgColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getKlineTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getLabelTextColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getListBackgroundColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getListDividerColor() {
        return pick(0xFFE1E1E1, 0xFF303241);
    }

    public static int getListHeaderBackgroundColor() {
        return pick(0xFFF5F5F5, 0xFF282A36);
    }

    public static int getListHeaderTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getListItemBackground() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getLowLimitBackgroundColor() {
        // The fall pair at alpha 0x33, mirroring getHighLimitBackgroundColor.
        return pick(0x331BA548, 0x3321B35A);
    }

    public static int getLowPriceLabelColor() {
        return pick(0xFF1BA548, 0xFF21B35A);
    }

    public static int getMacdFallColor() {
        // Follows the fall pair, as getMacdRiseColor follows the rise pair.
        return pick(0xFF1BA548, 0xFF21B35A);
    }

    public static int getMacdRiseColor() {
        return pick(0xFFE83C3C, 0xFFF24957);
    }

    public static int getMainBackgroundColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getMainTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getNormalTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getOpenButtonTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getOpenDividerColor() {
        return pick(0xFFE1E1E1, 0xFF303241);
    }

    public static int getOrderBookFirstLabelColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getOrderBookLabelColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getOrderBookTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getPopupBgColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getPriceBackgroundColor() {
        return pick(0xFFF5F5F5, 0xFF282A36);
    }

    public static int getPriceLabelColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getPriceLineColor() {
        // Same value in both skins, equal to lineColors[1] and indicatorColors[0].
        return pick(0xFFF5A623, 0xFFF5A623);
    }

    public static int getQuoteTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getRiseColor() {
        // Used by bySign for positive differences; its day value also equals markColors[0].
        return pick(0xFFE83C3C, 0xFFF24957);
    }

    public static int getScaleTextColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getSelectedBackground() {
        return pick(0xFFE8F0FE, 0xFF2D3142);
    }

    public static int getSelectedCellColor() {
        return pick(0xFFE8F0FE, 0xFF2D3142);
    }

    public static int getSelectedRowColor() {
        return pick(0xFFE8F0FE, 0xFF2D3142);
    }

    public static int getSelectedTabColor() {
        return pick(0xFFE8F0FE, 0xFF2D3142);
    }

    public static int getSelectorColor() {
        return pick(0xFFE8F0FE, 0xFF2D3142);
    }

    public static int getSellColor() {
        // Same pair as getFallColor, so sell follows the fall colour in both skins.
        return pick(0xFF1BA548, 0xFF21B35A);
    }

    public static int getStyleOneSelectedColor() {
        return pick(0xFFE8F0FE, 0xFF2D3142);
    }

    public static int getSubTextColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getTabBackgroundColor() {
        return pick(0xFFF5F5F5, 0xFF282A36);
    }

    public static int getTabTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getTableBackgroundColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getThemeColor() {
        // One value for both skins.
        return pick(0xFFEB3349, 0xFFEB3349);
    }

    public static int getThemedSelectedBackground() {
        return pick(0xFFE8F0FE, 0xFF2D3142);
    }

    public static int getTimeAxisLineColor() {
        return pick(0xFFE1E1E1, 0xFF303241);
    }

    public static int getTimeAxisTextColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getTitleBackgroundColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getTitleColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getTitleItemBackgroundColor() {
        return pick(0xFFF5F5F5, 0xFF282A36);
    }

    public static int getTitleTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getTradeLabelBackgroundColor() {
        return pick(0xFFF5F5F5, 0xFF282A36);
    }

    public static int getTradeLineColor() {
        return pick(0xFFE1E1E1, 0xFF303241);
    }

    public static int getUpColor() {
        // Same pair as getRiseColor.
        return pick(0xFFE83C3C, 0xFFF24957);
    }

    public static int getVolumeFallColor() {
        // Volume bars follow the fall and rise pairs.
        return pick(0xFF1BA548, 0xFF21B35A);
    }

    public static int getVolumeRiseColor() {
        return pick(0xFFE83C3C, 0xFFF24957);
    }

    public static int getVolumeScaleColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getVolumeTitleColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getWheelItemTextColor() {
        return pick(0xFF303030, 0xFFF0F0F0);
    }

    public static int getWithdrawBackgroundColor() {
        return pick(0xFFFFFFFF, 0xFF1F212D);
    }

    public static int getWithdrawTitleColor() {
        return pick(0xFF808080, 0xFF8B8B8B);
    }

    public static int getAddWarningIcon() {
        // The drawable getters pick between a _night and a _day resource by the same night() test
        // and return resource ids, not colours.
        return night() ? R.drawable.core_add_warning_icon_night : R.drawable.core_add_warning_icon_day;
    }

    public static int getAltHeaderBackground() {
        return night() ? R.drawable.core_alt_header_background_night : R.drawable.core_alt_header_background_day;
    }

    public static int getBuyButtonBackground() {
        return night() ? R.drawable.core_buy_button_background_night : R.drawable.core_buy_button_background_day;
    }

    public static int getBuyOpenBackgroundResId() {
        return night() ? R.drawable.core_buy_open_background_night : R.drawable.core_buy_open_background_day;
    }

    public static int getBuyOptionBackground() {
        return night() ? R.drawable.core_buy_option_background_night : R.drawable.core_buy_option_background_day;
    }

    public static int getBuyTradeBackground() {
        return night() ? R.drawable.core_buy_trade_background_night : R.drawable.core_buy_trade_background_day;
    }

    public static int getChangePriceButtonBackground() {
        return night() ? R.drawable.core_change_price_button_background_night : R.drawable.core_change_price_button_background_day;
    }

    public static int getCloseBackgroundResId() {
        return night() ? R.drawable.core_close_background_night : R.drawable.core_close_background_day;
    }

    public static int getCloseOptionBackground() {
        return night() ? R.drawable.core_close_option_background_night : R.drawable.core_close_option_background_day;
    }

    public static int getCollapseIconRes() {
        return night() ? R.drawable.core_collapse_icon_night : R.drawable.core_collapse_icon_day;
    }

    public static int getDropDownBackground() {
        return night() ? R.drawable.core_drop_down_background_night : R.drawable.core_drop_down_background_day;
    }

    public static int getDropDownBackgroundResId() {
        // Same resource pair as getDropDownBackground.
        return night() ? R.drawable.core_drop_down_background_night : R.drawable.core_drop_down_background_day;
    }

    public static int getEditWarningIcon() {
        return night() ? R.drawable.core_edit_warning_icon_night : R.drawable.core_edit_warning_icon_day;
    }

    public static int getExpandIconRes() {
        return night() ? R.drawable.core_expand_icon_night : R.drawable.core_expand_icon_day;
    }

    public static int getHeaderBackground() {
        return night() ? R.drawable.core_header_background_night : R.drawable.core_header_background_day;
    }

    public static int getInputBackground() {
        return night() ? R.drawable.core_input_background_night : R.drawable.core_input_background_day;
    }

    public static int getInputBackgroundResId() {
        // Same resource pair as getInputBackground.
        return night() ? R.drawable.core_input_background_night : R.drawable.core_input_background_day;
    }

    public static int getInputBoxBackground() {
        return night() ? R.drawable.core_input_box_background_night : R.drawable.core_input_box_background_day;
    }

    public static int getPopupBackgroundRes() {
        return night() ? R.drawable.core_popup_background_night : R.drawable.core_popup_background_day;
    }

    public static int getPriceLayoutBackground() {
        return night() ? R.drawable.core_price_layout_background_night : R.drawable.core_price_layout_background_day;
    }

    public static int getPriceLinkOffIcon() {
        return night() ? R.drawable.core_price_link_off_icon_night : R.drawable.core_price_link_off_icon_day;
    }

    public static int getPriceLinkOnIcon() {
        return night() ? R.drawable.core_price_link_on_icon_night : R.drawable.core_price_link_on_icon_day;
    }

    public static int getRevokeButtonBackground() {
        return night() ? R.drawable.core_revoke_button_background_night : R.drawable.core_revoke_button_background_day;
    }

    public static int getSearchIcon() {
        return night() ? R.drawable.core_search_icon_night : R.drawable.core_search_icon_day;
    }

    public static int getSearchIconResId() {
        // Same resource pair as getSearchIcon.
        return night() ? R.drawable.core_search_icon_night : R.drawable.core_search_icon_day;
    }

    public static int getSellButtonBackground() {
        return night() ? R.drawable.core_sell_button_background_night : R.drawable.core_sell_button_background_day;
    }

    public static int getSellOpenBackgroundResId() {
        return night() ? R.drawable.core_sell_open_background_night : R.drawable.core_sell_open_background_day;
    }

    public static int getSellOptionBackground() {
        return night() ? R.drawable.core_sell_option_background_night : R.drawable.core_sell_option_background_day;
    }

    public static int getSellTradeBackground() {
        return night() ? R.drawable.core_sell_trade_background_night : R.drawable.core_sell_trade_background_day;
    }

    public static int getSplitLineBackground() {
        return night() ? R.drawable.core_split_line_background_night : R.drawable.core_split_line_background_day;
    }

    public static int getThemeStyleHeaderBackground() {
        // Like the other drawable getters, the id changes with the skin at each call, so a view
        // must ask again after a switch.
        return night() ? R.drawable.core_theme_style_header_background_night : R.drawable.core_theme_style_header_background_day;
    }
}
