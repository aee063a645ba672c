/*
 * Checks two drawable id tables against the packaged resources. Every file in the drawable folder
 * whose name, cut at its first dot, is a public field of either table must resolve at that id to
 * an entry of the same name and must load, and exactly seven such matches must turn up. The second
 * test requires any name both tables declare to hold the same id.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {

    private static final Class<?>[] TABLES = {app.resources.drawable.DrawableIds.class, DrawableIds.class};

    @Test
    public void shippedDrawablesResolveAtTheTablesIds() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (File file : new File("src/main/res/drawable").listFiles()) {
            // Cuts at the first dot, so both a.xml and a.9.png give a.
            String name = file.getName().substring(0, file.getName().indexOf('.'));
            for (Class<?> table : TABLES) {
                try {
                    int id = table.getField(name).getInt(null);
                    assertEquals(name, resources.getResourceEntryName(id));
                    assertNotNull(resources.getDrawable(id, null));
                    checked++;
                } catch (NoSuchFieldException notInThisTable) {
                    // The other table may name it
                }
            }
        }
        // Matches are counted over both tables, so a name in both counts twice; adding or dropping
        // a drawable that a table names moves this figure.
        assertEquals(7, checked);
    }

    @Test
    public void tablesAgreeOnEverySharedName() throws Exception {
        for (Field field : TABLES[0].getFields()) {
            try {
                assertEquals(field.getName(), field.getInt(null), TABLES[1].getField(field.getName()).getInt(null));
            } catch (NoSuchFieldException notShared) {
                // Only in the first table
            }
        }
    }
}
