/*
 * Room data access for BibTeX entries. Room generates the implementation from these annotated
 * methods: counting, wiping and bulk replacement of the table, a live keyword feed, and paged text
 * search.
 */
package data;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BibTexDao {
    @Query("SELECT COUNT(*) FROM BibTexModel")
    long count();

    @Query("DELETE FROM BibTexModel")
    void clear();

    /**
     * REPLACE makes an entry whose id already exists overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BibTexModel> models);

    /**
     * The raw keywords column of every entry.
     */
    @Query("SELECT keywords FROM BibTexModel")
    LiveData<List<String>> allEntries();

    /**
     * One pattern is matched against four columns, and any % wildcards must come from the caller.
     */
    @Query("SELECT * FROM BibTexModel WHERE id LIKE :query OR title LIKE :query OR keywords LIKE :query OR fieldsJson LIKE :query ORDER BY id")
    PagingSource<Integer, BibTexModel> search(String query);
}
