// Data of the stand-in servers (stubs.servers.QuoteServer, TradeServer): a few futures contracts and options
// on them with minute bars, read from quote-data.csv, and the snapshots, time-shares and k-lines computed from them.
package stubs.servers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QuoteData {

    /** One minute bar (or a bar made of several); time is HHmm at the end of the bar. */
    public static final class Bar {
        public int date;
        public int time;
        public double open, high, low, close;
        public long volume;
        public double amount;
        public long openInterest;
    }

    /** A contract and its minute bars in time order. */
    public static final class Contract {
        public String code, type, name;
        public int multiplier = 1;
        public double marginRate = 0.1;
        public double priceTick = 1;
        /** Options only: the underlying contract, "C" (call) or "P" (put), the strike and the expiry (yyyyMMdd). */
        public String underlying, callPut;
        public double strike;
        public int expireDate;
        public Contract underlyingContract;
        public final List<Bar> bars = new ArrayList<>();
    }

    /** The day figures of a contract (the latest trading day of the data). */
    public static final class Snapshot {
        public int date, time;
        public double last, open, high, low, preClose, preSettle, settle, upper, lower;
        public long volume, openInterest;
        public double amount;
    }

    /** Price limit of a day around the previous settlement. */
    public static final double LIMIT_RATE = 0.07;

    private final Map<String, Contract> contracts = new LinkedHashMap<>();

    public static QuoteData load(Path file) throws IOException {
        QuoteData data = new QuoteData();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] f = line.split(",");
            if (line.startsWith("#contract")) {
                Contract c = new Contract();
                c.code = f[1];
                c.type = f[2];
                c.name = f[3];
                c.multiplier = Integer.parseInt(f[4]);
                c.marginRate = Double.parseDouble(f[5]);
                c.priceTick = Double.parseDouble(f[6]);
                if (f.length > 10) {
                    c.underlying = f[7];
                    c.callPut = f[8];
                    c.strike = Double.parseDouble(f[9]);
                    c.expireDate = Integer.parseInt(f[10]);
                }
                data.contracts.put(c.code, c);
            } else if (!line.startsWith("#")) {
                Contract c = data.contracts.get(f[0]);
                if (c == null) {
                    continue;
                }
                Bar b = new Bar();
                b.date = Integer.parseInt(f[1]);
                b.time = Integer.parseInt(f[2]);
                b.open = Double.parseDouble(f[3]);
                b.high = Double.parseDouble(f[4]);
                b.low = Double.parseDouble(f[5]);
                b.close = Double.parseDouble(f[6]);
                b.volume = Long.parseLong(f[7]);
                b.amount = Double.parseDouble(f[8]);
                b.openInterest = Long.parseLong(f[9]);
                c.bars.add(b);
            }
        }
        for (Contract c : data.contracts.values()) {
            c.underlyingContract = data.get(c.underlying);
        }
        return data;
    }

    public Collection<Contract> contracts() {
        return contracts.values();
    }

    /** The contract of a code, its case ignored; a main-contract code (product letters and 888, e.g. IF888) gives mainContract. */
    public Contract get(String code) {
        if (code == null) {
            return null;
        }
        Contract c = contracts.get(code);
        if (c == null) {
            for (Contract k : contracts.values()) {
                if (k.code.equalsIgnoreCase(code)) {
                    c = k;
                    break;
                }
            }
        }
        if (c == null && code.matches("[A-Za-z]+888")) {
            c = mainContract(code.substring(0, code.length() - 3));
        }
        return c;
    }

    /** The main contract of a product (its code letters): its futures contract with the largest open interest. */
    public Contract mainContract(String product) {
        Contract main = null;
        for (Contract c : contracts.values()) {
            if (c.callPut == null && !c.bars.isEmpty() && c.code.replaceAll("\\d.*$", "").equalsIgnoreCase(product)
                    && (main == null || snapshot(c).openInterest > snapshot(main).openInterest)) {
                main = c;
            }
        }
        return main;
    }

    public static int lastDate(Contract c) {
        return c.bars.isEmpty() ? 0 : c.bars.get(c.bars.size() - 1).date;
    }

    /** The dates of the data, oldest first. */
    public static List<Integer> dates(Contract c) {
        List<Integer> dates = new ArrayList<>();
        for (Bar b : c.bars) {
            if (dates.isEmpty() || dates.get(dates.size() - 1) != b.date) {
                dates.add(b.date);
            }
        }
        return dates;
    }

    public static List<Bar> day(Contract c, int date) {
        List<Bar> out = new ArrayList<>();
        for (Bar b : c.bars) {
            if (b.date == date) {
                out.add(b);
            }
        }
        return out;
    }

    /** Volume weighted price of a day (the settlement price), 0 without trades. */
    public static double settlement(Contract c, int date) {
        double amount = 0;
        long volume = 0;
        for (Bar b : day(c, date)) {
            amount += b.amount;
            volume += b.volume;
        }
        return volume == 0 ? 0 : round(amount / volume / c.multiplier, c.priceTick);
    }

    public static double round(double price, double tick) {
        return Math.round(price / tick) * tick;
    }

    /** The snapshot of the latest day; the day before gives the previous close and settlement. */
    public static Snapshot snapshot(Contract c) {
        Snapshot s = new Snapshot();
        List<Integer> dates = dates(c);
        if (dates.isEmpty()) {
            return s;
        }
        s.date = dates.get(dates.size() - 1);
        List<Bar> today = day(c, s.date);
        Bar first = today.get(0);
        s.open = first.open;
        s.high = first.high;
        s.low = first.low;
        for (Bar b : today) {
            s.high = Math.max(s.high, b.high);
            s.low = Math.min(s.low, b.low);
            s.volume += b.volume;
            s.amount += b.amount;
            s.last = b.close;
            s.time = b.time;
            s.openInterest = b.openInterest;
        }
        if (dates.size() > 1) {
            int prev = dates.get(dates.size() - 2);
            List<Bar> before = day(c, prev);
            s.preClose = before.get(before.size() - 1).close;
            s.preSettle = settlement(c, prev);
        } else {
            s.preClose = first.open;
            s.preSettle = first.open;
        }
        s.settle = settlement(c, s.date);
        s.upper = round(s.preSettle * (1 + LIMIT_RATE), c.priceTick);
        s.lower = round(s.preSettle * (1 - LIMIT_RATE), c.priceTick);
        if (c.underlyingContract != null) {
            // an option moves at most as far as its underlying's limit, and not below one tick
            double width = snapshot(c.underlyingContract).preSettle * LIMIT_RATE;
            s.upper = round(s.preSettle + width, c.priceTick);
            s.lower = Math.max(c.priceTick, round(s.preSettle - width, c.priceTick));
        }
        return s;
    }

    /** One order book level: a price and the volume resting at it (0 and 0: no level). */
    public static final class Level {
        public double price;
        public long volume;
    }

    /**
     * The five bid ([0]) and ask ([1]) levels of the latest day around the last price. The last deal
     * took the ask when the last bar closed at or above its open (ask 1 = last, bid 1 one tick below),
     * else it hit the bid (bid 1 = last, ask 1 one tick above); further levels lie one tick apart, and
     * none outside the day's price limits. The volume resting at a price is a tenth (at least 1) of the
     * volume of today's bars that traded across it.
     */
    public static Level[][] book(Contract c) {
        Level[][] book = new Level[2][5];
        Snapshot s = snapshot(c);
        List<Bar> today = day(c, s.date);
        if (today.isEmpty()) {
            return book;
        }
        Bar last = today.get(today.size() - 1);
        double bid1 = last.close >= last.open ? s.last - c.priceTick : s.last;
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < 5; i++) {
                Level level = new Level();
                double price = round(side == 0 ? bid1 - i * c.priceTick : bid1 + (i + 1) * c.priceTick, c.priceTick);
                if (price > 0 && price >= s.lower && price <= s.upper) {
                    long traded = 0;
                    for (Bar b : today) {
                        if (b.low <= price && price <= b.high) {
                            traded += b.volume;
                        }
                    }
                    level.price = price;
                    level.volume = Math.max(1, traded / 10);
                }
                book[side][i] = level;
            }
        }
        return book;
    }

    /** Minutes of a k-line period code of the client (1 1m, 11 3m, 2 5m, 12 10m, 3 15m, 4 30m, 5 60m); 0 for day and longer. */
    public static int periodMinutes(int period) {
        switch (period) {
            case 1: return 1;
            case 11: return 3;
            case 2: return 5;
            case 12: return 10;
            case 3: return 15;
            case 4: return 30;
            case 5: return 60;
            default: return 0;
        }
    }

    /**
     * The bars of a period (codes as periodMinutes; 6 day, 7 week, 8 month, 10 quarter, 9 year) between
     * the dates begin and end (yyyyMMdd, 0 open), the last count of them (count <= 0: all).
     */
    public static List<Bar> kline(Contract c, int period, long begin, long end, int count) {
        int minutes = periodMinutes(period);
        List<Bar> out = new ArrayList<>();
        Bar cur = null;
        String curKey = null;
        int n = 0;
        for (Bar b : c.bars) {
            if ((begin > 0 && b.date < begin) || (end > 0 && b.date > end)) {
                continue;
            }
            String key;
            if (minutes > 0) {
                if (cur == null || cur.date != b.date) {
                    n = 0;
                }
                key = b.date + "/" + (n++ / minutes);
            } else {
                key = calendarKey(b.date, period);
            }
            if (!key.equals(curKey)) {
                cur = new Bar();
                cur.date = b.date;
                cur.open = b.open;
                cur.high = b.high;
                cur.low = b.low;
                out.add(cur);
                curKey = key;
            }
            cur.date = b.date;
            cur.time = minutes > 0 ? b.time : 0;
            cur.high = Math.max(cur.high, b.high);
            cur.low = Math.min(cur.low, b.low);
            cur.close = b.close;
            cur.volume += b.volume;
            cur.amount += b.amount;
            cur.openInterest = b.openInterest;
        }
        if (count > 0 && out.size() > count) {
            return new ArrayList<>(out.subList(out.size() - count, out.size()));
        }
        return out;
    }

    private static String calendarKey(int date, int period) {
        LocalDate d = LocalDate.parse(String.valueOf(date), DateTimeFormatter.BASIC_ISO_DATE);
        switch (period) {
            case 7: return d.get(IsoFields.WEEK_BASED_YEAR) + "W" + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            case 8: return d.getYear() + "M" + d.getMonthValue();
            case 10: return d.getYear() + "Q" + d.get(IsoFields.QUARTER_OF_YEAR);
            case 9: return String.valueOf(d.getYear());
            default: return String.valueOf(date);
        }
    }
}
