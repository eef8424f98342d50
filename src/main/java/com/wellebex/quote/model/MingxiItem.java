/*
 * Holds one row of a trade-detail list: formatted time, price and volume as strings, bid and ask
 * indexes, note, timestamp, position and a selection flag. The constructors build the time text
 * with one of two formatters, chosen by exchangeTime in the longer constructor. All other fields
 * are stored exactly as given.
 */
package com.wellebex.quote.model;

import java.text.DecimalFormat;

public class MingxiItem {
    private int index = 0;
    private String time;
    private String price;
    private String volume;
    /**
     * bidIndex and askIndex start at -1 and keep that value in copies made by the copy
     * constructor.
     */
    private int bidIndex = -1; //买
    private int askIndex = -1; //卖
    private String note;
    private boolean selected;
    private long timestamp;

    /**
     * Always uses the minutes formatter, with exchangeTime as the seconds part. note stays null
     * and timestamp stays 0.
     */
    public MingxiItem(int time, int exchangeTime, String price, String volume, int bindex, int aIndex) {
        setTimeFromMinutes(time, exchangeTime);
        setPrice(price);
        setVolume(volume);
        setBidIndex(bindex);
        setAskIndex(aIndex);
    }

    public MingxiItem(int time, int exchangeTime, String price, String volume, int bindex, int aIndex,
                      String note, long timestamp) {
        // exchangeTime 0 selects the packed-digit form; any other value selects the minutes form,
        // with exchangeTime as the seconds.
        if (exchangeTime == 0) {
            setTimeFromHhmmss(time , exchangeTime);
        } else {
            setTimeFromMinutes(time, exchangeTime);
        }
        setPrice(price);
        setVolume(volume);
        setBidIndex(bindex);
        setAskIndex(aIndex);
        setNote(note);
        setTimestamp(timestamp);
    }

    /**
     * Copies only time, price and volume. index is 0, bid and ask are -1, note is null, timestamp
     * is 0 and selected is false in the copy.
     */
    public MingxiItem(MingxiItem item) {
        this.time = item.time;
        this.price = item.price;
        this.volume = item.volume;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Example: minutes 570 and seconds 5 give hour "09", minute "30" and second "05", so the time
     * is "09:30:05". The seconds are padded only when below 10 and are never limited.
     */
    public void setTimeFromMinutes(int minutes, int seconds) {
        DecimalFormat df = new DecimalFormat("00");
        df.setMaximumIntegerDigits(2);
        String hour = df.format((short)(minutes/60));
        String min = df.format((short)(minutes%60));
        String sec = seconds + "";
        time = hour + ":" + min + ":" + ((seconds<10)?("0"+seconds):sec);
    }

    /**
     * The last three digits are dropped, and the rest is read as HHMMSS. Example: 93005123 becomes
     * 93005, giving h 9, m 30 and s 5, so the time is "09:30:05". Each part is zero-padded when
     * below 10.
     */
    public void setTimeFromHhmmss(int hhmmss, int seconds) {
        int t = hhmmss / 1000;
        int h = t / 10000;
        int m = (t % 10000) / 100;
        int s = t - (h * 10000 + m * 100);
        if (h < 10) {
            time = "0" + h + ':';
        }else {
            time = h + ":";
        }
        if (m < 10) {
            time = time + "0" + m + ':';
        }else {
            time = time + m + ':';
        }
        if (s < 10) {
            time = time + "0" + s;
        }else {
            time = time + s;
        }

    }

    public String getTime() {
        return time;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getVolume() {
        return volume;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setBidIndex(int bidIndex) {
        this.bidIndex = bidIndex;
    }

    public int getBidIndex() {
        return bidIndex;
    }

    public void setAskIndex(int askIndex) {
        this.askIndex = askIndex;
    }

    public int getAskIndex() {
        return askIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
