// A small working replacement for the quote server, for running and testing the program here: it answers
// the H5 quote protocol that com.wellebex.common.network.H5DataCenter speaks over com.wellebex.message
// (15-byte HsProtoHeader frames, HsCommMessage bodies laid out by h5_protocol_template.xml) on 127.0.0.1,
// computing snapshots (with five order book levels), time-shares, k-lines and deals from the minute bars of
// quote-data.csv.
package stubs.servers;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.template.HsRecordTemplate;
import com.wellebex.message.template.TemplateParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class QuoteServer {

    /** Service ids and function (template) ids of the protocol. */
    static final int SERVICE_SESSION = 3;
    static final int SERVICE_QUOTE = 1;
    static final int LOGIN = 1001, LOGOUT = 1002, HEARTBEAT = 1003;
    static final int MSG_CODE_TIMES = 2008, MSG_SNAPSHOT = 3001, MSG_SEARCH = 3002, MSG_SUBSCRIBE = 4001,
            MSG_SORT = 5001, MSG_TREND = 6001, MSG_KLINE = 6002, MSG_TICK = 6005, PUSH_FLAG = 4;

    /** Field ids (as H5DataCenter names them). */
    static final int F_CODE = 48, F_NAME = 55, F_TYPE = 167, F_LAST = 44, F_HIGH = 45, F_OPEN = 46, F_LOW = 47,
            F_AVG = 50, F_DATE = 95, F_DIRECTION = 109, F_PRECLOSE = 140, F_VOLUME = 387, F_TURNOVER = 8504,
            F_TIME = 10014, F_OPEN_INTEREST = 20011, F_PRESETTLE = 20012, F_SETTLE = 20013, F_DEAL_NO = 20014,
            F_UPPER = 20015, F_LOWER = 20016, F_RETURN_CODE = 20016, F_MESSAGE_TEXT = 20017, F_CODES = 20030,
            F_KEYWORD = 20031, F_SORT_FIELD = 20032, F_SORT_DESC = 20033, F_START = 20034, F_COUNT = 20035,
            F_TRADE_DATE = 20041, F_TREND = 20043, F_KLINE = 20050, F_PERIOD = 20049, F_BEGIN_DATE = 20051,
            F_END_DATE = 20052, F_SUBSCRIBE_TYPE = 20060, F_SORTED = 20070, F_TRADE_SECTIONS = 20110, F_TICKS = 106,
            F_AUTH_ID = 20004, F_TOKEN = 20005;
    /** Order book: bid prices 20101.., bid volumes 20111.., ask prices 20121.., ask volumes 20131.. (five each). */
    static final int F_BID_PRICE = 20101, F_BID_VOLUME = 20111, F_ASK_PRICE = 20121, F_ASK_VOLUME = 20131;
    /** Options: "C"/"P", strike, expiry date (yyyyMMdd), underlying code. */
    static final int F_CALL_PUT = 20080, F_EXERCISE_PRICE = 20081, F_EXPIRE_DATE = 20082, F_UNDERLYING = 20083;

    /** Raw integer prices are the price times this (H5DataCenter.getPriceUnit). */
    static final double PRICE_UNIT = 1000d;
    static final String TRADE_SECTIONS = "0900-1015,1030-1130,1330-1500";

    private final QuoteData data;
    private final Factory factory;
    private ServerSocket serverSocket;
    private Thread acceptThread;
    private ScheduledExecutorService pusher;
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    /** Reads the templates the client shares from templateFile and the bars from dataFile. */
    public QuoteServer(Path dataFile, Path templateFile) throws IOException {
        this.data = QuoteData.load(dataFile);
        this.factory = new Factory(templateFile.toString());
        if (factory.getDefaultRecord() == null) {
            throw new IOException("no message templates in " + templateFile);
        }
    }

    /** The files next to this source (stubs/servers/ under the working directory). */
    public QuoteServer() throws IOException {
        this(Paths.get("stubs/servers/quote-data.csv"), Paths.get("stubs/servers/h5_protocol_template.xml"));
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and serves; returns the bound port. */
    public synchronized int start(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        acceptThread = new Thread(this::acceptLoop, "quote-server-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
        pusher = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "quote-server-push");
            t.setDaemon(true);
            return t;
        });
        pusher.scheduleAtFixedRate(this::pushAll, 3, 3, TimeUnit.SECONDS);
        return serverSocket.getLocalPort();
    }

    public int getPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    public synchronized void stop() {
        if (pusher != null) {
            pusher.shutdownNow();
        }
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        for (Client c : clients) {
            c.close();
        }
        clients.clear();
    }

    /** Arguments: port [quote-data.csv [h5_protocol_template.xml]]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9999;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/servers/quote-data.csv");
        Path templates = Paths.get(args.length > 2 ? args[2] : "stubs/servers/h5_protocol_template.xml");
        QuoteServer server = new QuoteServer(dataFile, templates);
        System.out.println("quote server on 127.0.0.1:" + server.start(port));
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ connections

    /** The template set; a service id it does not know is read as the quote service. */
    static final class Factory extends HSMessageFoctory {
        private final String path;

        Factory(String path) {
            this.path = path;
        }

        @Override
        public void loadTemplates() {
            bizMap = new TemplateParser(path).getBizMap();
        }

        @Override
        public HsRecordTemplate getRecord(int serviceId, int groupId, int packId) {
            HsRecordTemplate t = super.getRecord(serviceId, groupId, packId);
            if (t == null && serviceId != SERVICE_SESSION) {
                t = super.getRecord(SERVICE_QUOTE, groupId, packId);
            }
            return t;
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                Client c = new Client(s);
                synchronized (this) {
                    // accepted while stop() ran: it would outlive the server
                    if (serverSocket.isClosed()) {
                        c.close();
                        return;
                    }
                    clients.add(c);
                }
                Thread t = new Thread(c, "quote-server-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    final class Client implements Runnable {
        final Socket socket;
        final Set<String> subscribed = ConcurrentHashMap.newKeySet();
        int serviceId = SERVICE_QUOTE;

        Client(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[15];
                while (true) {
                    in.readFully(head);
                    HsProtoHeader header = new HsProtoHeader(head);
                    int length = header.getBodyLength();
                    if (length < 0 || length > 16 * 1024 * 1024) {
                        break;
                    }
                    byte[] body = new byte[length];
                    in.readFully(body);
                    if (header.getMessageType() == 'M') {
                        HsCommMessage reply = answer(new HsCommMessage(body, factory), this);
                        if (reply != null) {
                            send(reply, header.getSequenceNo());
                        }
                    }
                }
            } catch (Exception e) {
                // closed by the peer or unreadable frame: drop the connection
            }
            close();
            clients.remove(this);
        }

        synchronized void send(HsCommMessage message, int sequenceNo) throws IOException {
            byte[] body = message.toBytes();
            HsProtoHeader header = new HsProtoHeader();
            header.setMessageType((byte) 'M');
            header.setBodyLength(body.length);
            header.setFlags((short) 1);
            header.setSequenceNo(sequenceNo);
            OutputStream out = socket.getOutputStream();
            out.write(header.toBytes());
            out.write(body);
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void pushAll() {
        for (Client c : clients) {
            if (c.subscribed.isEmpty()) {
                continue;
            }
            // one message a contract: the client (AutoPushUtil) hands on pushes of a single snapshot
            for (String code : c.subscribed) {
                QuoteData.Contract contract = data.get(code);
                if (contract == null) {
                    continue;
                }
                HsCommMessage push = factory.newMessage(c.serviceId, 0, PUSH_FLAG);
                push.getHeader().setStringKey("0#push");
                snapshotRecord(push.getBody().getOrCreateSequence(F_CODES).addRecord(), code, contract);
                try {
                    c.send(push, 0);
                } catch (IOException e) {
                    c.close();
                    break;
                }
            }
        }
    }

    // ------------------------------------------------------------------ answers

    /** The reply to one request message: same header ids and key, body computed from the request. */
    HsCommMessage answer(HsCommMessage request, Client client) {
        int service = request.getRequestId();
        int group = request.getSessionId();
        int pack = request.getFlag();
        HsCommMessage reply = factory.newMessage(service, group, pack);
        String key = request.getHeader().getStringKey();
        if (key != null) {
            reply.getHeader().setStringKey(key);
        }
        HsCommRecord in = request.getBody();
        HsCommRecord out = reply.getBody();
        if (service == SERVICE_SESSION) {
            switch (group) {
                case LOGIN:
                    // the quote server takes every user: it hands out an auth id and token for the next login
                    String user = in == null ? null : in.getString(20001);
                    out.setString(F_AUTH_ID, user == null || user.isEmpty() ? "guest" : user);
                    out.setString(F_TOKEN, UUID.randomUUID().toString().replace("-", ""));
                    break;
                case HEARTBEAT:
                case LOGOUT:
                    break;
                default:
                    error(out, 1, "不支持的会话功能 " + group);
            }
            return reply;
        }
        client.serviceId = service;
        Map<String, QuoteData.Contract> codes = requestedCodes(in);
        switch (pack) {
            case MSG_SNAPSHOT:
                for (Map.Entry<String, QuoteData.Contract> c : codes.entrySet()) {
                    snapshotRecord(out.getOrCreateSequence(F_CODES).addRecord(), c.getKey(), c.getValue());
                }
                break;
            case MSG_CODE_TIMES:
                for (Map.Entry<String, QuoteData.Contract> c : codes.entrySet()) {
                    HsCommRecord r = out.getOrCreateSequence(F_CODES).addRecord();
                    r.setString(F_CODE, c.getKey());
                    r.setString(F_TYPE, c.getValue().type);
                    r.setString(F_TRADE_SECTIONS, TRADE_SECTIONS);
                }
                break;
            case MSG_SEARCH:
                search(in.getString(F_KEYWORD), out);
                break;
            case MSG_SUBSCRIBE:
                boolean cancel = in.getInt32(F_SUBSCRIBE_TYPE) == 2;
                if (!cancel) {
                    // a subscription names every code the client wants pushed (AutoPushUtil sends its whole set)
                    client.subscribed.clear();
                }
                for (Map.Entry<String, QuoteData.Contract> c : codes.entrySet()) {
                    if (cancel) {
                        client.subscribed.remove(c.getKey());
                    } else {
                        client.subscribed.add(c.getKey());
                        snapshotRecord(out.getOrCreateSequence(F_CODES).addRecord(), c.getKey(), c.getValue());
                    }
                }
                break;
            case MSG_SORT:
                sort(in, out);
                break;
            case MSG_TREND:
                if (codes.isEmpty()) {
                    error(out, 2, "代码不存在");
                } else {
                    trend(codes.values().iterator().next(), out);
                }
                break;
            case MSG_KLINE:
                if (codes.isEmpty()) {
                    error(out, 2, "代码不存在");
                } else {
                    kline(codes.values().iterator().next(), in, out);
                }
                break;
            case MSG_TICK:
                if (codes.isEmpty()) {
                    error(out, 2, "代码不存在");
                } else {
                    ticks(codes.values().iterator().next(), in, out);
                }
                break;
            default:
                error(out, 1, "不支持的功能号 " + pack);
        }
        return reply;
    }

    /**
     * Marks a failed request (the client takes any present return code as a failure). Codes stay
     * positive: HsInt32Item.encode cannot write negative numbers.
     */
    private static void error(HsCommRecord out, int code, String text) {
        out.setInt32(F_RETURN_CODE, code);
        out.setBytes(F_MESSAGE_TEXT, text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The known contracts named in sequence 20030 (code 48; type 167 must match when given), each under the
     * code it was asked by (the client matches answers and pushes by that code).
     */
    private Map<String, QuoteData.Contract> requestedCodes(HsCommRecord in) {
        Map<String, QuoteData.Contract> out = new LinkedHashMap<>();
        HsFieldItem item = in == null ? HsNoneItem.NONE : in.getItem(F_CODES);
        if (!(item instanceof HsCommSequenceItem)) {
            return out;
        }
        HsCommSequenceItem seq = (HsCommSequenceItem) item;
        for (int i = 0; i < seq.size(); i++) {
            HsCommRecord r = seq.getRecord(i);
            String code = r.getString(F_CODE);
            QuoteData.Contract c = data.get(code);
            String type = r.getString(F_TYPE);
            if (c != null && (type == null || type.isEmpty() || type.equalsIgnoreCase(c.type))) {
                out.putIfAbsent(code, c);
            }
        }
        return out;
    }

    private static long px(double price) {
        return Math.round(price * PRICE_UNIT);
    }

    /** The snapshot of contract c under code (the code it was asked by). */
    void snapshotRecord(HsCommRecord r, String code, QuoteData.Contract c) {
        QuoteData.Snapshot s = QuoteData.snapshot(c);
        r.setString(F_CODE, code);
        r.setBytes(F_NAME, c.name.getBytes(StandardCharsets.UTF_8));
        r.setString(F_TYPE, c.type);
        r.setInt64(F_LAST, px(s.last));
        r.setInt64(F_HIGH, px(s.high));
        r.setInt64(F_OPEN, px(s.open));
        r.setInt64(F_LOW, px(s.low));
        r.setInt64(F_PRECLOSE, px(s.preClose));
        r.setInt32(F_VOLUME, (int) s.volume);
        r.setInt64(F_TURNOVER, Math.round(s.amount));
        r.setInt64(F_TIME, s.time);
        r.setInt64(F_DATE, s.date);
        r.setInt64(F_OPEN_INTEREST, s.openInterest);
        r.setInt64(F_PRESETTLE, px(s.preSettle));
        r.setInt64(F_SETTLE, px(s.settle));
        r.setInt64(F_UPPER, px(s.upper));
        r.setInt32(F_LOWER, (int) px(s.lower));
        r.setString(F_TRADE_SECTIONS, TRADE_SECTIONS);
        if (c.callPut != null) {
            r.setString(F_CALL_PUT, c.callPut);
            r.setInt64(F_EXERCISE_PRICE, px(c.strike));
            r.setInt64(F_EXPIRE_DATE, c.expireDate);
            r.setString(F_UNDERLYING, c.underlying);
        }
        QuoteData.Level[][] book = QuoteData.book(c);
        for (int i = 0; i < 5; i++) {
            if (book[0][i] != null && book[0][i].volume > 0) {
                r.setInt64(F_BID_PRICE + i, px(book[0][i].price));
                r.setInt64(F_BID_VOLUME + i, book[0][i].volume);
            }
            if (book[1][i] != null && book[1][i].volume > 0) {
                r.setInt64(F_ASK_PRICE + i, px(book[1][i].price));
                r.setInt64(F_ASK_VOLUME + i, book[1][i].volume);
            }
        }
    }

    /** Contracts whose code or name contains the keyword (case ignored); a main-contract code (IF888) finds its contract. */
    private void search(String keyword, HsCommRecord out) {
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (QuoteData.Contract c : data.contracts()) {
            if (c.code.toLowerCase(Locale.ROOT).contains(k) || c.name.toLowerCase(Locale.ROOT).contains(k)) {
                HsCommRecord r = out.getOrCreateSequence(F_CODES).addRecord();
                r.setString(F_CODE, c.code);
                r.setBytes(F_NAME, c.name.getBytes(StandardCharsets.UTF_8));
                r.setString(F_TYPE, c.type);
            }
        }
        QuoteData.Contract main = data.get(keyword);
        if (main != null && !main.code.equalsIgnoreCase(keyword)) {
            // a main-contract code (IF888), which no contract has: the contract it stands for, under that code
            HsCommRecord r = out.getOrCreateSequence(F_CODES).addRecord();
            r.setString(F_CODE, keyword);
            r.setBytes(F_NAME, main.name.getBytes(StandardCharsets.UTF_8));
            r.setString(F_TYPE, main.type);
        }
    }

    /**
     * The contracts of the requested market types (all when none), sorted by the field ordinal of
     * Tool.SORT as sent (0 code, then by last price, change rate, volume, turnover as far as known),
     * entries start..start+count.
     */
    private void sort(HsCommRecord in, HsCommRecord out) {
        List<String> types = new ArrayList<>();
        HsFieldItem item = in.getItem(F_CODES);
        if (item instanceof HsCommSequenceItem) {
            HsCommSequenceItem seq = (HsCommSequenceItem) item;
            for (int i = 0; i < seq.size(); i++) {
                String t = seq.getRecord(i).getString(F_TYPE);
                if (t != null && !t.isEmpty()) {
                    types.add(t.toUpperCase(Locale.ROOT));
                }
            }
        }
        List<QuoteData.Contract> list = new ArrayList<>();
        for (QuoteData.Contract c : data.contracts()) {
            if (types.isEmpty() || types.contains(c.type.toUpperCase(Locale.ROOT))) {
                list.add(c);
            }
        }
        int field = in.getInt32(F_SORT_FIELD);
        Comparator<QuoteData.Contract> cmp;
        switch (field) {
            case 1: cmp = Comparator.comparingDouble(c -> QuoteData.snapshot(c).last); break;
            case 2: cmp = Comparator.comparingDouble(c -> changeRate(QuoteData.snapshot(c))); break;
            case 3: cmp = Comparator.comparingLong(c -> QuoteData.snapshot(c).volume); break;
            case 4: cmp = Comparator.comparingDouble(c -> QuoteData.snapshot(c).amount); break;
            default: cmp = Comparator.comparing(c -> c.code); break;
        }
        if (in.getInt32(F_SORT_DESC) != 0) {
            cmp = cmp.reversed();
        }
        list.sort(cmp);
        int start = Math.max(0, in.getInt32(F_START));
        int count = in.getInt32(F_COUNT) <= 0 ? list.size() : in.getInt32(F_COUNT);
        for (int i = start; i < list.size() && i < start + count; i++) {
            snapshotRecord(out.getOrCreateSequence(F_SORTED).addRecord(), list.get(i).code, list.get(i));
        }
    }

    private static double changeRate(QuoteData.Snapshot s) {
        return s.preClose == 0 ? 0 : (s.last - s.preClose) / s.preClose;
    }

    /**
     * Today's minute line: price, cumulative volume and turnover at each minute, the average price of the
     * day's trades so far (turnover over volume and multiplier, as the bars' turnover counts the multiplier;
     * 昨收 before the first trade) and the bar's open interest, which the program reads from field 95.
     */
    private void trend(QuoteData.Contract c, HsCommRecord out) {
        QuoteData.Snapshot s = QuoteData.snapshot(c);
        out.setInt64(F_PRECLOSE, px(s.preClose));
        out.setInt64(F_TRADE_DATE, s.date);
        long volume = 0;
        double amount = 0;
        for (QuoteData.Bar b : QuoteData.day(c, s.date)) {
            volume += b.volume;
            amount += b.amount;
            HsCommRecord r = out.getOrCreateSequence(F_TREND).addRecord();
            r.setInt64(F_LAST, px(b.close));
            r.setInt64(F_AVG, px(volume == 0 ? s.preClose : amount / volume / c.multiplier));
            r.setInt32(F_VOLUME, (int) volume);
            r.setInt64(F_TURNOVER, Math.round(amount));
            r.setInt64(F_TIME, b.time);
            r.setInt64(F_DATE, b.openInterest);
        }
    }

    /** Bars of the requested period between the begin and end dates, the last count of them. */
    private void kline(QuoteData.Contract c, HsCommRecord in, HsCommRecord out) {
        int period = in.getInt32(F_PERIOD);
        List<QuoteData.Bar> bars = QuoteData.kline(c, period == 0 ? 6 : period, in.getInt64(F_BEGIN_DATE),
                in.getInt64(F_END_DATE), in.getInt32(F_COUNT));
        double preClose = 0;
        for (QuoteData.Bar b : bars) {
            HsCommRecord r = out.getOrCreateSequence(F_KLINE).addRecord();
            r.setInt64(F_DATE, b.date);
            r.setInt64(F_TIME, b.time);
            r.setInt64(F_OPEN, px(b.open));
            r.setInt64(F_HIGH, px(b.high));
            r.setInt64(F_LOW, px(b.low));
            r.setInt64(F_LAST, px(b.close));
            r.setInt64(F_PRECLOSE, px(preClose == 0 ? b.open : preClose));
            r.setInt32(F_VOLUME, (int) b.volume);
            r.setInt64(F_TURNOVER, Math.round(b.amount));
            r.setInt64(F_OPEN_INTEREST, b.openInterest);
            preClose = b.close;
        }
    }

    /**
     * Deal details of today, one deal per minute bar (its close and volume at the bar's end time), entries
     * start..start+count counted from the first deal (start < 0: the last count deals). As MingxiAdapter
     * reads them: time HHmmssSSS, direction 1 buy (the bar rose or stayed), 0 sell.
     */
    private void ticks(QuoteData.Contract c, HsCommRecord in, HsCommRecord out) {
        List<QuoteData.Bar> day = QuoteData.day(c, QuoteData.lastDate(c));
        int count = in.getInt32(F_COUNT) <= 0 ? day.size() : in.getInt32(F_COUNT);
        int start = in.getInt32(F_START);
        if (start < 0) {
            start = Math.max(0, day.size() - count);
        }
        for (int i = start; i < day.size() && i < start + count; i++) {
            QuoteData.Bar b = day.get(i);
            HsCommRecord r = out.getOrCreateSequence(F_TICKS).addRecord();
            r.setInt64(F_LAST, px(b.close));
            r.setInt32(F_VOLUME, (int) b.volume);
            r.setInt64(F_DIRECTION, b.close >= b.open ? 1 : 0);
            r.setInt64(F_DEAL_NO, i + 1);
            r.setInt64(F_DATE, b.date);
            r.setInt64(F_TIME, b.time * 100000L);
        }
    }
}
