/*
 * Keeps the quote init data in one SQLite database of four tables: markets with their CRC and
 * count, security types, trading periods per type, and the code list. A caller can bracket a batch
 * of inserts, updates and deletes between beginUpdate and endUpdate, which share one transaction
 * through the writing field. Reads, and writes made outside a batch, go to the helper's writable
 * database. Readers get market CRCs, types with their periods attached, and codes filtered by
 * market, code prefix or pinyin, with an offset and a page size. Table and column names passed in
 * as arguments are checked against a fixed list and an identifier pattern before they enter SQL
 * text, while values go in as bound arguments.
 */
package com.wellebex.armo.quote.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.quote.initdata.MarketCRC;
import com.wellebex.armo.quote.initdata.SecuInfo;
import com.wellebex.armo.quote.initdata.SecuType;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.utils.QuoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 行情初始化数据的本地库（initdata_db）：市场（secumarketdata）、证券类别（secutype）、
 * 类别交易时段（secutypettime）和证券代码表（code）。QuoteConfig收到初始化数据后逐表更新，
 * 查询代码、类别和交易时段时从这里读。表不存在时自动建立。所有条件都以参数传入。
 */
public class InitDataDB extends SQLiteOpenHelper
{
    public static final String DB_NAME = "initdata_db";
    private static final int DB_VERSION = 1;

    public static final String TABLE_MARKET = "secumarketdata";
    public static final String TABLE_SECU_TYPE = "secutype";
    public static final String TABLE_TYPE_TIME = "secutypettime";
    public static final String TABLE_CODE = "code";

    /**
     * Single shared helper for the process, set by the first getInstance call that has a non-null
     * context.
     */
    private static InitDataDB instance;

    /**
     * Database holding the open batch transaction between beginUpdate and endUpdate; null when no
     * batch is open, and then db() falls back to getWritableDatabase.
     */
    private SQLiteDatabase writing;

    private InitDataDB(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Returns null while no instance exists and the context is null. The application context is
     * kept when there is one, so the singleton does not hold on to an activity; once an instance
     * exists, later contexts are ignored.
     */
    public static synchronized InitDataDB getInstance(Context context)
    {
        if (instance == null && context != null)
        {
            instance = new InitDataDB(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        createTables(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
        // Tables are created on every writable open, not only on creation, so a dropped table
        // comes back without a version change; IF NOT EXISTS leaves present tables and their rows
        // untouched.
        if (!db.isReadOnly())
        {
            createTables(db);
        }
    }

    /**
     * Nothing is migrated: existing tables keep their columns, and only missing tables are
     * created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        createTables(db);
    }

    private static void createTables(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_MARKET
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, marketName TEXT, marketType INTEGER, crc INTEGER, count INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SECU_TYPE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, typeName TEXT, stockType INTEGER, marketType INTEGER,"
                + " totalCount INTEGER, priceUnit INTEGER, totalOpenTime INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_TYPE_TIME
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, openTime INTEGER, closeTime INTEGER, stockType INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CODE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT, name TEXT, pyjc TEXT, codeType INTEGER)");
    }

    /**
     * Inside a batch every call, reads included, runs on the transaction's database and so sees
     * rows not yet committed.
     */
    private SQLiteDatabase db()
    {
        return writing != null ? writing : getWritableDatabase();
    }

    /**
     * Allow-list for table(): a table name taken from a caller reaches SQL text only if it is one
     * of these four.
     */
    private static final List<String> TABLES = Arrays.asList(TABLE_MARKET, TABLE_SECU_TYPE, TABLE_TYPE_TIME, TABLE_CODE);

    /**
     * Trims the name and throws IllegalArgumentException for anything not in TABLES; a null name
     * becomes "" and fails as well.
     */
    private static String table(String name)
    {
        String t = name == null ? "" : name.trim();
        if (!TABLES.contains(t))
        {
            throw new IllegalArgumentException("unknown table " + name);
        }
        return t;
    }

    private static String column(String name)
    {
        String c = name == null ? "" : name.trim();
        // A column must have the shape of an SQL identifier, so "marketType" passes while "a b" or
        // "1x" throw; a well-formed name that the table lacks is only rejected by SQLite when the
        // statement is compiled.
        if (!c.matches("[A-Za-z_][A-Za-z0-9_]*"))
        {
            throw new IllegalArgumentException("bad column " + name);
        }
        return c;
    }

    // ---------------------------------------------------------------- 更新

    public void beginUpdate()
    {
        // Every write until endUpdate goes into this one transaction through db().
        writing = getWritableDatabase();
        writing.beginTransaction();
    }

    public void endUpdate()
    {
        if (writing != null)
        {
            try
            {
                // The batch is always marked successful, so all of its writes are committed when
                // the transaction ends.
                writing.setTransactionSuccessful();
                writing.endTransaction();
            }
            finally
            {
                // Cleared in finally, so later calls go back to getWritableDatabase even if ending
                // the transaction throws.
                writing = null;
            }
        }
    }

    /**
     * Returns an open cursor over all columns of the matching rows, and the caller must close it.
     * The int is bound as text, for example 5 as "5"; SQLite converts it to a number when
     * comparing it with an INTEGER column.
     */
    public Cursor queryByInt(String table, String column, int value)
    {
        return db().query(table(table), null, column(column) + " = ?", new String[] { String.valueOf(value) }, null, null, null);
    }

    public Cursor queryByText(String table, String column, String value)
    {
        // A null value is searched as "", so it finds rows holding an empty string and never rows
        // holding NULL.
        return db().query(table(table), null, column(column) + " = ?", new String[] { value == null ? "" : value }, null, null, null);
    }

    public void insertMarketData(String marketName, short marketType, int crc, int count)
    {
        ContentValues v = new ContentValues();
        v.put("marketName", marketName);
        v.put("marketType", (int) marketType);
        v.put("crc", crc);
        v.put("count", count);
        db().insert(TABLE_MARKET, null, v);
    }

    public void updateMarketData(String marketName, short marketType, int crc, int count)
    {
        ContentValues v = new ContentValues();
        v.put("marketName", marketName);
        v.put("crc", crc);
        v.put("count", count);
        // Rows are matched by marketType, which is not itself rewritten; when no row has that type
        // nothing is written and no row is inserted, unlike updateStock.
        db().update(TABLE_MARKET, v, "marketType = ?", new String[] { String.valueOf((int) marketType) });
    }

    /**
     * Column values shared by insertSecuType and updateSecuType, with the shorts widened to int.
     */
    private static ContentValues secuTypeValues(String typeName, short stockType, short marketType, int totalCount, int priceUnit, int totalOpenTime)
    {
        ContentValues v = new ContentValues();
        v.put("typeName", typeName);
        v.put("stockType", (int) stockType);
        v.put("marketType", (int) marketType);
        v.put("totalCount", totalCount);
        v.put("priceUnit", priceUnit);
        v.put("totalOpenTime", totalOpenTime);
        return v;
    }

    public void insertSecuType(String typeName, short stockType, short marketType, int totalCount, int priceUnit, int totalOpenTime)
    {
        db().insert(TABLE_SECU_TYPE, null, secuTypeValues(typeName, stockType, marketType, totalCount, priceUnit, totalOpenTime));
    }

    public void updateSecuType(String typeName, short stockType, short marketType, int totalCount, int priceUnit, int totalOpenTime)
    {
        // Keyed by typeName, yet every column is overwritten; a null name matches only rows whose
        // name is the empty string, and no row is added when none matches.
        db().update(TABLE_SECU_TYPE, secuTypeValues(typeName, stockType, marketType, totalCount, priceUnit, totalOpenTime),
                "typeName = ?", new String[] { typeName == null ? "" : typeName });
    }

    public void insertTypeTime(int openTime, int closeTime, short stockType)
    {
        ContentValues v = new ContentValues();
        v.put("openTime", openTime);
        v.put("closeTime", closeTime);
        v.put("stockType", (int) stockType);
        db().insert(TABLE_TYPE_TIME, null, v);
    }

    /**
     * Stores the pinyin list as one comma-joined text. A null list gives "" and null items are
     * dropped, so ["PA", null, "ZQ"] gives "PA,ZQ"; toSecuInfo splits the text back into a list.
     */
    private static String joinPinyin(List<String> pyjc)
    {
        if (pyjc == null)
        {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String p : pyjc)
        {
            if (p == null)
            {
                continue;
            }
            if (sb.length() > 0)
            {
                sb.append(',');
            }
            sb.append(p);
        }
        return sb.toString();
    }

    public void insertStock(String code, String name, List<String> pyjc, short codeType)
    {
        ContentValues v = new ContentValues();
        v.put("code", code);
        v.put("name", name);
        v.put("pyjc", joinPinyin(pyjc));
        v.put("codeType", (int) codeType);
        db().insert(TABLE_CODE, null, v);
    }

    /**
     * Updates first by code and codeType and inserts only when no row matched, so a new code is
     * added and a known code just gets a new name and pinyin.
     */
    public void updateStock(String code, String name, List<String> pyjc, short codeType)
    {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("pyjc", joinPinyin(pyjc));
        int n = db().update(TABLE_CODE, v, "code = ? AND codeType = ?", new String[] { code, String.valueOf((int) codeType) });
        if (n == 0)
        {
            insertStock(code, name, pyjc, codeType);
        }
    }

    /**
     * 删除记录。第一个参数是表名时删除该表中key列等于value的行；
     * 为"code"时删除代码为key、类别为value的证券。
     */
    public void delete(String tableOrCode, String key, int value)
    {
        // For the code table the key is the code and the value is its codeType. For any other
        // table the key names the column that is matched against the value, as in
        // delete("secutypettime", "stockType", 3).
        if (TABLE_CODE.equals(tableOrCode))
        {
            db().delete(TABLE_CODE, "code = ? AND codeType = ?", new String[] { key, String.valueOf(value) });
        }
        else
        {
            db().delete(table(tableOrCode), column(key) + " = ?", new String[] { String.valueOf(value) });
        }
    }

    /**
     * 去掉失效数据：已没有对应证券类别的交易时段，以及已没有对应市场的证券类别。
     */
    public void removeObsoleteData()
    {
        db().execSQL("DELETE FROM " + TABLE_TYPE_TIME + " WHERE stockType NOT IN (SELECT stockType FROM " + TABLE_SECU_TYPE + ")");
        db().execSQL("DELETE FROM " + TABLE_SECU_TYPE + " WHERE marketType NOT IN (SELECT marketType FROM " + TABLE_MARKET + ")");
    }

    // ---------------------------------------------------------------- 查询

    public boolean hasInitData()
    {
        Cursor c = db().rawQuery("SELECT COUNT(*) FROM " + TABLE_MARKET, null);
        try
        {
            // False when the market table is empty; rows in the market table are what count as
            // init data being present.
            return c.moveToFirst() && c.getInt(0) > 0;
        }
        finally
        {
            c.close();
        }
    }

    public List<MarketCRC> getMarketCRCList()
    {
        List<MarketCRC> list = new ArrayList<MarketCRC>();
        // Sorted by marketType; each CRC is read as an int and each type is narrowed to short.
        Cursor c = db().query(TABLE_MARKET, new String[] { "marketType", "crc" }, null, null, null, null, "marketType");
        try
        {
            while (c.moveToNext())
            {
                list.add(new MarketCRC((short) c.getInt(0), c.getInt(1)));
            }
        }
        finally
        {
            c.close();
        }
        return list;
    }

    private List<SecuType> readSecuTypes(String where, String[] args)
    {
        List<SecuType> list = new ArrayList<SecuType>();
        // Reads the matching secutype rows in stockType order and, for each row, runs a second
        // query for that type's trading periods while this cursor is still open.
        Cursor c = db().query(TABLE_SECU_TYPE, new String[] { "typeName", "stockType", "totalCount", "priceUnit", "totalOpenTime" },
                where, args, null, null, "stockType");
        try
        {
            while (c.moveToNext())
            {
                SecuType t = new SecuType();
                t.setTypeName(c.getString(0));
                t.setMarketType((short) c.getInt(1));
                // Counts, units and times are narrowed to short, so a stored 40000 would come back
                // as -25536.
                t.setTotalCount((short) c.getInt(2));
                t.setPriceUnit((short) c.getInt(3));
                t.setTotalOpenTime((short) c.getInt(4));
                t.setTypeTimeList(getSecuTypeTimes((short) c.getInt(1)));
                list.add(t);
            }
        }
        finally
        {
            c.close();
        }
        return list;
    }

    /**
     * 某证券类别（类别代码）
     */
    public SecuType getSecuType(short stockType)
    {
        // Returns the first type with that code in stockType order, or null when there is none.
        List<SecuType> list = readSecuTypes("stockType = ?", new String[] { String.valueOf((int) stockType) });
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 某市场下的全部证券类别
     */
    public List<SecuType> getSecuTypes(short marketType)
    {
        return readSecuTypes("marketType = ?", new String[] { String.valueOf((int) marketType) });
    }

    public List<SecuTypeTime> getSecuTypeTimes(short stockType)
    {
        List<SecuTypeTime> list = new ArrayList<SecuTypeTime>();
        // Trading periods of one type, earliest openTime first; the list is empty when the type
        // has none.
        Cursor c = db().query(TABLE_TYPE_TIME, new String[] { "openTime", "closeTime" }, "stockType = ?",
                new String[] { String.valueOf((int) stockType) }, null, null, "openTime");
        try
        {
            while (c.moveToNext())
            {
                list.add(new SecuTypeTime((short) c.getInt(0), (short) c.getInt(1)));
            }
        }
        finally
        {
            c.close();
        }
        return list;
    }

    private static SecuInfo toSecuInfo(Cursor c)
    {
        SecuInfo s = new SecuInfo();
        s.setCode(c.getString(0));
        s.setStockName(c.getString(1));
        String py = c.getString(2);
        // An empty or NULL pyjc gives an empty list; otherwise the result is the comma split, a
        // fixed-size list as Arrays.asList returns it.
        s.setPyjc(py == null || py.length() == 0 ? new ArrayList<String>() : Arrays.asList(py.split(",")));
        s.setCodeType((short) c.getInt(3));
        return s;
    }

    private List<SecuInfo> readSecuInfos(String where, String[] args, int startIndex, int querySize)
    {
        List<SecuInfo> list = new ArrayList<SecuInfo>();
        // Uses the SQLite LIMIT "offset,count" form: startIndex 20 and querySize 10 give "20,10",
        // the 21st to 30th rows in code order. A querySize of 0 or less means no limit, and a
        // negative startIndex counts as 0.
        String limit = querySize > 0 ? Math.max(0, startIndex) + "," + querySize : null;
        Cursor c = db().query(TABLE_CODE, new String[] { "code", "name", "pyjc", "codeType" }, where, args, null, null, "code", limit);
        try
        {
            while (c.moveToNext())
            {
                list.add(toSecuInfo(c));
            }
        }
        finally
        {
            c.close();
        }
        return list;
    }

    /**
     * A row belongs to a market when its codeType equals the value, or when codeType masked with
     * 0xFF00 (65280) or with 0xF000 (61440) equals it. For example, codeType 0x1101 matches
     * 0x1101, 0x1100 and 0x1000.
     */
    private static final String MARKET_WHERE = "(codeType = ? OR (codeType & 65280) = ? OR (codeType & 61440) = ?)";

    private static String[] marketArgs(short marketType)
    {
        // The short is read as unsigned, so (short) 0x8100 is sent as 33024 and not -32512; all
        // three placeholders take this same value.
        String m = String.valueOf(marketType & 0xFFFF);
        return new String[] { m, m, m };
    }

    public List<SecuInfo> getSecuInfosByMarket(short marketType)
    {
        // Returns the whole market in code order, with no paging.
        return readSecuInfos(MARKET_WHERE, marketArgs(marketType), 0, 0);
    }

    public List<SecuInfo> querySecuInfosByMarket(short marketType, int startIndex, int querySize)
    {
        return readSecuInfos(MARKET_WHERE, marketArgs(marketType), startIndex, querySize);
    }

    /**
     * 按代码前缀或拼音简称查找
     */
    public List<SecuInfo> querySecuInfosByCode(String statement, int startIndex, int querySize)
    {
        String s = statement == null ? "" : statement.trim();
        // The code must start with the text, while the pinyin may contain it anywhere. An empty
        // statement gives "%" and "%%", which match every row whose code or pyjc is not NULL.
        return readSecuInfos("code LIKE ? OR pyjc LIKE ?", new String[] { s + "%", "%" + s.toUpperCase() + "%" }, startIndex, querySize);
    }

    public SecuInfo getSecuInfo(CodeInfo codeInfo)
    {
        if (codeInfo == null)
        {
            return null;
        }
        // Reads at most one row (limit "0,1"); returns null when that code with that exact
        // codeType is not stored.
        List<SecuInfo> list = readSecuInfos("code = ? AND codeType = ?",
                new String[] { codeInfo.getCode(), String.valueOf(codeInfo.getCodeType()) }, 0, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 按代码前缀或拼音简称查找指定市场（类别代码或市场代码）的证券
     */
    public List<StockInfo> queryStockInfos(String statement, int startIndex, int querySize, List<Integer> codeTypes)
    {
        List<StockInfo> result = new ArrayList<StockInfo>();
        String s = statement == null ? "" : statement.trim();
        StringBuilder where = new StringBuilder("(code LIKE ? OR pyjc LIKE ?)");
        List<String> args = new ArrayList<String>();
        args.add(s + "%");
        args.add("%" + s.toUpperCase() + "%");
        // A null or empty codeTypes list leaves out the market filter, so every match of the text
        // is returned.
        if (codeTypes != null && !codeTypes.isEmpty())
        {
            where.append(" AND (");
            for (int i = 0; i < codeTypes.size(); i++)
            {
                if (i > 0)
                {
                    where.append(" OR ");
                }
                where.append("codeType = ? OR (codeType & 65280) = ? OR (codeType & 61440) = ?");
                // Each listed type adds the three-way test of MARKET_WHERE with its own three
                // arguments, so [4352, 4608] gives two OR-ed groups and six arguments after the
                // two text ones. The Integer is used as given and is not masked to 16 bits as in
                // marketArgs.
                String t = String.valueOf(codeTypes.get(i));
                args.add(t);
                args.add(t);
                args.add(t);
            }
            where.append(")");
        }
        for (SecuInfo info : readSecuInfos(where.toString(), args.toArray(new String[0]), startIndex, querySize))
        {
            // Each row found is converted by QuoteConfig.toStockInfo, in code order.
            result.add(QuoteConfig.toStockInfo(info));
        }
        return result;
    }
}
