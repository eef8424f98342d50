/*
 * Keeps pending analytics rows in SQLite, in a table named countly_v1_ plus the app key inside the
 * database Networks. insertEntity adds rows, queryEntities reads the oldest and deleteEntities
 * removes delivered ones by a comma list of ids.
 */
package com.dorvalia.countly;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class NetworksCountlyStore extends SQLiteOpenHelper {
    private static final String TAG = "NetworksCountlyStore";
    private static final String DB_NAME = "Networks";
    private static final int DB_VERSION = 2;
    private String tableName = "countly_v1_";

    public NetworksCountlyStore(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // SQLiteOpenHelper calls onCreate only when the database file is first made, so it is
        // called again here to create this table when the file already exists; IF NOT EXISTS makes
        // the repeat a no-op.
        onCreate(getWritableDatabase());
    }

    public NetworksCountlyStore(Context context, String appKey) {
        super(context, DB_NAME, null, DB_VERSION);
        // The app key becomes part of the table name, so each key gets its own table in the same
        // database.
        tableName = tableName + appKey;
        onCreate(getWritableDatabase());
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "( " +
                "id INTEGER primary key autoincrement, " +
                " event VARCHAR(2000) NOT NULL, count INTEGER, time INTEGER, type INTEGER, session VARCHAR(200)" +
                ", countly_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldv, int newv) {
        // An upgrade drops only this key's table, losing its unsent rows.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    public long insertEntity(StoreEntity storeEntity) {
        NetworksCountly.log(TAG, storeEntity.getEvent());

        SQLiteDatabase db = getWritableDatabase();
        // insert returns the new row id, or -1 when the insert fails, for example when the event
        // is null, since that column is NOT NULL.
        return db.insert(tableName, null, storeEntity.toContentValues());
    }

    /**
     * Returns up to size rows by ascending id, with a default of 10 when size is null. A row with
     * type 1 is compared with the session of the row whose id is one higher; on a match that row
     * is deleted and left out, otherwise it is returned.
     */
    public List<StoreEntity> queryEntities(Integer size) {
        if (size == null) {
            size = 10;
        }

        SQLiteDatabase db = getReadableDatabase();

        // With a null column list, the indexes follow the CREATE TABLE order: 0 id, 1 event, 2
        // count, 3 time, 4 type, 5 session, 6 countly_type.
        Cursor c = db.query(tableName, null, null, null, null, null, "id ASC", String.valueOf(size));

        List<StoreEntity> entityList = new ArrayList<StoreEntity>();

        if (c.moveToFirst()) {
            StoreEntity temp = null;
            int count = c.getCount();
            String session = "";

            for(int i=0;i<count;i++)
            {
                //根据游标位置获取记录
                temp =new StoreEntity();
                //获取主键的值
                temp.setId(c.getLong(0));

                //获取事件
                temp.setEvent(c.getString(1));

                //获取计数
                temp.setCount(c.getInt(2));

                //获取时间
                temp.setTime(c.getLong(3));

                temp.setCountlyType(c.getInt(6));

                String str =c.getString(5);
                int sessionend = c.getInt(4);
                if(1 == sessionend) {
                    Cursor rs = db.query(tableName, new String[]{"session"}, "id=? ", new String[]{"" + (temp.getId() + 1)}, null, null, null, null);
                    while (rs.moveToNext()) {
                        //获取下一条记录的session
                        session = rs.getString(0);


                    }
                    if(!(str.equals(session)))
                    {
                        //将信息添加到list集合中
                        entityList.add(temp);
                    }
                    else
                    {
                        deleteEntities(""+temp.getId());
                    }
                    rs.close();
                }
                else
                {
                    entityList.add(temp);
                }
                c.moveToNext();
            }
        }

        c.close();
        return entityList;
    }

    public int deleteEntities(String idStr) {
        // A null or empty list deletes nothing and doesn't open the database.
        if (idStr == null || idStr.length() == 0) {
            return 0;
        }

        SQLiteDatabase db = getWritableDatabase();
        // idStr is a comma list such as 3,5 placed directly into the IN clause; the return value
        // is the number of rows deleted.
        return db.delete(tableName, "id IN (" + idStr + ")", null);
    }
}
