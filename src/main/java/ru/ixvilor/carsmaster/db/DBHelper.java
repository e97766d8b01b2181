/*
 * Opens the app's "cars" SQLite database and builds its schema on first creation from a raw text
 * resource named "sqlite". getInstance keeps one helper, made with the Context of the first call.
 * onCreate asks readRawTextFile(String) for the script; that method resolves the name to a raw
 * resource id and hands it to readRawTextFile(int), which reads every line. onCreate then splits
 * the script into statements and runs each one, and upgrades change nothing.
 */
package ru.ixvilor.carsmaster.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DBHelper extends SQLiteOpenHelper {
	

	private static DBHelper instance = null;
	private Context cont;
	private final static String DATABASE_NAME = "cars";
	private final static int DATABASE_VERSION = 1;
	
	private final static String TAG = "DBHelper";
	
	private DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		cont = context;
		Log.e(TAG, "dbhelper construct");
	}
	
	/**
	 * Later calls return the first helper and ignore their context argument.
	 */
	public static DBHelper getInstance(Context context){
		if (instance == null)
			instance = new DBHelper(context);
		return instance;
	}
	
	public String readRawTextFile(int id) {
        
		InputStream inputStream = cont.getResources().openRawResource(id);
        BufferedReader buffreader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder text = new StringBuilder();
        
        try {
        	for(String line=buffreader.readLine();line!=null;line=buffreader.readLine()) {
				// readLine strips line endings, so each line gets "\n" back; if reading fails part
				// way, the text read so far is returned.
				text.append(line + "\n");
			}
        } catch (IOException e) {
        	Log.e(TAG, "read data: ошибка!"+e.getMessage(), e);
        } finally {
        	try {
        		buffreader.close();
        	} catch (IOException e) {
        		// The text is already read, so a failed close loses nothing.
        	}
        }

        return text.toString();
    }
	
	public String readRawTextFile(String resStr) {
		
		int id = cont.getResources().getIdentifier(resStr, "raw", cont.getPackageName());
		return readRawTextFile(id);
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Every ";" ends a piece, so the script must not put ";" inside a statement, for example
		// in a string literal.
		String[] sqls = readRawTextFile("sqlite").split(";");
		
		for ( String sql : sqls ){
			// Pieces of five characters or fewer are skipped, which drops the whitespace after the
			// last ";". For example, "CREATE TABLE t(x);\n" splits into "CREATE TABLE t(x)" and
			// "\n", and only the first runs, with its ";" put back.
			if(sql.length() > 5)
				db.execSQL(sql + ";");
		}
		
		Log.e(TAG, "db created");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
