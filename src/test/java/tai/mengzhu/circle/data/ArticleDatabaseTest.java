/*
 * Checks that ArticleDatabase copies its bundled database into the app's databases folder on the
 * first load. It then reads rows from that copy, mapping title, image and content to title, img
 * and url.
 */
package tai.mengzhu.circle.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class ArticleDatabaseTest {
    // the device folder, as a phone has it
    private final File databases = new File("/data/data/com.phone.replacement.assistant/databases");
    private final File copy = new File(databases, "data.db");

    @Before
    public void setUp() {
        // Only the parent folder is made, and any old copy is removed, so each run starts without
        // a copy.
        databases.getParentFile().mkdirs();
        copy.delete();
    }

    @After
    public void tearDown() {
        // Removes the copy and any other files SQLite left beside it.
        for (File file : databases.listFiles()) {
            file.delete();
        }
        databases.delete();
    }

    @Test
    public void copiesTheBundledDatabaseOnceAndReadsItsRows() {
        // The first load makes the copy, and the bundled table has no rows.
        assertTrue(ArticleDatabase.loadArticles().isEmpty());
        assertTrue(copy.isFile());

        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(copy, null);
        // Rows written into the copy show up on the next load, so the loader reads the copy and
        // does not copy it again.
        db.execSQL("insert into datamodel (title, image, content) values ('t1', 'i1', 'c1'), ('t2', 'i2', 'c2')");
        db.close();

        List<ArticleModel> articles = ArticleDatabase.loadArticles();
        assertEquals(2, articles.size());
        assertEquals("t1", articles.get(0).title);
        assertEquals("i1", articles.get(0).img);
        assertEquals("c1", articles.get(0).url);
        assertEquals("t2", articles.get(1).title);
    }
}
