/*
 * Handles a reset click by branching on the activity's selectedIndex, which picks one of fifteen
 * indicator groups numbered 0 to 14. For the chosen group it writes fixed integer strings into the
 * shared RuntimeConfig, reads each key straight back as an int, and passes that int to
 * KlineSetActivity.fillEditText along with the matching maValue field. Groups own different
 * numbers of keys, from one (ATR, CCI, VR) up to eight (MA, EXPMA). The key prefix is kline_set_
 * for some groups and kline_index_ for others, so each key's exact spelling must be kept when a
 * default is changed.
 */
package com.wellebex.quote.activity;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.utils.Tool;

/**
 * Reset button: restores the parameters of the indicator picked by selectedIndex to fixed
 * defaults, writes them to the runtime config, and shows them again in the input fields.
 */
class KlineSetActivityResetClick implements android.view.View.OnClickListener
{

    /**
     * Keeps the activity so that the click handler can read selectedIndex and reach the label and
     * input widgets when the click happens, not at construction time.
     */
    KlineSetActivityResetClick( final KlineSetActivity activity )
    {
        this.activity = activity;
    }

    /**
     * selectedIndex is read when the button is pressed, so the reset targets whichever group is
     * selected at that moment. Within each case, the config keys are written before any input
     * field is filled.
     */
    @Override
    public void onClick( View v )
    {
        // Every case first writes the defaults into the config and then reads them back with
        // getInt, so the fields show what the config actually holds.
        final RuntimeConfig runtimeConfig = HsConfiguration.getInstance( ).getRuntimeConfig( );

        // reset the parameters of the selected index to their defaults
        switch ( this.activity.selectedIndex )
        {
            // Index 0 is the only case that also restores eight visible rows and their labels; the
            // other cases leave rows and labels untouched.
            case 0:
                this.activity.setVisibleCount( 8 );
                // Each of the eight rows made visible just above gets its own fixed label text,
                // numbered N1 to N8 to match maValue1 to maValue8.
                this.activity.valueLabel1.setText( "参数N1" );
                this.activity.valueLabel2.setText( "参数N2" );
                this.activity.valueLabel3.setText( "参数N3" );
                this.activity.valueLabel4.setText( "参数N4" );
                this.activity.valueLabel5.setText( "参数N5" );
                this.activity.valueLabel6.setText( "参数N6" );
                this.activity.valueLabel7.setText( "参数N7" );
                this.activity.valueLabel8.setText( "参数N8" );


                // The MA defaults rise 5, 10, 20, 40 and 60 across the first five keys, so after a
                // reset maValue1 shows 5 and maValue5 shows 60.
                runtimeConfig.put( "kline_set_ma1", "5" );
                runtimeConfig.put( "kline_set_ma2", "10" );
                runtimeConfig.put( "kline_set_ma3", "20" );
                runtimeConfig.put( "kline_set_ma4", "40" );
                runtimeConfig.put( "kline_set_ma5", "60" );
                // A value of "0" fills rows six to eight; the text watchers also fall back to "0"
                // for an empty field.
                runtimeConfig.put( "kline_set_ma6", "0" );
                runtimeConfig.put( "kline_set_ma7", "0" );
                runtimeConfig.put( "kline_set_ma8", "0" );

                // Values are read back in the order they were written, ma1 through ma8, and each
                // dValueN later goes to maValueN.
                int dValue1 = runtimeConfig.getInt( "kline_set_ma1" );
                int dValue2 = runtimeConfig.getInt( "kline_set_ma2" );
                int dValue3 = runtimeConfig.getInt( "kline_set_ma3" );
                int dValue4 = runtimeConfig.getInt( "kline_set_ma4" );
                int dValue5 = runtimeConfig.getInt( "kline_set_ma5" );
                int dValue6 = runtimeConfig.getInt( "kline_set_ma6" );
                int dValue7 = runtimeConfig.getInt( "kline_set_ma7" );
                int dValue8 = runtimeConfig.getInt( "kline_set_ma8" );

                // fillEditText writes each value into its field; every case fills fields in order,
                // starting at maValue1.
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                KlineSetActivity.fillEditText( this.activity, dValue3, this.activity.maValue3 );
                KlineSetActivity.fillEditText( this.activity, dValue4, this.activity.maValue4 );
                KlineSetActivity.fillEditText( this.activity, dValue5, this.activity.maValue5 );
                KlineSetActivity.fillEditText( this.activity, dValue6, this.activity.maValue6 );
                KlineSetActivity.fillEditText( this.activity, dValue7, this.activity.maValue7 );
                KlineSetActivity.fillEditText( this.activity, dValue8, this.activity.maValue8 );
                // Each case ends in break; without one, control would fall into the next case and
                // overwrite that group's keys and the shared fields as well.
                break;
            // Index 1 uses the same eight defaults as index 0 under its own expma keys.
            case 1:
                runtimeConfig.put( "kline_set_expma1", "5" );
                runtimeConfig.put( "kline_set_expma2", "10" );
                runtimeConfig.put( "kline_set_expma3", "20" );
                runtimeConfig.put( "kline_set_expma4", "40" );
                runtimeConfig.put( "kline_set_expma5", "60" );
                runtimeConfig.put( "kline_set_expma6", "0" );
                runtimeConfig.put( "kline_set_expma7", "0" );
                runtimeConfig.put( "kline_set_expma8", "0" );

                // Later cases reuse the dValue variables declared in case 0, because Java scopes
                // them to the whole switch block and a second declaration would clash. Each case
                // assigns a variable before reading it, since the initializers in case 0 do not
                // run on other paths.
                dValue1 = runtimeConfig.getInt( "kline_set_expma1" );
                dValue2 = runtimeConfig.getInt( "kline_set_expma2" );
                dValue3 = runtimeConfig.getInt( "kline_set_expma3" );
                dValue4 = runtimeConfig.getInt( "kline_set_expma4" );
                dValue5 = runtimeConfig.getInt( "kline_set_expma5" );
                dValue6 = runtimeConfig.getInt( "kline_set_expma6" );
                dValue7 = runtimeConfig.getInt( "kline_set_expma7" );
                dValue8 = runtimeConfig.getInt( "kline_set_expma8" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                KlineSetActivity.fillEditText( this.activity, dValue3, this.activity.maValue3 );
                KlineSetActivity.fillEditText( this.activity, dValue4, this.activity.maValue4 );
                KlineSetActivity.fillEditText( this.activity, dValue5, this.activity.maValue5 );
                KlineSetActivity.fillEditText( this.activity, dValue6, this.activity.maValue6 );
                KlineSetActivity.fillEditText( this.activity, dValue7, this.activity.maValue7 );
                KlineSetActivity.fillEditText( this.activity, dValue8, this.activity.maValue8 );
                break;
            // Three SAR parameters fill only the first three fields; any other fields keep their
            // current text.
            case 2:
                // The SAR defaults are 4, 2 and 20 under kline_set_ keys, and they go to maValue1,
                // maValue2 and maValue3 in that order.
                runtimeConfig.put( "kline_set_sar1", "4" );
                runtimeConfig.put( "kline_set_sar2", "2" );
                runtimeConfig.put( "kline_set_sar3", "20" );

                dValue1 = runtimeConfig.getInt( "kline_set_sar1" );
                dValue2 = runtimeConfig.getInt( "kline_set_sar2" );
                dValue3 = runtimeConfig.getInt( "kline_set_sar3" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                KlineSetActivity.fillEditText( this.activity, dValue3, this.activity.maValue3 );
                break;
            case 3:
                // BOLL defaults are 26, 26 and 2, under kline_index_ keys rather than kline_set_
                // keys.
                runtimeConfig.put( "kline_index_boll1", "26" );
                runtimeConfig.put( "kline_index_boll2", "26" );
                runtimeConfig.put( "kline_index_boll3", "2" );
                // Because each key is read back right after its put, maValue1 and maValue2 both
                // show 26 and maValue3 shows 2.
                dValue1 = runtimeConfig.getInt( "kline_index_boll1" );
                dValue2 = runtimeConfig.getInt( "kline_index_boll2" );
                dValue3 = runtimeConfig.getInt( "kline_index_boll3" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                KlineSetActivity.fillEditText( this.activity, dValue3, this.activity.maValue3 );
                break;
            // Six ascending defaults from 4 to 24 fill maValue1 to maValue6.
            case 4:

                runtimeConfig.put( "kline_set_pubu1", "4" );
                runtimeConfig.put( "kline_set_pubu2", "6" );
                runtimeConfig.put( "kline_set_pubu3", "9" );
                runtimeConfig.put( "kline_set_pubu4", "13" );
                runtimeConfig.put( "kline_set_pubu5", "18" );
                runtimeConfig.put( "kline_set_pubu6", "24" );

                // Reading back gives 4, 6, 9, 13, 18 and 24 in maValue1 to maValue6. The gaps
                // between them grow by one at each step: 2, 3, 4, 5, 6.
                dValue1 = runtimeConfig.getInt( "kline_set_pubu1" );
                dValue2 = runtimeConfig.getInt( "kline_set_pubu2" );
                dValue3 = runtimeConfig.getInt( "kline_set_pubu3" );
                dValue4 = runtimeConfig.getInt( "kline_set_pubu4" );
                dValue5 = runtimeConfig.getInt( "kline_set_pubu5" );
                dValue6 = runtimeConfig.getInt( "kline_set_pubu6" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                KlineSetActivity.fillEditText( this.activity, dValue3, this.activity.maValue3 );
                KlineSetActivity.fillEditText( this.activity, dValue4, this.activity.maValue4 );
                KlineSetActivity.fillEditText( this.activity, dValue5, this.activity.maValue5 );
                KlineSetActivity.fillEditText( this.activity, dValue6, this.activity.maValue6 );

                break;
            case 5:
                // The MACD defaults 12, 26 and 9 use kline_index_ keys, like BOLL. A reset
                // replaces whatever value was stored under these keys before.
                runtimeConfig.put( "kline_index_macd1", "12" );
                runtimeConfig.put( "kline_index_macd2", "26" );
                runtimeConfig.put( "kline_index_macd3", "9" );
                dValue1 = runtimeConfig.getInt( "kline_index_macd1" );
                dValue2 = runtimeConfig.getInt( "kline_index_macd2" );
                dValue3 = runtimeConfig.getInt( "kline_index_macd3" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                KlineSetActivity.fillEditText( this.activity, dValue3, this.activity.maValue3 );
                break;
            case 6:
                // The KDJ defaults are 9, 3 and 3, so the second and third fields end up showing
                // the same number.
                runtimeConfig.put( "kline_index_kdj1", "9" );
                runtimeConfig.put( "kline_index_kdj2", "3" );
                runtimeConfig.put( "kline_index_kdj3", "3" );
                dValue1 = runtimeConfig.getInt( "kline_index_kdj1" );
                dValue2 = runtimeConfig.getInt( "kline_index_kdj2" );
                dValue3 = runtimeConfig.getInt( "kline_index_kdj3" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                KlineSetActivity.fillEditText( this.activity, dValue3, this.activity.maValue3 );
                break;
            case 7:
                // RSI resets two keys, to 7 and 14, and fills only maValue1 and maValue2.
                runtimeConfig.put( "kline_index_rsi1", "7" );
                runtimeConfig.put( "kline_index_rsi2", "14" );
                dValue1 = runtimeConfig.getInt( "kline_index_rsi1" );
                dValue2 = runtimeConfig.getInt( "kline_index_rsi2" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                break;
            // Only kline_index_wr1 is reset and shown; dValue2 is read back but never shown in a
            // field.
            case 8:
                runtimeConfig.put( "kline_index_wr1", "14" );
                // maValue1 shows 14, which is also the first default for DMI and CCI.
                dValue1 = runtimeConfig.getInt( "kline_index_wr1" );
                dValue2 = runtimeConfig.getInt( "kline_index_wr2" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                break;
            case 9:
                // ATR has a single key with no numeric suffix.
                runtimeConfig.put( "kline_set_atr", "26" );
                dValue1 = runtimeConfig.getInt( "kline_set_atr" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                break;
            case 10:
                // The DMI defaults are 14 and 6, and they fill maValue1 and maValue2.
                runtimeConfig.put( "kline_index_dmi1", "14" );
                runtimeConfig.put( "kline_index_dmi2", "6" );
                dValue1 = runtimeConfig.getInt( "kline_index_dmi1" );
                dValue2 = runtimeConfig.getInt( "kline_index_dmi2" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                break;
            case 11:
                // CCI resets a single key to 14 and fills only maValue1.
                runtimeConfig.put( "kline_index_cci1", "14" );
                dValue1 = runtimeConfig.getInt( "kline_index_cci1" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                break;
            case 12:
                // The PSY defaults are 12 and 6, and they fill the first two fields, as DMI does.
                runtimeConfig.put( "kline_index_psy1", "12" );
                runtimeConfig.put( "kline_index_psy2", "6" );
                dValue1 = runtimeConfig.getInt( "kline_index_psy1" );
                dValue2 = runtimeConfig.getInt( "kline_index_psy2" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                break;
            case 13:
                // The DMA defaults are 10, 50 and 10, so maValue1 and maValue3 both show 10 and
                // maValue2 shows 50.
                runtimeConfig.put( "kline_index_dma1", "10" );
                runtimeConfig.put( "kline_index_dma2", "50" );
                runtimeConfig.put( "kline_index_dma3", "10" );
                dValue1 = runtimeConfig.getInt( "kline_index_dma1" );
                dValue2 = runtimeConfig.getInt( "kline_index_dma2" );
                dValue3 = runtimeConfig.getInt( "kline_index_dma3" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                KlineSetActivity.fillEditText( this.activity, dValue2, this.activity.maValue2 );
                KlineSetActivity.fillEditText( this.activity, dValue3, this.activity.maValue3 );
                break;
            case 14:
                // VR resets a single key to 26, the same default as ATR and as the first two BOLL
                // values.
                runtimeConfig.put( "kline_index_vr1", "26" );
                dValue1 = runtimeConfig.getInt( "kline_index_vr1" );
                KlineSetActivity.fillEditText( this.activity, dValue1, this.activity.maValue1 );
                break;
            // Any other index changes nothing, but the config is still saved and the toast still
            // shown.
            default:
                break;
        }
        // Saves the config once after the switch so that every reset value above is stored
        // together.
        runtimeConfig.save( );
        // The toast runs after save() on every path through the switch, so it appears once for
        // each click.
        Tool.showToast( "重置成功" );
    }

    /**
     * This is the activity whose selectedIndex, labels and maValue fields every case reads or
     * writes. The constructor sets it once.
     */
    final KlineSetActivity activity;

}
