// A small working replacement for the trading server, for running and testing the program here: it
// answers the T2 requests that the trade packets of com.wellebex.armo.sdk send on 127.0.0.1 (4-byte
// length prefix of armo.sdk.common.protocol.T2Protocol, "T2EV" events of armo.sdk.common.event.T2Event,
// business data as PackV2 datasets). It checks logins
// against accounts.csv, keeps the orders it accepts, fills them against the last prices of
// quote-data.csv or cancels them, keeps the bank transfers and option exercise applications of each
// account, and answers position, fund, order, deal and bank transfer queries from that state. What a
// client asks before a login (site names, parameters, files, layers) it answers from macs.csv and the
// files under files/, next to accounts.csv; trade requests without a login it refuses.
package stubs.servers;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Inflater;

public final class TradeServer {

    // function ids of the trade packets (armo/sdk/common/busi/trade, macs)
    static final int LOGIN = 28017, MODIFY_PASSWORD = 28018, STOCK_MODIFY_PASSWORD = 201, MAX_AMOUNT = 1003,
            MAX_MONEY = 28049, ENTRUST = 1004, CANCEL = 1005, HOLD = 1503, TODAY_ENTRUST = 1504,
            HIS_ENTRUST = 1505, TODAY_DEAL = 1506, HIS_DEAL = 1507, FUND = 405, ACCOUNT_INFO = 415,
            BANK_ACCOUNT = 452, BANK_TRANSFER = 1011, STOCK_TRANSFER = 500, TRANSFER_FLOW = 1012,
            TRANSFER_HISTORY = 418, BANK_BALANCE = 1013, CONTRACT_INFO = 1510, BILL_QUERY = 1521,
            BILL_CONFIRM = 1008, NOTICE_REGISTER = 60000, FUTS_FUND = 1508, EXERCISE = 28030,
            SYS_TIME = 203, HOLD_DETAIL = 1539;
    /** MACS functions a client sends before any login: site name, parameter update, file download, layers. */
    static final int SITE_INFO = 232, PARAM_UPDATE = 300, FILE_DOWN = 303, LAYER_INFO = 654;
    /**
     * Queries the client reads as TradeQuery (armo.sdk.common.busi.trade): their answers start with two
     * rows that describe the result set (the field names, then the record count), then the records.
     */
    static final java.util.Set<Integer> DESCRIBED = java.util.Set.of(HOLD, TODAY_ENTRUST, HIS_ENTRUST, TODAY_DEAL,
            HIS_DEAL, FUND, FUTS_FUND, ACCOUNT_INFO, TRANSFER_FLOW, TRANSFER_HISTORY);
    /** The push function id of a deal notice (MacsNetManager.NOTICE_PACKET_TYPE). */
    static final int DEAL_NOTICE = 0x6f;
    /** Error numbers of the answers. */
    static final String ERR_RELOGIN = "-20121012", ERR_PASSWORD = "-51", ERR_ACCOUNT = "-50", ERR_ARGUMENT = "-60",
            ERR_MONEY = "-61", ERR_AMOUNT = "-62", ERR_STATE = "-63", ERR_FUNCTION = "-99",
            ERR_FILE = "-70";
    /** Fee of a lot, charged at each fill. */
    static final double FEE_PER_LOT = 5.0;

    // ------------------------------------------------------------------ state

    static final class Account {
        String fundAccount, password, name, branch, bankNo, bankName, bankAccount, bankPassword;
        /** The fund password (transfers) and the communication password; the login password at first. */
        String fundPassword, commPassword;
        double balance, bankBalance, preBalance, closeProfit, fees, inBalance, outBalance;
        final Map<String, Position> positions = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<Deal> deals = new ArrayList<>();
        final List<Transfer> transfers = new ArrayList<>();
        final List<Exercise> exercises = new ArrayList<>();
        boolean billConfirmed;
    }

    /** A position of one contract in one direction ("1" long, "2" short). */
    static final class Position {
        QuoteData.Contract contract;
        String side;
        long amount, todayOpen;
        double avgPrice;
    }

    static final class Order {
        int entrustNo;
        QuoteData.Contract contract;
        String bs, direction, hedge = "0";
        /** The exchange type the order named (futu_exch_type), or its contract's. */
        String exchType;
        double price;
        long amount, dealt;
        /** "2" reported, "7" partly filled, "8" filled, "6" cancelled, "9" rejected. */
        String status;
        String time;
    }

    static final class Deal {
        int dealNo, entrustNo;
        QuoteData.Contract contract;
        String bs, direction, time;
        double price;
        long amount;
        double closeProfit;
    }

    static final class Transfer {
        int serialNo;
        String direction, time, date, status = "2";
        double amount;
    }

    /** An option exercise application: the long option lots it holds back from the position. */
    static final class Exercise {
        int exerciseNo;
        QuoteData.Contract contract;
        long amount;
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final QuoteData quotes;
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    /** The requests of each function id as they came in: what the client sent. */
    public final Map<Integer, List<Table>> received = new ConcurrentHashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private int nextEntrustNo = 1, nextDealNo = 1, nextSerialNo = 1, nextExerciseNo = 1;
    private ServerSocket serverSocket;
    /** The files a client may download (303), and the lines of macs.csv (kind first). */
    private final Path files;
    private final List<String[]> macs = new ArrayList<>();

    public TradeServer(Path accountsFile, Path quoteFile) throws IOException {
        this.quotes = QuoteData.load(quoteFile);
        this.files = accountsFile.toAbsolutePath().resolveSibling("files");
        for (String line : Files.readAllLines(accountsFile.resolveSibling("macs.csv"), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                macs.add(line.trim().split(",", -1));
            }
        }
        for (String line : Files.readAllLines(accountsFile, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(",");
            Account a = new Account();
            a.fundAccount = f[0];
            a.password = f[1];
            a.name = f[2];
            a.branch = f[3];
            a.balance = Double.parseDouble(f[4]);
            a.preBalance = a.balance;
            a.bankNo = f[5];
            a.bankName = f[6];
            a.bankAccount = f[7];
            a.bankPassword = f[8];
            a.bankBalance = Double.parseDouble(f[9]);
            a.billConfirmed = f.length > 10 && "1".equals(f[10]);
            a.fundPassword = a.password;
            a.commPassword = a.password;
            accounts.put(a.fundAccount, a);
        }
    }

    /** The files next to this source (stubs/servers/ under the working directory). */
    public TradeServer() throws IOException {
        this(Paths.get("stubs/servers/accounts.csv"), Paths.get("stubs/servers/quote-data.csv"));
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and serves; returns the bound port. */
    public synchronized int start(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(this::acceptLoop, "trade-server-accept");
        t.setDaemon(true);
        t.start();
        return serverSocket.getLocalPort();
    }

    public int getPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    public synchronized void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        for (Connection c : connections) {
            c.close();
        }
        connections.clear();
    }

    /** Arguments: port [accounts.csv [quote-data.csv]]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9101;
        TradeServer server = new TradeServer(Paths.get(args.length > 1 ? args[1] : "stubs/servers/accounts.csv"),
                Paths.get(args.length > 2 ? args[2] : "stubs/servers/quote-data.csv"));
        System.out.println("trade server on 127.0.0.1:" + server.start(port));
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ PackV2 datasets

    /** One dataset of a PackV2 pack: column names, their type ('S' text, 'R' bytes) and rows. */
    public static final class Table {
        public String name = "";
        public final List<String> columns = new ArrayList<>();
        public final List<Character> types = new ArrayList<>();
        public final List<Object[]> rows = new ArrayList<>();

        public Table column(String col, char type) {
            if (!columns.contains(col)) {
                columns.add(col);
                types.add(type);
                for (int i = 0; i < rows.size(); i++) {
                    rows.set(i, java.util.Arrays.copyOf(rows.get(i), columns.size()));
                }
            }
            return this;
        }

        /** Sets a value of the last row (a row is added when there is none). */
        public Table put(String col, Object value) {
            if (rows.isEmpty()) {
                newRow();
            }
            column(col, value instanceof byte[] ? 'R' : 'S');
            rows.get(rows.size() - 1)[columns.indexOf(col)] = value instanceof byte[] ? value : String.valueOf(value);
            return this;
        }

        /** Puts the two description rows before the records: the field names, then the record count. */
        public Table describe() {
            Object[] names = new Object[columns.size()];
            Object[] count = new Object[columns.size()];
            for (int c = 0; c < names.length; c++) {
                String n = String.valueOf(rows.size());
                names[c] = types.get(c) == 'R' ? columns.get(c).getBytes(StandardCharsets.UTF_8) : columns.get(c);
                count[c] = types.get(c) == 'R' ? n.getBytes(StandardCharsets.UTF_8) : n;
            }
            rows.add(0, count);
            rows.add(0, names);
            return this;
        }

        public Table newRow() {
            rows.add(new Object[columns.size()]);
            return this;
        }

        public String get(String col) {
            return get(0, col);
        }

        public String get(int row, String col) {
            int i = columns.indexOf(col);
            if (i < 0 || row >= rows.size()) {
                return null;
            }
            Object v = rows.get(row)[i];
            return v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : (String) v;
        }

    }

    /** Writes datasets as PackV2 does: '!', count, 3, then per dataset name, header, columns, rows. */
    public static byte[] pack(List<Table> tables) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('!');
        out.write(tables.size());
        out.write(3);
        for (Table t : tables) {
            ByteArrayOutputStream d = new ByteArrayOutputStream();
            byte[] name = t.name.getBytes(StandardCharsets.UTF_8);
            d.writeBytes(name);
            d.write(0);
            writeInt(d, t.columns.size());
            writeInt(d, t.rows.size());
            int lengthAt = d.size();
            writeInt(d, 0);
            writeInt(d, 0);
            for (int c = 0; c < t.columns.size(); c++) {
                d.writeBytes(t.columns.get(c).getBytes(StandardCharsets.UTF_8));
                d.write(0);
                d.write(t.types.get(c));
                writeInt(d, Integer.MAX_VALUE);
                d.write('d');
            }
            for (Object[] row : t.rows) {
                for (int c = 0; c < t.columns.size(); c++) {
                    Object v = row[c];
                    if (t.types.get(c) == 'R') {
                        byte[] b = v == null ? new byte[0] : (byte[]) v;
                        writeInt(d, b.length);
                        d.writeBytes(b);
                    } else if (v != null) {
                        d.writeBytes(((String) v).getBytes(StandardCharsets.UTF_8));
                    }
                    d.write(0);
                }
            }
            byte[] ds = d.toByteArray();
            int payload = ds.length - name.length - 17;
            ds[lengthAt] = (byte) (payload >>> 24);
            ds[lengthAt + 1] = (byte) (payload >>> 16);
            ds[lengthAt + 2] = (byte) (payload >>> 8);
            ds[lengthAt + 3] = (byte) payload;
            out.writeBytes(ds);
        }
        return out.toByteArray();
    }

    /** Reads the datasets of a PackV2 pack (column types 'C' and 'I' read as text); null if it is none. */
    public static List<Table> unpack(byte[] data) {
        if (data == null || data.length < 3 || data[0] != '!') {
            return null;
        }
        List<Table> tables = new ArrayList<>();
        int[] pos = {3};
        try {
            while (pos[0] < data.length) {
                Table t = new Table();
                t.name = cstring(data, pos);
                int cols = readInt(data, pos);
                int rows = readInt(data, pos);
                readInt(data, pos);
                readInt(data, pos);
                for (int c = 0; c < cols; c++) {
                    t.columns.add(cstring(data, pos));
                    t.types.add((char) data[pos[0]]);
                    pos[0] += 6;
                }
                for (int r = 0; r < rows; r++) {
                    Object[] row = new Object[cols];
                    for (int c = 0; c < cols; c++) {
                        if (t.types.get(c) == 'R') {
                            int n = readInt(data, pos);
                            row[c] = java.util.Arrays.copyOfRange(data, pos[0], pos[0] + n);
                            pos[0] += n + 1;
                        } else {
                            row[c] = cstring(data, pos);
                        }
                    }
                    t.rows.add(row);
                }
                tables.add(t);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return tables;
    }

    private static String cstring(byte[] data, int[] pos) {
        int start = pos[0];
        while (data[pos[0]] != 0) {
            pos[0]++;
        }
        String s = new String(data, start, pos[0] - start, StandardCharsets.UTF_8);
        pos[0]++;
        return s;
    }

    private static int readInt(byte[] data, int[] pos) {
        int p = pos[0];
        pos[0] += 4;
        return ((data[p] & 0xFF) << 24) | ((data[p + 1] & 0xFF) << 16) | ((data[p + 2] & 0xFF) << 8) | (data[p + 3] & 0xFF);
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ------------------------------------------------------------------ T2Event envelope

    /**
     * One event as T2Event writes it (big-endian): "T2EV", version byte, header count (int) and per
     * header key (short length, UTF-8) and value (int length, UTF-8), field count (int) and per field
     * name (short length), type byte and value (int length), then the body (int length) - the packed
     * business packet.
     */
    public static final class Event {
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        public String get(String key) {
            return headers.get(key);
        }

        public Event put(String key, Object value) {
            headers.put(key, String.valueOf(value));
            return this;
        }

        public byte[] toBytes() {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            java.io.DataOutputStream out = new java.io.DataOutputStream(bos);
            try {
                out.write(new byte[] {'T', '2', 'E', 'V'});
                out.writeByte(1);
                out.writeInt(headers.size());
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    byte[] k = e.getKey().getBytes(StandardCharsets.UTF_8);
                    out.writeShort(k.length);
                    out.write(k);
                    byte[] v = e.getValue().getBytes(StandardCharsets.UTF_8);
                    out.writeInt(v.length);
                    out.write(v);
                }
                out.writeInt(0);
                out.writeInt(body.length);
                out.write(body);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bos.toByteArray();
        }

        /** Reads an event; null if the bytes are not one. */
        public static Event parse(byte[] data) {
            try {
                java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(data));
                byte[] magic = new byte[4];
                in.readFully(magic);
                if (magic[0] != 'T' || magic[1] != '2' || magic[2] != 'E' || magic[3] != 'V') {
                    return null;
                }
                in.readByte();
                Event e = new Event();
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    byte[] k = new byte[in.readUnsignedShort()];
                    in.readFully(k);
                    byte[] v = new byte[in.readInt()];
                    in.readFully(v);
                    e.headers.put(new String(k, StandardCharsets.UTF_8), new String(v, StandardCharsets.UTF_8));
                }
                n = in.readInt();
                for (int i = 0; i < n; i++) {
                    in.skipBytes(in.readUnsignedShort());
                    in.readByte();
                    in.skipBytes(in.readInt());
                }
                e.body = new byte[in.readInt()];
                in.readFully(e.body);
                return e;
            } catch (IOException | RuntimeException ex) {
                return null;
            }
        }
    }

    // ------------------------------------------------------------------ connections

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Connection c = new Connection(serverSocket.accept());
                synchronized (this) {
                    // accepted while stop() ran: it would outlive the server
                    if (serverSocket.isClosed()) {
                        c.close();
                        return;
                    }
                    connections.add(c);
                }
                Thread t = new Thread(c, "trade-server-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    final class Connection implements Runnable {
        final Socket socket;
        /** Accounts logged in on this connection, for deal notices. */
        final List<Account> logins = new CopyOnWriteArrayList<>();

        Connection(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readInt();
                    if (length < 0 || length > 16 * 1024 * 1024) {
                        break;
                    }
                    byte[] body = new byte[length];
                    in.readFully(body);
                    Event event = Event.parse(body);
                    if (event == null) {
                        break;
                    }
                    synchronized (TradeServer.this) { // the reply goes out before any deal notice (notifyDeal)
                        send(handle(event, this));
                    }
                }
            } catch (IOException e) {
                // closed
            }
            close();
            connections.remove(this);
        }

        synchronized void send(Event event) throws IOException {
            byte[] body = event.toBytes();
            OutputStream out = socket.getOutputStream();
            out.write(new byte[] {(byte) (body.length >>> 24), (byte) (body.length >>> 16), (byte) (body.length >>> 8), (byte) body.length});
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

    // ------------------------------------------------------------------ requests

    /** The answer event to one request event. */
    synchronized Event handle(Event request, Connection conn) {
        Event reply = new Event();
        int function = parseInt(request.get("function_id"), 0);
        for (String col : new String[] {"event_id", "sub_system_no", "function_id", "trade_server"}) {
            if (request.get(col) != null) {
                reply.put(col, request.get(col));
            }
        }
        reply.put("event_type", "1");
        Table in;
        byte[] raw = request.body;
        if (raw != null && raw.length > 0 && raw[0] != '!') {
            raw = inflate(raw);
        }
        List<Table> tables = unpack(raw);
        in = tables == null || tables.isEmpty() ? new Table() : tables.get(0);
        received.computeIfAbsent(function, f -> new CopyOnWriteArrayList<>()).add(in);
        Table out = new Table();
        String token = request.get("token");
        Account account = token == null ? null : tokens.get(token);
        try {
            if (function == LOGIN) {
                account = login(in, out);
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, account);
                conn.logins.add(account);
                reply.put("token", newToken);
                out.put("user_token", newToken);
            } else if (function == SYS_TIME) {
                // the server clock (MacsGetSysTimePacket), which the condition-order pages sign with
                out.put("time_stamp", String.valueOf(System.currentTimeMillis()));
            } else if (function == SITE_INFO || function == PARAM_UPDATE || function == FILE_DOWN || function == LAYER_INFO) {
                info(function, in, out);
            } else if (function == NOTICE_REGISTER) {
                Account a = accounts.get(nz(in.get("fund_account")));
                if (a != null && a.password.equals(in.get("password")) && !conn.logins.contains(a)) {
                    conn.logins.add(a);
                }
                out.put("error_no", "0");
            } else {
                Account named = accountOf(in);
                if (account == null || (named != null && conn.logins.contains(named))) {
                    // the account the request names, when logged in on this link: the client keeps one
                    // token (its last login) and names the current session's account after a switch
                    account = named;
                }
                if (account == null) {
                    throw new Refused(ERR_RELOGIN, "请重新登录");
                }
                answer(function, account, in, out);
                if (DESCRIBED.contains(function)) {
                    out.describe();
                }
            }
            reply.put("return_code", "0");
            reply.put("error_no", "0");
            reply.put("error_info", "");
        } catch (Refused e) {
            out.rows.clear();
            out.put("error_no", e.code);
            out.put("error_info", e.getMessage());
            reply.put("return_code", "1");
            reply.put("error_no", e.code);
            reply.put("error_info", e.getMessage());
        }
        List<Table> body = new ArrayList<>();
        body.add(out);
        reply.body = pack(body);
        return reply;
    }

    static final class Refused extends Exception {
        final String code;

        Refused(String code, String text) {
            super(text);
            this.code = code;
        }
    }

    private Account login(Table in, Table out) throws Refused {
        String id = firstOf(in, "fund_account", "account_content", "futures_account"); // input_content: the kind of account
        Account a = accounts.get(id);
        if (a == null) {
            throw new Refused(ERR_ACCOUNT, "客户号不存在");
        }
        if (!a.password.equals(in.get("password"))) {
            throw new Refused(ERR_PASSWORD, "密码错误");
        }
        out.put("fund_account", a.fundAccount);
        out.put("futures_account", a.fundAccount);
        out.put("client_id", a.fundAccount);
        out.put("client_name", a.name);
        out.put("branch_no", a.branch);
        out.put("session_no", String.valueOf(Math.abs(a.fundAccount.hashCode() % 100000)));
        out.put("init_date", today());
        out.put("login_date", today());
        // "0": no bill to confirm (TradeLoginProcess queries the bill on any other value)
        out.put("tabconfirm_flag", a.billConfirmed ? "0" : "1");
        out.put("money_type", "0");
        out.put("initpasswd_flag", "0");
        return a;
    }

    /** The answers that need no login, from the server's data. */
    private void info(int function, Table in, Table out) throws Refused {
        if (function == FILE_DOWN) {
            String name = nz(in.get("vc_file_name"));
            byte[] content;
            try {
                content = Files.readAllBytes(files.resolve(name));
            } catch (IOException e) {
                throw new Refused(ERR_FILE, "文件不存在 " + name);
            }
            out.put("vc_file_name", name);
            out.put("l_total_length", String.valueOf(content.length));
            out.put("vc_file_content", content);
        } else if (function == LAYER_INFO) {
            // the server keeps no layers: an empty set naming a layer's fields
            for (String col : "marker,marker_name,code_num,markets".split(",")) {
                out.column(col, 'S');
            }
        } else {
            for (String[] m : macs) {
                if (function == PARAM_UPDATE && "param".equals(m[0])) {
                    out.newRow();
                    out.put("key", m[1]);
                    out.put("value", m[2]);
                    out.put("type", m[3]);
                    out.put("group", m[4]);
                } else if (function == SITE_INFO && "site".equals(m[0]) && m[1].equals(nz(in.get("site_type")))) {
                    out.put("site_name", m[2]);
                }
            }
        }
    }

    /** The logged-in account named by the request (fund_account or futures_account). */
    private Account accountOf(Table in) {
        String id = firstOf(in, "fund_account", "futures_account");
        Account a = accounts.get(id);
        return a != null && tokens.containsValue(a) ? a : null;
    }

    private void answer(int function, Account a, Table in, Table out) throws Refused {
        switch (function) {
            case MODIFY_PASSWORD:
            case STOCK_MODIFY_PASSWORD:
                // password_type (PasswordActivity): 1 the fund password, 3 the communication password, else the
                // trade (login) password
                String type = nz(in.get("password_type"));
                String old = "1".equals(type) ? a.fundPassword : "3".equals(type) ? a.commPassword : a.password;
                if (!old.equals(in.get("password")) && !old.equals(in.get("old_password"))) {
                    throw new Refused(ERR_PASSWORD, "原密码错误");
                }
                String pw = firstOf(in, "new_password");
                if (pw.isEmpty()) {
                    throw new Refused(ERR_ARGUMENT, "新密码不能为空");
                }
                if ("1".equals(type)) {
                    a.fundPassword = pw;
                } else if ("3".equals(type)) {
                    a.commPassword = pw;
                } else {
                    a.password = pw;
                }
                out.put("error_no", "0");
                break;
            case MAX_AMOUNT:
            case MAX_MONEY:
                maxAmount(a, in, out);
                break;
            case ENTRUST:
                entrust(a, in, out);
                break;
            case CANCEL:
                cancel(a, in, out);
                break;
            case HOLD:
                holds(a, out);
                break;
            case HOLD_DETAIL:
                holdDetails(a, out);
                break;
            case FUND:
            case FUTS_FUND:
                fund(a, out);
                break;
            case TODAY_ENTRUST:
            case HIS_ENTRUST:
                for (Order o : a.orders) {
                    orderRow(out.newRow(), a, o);
                }
                break;
            case TODAY_DEAL:
            case HIS_DEAL:
                for (Deal d : a.deals) {
                    dealRow(out.newRow(), a, d);
                }
                break;
            case ACCOUNT_INFO:
                // one row an exchange the account trades on, with its trading code there (the fund account)
                for (String exch : new java.util.TreeSet<>(quotes.contracts().stream().map(TradeServer::exchangeType)
                        .collect(java.util.stream.Collectors.toList()))) {
                    out.newRow();
                    out.put("fund_account", a.fundAccount);
                    out.put("client_id", a.fundAccount);
                    out.put("client_name", a.name);
                    out.put("branch_no", a.branch);
                    out.put("futures_account", a.fundAccount);
                    out.put("futu_exch_type", exch);
                }
                break;
            case BANK_ACCOUNT:
                out.put("bank_account", a.bankAccount);
                out.put("bank_no", a.bankNo);
                out.put("bank_name", a.bankName);
                out.put("money_type", "0");
                // 3: a transfer asks for the fund password and the bank password (TransferView, BankBalanceView)
                out.put("showpassword", "3");
                out.put("bank_password_require", "3");
                out.put("fund_account", a.fundAccount);
                break;
            case BANK_TRANSFER:
            case STOCK_TRANSFER:
                transfer(a, in, out);
                break;
            case TRANSFER_FLOW:
            case TRANSFER_HISTORY:
                String no = nz(in.get("entrust_no"));
                String from = firstOf(in, "start_date", "begin_date"), to = nz(in.get("end_date"));
                // without transfers the answer still names a transfer's fields (the list screen's header reads them)
                for (String col : "entrust_no,serial_no,bank_account,bank_name,bank_no,money_type,occur_balance".split(",")) {
                    out.column(col, 'S');
                }
                for (Transfer t : a.transfers) {
                    if ((no.isEmpty() || no.equals(String.valueOf(t.serialNo)))
                            && (from.isEmpty() || from.compareTo(t.date) <= 0) && (to.isEmpty() || to.compareTo(t.date) >= 0)) {
                        transferRow(out.newRow(), a, t);
                    }
                }
                break;
            case BANK_BALANCE:
                if (!a.bankPassword.equals(in.get("bank_password"))) {
                    throw new Refused(ERR_PASSWORD, "银行密码错误");
                }
                out.put("bank_account", a.bankAccount);
                out.put("occur_balance", money(a.bankBalance));
                out.put("enable_balance", money(a.bankBalance));
                out.put("error_no", "0");
                break;
            case EXERCISE:
                exercise(a, in, out);
                break;
            case CONTRACT_INFO:
                for (QuoteData.Contract c : quotes.contracts()) {
                    String code = nz(in.get("contract_code"));
                    if (code.isEmpty() || code.equalsIgnoreCase(c.code)) {
                        out.newRow();
                        out.put("contract_code", c.code);
                        out.put("contract_name", c.name);
                        out.put("futu_exch_type", exchangeType(c));
                        out.put("futu_price_step", String.valueOf(c.priceTick));
                        out.put("amount_per_hand", String.valueOf(c.multiplier));
                        out.put("bail_ratio", String.valueOf(c.marginRate));
                        if (c.expireDate > 0) {
                            out.put("expire_date", String.valueOf(c.expireDate));
                        }
                    }
                }
                break;
            case BILL_QUERY:
                out.put("init_date", today());
                out.put("content", bill(a));
                break;
            case BILL_CONFIRM:
                a.billConfirmed = true;
                out.put("error_no", "0");
                break;
            default:
                throw new Refused(ERR_FUNCTION, "不支持的功能号 " + function);
        }
    }

    // ------------------------------------------------------------------ trading

    private QuoteData.Contract contract(Table in) throws Refused {
        QuoteData.Contract c = quotes.get(nz(in.get("contract_code")));
        if (c == null) {
            throw new Refused(ERR_ARGUMENT, "合约代码不存在");
        }
        return c;
    }

    private static double last(QuoteData.Contract c) {
        return QuoteData.snapshot(c).last;
    }

    private static double margin(QuoteData.Contract c, double price, long amount) {
        return price * c.multiplier * amount * c.marginRate;
    }

    private double usedMargin(Account a) {
        double m = 0;
        for (Position p : a.positions.values()) {
            m += margin(p.contract, last(p.contract), p.amount);
        }
        return m;
    }

    private double frozen(Account a) {
        double m = 0;
        for (Order o : a.orders) {
            if (isOpen(o) && isPending(o)) {
                m += margin(o.contract, o.price, o.amount - o.dealt) + FEE_PER_LOT * (o.amount - o.dealt);
            }
        }
        return m;
    }

    private double floatProfit(Account a) {
        double p = 0;
        for (Position pos : a.positions.values()) {
            p += positionProfit(pos);
        }
        return p;
    }

    private static double positionProfit(Position p) {
        double diff = last(p.contract) - p.avgPrice;
        return ("1".equals(p.side) ? diff : -diff) * p.amount * p.contract.multiplier;
    }

    /** Equity: balance of the day start plus transfers, closed and floating profit, less fees. */
    private double rights(Account a) {
        return a.balance + a.closeProfit + floatProfit(a) - a.fees;
    }

    private double enable(Account a) {
        return rights(a) - usedMargin(a) - frozen(a);
    }

    private static boolean isOpen(Order o) {
        return "1".equals(o.direction);
    }

    private static boolean isPending(Order o) {
        return "2".equals(o.status) || "7".equals(o.status);
    }

    /** The position an order closes: a buy closes the short side, a sell the long side. */
    private static String closedSide(String bs) {
        return "1".equals(bs) ? "2" : "1";
    }

    private static String key(QuoteData.Contract c, String side) {
        return c.code + "/" + side;
    }

    private long closable(Account a, QuoteData.Contract c, String bs) {
        Position p = a.positions.get(key(c, closedSide(bs)));
        long amount = p == null ? 0 : p.amount - exercising(a, p);
        for (Order o : a.orders) {
            if (!isOpen(o) && isPending(o) && o.contract == c && o.bs.equals(bs)) {
                amount -= o.amount - o.dealt;
            }
        }
        return Math.max(0, amount);
    }

    private void maxAmount(Account a, Table in, Table out) throws Refused {
        QuoteData.Contract c = contract(in);
        String bs = nz(in.get("entrust_bs"));
        String direction = firstOf(in, "futures_direction", "entrust_direction");
        double price = parseDouble(firstOf(in, "futu_entrust_price", "entrust_price"), 0);
        if (price <= 0) {
            price = last(c);
        }
        long amount;
        if ("2".equals(direction)) {
            amount = closable(a, c, bs);
        } else {
            double perLot = margin(c, price, 1) + FEE_PER_LOT;
            amount = (long) Math.max(0, Math.floor(enable(a) / perLot));
        }
        out.put("enable_amount", String.valueOf(amount));
        out.put("contract_code", c.code);
        out.put("enable_balance", money(enable(a)));
    }

    private void entrust(Account a, Table in, Table out) throws Refused {
        QuoteData.Contract c = contract(in);
        String bs = nz(in.get("entrust_bs"));
        String direction = firstOf(in, "futures_direction", "entrust_direction");
        long amount = parseLong(in.get("entrust_amount"), 0);
        double price = parseDouble(firstOf(in, "futu_entrust_price", "entrust_price"), 0);
        if (!"1".equals(bs) && !"2".equals(bs)) {
            throw new Refused(ERR_ARGUMENT, "买卖方向错误");
        }
        if (!"1".equals(direction) && !"2".equals(direction) && !"3".equals(direction) && !"4".equals(direction)) {
            direction = "1";
        }
        if (!"1".equals(direction)) {
            direction = "2"; // close today / close yesterday are both closes here
        }
        if (amount <= 0) {
            throw new Refused(ERR_ARGUMENT, "委托数量必须大于0");
        }
        QuoteData.Snapshot s = QuoteData.snapshot(c);
        if (price <= 0) {
            price = s.last; // market order
        }
        if (price > s.upper + 1e-9 || price < s.lower - 1e-9) {
            throw new Refused(ERR_ARGUMENT, "委托价格超出涨跌停板");
        }
        if ("1".equals(direction)) {
            if (enable(a) < margin(c, price, amount) + FEE_PER_LOT * amount) {
                throw new Refused(ERR_MONEY, "可用资金不足");
            }
        } else if (closable(a, c, bs) < amount) {
            throw new Refused(ERR_AMOUNT, "可平仓数量不足");
        }
        Order o = new Order();
        o.entrustNo = nextEntrustNo++;
        o.contract = c;
        o.bs = bs;
        o.direction = direction;
        o.hedge = in.get("hedge_type") == null ? "0" : in.get("hedge_type");
        o.exchType = nz(in.get("futu_exch_type")).isEmpty() ? exchangeType(c) : in.get("futu_exch_type");
        o.price = price;
        o.amount = amount;
        o.status = "2";
        o.time = time();
        a.orders.add(o);
        tryFill(a, o);
        out.put("entrust_no", String.valueOf(o.entrustNo));
        out.put("entrust_status", o.status);
        out.put("init_date", today());
    }

    /** Fills an order at the last price when its limit reaches it. */
    private void tryFill(Account a, Order o) {
        double last = last(o.contract);
        boolean crosses = "1".equals(o.bs) ? o.price >= last - 1e-9 : o.price <= last + 1e-9;
        // A match is tried only here, when entrust places the order. An order whose limit does not
        // reach the last price stays reported ("2"), and nothing later fills it. A crossing order
        // fills its whole remaining amount in one deal at the last price, so status "7" never
        // arises. A real exchange matches a resting order whenever the market reaches its limit,
        // and it may fill the order in parts.
        if (!crosses || !isPending(o)) {
            return;
        }
        long amount = o.amount - o.dealt;
        Deal d = new Deal();
        d.dealNo = nextDealNo++;
        d.entrustNo = o.entrustNo;
        d.contract = o.contract;
        d.bs = o.bs;
        d.direction = o.direction;
        d.price = last;
        d.amount = amount;
        d.time = time();
        String side = isOpen(o) ? ("1".equals(o.bs) ? "1" : "2") : closedSide(o.bs);
        String k = key(o.contract, side);
        Position p = a.positions.get(k);
        if (isOpen(o)) {
            if (p == null) {
                p = new Position();
                p.contract = o.contract;
                p.side = side;
                a.positions.put(k, p);
            }
            p.avgPrice = (p.avgPrice * p.amount + last * amount) / (p.amount + amount);
            p.amount += amount;
            p.todayOpen += amount;
        } else {
            double diff = last - p.avgPrice;
            d.closeProfit = ("1".equals(side) ? diff : -diff) * amount * o.contract.multiplier;
            a.closeProfit += d.closeProfit;
            p.amount -= amount;
            p.todayOpen = Math.min(p.todayOpen, p.amount);
            if (p.amount == 0) {
                a.positions.remove(k);
            }
        }
        // Each fill costs the fixed FEE_PER_LOT per lot in this stub, whatever the contract: 3
        // lots add 15.0 to fees. A real futures counter charges fees that depend on the contract.
        a.fees += FEE_PER_LOT * amount;
        o.dealt = o.amount;
        o.status = "8";
        a.deals.add(d);
        notifyDeal(a, o, d);
    }

    /**
     * Sends a deal notice (function 0x6f) to the connections the account is logged in on, a moment after the
     * order's reply as a counter's match report comes: the client hands a reply to its screen through two posts
     * to its main thread (MacsNetManager.TradeTokenHandler) and a notice through one.
     */
    private void notifyDeal(Account a, Order o, Deal d) {
        Table body = new Table();
        body.put("fund_account", a.fundAccount);
        body.put("futu_code", d.contract.code);
        body.put("business_amount", String.valueOf(d.amount));
        body.put("business_price", price(d.price));
        body.put("business_time", d.time);
        body.put("futures_direction", d.direction);
        body.put("entrust_no", String.valueOf(o.entrustNo));
        body.put("entrust_bs", o.bs);
        body.put("trade_server", "JSD"); // 金仕达, the counter of the shipped settings (trade_servers_list 1)
        Event event = new Event();
        event.put("event_id", "0");
        event.put("event_type", "2");
        event.put("sub_system_no", String.valueOf(DEAL_NOTICE));
        event.put("function_id", String.valueOf(DEAL_NOTICE));
        event.put("return_code", "0");
        event.put("error_no", "0");
        event.put("error_info", "");
        List<Table> l = new ArrayList<>();
        l.add(body);
        event.body = pack(l);
        new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
            synchronized (this) {
                for (Connection c : connections) {
                    if (c.logins.contains(a)) {
                        try {
                            c.send(event);
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }, "trade-server-notice").start();
    }

    private void cancel(Account a, Table in, Table out) throws Refused {
        int no = parseInt(in.get("entrust_no"), -1);
        for (Order o : a.orders) {
            if (o.entrustNo == no) {
                if (!isPending(o)) {
                    throw new Refused(ERR_STATE, "该委托已成交或已撤销，不能撤单");
                }
                o.status = "6";
                out.put("entrust_no", String.valueOf(no));
                out.put("entrust_status", o.status);
                return;
            }
        }
        throw new Refused(ERR_ARGUMENT, "委托不存在");
    }

    // ------------------------------------------------------------------ query rows

    /** The position details (1539): a row for the lots opened today and one for the older lots of each position. */
    private void holdDetails(Account a, Table out) {
        for (String col : "contract_code,entrust_bs,hedge_type,open_date,current_amount,drop_amount,futu_open_price".split(",")) {
            out.column(col, 'S');
        }
        for (Position p : a.positions.values()) {
            long[] amounts = {p.todayOpen, p.amount - p.todayOpen};
            // In this stub, all lots opened before today get yesterday's date, and each row shows
            // the position's average price as its open price. A real position detail gives each
            // lot its own open date and open price.
            String[] dates = {today(), LocalDateTime.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)};
            for (int i = 0; i < 2; i++) {
                if (amounts[i] > 0) {
                    out.newRow();
                    out.put("contract_code", p.contract.code);
                    out.put("entrust_bs", p.side);
                    out.put("hedge_type", "0");
                    out.put("open_date", dates[i]);
                    out.put("current_amount", String.valueOf(amounts[i]));
                    out.put("drop_amount", "0");
                    out.put("futu_open_price", price(p.avgPrice));
                }
            }
        }
    }

    private void holds(Account a, Table out) {
        // without positions the answer still names a position's fields, as a counter's empty result set does
        for (String col : "fund_account,futures_account,contract_code,contract_name,futu_exch_type,exchange_name".split(",")) {
            out.column(col, 'S');
        }
        for (Position p : a.positions.values()) {
            out.newRow();
            long frozenClose = p.amount - closable(a, p.contract, "1".equals(p.side) ? "2" : "1");
            out.put("fund_account", a.fundAccount);
            out.put("futures_account", a.fundAccount);
            out.put("contract_code", p.contract.code);
            out.put("contract_name", p.contract.name);
            out.put("futu_exch_type", exchangeType(p.contract));
            out.put("exchange_name", exchangeName(p.contract));
            out.put("entrust_bs", "1".equals(p.side) ? "买入" : "卖出"); // the position screens compare the names
            out.put("futu_product_type", isOption(p.contract) ? "2" : "1");
            out.put("hedge_type", "0");
            out.put("begin_amount", String.valueOf(p.amount - p.todayOpen));
            out.put("real_amount", String.valueOf(p.amount));
            out.put("enable_amount", String.valueOf(p.amount - frozenClose));
            out.put("today_open_amount", String.valueOf(p.todayOpen));
            out.put("futu_average_price", price(p.avgPrice));
            out.put("av_position_price", price(p.avgPrice));
            out.put("futu_open_price", price(p.avgPrice));
            out.put("futu_last_price", price(last(p.contract)));
            out.put("hold_profit", money(positionProfit(p)));
            out.put("hold_profit_float", money(positionProfit(p)));
            out.put("hold_margin", money(margin(p.contract, last(p.contract), p.amount)));
            out.put("amount_per_hand", String.valueOf(p.contract.multiplier));
            out.put("money_type", "0");
        }
    }

    private void fund(Account a, Table out) {
        double rights = rights(a);
        double used = usedMargin(a);
        out.put("fund_account", a.fundAccount);
        out.put("money_type", "0");
        // preBalance keeps the balance read from accounts.csv for as long as the server runs,
        // because nothing here settles a trading day. A real futures counter carries each day's
        // settled equity into the next day's opening balance.
        out.put("pre_rights_balance", money(a.preBalance));
        out.put("begin_balance", money(a.preBalance));
        out.put("rights_balance", money(rights));
        out.put("client_rights", money(rights));
        out.put("current_balance", money(rights));
        out.put("asset_balance", money(rights));
        out.put("total_asset", money(rights));
        out.put("enable_balance", money(enable(a)));
        out.put("fetch_balance", money(Math.max(0, enable(a))));
        out.put("bail_balance", money(used));
        out.put("frozen_balance", money(frozen(a)));
        out.put("frozen_fare", money(a.fees));
        out.put("hold_profit", money(floatProfit(a)));
        out.put("hold_profit_float", money(floatProfit(a)));
        out.put("real_drop", money(a.closeProfit));
        out.put("drop_profit", money(a.closeProfit));
        out.put("in_balance", money(a.inBalance));
        out.put("out_balance", money(a.outBalance));
        out.put("client_risk", rights <= 0 ? "100.00" : String.format(Locale.ROOT, "%.2f", used / rights * 100));
    }

    /** An option contract (its line in quote-data.csv names call or put). */
    private static boolean isOption(QuoteData.Contract c) {
        return c.callPut != null;
    }

    /** The lots of a long option position that exercise applications hold back. */
    private static long exercising(Account a, Position p) {
        long n = 0;
        for (Exercise e : a.exercises) {
            if ("1".equals(p.side) && e.contract == p.contract) {
                n += e.amount;
            }
        }
        return n;
    }

    /** An exercise application (28030) of long option lots the account holds and has not applied for yet. */
    private void exercise(Account a, Table in, Table out) throws Refused {
        QuoteData.Contract c = contract(in);
        long amount = parseLong(in.get("apply_amount"), 0);
        Position p = a.positions.get(key(c, "1"));
        if (!isOption(c) || p == null) {
            throw new Refused(ERR_AMOUNT, "没有可行权的期权持仓");
        }
        if (amount <= 0) {
            throw new Refused(ERR_ARGUMENT, "行权数量必须大于0");
        }
        if (closable(a, c, "2") < amount) {
            throw new Refused(ERR_AMOUNT, "可行权数量不足");
        }
        Exercise e = new Exercise();
        e.exerciseNo = nextExerciseNo++;
        e.contract = c;
        e.amount = amount;
        // Here an application only holds lots back from closing: nothing later turns it into a
        // deal or removes it. A real exchange carries out accepted exercise applications and then
        // releases the lots.
        a.exercises.add(e);
        out.put("error_no", "0");
        out.put("exercise_no", String.valueOf(e.exerciseNo));
        out.put("contract_code", c.code);
        out.put("apply_amount", String.valueOf(amount));
    }

    private void orderRow(Table out, Account a, Order o) {
        out.put("fund_account", a.fundAccount);
        out.put("futures_account", a.fundAccount);
        out.put("init_date", today());
        out.put("entrust_no", String.valueOf(o.entrustNo));
        out.put("contract_code", o.contract.code);
        out.put("contract_name", o.contract.name);
        out.put("futu_exch_type", o.exchType);
        out.put("exchange_name", exchangeName(o.contract));
        out.put("entrust_bs", o.bs);
        out.put("entrust_bs_name", "1".equals(o.bs) ? "买入" : "卖出");
        out.put("futures_direction", o.direction);
        out.put("futures_direction_name", isOpen(o) ? "开仓" : "平仓");
        out.put("hedge_type", o.hedge);
        out.put("futu_entrust_price", price(o.price));
        out.put("entrust_amount", String.valueOf(o.amount));
        out.put("business_amount", String.valueOf(o.dealt));
        out.put("cancel_amount", "6".equals(o.status) ? String.valueOf(o.amount - o.dealt) : "0");
        out.put("entrust_status", o.status);
        out.put("status_name", statusName(o.status));
        out.put("entrust_time", o.time);
        out.put("report_time", o.time);
    }

    private void dealRow(Table out, Account a, Deal d) {
        out.put("fund_account", a.fundAccount);
        out.put("futures_account", a.fundAccount);
        out.put("init_date", today());
        out.put("serial_no", String.valueOf(d.dealNo));
        out.put("futu_business_no", String.valueOf(d.dealNo));
        out.put("entrust_no", String.valueOf(d.entrustNo));
        out.put("contract_code", d.contract.code);
        out.put("contract_name", d.contract.name);
        out.put("futu_exch_type", exchangeType(d.contract));
        out.put("exchange_name", exchangeName(d.contract));
        out.put("entrust_bs", d.bs);
        out.put("entrust_bs_name", "1".equals(d.bs) ? "买入" : "卖出");
        out.put("futures_direction", d.direction);
        out.put("futures_direction_name", "1".equals(d.direction) ? "开仓" : "平仓");
        out.put("futu_business_price", price(d.price));
        out.put("business_amount", String.valueOf(d.amount));
        out.put("business_time", d.time);
        out.put("drop_profit", money(d.closeProfit));
        out.put("frozen_fare", money(FEE_PER_LOT * d.amount));
        out.put("amount_per_hand", String.valueOf(d.contract.multiplier));
    }

    /** transfer_direction 1 bank to futures, 2 futures to bank; both ask for the fund and the bank password (452 says 3). */
    private void transfer(Account a, Table in, Table out) throws Refused {
        String direction = nz(in.get("transfer_direction"));
        double amount = parseDouble(in.get("occur_balance"), 0);
        if (amount <= 0) {
            throw new Refused(ERR_ARGUMENT, "转账金额必须大于0");
        }
        if (!a.fundPassword.equals(in.get("fund_password"))) {
            throw new Refused(ERR_PASSWORD, "资金密码错误");
        }
        if ("1".equals(direction)) {
            if (!a.bankPassword.equals(in.get("bank_password"))) {
                throw new Refused(ERR_PASSWORD, "银行密码错误");
            }
            if (a.bankBalance < amount) {
                throw new Refused(ERR_MONEY, "银行余额不足");
            }
            a.bankBalance -= amount;
            a.balance += amount;
            a.inBalance += amount;
        } else if ("2".equals(direction)) {
            if (!a.bankPassword.equals(in.get("bank_password"))) {
                throw new Refused(ERR_PASSWORD, "银行密码错误");
            }
            if (enable(a) < amount) {
                throw new Refused(ERR_MONEY, "可取资金不足");
            }
            a.balance -= amount;
            a.bankBalance += amount;
            a.outBalance += amount;
        } else {
            throw new Refused(ERR_ARGUMENT, "转账方向错误");
        }
        Transfer t = new Transfer();
        t.serialNo = nextSerialNo++;
        t.direction = direction;
        t.amount = amount;
        t.time = time();
        t.date = today();
        a.transfers.add(t);
        out.put("error_no", "0");
        out.put("entrust_no", String.valueOf(t.serialNo));
        out.put("serial_no", String.valueOf(t.serialNo));
        out.put("bank_account", a.bankAccount);
    }

    private void transferRow(Table out, Account a, Transfer t) {
        out.put("entrust_no", String.valueOf(t.serialNo));
        out.put("serial_no", String.valueOf(t.serialNo));
        out.put("bank_account", a.bankAccount);
        out.put("bank_name", a.bankName);
        out.put("bank_no", a.bankNo);
        out.put("money_type", "0");
        out.put("occur_balance", money(t.amount));
        out.put("transfer_direction", t.direction);
        out.put("entrust_status", t.status);
        out.put("entrust_time", t.time);
        out.put("init_date", t.date);
        out.put("date", t.date);
    }

    private String bill(Account a) {
        StringBuilder sb = new StringBuilder();
        sb.append("交易结算单 ").append(today()).append('\n');
        sb.append("客户号: ").append(a.fundAccount).append("  客户名称: ").append(a.name).append('\n');
        sb.append("期初结存: ").append(money(a.preBalance)).append('\n');
        sb.append("出入金: ").append(money(a.inBalance - a.outBalance)).append('\n');
        sb.append("平仓盈亏: ").append(money(a.closeProfit)).append('\n');
        sb.append("手续费: ").append(money(a.fees)).append('\n');
        sb.append("客户权益: ").append(money(rights(a))).append('\n');
        sb.append("保证金占用: ").append(money(usedMargin(a))).append('\n');
        return sb.toString();
    }

    // ------------------------------------------------------------------ helpers

    private static String exchangeType(QuoteData.Contract c) {
        switch (c.type.replace(".OPT", "")) { // options (XDCE.OPT ...) belong to their exchange
            case "XZCE": return "F1"; // the counter's codes: F1 郑商所, F2 大商所, F3 上期所, F4 中金所, F5 能源中心
            case "XDCE": return "F2";
            case "XSGE": return "F3";
            case "CCFX": return "F4";
            case "XINE": return "F5";
            default: return c.type;
        }
    }

    private static String exchangeName(QuoteData.Contract c) {
        switch (c.type.replace(".OPT", "")) { // options (XDCE.OPT ...) belong to their exchange
            case "XSGE": return "上期所";
            case "XDCE": return "大商所";
            case "XZCE": return "郑商所";
            case "CCFX": return "中金所";
            default: return c.type;
        }
    }

    private static String statusName(String s) {
        switch (s) {
            case "2": return "已报";
            case "7": return "部成";
            case "8": return "已成";
            case "6": return "已撤";
            default: return "废单";
        }
    }

    private static byte[] inflate(byte[] data) {
        try {
            Inflater inf = new Inflater();
            inf.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!inf.finished()) {
                int n = inf.inflate(buf);
                if (n == 0 && (inf.needsInput() || inf.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
            inf.end();
            return out.toByteArray();
        } catch (Exception e) {
            return data;
        }
    }

    private static String firstOf(Table t, String... cols) {
        for (String c : cols) {
            String v = t.get(c);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static long parseLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double parseDouble(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String price(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String today() {
        return LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static String time() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("HHmmss"));
    }
}
