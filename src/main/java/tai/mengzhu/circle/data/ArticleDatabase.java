/*
 * Reads article rows from a SQLite database that ships as an app asset. loadArticles opens the
 * database through openDatabase, which copies the asset into the app's databases folder the first
 * time and then opens that copy. It maps each row to an ArticleModel, then closes the cursor and
 * the database before returning the list.
 */
package tai.mengzhu.circle.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleDatabase {
    public static List<ArticleModel> loadArticles() {
        ArticleDatabase dbManager = new ArticleDatabase();
        SQLiteDatabase db = dbManager.openDatabase(App.getContext());
        Cursor cursor = db.rawQuery("select * from datamodel", null);
        List<ArticleModel> models = new ArrayList<>();
        // moveToFirst is false for an empty table, which gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                ArticleModel model = new ArticleModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.img = cursor.getString(cursor.getColumnIndex("image"));
                // The "content" column is stored in the model's url field.
                model.url = cursor.getString(cursor.getColumnIndex("content"));
                models.add(model);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        if (db != null)
            db.close();
        return models;
    }

    // Opens the bundled database, copying it from assets on first use.
    public SQLiteDatabase openDatabase(Context context) {
        String databaseDir = "/data/data/" + context.getPackageName() + "/databases";
        String databasePath = databaseDir + "/data.db";
        File file = new File(databasePath);
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }

        File pathStr = new File(databaseDir);//如果该文件夹存在，它不会进行任何操作，如果不存在，则创建此路径指定的文件夹
        Log.i("test", "pathStr=" + pathStr);
        // mkdir creates only the last folder level, and it also returns false when the folder
        // already exists, so the result is only logged.
        boolean mkdir = pathStr.mkdir();
        Log.i("test", mkdir ? "创建成功" : "创建失败");
        try {
            InputStream is = context.getAssets().open("data.db");//返回用于读取指定assets资源文件的输入流
            Log.i("test", "" + is);
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            // read returns -1 at end of stream, which ends the loop; writing only count bytes
            // keeps the last partly filled buffer from adding stale bytes.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            fos.close();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written copy, so the next call copies again instead of opening a
            // truncated file.
            file.delete();
            return null;
        }
        // The file now exists, so this second call takes the early branch and opens it.
        return openDatabase(context);
    }

}
