/*
 * Stores favorite numbers in a SQLite table of nine TEXT columns, in a file whose path the caller
 * picks. Inserting writes every column of a PhoneBean in the order of COLUMNS. Both reads go
 * through one private query that fetches only number and price, so beans read back carry only
 * those two fields. Rows have no key, so one number from one seller can be stored twice; lookup
 * and delete both match on number and seller_id together.
 */
package com.lanvenix.android.cmcms.berded;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** The favorite numbers, kept in the SQLite file at the path given. */
public class DBAdapterOfFavoriteNumbers extends SQLiteOpenHelper {

    private static final String TABLE = "favorite_numbers";
    /**
     * The column order must match the value order in insertFavoriteNumber, which pairs columns and
     * values by index.
     */
    private static final String[] COLUMNS = {"number", "price", "sim_type", "seller_name", "seller_phone",
            "seller_id", "network_image", "sum_of_number", "description"};

    /**
     * path is passed as the database name and names the file. Version 1 means onCreate runs on a
     * file that has no table yet.
     */
    public DBAdapterOfFavoriteNumbers(String path, Context context) {
        super(context, path, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds "CREATE TABLE IF NOT EXISTS favorite_numbers (number TEXT, price TEXT, ...,
        // description TEXT)" by joining the names with " TEXT, " and closing with " TEXT".
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + String.join(" TEXT, ", COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The saved rows of that number from that seller. */
    public ArrayList<PhoneBean> queryFavoriteNumber(String number, String sellerId) {
        // Returns an empty list when nothing matches, and more than one bean if the pair was
        // inserted more than once.
        return query("number = ? AND seller_id = ?", new String[]{number, sellerId});
    }

    /** Every saved row, oldest first. */
    public ArrayList<PhoneBean> queryAllFavoriteNumbers() {
        // A null selection with null args selects every row.
        return query(null, null);
    }

    public void insertFavoriteNumber(PhoneBean bean) {
        String[] values = {bean.number, bean.price, bean.sim_type, bean.seller_name, bean.seller_phone,
                bean.seller_id, bean.network_image, bean.sum_of_number, bean.description};
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], values[i]);
        }
        // A null field in the bean is stored as SQL NULL.
        getWritableDatabase().insert(TABLE, null, row);
    }

    public void deleteFavoriteNumber(String number, String sellerId) {
        // Removes every row with that pair, so duplicates are deleted together.
        getWritableDatabase().delete(TABLE, "number = ? AND seller_id = ?", new String[]{number, sellerId});
    }

    private ArrayList<PhoneBean> query(String selection, String[] args) {
        ArrayList<PhoneBean> beans = new ArrayList<>();
        // Rows are ordered by rowid, which each insert makes larger than any existing row's, so
        // older rows come first. The try closes the cursor even if reading fails.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"number", "price"}, selection, args,
                null, null, "rowid")) {
            while (cursor.moveToNext()) {
                PhoneBean bean = new PhoneBean();
                // Columns are read by their index in the projection: 0 is number and 1 is price.
                bean.setNumber(cursor.getString(0));
                bean.setPrice(cursor.getString(1));
                beans.add(bean);
            }
        }
        return beans;
    }

    /** One favorite number. */
    public static class PhoneBean {
        private String number;
        private String price;
        private String sim_type;
        private String seller_name;
        private String seller_phone;
        private String seller_id;
        private String network_image;
        private String sum_of_number;
        private String description;

        public String getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSim_type(String sim_type) {
            this.sim_type = sim_type;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public void setSeller_phone(String seller_phone) {
            this.seller_phone = seller_phone;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public void setNetwork_image(String network_image) {
            this.network_image = network_image;
        }

        public void setSum_of_number(String sum_of_number) {
            this.sum_of_number = sum_of_number;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
